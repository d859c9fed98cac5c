/*
 * Wires a FightShareFragmentDialog to its inflated layout. The constructor runs when
 * ButterKnife.bind is called in onCreateView; it looks up each view by id, checks its class and
 * stores it in the matching field of the dialog. The four share tiles and the close icon also get
 * click listeners that forward to the dialog's onClick. Those five views are kept in fields so
 * that unbind can detach the listeners. unbind then nulls every view field on the dialog and may
 * be called only once per binding.
 */
package com.u9.ueslive.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class FightShareFragmentDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being bound. unbind sets it to null, and that is how a second unbind call is detected.
   */
  private FightShareFragmentDialog target;

  /**
   * The share tiles and the close icon carry click listeners; these five fields hold them only so
   * unbind can remove those listeners.
   */
  private View view7f0a06ec;

  private View view7f0a06eb;

  private View view7f0a06ed;

  private View view7f0a06ea;

  private View view7f0a02f5;

  /**
   * If a view id is missing from source, or the view has a different class, findRequiredView,
   * findRequiredViewAsType or castView throws IllegalStateException naming the field. A layout
   * change that drops or retypes one of these ids therefore fails when the dialog's view is
   * created.
   */
  public FightShareFragmentDialog_ViewBinding(final FightShareFragmentDialog target, View source) {
    this.target = target;

    View view;
    target.tvFightDetailShareScoreA = Utils.findRequiredViewAsType(source, R.id.tv_fight_detail_share_score_a, "field 'tvFightDetailShareScoreA'", TextView.class);
    target.tvFightDetailShareScoreMiddle = Utils.findRequiredViewAsType(source, R.id.tv_fight_detail_share_score_middle, "field 'tvFightDetailShareScoreMiddle'", TextView.class);
    target.tvFightDetailShareScoreB = Utils.findRequiredViewAsType(source, R.id.tv_fight_detail_share_score_b, "field 'tvFightDetailShareScoreB'", TextView.class);
    target.tvFightDetailShareTime = Utils.findRequiredViewAsType(source, R.id.tv_fight_detail_share_time, "field 'tvFightDetailShareTime'", TextView.class);
    target.linearFightDetailShareTM = Utils.findRequiredViewAsType(source, R.id.linear_fight_detail_share_t_m, "field 'linearFightDetailShareTM'", LinearLayout.class);
    target.ivFightDetailShareAteamLogo = Utils.findRequiredViewAsType(source, R.id.iv_fight_detail_share_ateam_logo, "field 'ivFightDetailShareAteamLogo'", ImageView.class);
    target.tvFightDetailShareAteamName = Utils.findRequiredViewAsType(source, R.id.tv_fight_detail_share_ateam_name, "field 'tvFightDetailShareAteamName'", TextView.class);
    target.linearFightDetalTeamA = Utils.findRequiredViewAsType(source, R.id.linear_fight_detal_team_a, "field 'linearFightDetalTeamA'", LinearLayout.class);
    target.ivFightDetailShareBteamLogo = Utils.findRequiredViewAsType(source, R.id.iv_fight_detail_share_bteam_logo, "field 'ivFightDetailShareBteamLogo'", ImageView.class);
    target.tvFightDetailShareBteamName = Utils.findRequiredViewAsType(source, R.id.tv_fight_detail_share_bteam_name, "field 'tvFightDetailShareBteamName'", TextView.class);
    target.linearFightDetalTeamB = Utils.findRequiredViewAsType(source, R.id.linear_fight_detal_team_b, "field 'linearFightDetalTeamB'", LinearLayout.class);
    // Clickable views are fetched as plain View first so one lookup serves both the listener and
    // the typed field. The description names both the field and onClick for the error message.
    view = Utils.findRequiredView(source, R.id.relative_share_weibo, "field 'relativeShareWeibo' and method 'onClick'");
    target.relativeShareWeibo = Utils.castView(view, R.id.relative_share_weibo, "field 'relativeShareWeibo'", RelativeLayout.class);
    view7f0a06ec = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs its posted re-enable, so a fast double tap on a tile reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_share_qq, "field 'relativeShareQq' and method 'onClick'");
    target.relativeShareQq = Utils.castView(view, R.id.relative_share_qq, "field 'relativeShareQq'", RelativeLayout.class);
    view7f0a06eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_share_weixin, "field 'relativeShareWeixin' and method 'onClick'");
    target.relativeShareWeixin = Utils.castView(view, R.id.relative_share_weixin, "field 'relativeShareWeixin'", RelativeLayout.class);
    view7f0a06ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_share_pengyouquan, "field 'relativeSharePengyouquan' and method 'onClick'");
    target.relativeSharePengyouquan = Utils.castView(view, R.id.relative_share_pengyouquan, "field 'relativeSharePengyouquan'", RelativeLayout.class);
    view7f0a06ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relativeFightShareBars = Utils.findRequiredViewAsType(source, R.id.relative_fight_share_bars, "field 'relativeFightShareBars'", LinearLayout.class);
    target.tvFightShareDes = Utils.findRequiredViewAsType(source, R.id.tv_fight_share_des, "field 'tvFightShareDes'", TextView.class);
    target.relativeFightShareCode = Utils.findRequiredViewAsType(source, R.id.relative_fight_share_code, "field 'relativeFightShareCode'", RelativeLayout.class);
    // The layout must declare RoundAngleFrameLayout, or a subclass of it, for this id; any other
    // class makes binding throw.
    target.rflayoutFightShareMain = Utils.findRequiredViewAsType(source, R.id.rflayout_fight_share_main, "field 'rflayoutFightShareMain'", RoundAngleFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_fight_share_close, "field 'ivFightShareClose' and method 'onClick'");
    target.ivFightShareClose = Utils.castView(view, R.id.iv_fight_share_close, "field 'ivFightShareClose'", ImageView.class);
    view7f0a02f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivFightShareGame = Utils.findRequiredViewAsType(source, R.id.iv_fight_share_game, "field 'ivFightShareGame'", ImageView.class);
    target.tvFightShareGame = Utils.findRequiredViewAsType(source, R.id.tv_fight_share_game, "field 'tvFightShareGame'", TextView.class);
    target.relativeFightShareDetails = Utils.findRequiredViewAsType(source, R.id.relative_fight_share_details, "field 'relativeFightShareDetails'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FightShareFragmentDialog target = this.target;
    // A second call finds target already null and throws, so the cleanup never runs twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFightDetailShareScoreA = null;
    target.tvFightDetailShareScoreMiddle = null;
    target.tvFightDetailShareScoreB = null;
    target.tvFightDetailShareTime = null;
    target.linearFightDetailShareTM = null;
    target.ivFightDetailShareAteamLogo = null;
    target.tvFightDetailShareAteamName = null;
    target.linearFightDetalTeamA = null;
    target.ivFightDetailShareBteamLogo = null;
    target.tvFightDetailShareBteamName = null;
    target.linearFightDetalTeamB = null;
    target.relativeShareWeibo = null;
    target.relativeShareQq = null;
    target.relativeShareWeixin = null;
    target.relativeSharePengyouquan = null;
    target.relativeFightShareBars = null;
    target.tvFightShareDes = null;
    target.relativeFightShareCode = null;
    target.rflayoutFightShareMain = null;
    target.ivFightShareClose = null;
    target.ivFightShareGame = null;
    target.tvFightShareGame = null;
    target.relativeFightShareDetails = null;

    // Each listener holds the final target reference, so clearing it stops these views from
    // keeping the dialog reachable.
    view7f0a06ec.setOnClickListener(null);
    view7f0a06ec = null;
    view7f0a06eb.setOnClickListener(null);
    view7f0a06eb = null;
    view7f0a06ed.setOnClickListener(null);
    view7f0a06ed = null;
    view7f0a06ea.setOnClickListener(null);
    view7f0a06ea = null;
    view7f0a02f5.setOnClickListener(null);
    view7f0a02f5 = null;
  }
}
