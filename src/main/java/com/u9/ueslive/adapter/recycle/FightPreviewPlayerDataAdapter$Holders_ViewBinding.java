/*
 * Binds the three score text views and the two progress bars of
 * FightPreviewPlayerDataAdapter.Holders by id when constructed, and nulls those fields in unbind.
 * unbind can run only once, because it sets target to null and any later call throws
 * IllegalStateException.
 */
package com.u9.ueslive.adapter.recycle;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class FightPreviewPlayerDataAdapter$Holders_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null once unbind has run.
   */
  private FightPreviewPlayerDataAdapter.Holders target;

  public FightPreviewPlayerDataAdapter$Holders_ViewBinding(
      FightPreviewPlayerDataAdapter.Holders target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing under source or the view is not of the
    // stated class.
    target.tvFightPreviewPlayerScoreA = Utils.findRequiredViewAsType(source, R.id.tv_fight_preview_player_score_a, "field 'tvFightPreviewPlayerScoreA'", TextView.class);
    target.tvFightPreviewPlayerScoreMiddle = Utils.findRequiredViewAsType(source, R.id.tv_fight_preview_player_score_middle, "field 'tvFightPreviewPlayerScoreMiddle'", TextView.class);
    target.tvFightPreviewPlayerScoreB = Utils.findRequiredViewAsType(source, R.id.tv_fight_preview_player_score_b, "field 'tvFightPreviewPlayerScoreB'", TextView.class);
    // Both bars are checked to be ProgressBar instances at bind time.
    target.pbFightPreviewPlayerA = Utils.findRequiredViewAsType(source, R.id.pb_fight_preview_player_a, "field 'pbFightPreviewPlayerA'", ProgressBar.class);
    target.pbFightPreviewPlayerB = Utils.findRequiredViewAsType(source, R.id.pb_fight_preview_player_b, "field 'pbFightPreviewPlayerB'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FightPreviewPlayerDataAdapter.Holders target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so a repeat call fails at the check above.
    this.target = null;

    target.tvFightPreviewPlayerScoreA = null;
    target.tvFightPreviewPlayerScoreMiddle = null;
    target.tvFightPreviewPlayerScoreB = null;
    target.pbFightPreviewPlayerA = null;
    target.pbFightPreviewPlayerB = null;
  }
}
