/*
 * Binds the nine views of a guess-history row holder to their resource ids and releases them on
 * unbind. Each lookup must find its id in the row layout with the declared type, or construction
 * fails. The divider is looked up as a plain View because the adapter only changes its visibility.
 * unbind clears the stored holder first, so calling it twice throws.
 */
package com.u9.ueslive.adapter.recycle;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class MyGuessDetailsRecycleAdapter$Holders_ViewBinding implements Unbinder {
  private MyGuessDetailsRecycleAdapter.Holders target;

  public MyGuessDetailsRecycleAdapter$Holders_ViewBinding(MyGuessDetailsRecycleAdapter.Holders target,
      View source) {
    this.target = target;

    // The quoted description is used only in the error raised when a view is missing or has the
    // wrong type.
    target.tvMyGuessItemDate = Utils.findRequiredViewAsType(source, R.id.tv_my_guess_item_date, "field 'tvMyGuessItemDate'", TextView.class);
    target.tvMyGuessItemTeam = Utils.findRequiredViewAsType(source, R.id.tv_my_guess_item_team, "field 'tvMyGuessItemTeam'", TextView.class);
    target.tvMyGuessItemDesc = Utils.findRequiredViewAsType(source, R.id.tv_my_guess_item_desc, "field 'tvMyGuessItemDesc'", TextView.class);
    target.tvMyGuessItemWinTeam = Utils.findRequiredViewAsType(source, R.id.tv_my_guess_item_win_team, "field 'tvMyGuessItemWinTeam'", TextView.class);
    target.tvMyGuessMainWin = Utils.findRequiredViewAsType(source, R.id.tv_my_guess_main_win, "field 'tvMyGuessMainWin'", TextView.class);
    target.tvMyGuessItemWinBets = Utils.findRequiredViewAsType(source, R.id.tv_my_guess_item_win_bets, "field 'tvMyGuessItemWinBets'", TextView.class);
    target.tvMyGuessItemWinStates = Utils.findRequiredViewAsType(source, R.id.tv_my_guess_item_win_states, "field 'tvMyGuessItemWinStates'", TextView.class);
    target.relative_my_guess_item_result = Utils.findRequiredViewAsType(source, R.id.relative_my_guess_item_result, "field 'relative_my_guess_item_result'", RelativeLayout.class);
    // findRequiredView performs no type cast, unlike the typed lookups above it.
    target.vMyGuessDivider = Utils.findRequiredView(source, R.id.v_my_guess_detail_divider, "field 'vMyGuessDivider'");
  }

  @Override
  public void unbind() {
    // The stored reference is nulled before the fields, so the null check on a later call detects
    // a repeated unbind.
    MyGuessDetailsRecycleAdapter.Holders target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyGuessItemDate = null;
    target.tvMyGuessItemTeam = null;
    target.tvMyGuessItemDesc = null;
    target.tvMyGuessItemWinTeam = null;
    target.tvMyGuessMainWin = null;
    target.tvMyGuessItemWinBets = null;
    target.tvMyGuessItemWinStates = null;
    target.relative_my_guess_item_result = null;
    target.vMyGuessDivider = null;
  }
}
