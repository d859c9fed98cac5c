/*
 * Connects each view field of GuessListChildRecycleAdapter.Holders to its view in an inflated row,
 * and later clears those fields. ButterKnife.bind in the Holders constructor finds this class by
 * name and runs the constructor, which looks up nine views under source. unbind may run only once,
 * because a second call throws.
 */
package com.u9.ueslive.adapter.recycle;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

/**
 * Keeps the holder it filled so unbind can later null the same fields.
 */
public class GuessListChildRecycleAdapter$Holders_ViewBinding implements Unbinder {
  private GuessListChildRecycleAdapter.Holders target;

  /**
   * source is the inflated row. Every id below must exist in it, or the matching lookup throws
   * before the holder is usable.
   */
  public GuessListChildRecycleAdapter$Holders_ViewBinding(GuessListChildRecycleAdapter.Holders target,
      View source) {
    this.target = target;

    // The id iv_guess_list_child_status_middle is read as a TextView, so that layout entry must be
    // a TextView or this call throws. findRequiredViewAsType fails the same way for any id missing
    // from source, and the quoted field name appears in its error message.
    target.tvGuessListChildTeamMiddle = Utils.findRequiredViewAsType(source, R.id.iv_guess_list_child_status_middle, "field 'tvGuessListChildTeamMiddle'", TextView.class);
    target.tvGuessListChildTeamA = Utils.findRequiredViewAsType(source, R.id.tv_guess_list_child_team_a, "field 'tvGuessListChildTeamA'", TextView.class);
    target.tvGuessListChildPriceA = Utils.findRequiredViewAsType(source, R.id.tv_guess_list_child_price_a, "field 'tvGuessListChildPriceA'", TextView.class);
    target.ivGuessListChildStatusA = Utils.findRequiredViewAsType(source, R.id.iv_guess_list_child_status_a, "field 'ivGuessListChildStatusA'", ImageView.class);
    target.relativeGuessListChildA = Utils.findRequiredViewAsType(source, R.id.relative_guess_list_child_a, "field 'relativeGuessListChildA'", RelativeLayout.class);
    target.tvGuessListChildTeamB = Utils.findRequiredViewAsType(source, R.id.tv_guess_list_child_team_b, "field 'tvGuessListChildTeamB'", TextView.class);
    target.tvGuessListChildPriceB = Utils.findRequiredViewAsType(source, R.id.tv_guess_list_child_price_b, "field 'tvGuessListChildPriceB'", TextView.class);
    target.ivGuessListChildStatusB = Utils.findRequiredViewAsType(source, R.id.iv_guess_list_child_status_b, "field 'ivGuessListChildStatusB'", ImageView.class);
    target.relativeGuessListChildB = Utils.findRequiredViewAsType(source, R.id.relative_guess_list_child_b, "field 'relativeGuessListChildB'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GuessListChildRecycleAdapter.Holders target = this.target;
    // A null target means unbind already ran, and a repeated call is treated as a usage error
    // rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so a repeated unbind hits the check above.
    this.target = null;

    target.tvGuessListChildTeamMiddle = null;
    target.tvGuessListChildTeamA = null;
    target.tvGuessListChildPriceA = null;
    target.ivGuessListChildStatusA = null;
    target.relativeGuessListChildA = null;
    target.tvGuessListChildTeamB = null;
    target.tvGuessListChildPriceB = null;
    target.ivGuessListChildStatusB = null;
    target.relativeGuessListChildB = null;
  }
}
