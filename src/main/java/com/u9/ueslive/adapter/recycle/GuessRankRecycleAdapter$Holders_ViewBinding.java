/*
 * Fills the four view fields of GuessRankRecycleAdapter.Holders from an inflated rank row and
 * clears them on unbind. ButterKnife.bind in the Holders constructor finds this class by name, and
 * a second unbind throws.
 */
package com.u9.ueslive.adapter.recycle;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

import pl.droidsonroids.gif.GifImageView;

public class GuessRankRecycleAdapter$Holders_ViewBinding implements Unbinder {
  private GuessRankRecycleAdapter.Holders target;

  public GuessRankRecycleAdapter$Holders_ViewBinding(GuessRankRecycleAdapter.Holders target,
      View source) {
    this.target = target;

    target.tvGuessRankRank = Utils.findRequiredViewAsType(source, R.id.tv_guess_rank_rank, "field 'tvGuessRankRank'", TextView.class);
    // The avatar must be a GifImageView in the layout, so the adapter can show both animated and
    // still images in it.
    target.ivGuessRankAvatar = Utils.findRequiredViewAsType(source, R.id.iv_guess_rank_avatar, "field 'ivGuessRankAvatar'", GifImageView.class);
    target.tvGuessRankName = Utils.findRequiredViewAsType(source, R.id.tv_guess_rank_name, "field 'tvGuessRankName'", TextView.class);
    target.tvGuessRankCredit = Utils.findRequiredViewAsType(source, R.id.tv_guess_rank_credit, "field 'tvGuessRankCredit'", TextView.class);
  }

  @Override
  public void unbind() {
    GuessRankRecycleAdapter.Holders target = this.target;
    // Guards against clearing twice. The target is dropped before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGuessRankRank = null;
    target.ivGuessRankAvatar = null;
    target.tvGuessRankName = null;
    target.tvGuessRankCredit = null;
  }
}
