/*
 * Connects every view field of the fight data page fragment to its id in the inflated layout, and
 * later disconnects them. The constructor resolves each id against the source view and writes the
 * result straight into the fragment's package-visible field. unbind sets the same fields back to
 * null and drops the target, so one binding object serves a single bind and unbind cycle. Each
 * lookup throws if its id is absent, and typed lookups also throw when the found view is of
 * another class.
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

public class FightDataPageFragment_ViewBinding implements Unbinder {

  /**
   * Held only until unbind; setting it to null is what makes a repeated unbind detectable.
   */
  private FightDataPageFragment target;

  /**
   * Takes the fragment and the root of its inflated layout. The assignments run in sequence, so if
   * one lookup throws, the fields after it stay unassigned.
   */
  public FightDataPageFragment_ViewBinding(FightDataPageFragment target, View source) {
    this.target = target;

    // Header views for both sides: a logo, name and score for team A and for team B.
    target.ivFightDataPageLogoA = Utils.findRequiredViewAsType(source, R.id.iv_fight_data_page_logo_a, "field 'ivFightDataPageLogoA'", ImageView.class);
    target.tvFightDataPageNameA = Utils.findRequiredViewAsType(source, R.id.tv_fight_data_page_name_a, "field 'tvFightDataPageNameA'", TextView.class);
    target.tvFightDataPageScoreA = Utils.findRequiredViewAsType(source, R.id.tv_fight_data_page_score_a, "field 'tvFightDataPageScoreA'", TextView.class);
    target.tvFightDataPageScoreB = Utils.findRequiredViewAsType(source, R.id.tv_fight_data_page_score_b, "field 'tvFightDataPageScoreB'", TextView.class);
    target.ivFightDataPageLogoB = Utils.findRequiredViewAsType(source, R.id.iv_fight_data_page_logo_b, "field 'ivFightDataPageLogoB'", ImageView.class);
    target.tvFightDataPageNameB = Utils.findRequiredViewAsType(source, R.id.tv_fight_data_page_name_b, "field 'tvFightDataPageNameB'", TextView.class);
    // Gold figures for each side, with the time view between them.
    target.tvFightDataPageGoldA = Utils.findRequiredViewAsType(source, R.id.tv_fight_data_page_gold_a, "field 'tvFightDataPageGoldA'", TextView.class);
    target.tvFightDataPageGoldTime = Utils.findRequiredViewAsType(source, R.id.tv_fight_data_page_gold_time, "field 'tvFightDataPageGoldTime'", TextView.class);
    target.tvFightDataPageGoldB = Utils.findRequiredViewAsType(source, R.id.tv_fight_data_page_gold_b, "field 'tvFightDataPageGoldB'", TextView.class);
    // The two line views are fetched without a type check because their fields are plain View. The
    // middle piece between them is typed as ImageView.
    target.vFightDataPageLinea = Utils.findRequiredView(source, R.id.v_fight_data_page_linea, "field 'vFightDataPageLinea'");
    target.ivFightDataPageLineMiddle = Utils.findRequiredViewAsType(source, R.id.iv_fight_data_page_line_middle, "field 'ivFightDataPageLineMiddle'", ImageView.class);
    target.vFightDataPageLineb = Utils.findRequiredView(source, R.id.v_fight_data_page_lineb, "field 'vFightDataPageLineb'");
    // Four lists, a ban list and a pick list for each side. This class only stores them; no
    // adapters or layout managers are attached here.
    target.rvFightDataBanA = Utils.findRequiredViewAsType(source, R.id.rv_fight_data_ban_a, "field 'rvFightDataBanA'", RecyclerView.class);
    target.rvFightDataBanB = Utils.findRequiredViewAsType(source, R.id.rv_fight_data_ban_b, "field 'rvFightDataBanB'", RecyclerView.class);
    target.rvFightDataPickA = Utils.findRequiredViewAsType(source, R.id.rv_fight_data_pick_a, "field 'rvFightDataPickA'", RecyclerView.class);
    target.rvFightDataPickB = Utils.findRequiredViewAsType(source, R.id.rv_fight_data_pick_b, "field 'rvFightDataPickB'", RecyclerView.class);
    // SegmentTabLayout is the only third-party widget type bound here. Changing the layout to
    // another tab class for this id makes the typed lookup throw.
    target.stlFightDataPageTabs = Utils.findRequiredViewAsType(source, R.id.stl_fight_data_page_tabs, "field 'stlFightDataPageTabs'", SegmentTabLayout.class);
    target.vpFightDataPageTabsDetails = Utils.findRequiredViewAsType(source, R.id.vp_fight_data_page_tabs_details, "field 'vpFightDataPageTabsDetails'", ViewPager.class);
    // Field names for the per-side counts mix A-first and B-first ordering. The ids, not the order
    // of these lines, decide which view each field gets.
    target.linearFightDataTM = Utils.findRequiredViewAsType(source, R.id.linear_fight_data_t_m, "field 'linearFightDataTM'", LinearLayout.class);
    target.tvFightDataPageLolTuitaA = Utils.findRequiredViewAsType(source, R.id.tv_fight_data_page_lol_tuita_a, "field 'tvFightDataPageLolTuitaA'", TextView.class);
    target.tvFightDataPageLolXiaolongA = Utils.findRequiredViewAsType(source, R.id.tv_fight_data_page_lol_xiaolong_a, "field 'tvFightDataPageLolXiaolongA'", TextView.class);
    target.tvFightDataPageLolDalongA = Utils.findRequiredViewAsType(source, R.id.tv_fight_data_page_lol_dalong_a, "field 'tvFightDataPageLolDalongA'", TextView.class);
    target.tvFightDataPageDalongB = Utils.findRequiredViewAsType(source, R.id.tv_fight_data_page_dalong_b, "field 'tvFightDataPageDalongB'", TextView.class);
    target.tvFightDataPageXiaolongB = Utils.findRequiredViewAsType(source, R.id.tv_fight_data_page_xiaolong_b, "field 'tvFightDataPageXiaolongB'", TextView.class);
    target.tvFightDataPageTuitaB = Utils.findRequiredViewAsType(source, R.id.tv_fight_data_page_tuita_b, "field 'tvFightDataPageTuitaB'", TextView.class);
    // Bound as a RelativeLayout, so a different container class at this id fails the typed lookup.
    target.relativeFightDataPageLolData = Utils.findRequiredViewAsType(source, R.id.relative_fight_data_page_lol_data, "field 'relativeFightDataPageLolData'", RelativeLayout.class);
    // Two image views per side; the B pair differs only by the B suffix on its id and field.
    target.ivSaishiMain10 = Utils.findRequiredViewAsType(source, R.id.iv_saishi_main_10, "field 'ivSaishiMain10'", ImageView.class);
    target.ivSaishiMainFirst = Utils.findRequiredViewAsType(source, R.id.iv_saishi_main_first, "field 'ivSaishiMainFirst'", ImageView.class);
    target.ivSaishiMain10B = Utils.findRequiredViewAsType(source, R.id.iv_saishi_main_10_b, "field 'ivSaishiMain10B'", ImageView.class);
    target.ivSaishiMainFirstB = Utils.findRequiredViewAsType(source, R.id.iv_saishi_main_first_b, "field 'ivSaishiMainFirstB'", ImageView.class);
  }

  @Override
  public void unbind() {
    FightDataPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call hits the null check above
    // and throws.
    this.target = null;

    // Every field assigned in the constructor is nulled here. A field added to the constructor
    // needs a matching line here, or the fragment keeps a reference to the old view.
    target.ivFightDataPageLogoA = null;
    target.tvFightDataPageNameA = null;
    target.tvFightDataPageScoreA = null;
    target.tvFightDataPageScoreB = null;
    target.ivFightDataPageLogoB = null;
    target.tvFightDataPageNameB = null;
    target.tvFightDataPageGoldA = null;
    target.tvFightDataPageGoldTime = null;
    target.tvFightDataPageGoldB = null;
    target.vFightDataPageLinea = null;
    target.ivFightDataPageLineMiddle = null;
    target.vFightDataPageLineb = null;
    target.rvFightDataBanA = null;
    target.rvFightDataBanB = null;
    target.rvFightDataPickA = null;
    target.rvFightDataPickB = null;
    target.stlFightDataPageTabs = null;
    target.vpFightDataPageTabsDetails = null;
    target.linearFightDataTM = null;
    target.tvFightDataPageLolTuitaA = null;
    target.tvFightDataPageLolXiaolongA = null;
    target.tvFightDataPageLolDalongA = null;
    target.tvFightDataPageDalongB = null;
    target.tvFightDataPageXiaolongB = null;
    target.tvFightDataPageTuitaB = null;
    target.relativeFightDataPageLolData = null;
    target.ivSaishiMain10 = null;
    target.ivSaishiMainFirst = null;
    target.ivSaishiMain10B = null;
    target.ivSaishiMainFirstB = null;
  }
}
