/*
 * Fills GuessRankActivity's view fields from a root view using ButterKnife's Utils. It sends
 * clicks on the back layout and the week and month tabs to target.onClick. The one-argument
 * constructor uses the activity window's decor view as the root. unbind undoes the work: it nulls
 * the target's fields, removes the three click listeners and drops its own references. Because it
 * clears the target, a second call throws.
 */
package com.u9.ueslive.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalbevia.eslive.R;

public class GuessRankActivity_ViewBinding implements Unbinder {
  private GuessRankActivity target;

  /**
   * Only the three clickable views are kept, so unbind can remove their listeners later.
   */
  private View relativeBackClickView;
  private View weekClickView;
  private View monthClickView;

  public GuessRankActivity_ViewBinding(GuessRankActivity target) {
    // The decor view is the window's top view, so every id in the activity's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  public GuessRankActivity_ViewBinding(final GuessRankActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.relative_guess_rank_back, "field 'relativeGuessRankBack' and method 'onClick'");
    target.relativeGuessRankBack = Utils.castView(view, R.id.relative_guess_rank_back, "field 'relativeGuessRankBack'", RelativeLayout.class);
    relativeBackClickView = view;
    // The debouncing listener drops rapid repeat clicks before doClick forwards the view to the
    // activity's single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guess_rank_week, "field 'tvGuessRankWeek' and method 'onClick'");
    target.tvGuessRankWeek = Utils.castView(view, R.id.tv_guess_rank_week, "field 'tvGuessRankWeek'", TextView.class);
    weekClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guess_rank_month, "field 'tvGuessRankMonth' and method 'onClick'");
    target.tvGuessRankMonth = Utils.castView(view, R.id.tv_guess_rank_month, "field 'tvGuessRankMonth'", TextView.class);
    monthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining views have no click handler, so each is found and cast in one call and is not
    // kept here.
    target.rvGuessRankMain = Utils.findRequiredViewAsType(source, R.id.rv_guess_rank_main, "field 'rvGuessRankMain'", RecyclerView.class);
    target.srlGuessRankMain = Utils.findRequiredViewAsType(source, R.id.srl_guess_rank_main, "field 'srlGuessRankMain'", SmartRefreshLayout.class);
    target.rvGuessRankMain2 = Utils.findRequiredViewAsType(source, R.id.rv_guess_rank_main2, "field 'rvGuessRankMain2'", RecyclerView.class);
    target.srlGuessRankMain2 = Utils.findRequiredViewAsType(source, R.id.srl_guess_rank_main2, "field 'srlGuessRankMain2'", SmartRefreshLayout.class);
    target.tvGuessRankRank = Utils.findRequiredViewAsType(source, R.id.tv_guess_rank_rank, "field 'tvGuessRankRank'", TextView.class);
    target.ivGuessRankAvatar = Utils.findRequiredViewAsType(source, R.id.iv_guess_rank_avatar, "field 'ivGuessRankAvatar'", ImageView.class);
    target.tvGuessRankName = Utils.findRequiredViewAsType(source, R.id.tv_guess_rank_name, "field 'tvGuessRankName'", TextView.class);
    target.tvGuessRankCredit = Utils.findRequiredViewAsType(source, R.id.tv_guess_rank_credit, "field 'tvGuessRankCredit'", TextView.class);
    target.linearGuessRankUser = Utils.findRequiredViewAsType(source, R.id.linear_guess_rank_user, "field 'linearGuessRankUser'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GuessRankActivity target = this.target;
    // The target doubles as the bound flag, so calling unbind twice fails here instead of on a
    // null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeGuessRankBack = null;
    target.tvGuessRankWeek = null;
    target.tvGuessRankMonth = null;
    target.rvGuessRankMain = null;
    target.srlGuessRankMain = null;
    target.rvGuessRankMain2 = null;
    target.srlGuessRankMain2 = null;
    target.tvGuessRankRank = null;
    target.ivGuessRankAvatar = null;
    target.tvGuessRankName = null;
    target.tvGuessRankCredit = null;
    target.linearGuessRankUser = null;

    // The listeners are removed so the views no longer hold the anonymous classes, which refer to
    // the target.
    relativeBackClickView.setOnClickListener(null);
    relativeBackClickView = null;
    weekClickView.setOnClickListener(null);
    weekClickView = null;
    monthClickView.setOnClickListener(null);
    monthClickView = null;
  }
}
