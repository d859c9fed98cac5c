/*
 * Binds the five views of a recent-games row into a TeamRecentGamesRecycleAdapter.ViewHolders and
 * releases them on unbind. The constructor looks up each field by id in the row's root and checks
 * its type. unbind nulls the same fields and may succeed only once.
 */
package com.u9.ueslive.adapter.recycle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class TeamRecentGamesRecycleAdapter$ViewHolders_ViewBinding implements Unbinder {
  private TeamRecentGamesRecycleAdapter.ViewHolders target;

  @UiThread
  public TeamRecentGamesRecycleAdapter$ViewHolders_ViewBinding(
      TeamRecentGamesRecycleAdapter.ViewHolders target, View source) {
    this.target = target;

    target.linearTeamRecnetGames = Utils.findRequiredViewAsType(source, R.id.linear_team_recnet_games, "field 'linearTeamRecnetGames'", LinearLayout.class);
    target.tvRecentGamesGfpTime = Utils.findRequiredViewAsType(source, R.id.tv_recent_games_gfp_time, "field 'tvRecentGamesGfpTime'", TextView.class);
    // Despite its tv prefix, this field is bound and cast as an ImageView, so the view at this id
    // in the layout must be an ImageView.
    target.tvRecentGamesGfpStatus = Utils.findRequiredViewAsType(source, R.id.tv_recent_games_gfp_status, "field 'tvRecentGamesGfpStatus'", ImageView.class);
    target.tvRecentGamesGfpName = Utils.findRequiredViewAsType(source, R.id.tv_recent_games_gfp_name, "field 'tvRecentGamesGfpName'", TextView.class);
    target.linearRecentGamesGfp = Utils.findRequiredViewAsType(source, R.id.linear_recent_games_gfp, "field 'linearRecentGamesGfp'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamRecentGamesRecycleAdapter.ViewHolders target = this.target;
    // Calling unbind again after the target has been cleared throws instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearTeamRecnetGames = null;
    target.tvRecentGamesGfpTime = null;
    target.tvRecentGamesGfpStatus = null;
    target.tvRecentGamesGfpName = null;
    target.linearRecentGamesGfp = null;
  }
}
