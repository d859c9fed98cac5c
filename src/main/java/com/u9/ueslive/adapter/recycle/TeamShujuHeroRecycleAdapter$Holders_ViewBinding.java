/*
 * Binds the avatar image, name text, figure text and progress bar of a
 * TeamShujuHeroRecycleAdapter.Holders to views in its row, and releases them on unbind.
 */
package com.u9.ueslive.adapter.recycle;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class TeamShujuHeroRecycleAdapter$Holders_ViewBinding implements Unbinder {
  private TeamShujuHeroRecycleAdapter.Holders target;

  public TeamShujuHeroRecycleAdapter$Holders_ViewBinding(TeamShujuHeroRecycleAdapter.Holders target,
      View source) {
    this.target = target;

    // Each view is required and cast to the holder's field type. A missing id or a wrong view
    // class throws an IllegalStateException carrying the quoted field description.
    target.ivTeamShujuHeroAvatar = Utils.findRequiredViewAsType(source, R.id.iv_team_shuju_hero_avatar, "field 'ivTeamShujuHeroAvatar'", ImageView.class);
    target.tvTeamShujuName = Utils.findRequiredViewAsType(source, R.id.tv_team_shuju_name, "field 'tvTeamShujuName'", TextView.class);
    target.tvTeamShujuWinPer = Utils.findRequiredViewAsType(source, R.id.tv_team_shuju_win_per, "field 'tvTeamShujuWinPer'", TextView.class);
    target.pbTeamShujuWin = Utils.findRequiredViewAsType(source, R.id.pb_team_shuju_win, "field 'pbTeamShujuWin'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    TeamShujuHeroRecycleAdapter.Holders target = this.target;
    // Nulling target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTeamShujuHeroAvatar = null;
    target.tvTeamShujuName = null;
    target.tvTeamShujuWinPer = null;
    target.pbTeamShujuWin = null;
  }
}
