/*
 * Looks up each child view that a TeamRongyuAdapter.Holders needs in its inflated row and stores
 * it in the matching holder field, then clears those fields again on unbind. The constructor runs
 * when the holder calls ButterKnife.bind, which finds this class by the holder's binary name plus
 * "_ViewBinding". After that, unbind may be called only once.
 */
package com.u9.ueslive.adapter.recycle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class TeamRongyuAdapter$Holders_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private TeamRongyuAdapter.Holders target;

  /**
   * Every lookup here is required. If an id is absent from source, or the view under it is not of
   * the requested class, ButterKnife throws an IllegalStateException whose message includes the
   * quoted field description, so the row layout and the holder fields must change together.
   */
  public TeamRongyuAdapter$Holders_ViewBinding(TeamRongyuAdapter.Holders target, View source) {
    this.target = target;

    target.tvTeamRongyuTime = Utils.findRequiredViewAsType(source, R.id.tv_team_rongyu_time, "field 'tvTeamRongyuTime'", TextView.class);
    target.tvTeamRongyuYearTitle = Utils.findRequiredViewAsType(source, R.id.tv_team_rongyu_year_title, "field 'tvTeamRongyuYearTitle'", TextView.class);
    target.tvTeamRongyuYearGold = Utils.findRequiredViewAsType(source, R.id.tv_team_rongyu_year_gold, "field 'tvTeamRongyuYearGold'", TextView.class);
    target.tvTeamRongyuYearSilver = Utils.findRequiredViewAsType(source, R.id.tv_team_rongyu_year_silver, "field 'tvTeamRongyuYearSilver'", TextView.class);
    target.tvTeamRongyuYearBronze = Utils.findRequiredViewAsType(source, R.id.tv_team_rongyu_year_bronze, "field 'tvTeamRongyuYearBronze'", TextView.class);
    target.tvTeamRongyuYearMoney = Utils.findRequiredViewAsType(source, R.id.tv_team_rongyu_year_money, "field 'tvTeamRongyuYearMoney'", TextView.class);
    target.linearTeamRongyuYear = Utils.findRequiredViewAsType(source, R.id.linear_team_rongyu_year, "field 'linearTeamRongyuYear'", LinearLayout.class);
    target.ivTeamRongyuMonthLogo = Utils.findRequiredViewAsType(source, R.id.iv_team_rongyu_month_logo, "field 'ivTeamRongyuMonthLogo'", ImageView.class);
    target.tvTeamRongyuMonthName = Utils.findRequiredViewAsType(source, R.id.tv_team_rongyu_month_name, "field 'tvTeamRongyuMonthName'", TextView.class);
    target.tvTeamRongyuMonthTime = Utils.findRequiredViewAsType(source, R.id.tv_team_rongyu_month_time, "field 'tvTeamRongyuMonthTime'", TextView.class);
    target.ivTeamRongyuMonthLevel = Utils.findRequiredViewAsType(source, R.id.iv_team_rongyu_month_level, "field 'ivTeamRongyuMonthLevel'", ImageView.class);
    target.tvTeamRongyuMonthHonour = Utils.findRequiredViewAsType(source, R.id.tv_team_rongyu_month_honour, "field 'tvTeamRongyuMonthHonour'", TextView.class);
    target.tvTeamRongyuMonthBonus = Utils.findRequiredViewAsType(source, R.id.tv_team_rongyu_month_bonus, "field 'tvTeamRongyuMonthBonus'", TextView.class);
    target.linearTeamRongyuMonth = Utils.findRequiredViewAsType(source, R.id.linear_team_rongyu_month, "field 'linearTeamRongyuMonth'", LinearLayout.class);
    // These two are fetched as plain View because the holder declares them as View, and the
    // adapter only sets their background or visibility.
    target.vTeamRongyuPoint = Utils.findRequiredView(source, R.id.v_team_rongyu_point, "field 'vTeamRongyuPoint'");
    target.vTeamRongyuLine1 = Utils.findRequiredView(source, R.id.v_team_rongyu_line1, "field 'vTeamRongyuLine1'");
    // This field is filled from the id iv_team_rongyu_month_bonus, not from a month_honour id, and
    // the adapter shows or hides it together with the bonus text.
    target.team_rongyu_month_honour = Utils.findRequiredViewAsType(source, R.id.iv_team_rongyu_month_bonus, "field 'team_rongyu_month_honour'", ImageView.class);
  }

  @Override
  public void unbind() {
    TeamRongyuAdapter.Holders target = this.target;
    // Copying the field into a local and nulling it first makes a second unbind fail at once with
    // an IllegalStateException, instead of nulling an already released holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing every view reference lets the row's view tree be collected even while the holder
    // object is still reachable.
    target.tvTeamRongyuTime = null;
    target.tvTeamRongyuYearTitle = null;
    target.tvTeamRongyuYearGold = null;
    target.tvTeamRongyuYearSilver = null;
    target.tvTeamRongyuYearBronze = null;
    target.tvTeamRongyuYearMoney = null;
    target.linearTeamRongyuYear = null;
    target.ivTeamRongyuMonthLogo = null;
    target.tvTeamRongyuMonthName = null;
    target.tvTeamRongyuMonthTime = null;
    target.ivTeamRongyuMonthLevel = null;
    target.tvTeamRongyuMonthHonour = null;
    target.tvTeamRongyuMonthBonus = null;
    target.linearTeamRongyuMonth = null;
    target.vTeamRongyuPoint = null;
    target.vTeamRongyuLine1 = null;
    target.team_rongyu_month_honour = null;
  }
}
