/*
 * Wires the five views of a team-history player row into a TeamHistoryPlayerAdapter.Holders and
 * later clears them. The constructor looks up each view by id in the row's root and stores it on
 * the holder. unbind nulls the same five fields and can succeed only once per binding.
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

public class TeamHistoryPlayerAdapter$Holders_ViewBinding implements Unbinder {
  private TeamHistoryPlayerAdapter.Holders target;

  @UiThread
  public TeamHistoryPlayerAdapter$Holders_ViewBinding(TeamHistoryPlayerAdapter.Holders target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view there has a different type.
    target.ivTeamHistoryPlayerAvatar = Utils.findRequiredViewAsType(source, R.id.iv_team_history_player_avatar, "field 'ivTeamHistoryPlayerAvatar'", ImageView.class);
    target.tvTeamHistoryPlayerName = Utils.findRequiredViewAsType(source, R.id.tv_team_history_player_name, "field 'tvTeamHistoryPlayerName'", TextView.class);
    target.tvTeamHistoryPlayerTime = Utils.findRequiredViewAsType(source, R.id.tv_team_history_player_time, "field 'tvTeamHistoryPlayerTime'", TextView.class);
    target.tvTeamHistoryPlayerCountry = Utils.findRequiredViewAsType(source, R.id.tv_team_history_player_country, "field 'tvTeamHistoryPlayerCountry'", TextView.class);
    target.tvTeamHistoryPlayerStatus = Utils.findRequiredViewAsType(source, R.id.tv_team_history_player_status, "field 'tvTeamHistoryPlayerStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamHistoryPlayerAdapter.Holders target = this.target;
    // A second unbind call throws here instead of clearing a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTeamHistoryPlayerAvatar = null;
    target.tvTeamHistoryPlayerName = null;
    target.tvTeamHistoryPlayerTime = null;
    target.tvTeamHistoryPlayerCountry = null;
    target.tvTeamHistoryPlayerStatus = null;
  }
}
