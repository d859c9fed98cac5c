/*
 * Looks up the five views of a recent-game row by id: hero avatar, match name, time, KDA and
 * result. It stores them in the holder, and unbind later nulls them all. The holder's constructor
 * triggers this through ButterKnife.bind.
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

public class PlayerRecentGamesAdapter$Holders_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value signals that the bindings were already cleared.
   */
  private PlayerRecentGamesAdapter.Holders target;

  @UiThread
  public PlayerRecentGamesAdapter$Holders_ViewBinding(PlayerRecentGamesAdapter.Holders target,
      View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name, if the id is absent or the view is not of
    // the requested class.
    target.ivPlayerRecentGameAvatar = Utils.findRequiredViewAsType(source, R.id.iv_player_recent_game_avatar, "field 'ivPlayerRecentGameAvatar'", ImageView.class);
    target.tvPlayerRecentGamesMatchName = Utils.findRequiredViewAsType(source, R.id.tv_player_recent_games_match_name, "field 'tvPlayerRecentGamesMatchName'", TextView.class);
    target.tvPlayerRecentGamesTime = Utils.findRequiredViewAsType(source, R.id.tv_player_recent_games_time, "field 'tvPlayerRecentGamesTime'", TextView.class);
    target.tvPlayerRecentGamesKda = Utils.findRequiredViewAsType(source, R.id.tv_player_recent_games_kda, "field 'tvPlayerRecentGamesKda'", TextView.class);
    target.tvPlayerRecentGamesWin = Utils.findRequiredViewAsType(source, R.id.tv_player_recent_games_win, "field 'tvPlayerRecentGamesWin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerRecentGamesAdapter.Holders target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all five fields releases the row's views without needing the holder to be
    // discarded.
    target.ivPlayerRecentGameAvatar = null;
    target.tvPlayerRecentGamesMatchName = null;
    target.tvPlayerRecentGamesTime = null;
    target.tvPlayerRecentGamesKda = null;
    target.tvPlayerRecentGamesWin = null;
  }
}
