/*
 * Connects FightShareMoreFragmentDialog's annotated fields to views found under a given root view.
 * It attaches click listeners that forward to the dialog's onClick for the four platform areas and
 * the close icon. Each lookup fails with an exception naming the field when the id is absent or
 * the view has another type. unbind reverses all of this exactly once: it nulls the dialog's
 * fields, then detaches and drops the listener views kept here.
 */
package com.u9.ueslive.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class FightShareMoreFragmentDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private FightShareMoreFragmentDialog target;

  /**
   * The five clickable views are kept here so unbind can still remove their listeners after the
   * dialog's own fields have been nulled.
   */
  private View viewShareWeibo;

  private View viewShareQq;

  private View viewShareWeixin;

  private View viewSharePengyouquan;

  private View viewFightShareClose;

  @UiThread
  public FightShareMoreFragmentDialog_ViewBinding(final FightShareMoreFragmentDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing under source or the view is not of the
    // given class, using the quoted description in the message.
    target.ivFightShareGameBg = Utils.findRequiredViewAsType(source, R.id.iv_fight_share_game_bg, "field 'ivFightShareGameBg'", ImageView.class);
    target.tvFightShareGameName = Utils.findRequiredViewAsType(source, R.id.tv_fight_share_game_name, "field 'tvFightShareGameName'", TextView.class);
    target.tvFightShareMoreGameDate = Utils.findRequiredViewAsType(source, R.id.tv_fight_share_more_game_date, "field 'tvFightShareMoreGameDate'", TextView.class);
    target.tvFightShareMoreGameTime = Utils.findRequiredViewAsType(source, R.id.tv_fight_share_more_game_time, "field 'tvFightShareMoreGameTime'", TextView.class);
    target.rvDialogShareMoreMain = Utils.findRequiredViewAsType(source, R.id.rv_dialog_share_more_main, "field 'rvDialogShareMoreMain'", RecyclerView.class);
    target.relativeFightShareDetails = Utils.findRequiredViewAsType(source, R.id.relative_fight_share_details, "field 'relativeFightShareDetails'", RelativeLayout.class);
    // Clickable views are found first and cast afterwards, so the same View gets both the field
    // assignment and the listener; the description names the field and the onClick method.
    view = Utils.findRequiredView(source, R.id.relative_share_weibo, "field 'relativeShareWeibo' and method 'onClick'");
    target.relativeShareWeibo = Utils.castView(view, R.id.relative_share_weibo, "field 'relativeShareWeibo'", RelativeLayout.class);
    viewShareWeibo = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap does not start two shares at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener forwards to the same onClick, which uses the clicked view's id to tell
        // the five sources apart.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_share_qq, "field 'relativeShareQq' and method 'onClick'");
    target.relativeShareQq = Utils.castView(view, R.id.relative_share_qq, "field 'relativeShareQq'", RelativeLayout.class);
    viewShareQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_share_weixin, "field 'relativeShareWeixin' and method 'onClick'");
    target.relativeShareWeixin = Utils.castView(view, R.id.relative_share_weixin, "field 'relativeShareWeixin'", RelativeLayout.class);
    viewShareWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_share_pengyouquan, "field 'relativeSharePengyouquan' and method 'onClick'");
    target.relativeSharePengyouquan = Utils.castView(view, R.id.relative_share_pengyouquan, "field 'relativeSharePengyouquan'", RelativeLayout.class);
    viewSharePengyouquan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.relativeFightShareBars = Utils.findRequiredViewAsType(source, R.id.relative_fight_share_bars, "field 'relativeFightShareBars'", LinearLayout.class);
    target.tvFightShareDes = Utils.findRequiredViewAsType(source, R.id.tv_fight_share_des, "field 'tvFightShareDes'", TextView.class);
    target.relativeFightShareCode = Utils.findRequiredViewAsType(source, R.id.relative_fight_share_code, "field 'relativeFightShareCode'", RelativeLayout.class);
    // The frame assigned here is the view whose drawing cache getImage captures for sharing.
    target.rflayoutFightShareMain = Utils.findRequiredViewAsType(source, R.id.rflayout_fight_share_main, "field 'rflayoutFightShareMain'", RoundAngleFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_fight_share_close, "field 'ivFightShareClose' and method 'onClick'");
    target.ivFightShareClose = Utils.castView(view, R.id.iv_fight_share_close, "field 'ivFightShareClose'", ImageView.class);
    viewFightShareClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FightShareMoreFragmentDialog target = this.target;
    // A second unbind call fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the field resets, which is what makes any later
    // unbind call throw.
    this.target = null;

    target.ivFightShareGameBg = null;
    target.tvFightShareGameName = null;
    target.tvFightShareMoreGameDate = null;
    target.tvFightShareMoreGameTime = null;
    target.rvDialogShareMoreMain = null;
    target.relativeFightShareDetails = null;
    target.relativeShareWeibo = null;
    target.relativeShareQq = null;
    target.relativeShareWeixin = null;
    target.relativeSharePengyouquan = null;
    target.relativeFightShareBars = null;
    target.tvFightShareDes = null;
    target.relativeFightShareCode = null;
    target.rflayoutFightShareMain = null;
    target.ivFightShareClose = null;

    // Each listener is an anonymous class that captures target, so removing it stops the views
    // from keeping the dialog reachable.
    viewShareWeibo.setOnClickListener(null);
    viewShareWeibo = null;
    viewShareQq.setOnClickListener(null);
    viewShareQq = null;
    viewShareWeixin.setOnClickListener(null);
    viewShareWeixin = null;
    viewSharePengyouquan.setOnClickListener(null);
    viewSharePengyouquan = null;
    viewFightShareClose.setOnClickListener(null);
    viewFightShareClose = null;
  }
}
