/*
 * Binds the views of the fight-preview layout to 26 fields of FightPreViewFragment and clears them
 * again when asked. The constructor looks up each id under the given root view and assigns the
 * result straight into the fragment's field. unbind() then sets every one of those fields back to
 * null, and it may run only once per binding. The fields named in the constructor and in unbind()
 * must match, or a view would outlive the binding.
 */
package com.u9.ueslive.fragment.fightdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.dalbevia.eslive.R;

/**
 * Implements ButterKnife's Unbinder, so the fragment can keep this object and release all bound
 * views through a single call.
 */
public class FightPreViewFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind(); a null value here is what marks the
   * binding as already released.
   */
  private FightPreViewFragment target;

  /**
   * The source view must be the inflated root that contains every id below. Each lookup is
   * required, so a missing id or a view of another class throws at bind time. Any fields assigned
   * before the failing lookup stay set.
   */
  public FightPreViewFragment_ViewBinding(FightPreViewFragment target, View source) {
    this.target = target;

    // The quoted text is only used to name the field in the exception message when this lookup
    // fails.
    target.rvFightPreviewTeamRecords = Utils.findRequiredViewAsType(source, R.id.rv_fight_preview_team_records, "field 'rvFightPreviewTeamRecords'", RecyclerView.class);
    target.rvFightPreviewTeamRecordsDetail = Utils.findRequiredViewAsType(source, R.id.rv_fight_preview_team_records_detail, "field 'rvFightPreviewTeamRecordsDetail'", RecyclerView.class);
    target.tvFightPreviewRecentAteam = Utils.findRequiredViewAsType(source, R.id.tv_fight_preview_recent_ateam, "field 'tvFightPreviewRecentAteam'", TextView.class);
    target.rvFightPreviewRecentAteam = Utils.findRequiredViewAsType(source, R.id.rv_fight_preview_recent_ateam, "field 'rvFightPreviewRecentAteam'", RecyclerView.class);
    target.tvFightPreviewRecentBteam = Utils.findRequiredViewAsType(source, R.id.tv_fight_preview_recent_bteam, "field 'tvFightPreviewRecentBteam'", TextView.class);
    target.rvFightPreviewRecentBteam = Utils.findRequiredViewAsType(source, R.id.rv_fight_preview_recent_bteam, "field 'rvFightPreviewRecentBteam'", RecyclerView.class);
    target.tvFightPreviewPink = Utils.findRequiredViewAsType(source, R.id.tv_fight_preview_pink, "field 'tvFightPreviewPink'", TextView.class);
    // Found without a type check, so a view of any class carrying this id is accepted; the same
    // holds for vFightPreviewWins below.
    target.vFightPreviewPink = Utils.findRequiredView(source, R.id.v_fight_preview_pink, "field 'vFightPreviewPink'");
    target.relativeFightPreviewPink = Utils.findRequiredViewAsType(source, R.id.relative_fight_preview_pink, "field 'relativeFightPreviewPink'", RelativeLayout.class);
    target.tvFightPreviewWins = Utils.findRequiredViewAsType(source, R.id.tv_fight_preview_wins, "field 'tvFightPreviewWins'", TextView.class);
    target.vFightPreviewWins = Utils.findRequiredView(source, R.id.v_fight_preview_wins, "field 'vFightPreviewWins'");
    target.relativeFightPreviewWins = Utils.findRequiredViewAsType(source, R.id.relative_fight_preview_wins, "field 'relativeFightPreviewWins'", RelativeLayout.class);
    target.ivFightPreviewUsedHeroA = Utils.findRequiredViewAsType(source, R.id.iv_fight_preview_used_hero_a, "field 'ivFightPreviewUsedHeroA'", ImageView.class);
    target.tvFightPreviewUsedHeroA = Utils.findRequiredViewAsType(source, R.id.tv_fight_preview_used_hero_a, "field 'tvFightPreviewUsedHeroA'", TextView.class);
    target.ivFightPreviewUsedHeroB = Utils.findRequiredViewAsType(source, R.id.iv_fight_preview_used_hero_b, "field 'ivFightPreviewUsedHeroB'", ImageView.class);
    target.tvFightPreviewUsedHeroB = Utils.findRequiredViewAsType(source, R.id.tv_fight_preview_used_hero_b, "field 'tvFightPreviewUsedHeroB'", TextView.class);
    target.rvFightPreviewUsedHeroA = Utils.findRequiredViewAsType(source, R.id.rv_fight_preview_used_hero_a, "field 'rvFightPreviewUsedHeroA'", RecyclerView.class);
    target.rvFightPreviewUsedHeroB = Utils.findRequiredViewAsType(source, R.id.rv_fight_preview_used_hero_b, "field 'rvFightPreviewUsedHeroB'", RecyclerView.class);
    // Only looked up and stored here; this class attaches no tab listener, adapter or pager link
    // to the tab layout or the ViewPager below.
    target.stlFightPreviewTabs = Utils.findRequiredViewAsType(source, R.id.stl_fight_preview_tabs, "field 'stlFightPreviewTabs'", SegmentTabLayout.class);
    target.vpFightPreviewTabsDetails = Utils.findRequiredViewAsType(source, R.id.vp_fight_preview_tabs_details, "field 'vpFightPreviewTabsDetails'", ViewPager.class);
    target.linearFightPreviewUsedHero = Utils.findRequiredViewAsType(source, R.id.linear_fight_preview_used_hero, "field 'linearFightPreviewUsedHero'", LinearLayout.class);
    target.rvFightPreviewUsedHeroWinA = Utils.findRequiredViewAsType(source, R.id.rv_fight_preview_used_hero_win_a, "field 'rvFightPreviewUsedHeroWinA'", RecyclerView.class);
    target.rvFightPreviewUsedHeroWinB = Utils.findRequiredViewAsType(source, R.id.rv_fight_preview_used_hero_win_b, "field 'rvFightPreviewUsedHeroWinB'", RecyclerView.class);
    target.linearFightPreviewUsedHeroWin = Utils.findRequiredViewAsType(source, R.id.linear_fight_preview_used_hero_win, "field 'linearFightPreviewUsedHeroWin'", LinearLayout.class);
    target.linearFightPreviewChangyongYingx = Utils.findRequiredViewAsType(source, R.id.linear_fight_preview_changyong_yingx, "field 'linearFightPreviewChangyongYingx'", LinearLayout.class);
    target.linearFightPreviewPersonData = Utils.findRequiredViewAsType(source, R.id.linear_fight_preview_person_data, "field 'linearFightPreviewPersonData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The fragment is copied to a local first so the field can be cleared before the views are
    // nulled. A second call therefore finds null and throws instead of silently running again.
    FightPreViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view reference keeps the fragment from holding a view tree that has been
    // destroyed. Any later access to these fields in the fragment sees null.
    target.rvFightPreviewTeamRecords = null;
    target.rvFightPreviewTeamRecordsDetail = null;
    target.tvFightPreviewRecentAteam = null;
    target.rvFightPreviewRecentAteam = null;
    target.tvFightPreviewRecentBteam = null;
    target.rvFightPreviewRecentBteam = null;
    target.tvFightPreviewPink = null;
    target.vFightPreviewPink = null;
    target.relativeFightPreviewPink = null;
    target.tvFightPreviewWins = null;
    target.vFightPreviewWins = null;
    target.relativeFightPreviewWins = null;
    target.ivFightPreviewUsedHeroA = null;
    target.tvFightPreviewUsedHeroA = null;
    target.ivFightPreviewUsedHeroB = null;
    target.tvFightPreviewUsedHeroB = null;
    target.rvFightPreviewUsedHeroA = null;
    target.rvFightPreviewUsedHeroB = null;
    target.stlFightPreviewTabs = null;
    target.vpFightPreviewTabsDetails = null;
    target.linearFightPreviewUsedHero = null;
    target.rvFightPreviewUsedHeroWinA = null;
    target.rvFightPreviewUsedHeroWinB = null;
    target.linearFightPreviewUsedHeroWin = null;
    target.linearFightPreviewChangyongYingx = null;
    target.linearFightPreviewPersonData = null;
  }
}
