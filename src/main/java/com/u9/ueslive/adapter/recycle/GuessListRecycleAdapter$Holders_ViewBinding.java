/*
 * Fills the three view fields of GuessListRecycleAdapter.Holders from an inflated group row and
 * clears them on unbind. ButterKnife.bind in the Holders constructor finds this class by name, and
 * a second unbind throws.
 */
package com.u9.ueslive.adapter.recycle;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class GuessListRecycleAdapter$Holders_ViewBinding implements Unbinder {
  private GuessListRecycleAdapter.Holders target;

  public GuessListRecycleAdapter$Holders_ViewBinding(GuessListRecycleAdapter.Holders target,
      View source) {
    this.target = target;

    target.tvGuessListParentTitle = Utils.findRequiredViewAsType(source, R.id.tv_guess_list_parent_title, "field 'tvGuessListParentTitle'", TextView.class);
    target.tvGuessListParentStatus = Utils.findRequiredViewAsType(source, R.id.tv_guess_list_parent_status, "field 'tvGuessListParentStatus'", TextView.class);
    // The nested list view. The owning adapter gives it a child adapter and a layout manager on
    // every bind.
    target.rvItemGuessListChild = Utils.findRequiredViewAsType(source, R.id.rv_item_guess_list_child, "field 'rvItemGuessListChild'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GuessListRecycleAdapter.Holders target = this.target;
    // Guards against clearing twice. The target is dropped before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGuessListParentTitle = null;
    target.tvGuessListParentStatus = null;
    target.rvItemGuessListChild = null;
  }
}
