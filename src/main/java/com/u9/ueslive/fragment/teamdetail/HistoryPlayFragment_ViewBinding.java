/*
 * Binds and releases the two views that HistoryPlayFragment uses. The constructor stores the list
 * and the empty-state text found under the root view, and unbind sets both back to null.
 */
package com.u9.ueslive.fragment.teamdetail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class HistoryPlayFragment_ViewBinding implements Unbinder {
  private HistoryPlayFragment target;

  public HistoryPlayFragment_ViewBinding(HistoryPlayFragment target, View source) {
    this.target = target;

    target.rvHistoryPlayerMain = Utils.findRequiredViewAsType(source, R.id.rv_history_player_main, "field 'rvHistoryPlayerMain'", RecyclerView.class);
    target.tvHistoryNothing = Utils.findRequiredViewAsType(source, R.id.tv_history_nothing, "field 'tvHistoryNothing'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryPlayFragment target = this.target;
    // The target is cleared before the fields, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHistoryPlayerMain = null;
    target.tvHistoryNothing = null;
  }
}
