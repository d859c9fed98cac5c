/*
 * Looks up the team logo, team name and time views of a player-history row by id and stores them
 * in the holder; unbind clears them. The holder's constructor reaches this class through
 * ButterKnife.bind.
 */
package com.u9.ueslive.adapter.recycle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class PlayerPersonalAdapter$Holders_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a repeated unbind throw.
   */
  private PlayerPersonalAdapter.Holders target;

  @UiThread
  public PlayerPersonalAdapter$Holders_ViewBinding(PlayerPersonalAdapter.Holders target,
      View source) {
    this.target = target;

    // Throws, naming the quoted field, when the id is missing from the row layout or the view has
    // another class.
    target.ivPlayerPersonTeamLogo = Utils.findRequiredViewAsType(source, R.id.iv_player_person_team_logo, "field 'ivPlayerPersonTeamLogo'", ImageView.class);
    target.tvPlayerPersonTeamName = Utils.findRequiredViewAsType(source, R.id.tv_player_person_team_name, "field 'tvPlayerPersonTeamName'", TextView.class);
    target.tvPlayerPersonTime = Utils.findRequiredViewAsType(source, R.id.tv_player_person_time, "field 'tvPlayerPersonTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerPersonalAdapter.Holders target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlayerPersonTeamLogo = null;
    target.tvPlayerPersonTeamName = null;
    target.tvPlayerPersonTime = null;
  }
}
