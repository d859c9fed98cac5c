/*
 * Connects the career fragment's list and placeholder text to their views and releases them again.
 * Each lookup must find a view of the stated type. unbind sets both fields to null and throws if
 * it is called a second time.
 */
package com.u9.ueslive.fragment.playerdetail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class PlayerPersonalFragment_ViewBinding implements Unbinder {
  private PlayerPersonalFragment target;

  public PlayerPersonalFragment_ViewBinding(PlayerPersonalFragment target, View source) {
    this.target = target;

    target.rvPlayerPersonalMain = Utils.findRequiredViewAsType(source, R.id.rv_player_personal_main, "field 'rvPlayerPersonalMain'", RecyclerView.class);
    target.tvTeamPlayerNothing = Utils.findRequiredViewAsType(source, R.id.tv_team_player_nothing, "field 'tvTeamPlayerNothing'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayerPersonalFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPlayerPersonalMain = null;
    target.tvTeamPlayerNothing = null;
  }
}
