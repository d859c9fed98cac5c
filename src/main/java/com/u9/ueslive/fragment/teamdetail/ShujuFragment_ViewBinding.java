/*
 * Connects the views of a ShujuFragment layout to the fragment's fields, and later disconnects
 * them. The constructor looks up each view by resource id inside the given root view. It assigns
 * each one to the field of the same name on the target, cast to that field's widget type. unbind
 * reverses this: it nulls every field and drops its own reference to the target. The constructor
 * must run first, and unbind can succeed only once per instance.
 */
package com.u9.ueslive.fragment.teamdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

import lecho.lib.hellocharts.view.PieChartView;

public class ShujuFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the same fragment; it is set to null on unbind, and that null is how
   * a repeated unbind is detected.
   */
  private ShujuFragment target;

  /**
   * Each Butter Knife findRequired helper throws if the id is not found under source, so no field
   * is left silently null. The quoted text names the field in that error. The lookups run in
   * order, so a failure partway through leaves the earlier fields already assigned.
   */
  public ShujuFragment_ViewBinding(ShujuFragment target, View source) {
    this.target = target;

    target.rvTeamShujuXianyiDuiyuan = Utils.findRequiredViewAsType(source, R.id.rv_team_shuju_xianyi_duiyuan, "field 'rvTeamShujuXianyiDuiyuan'", RecyclerView.class);
    target.tvTeamShujuPink = Utils.findRequiredViewAsType(source, R.id.tv_team_shuju_pink, "field 'tvTeamShujuPink'", TextView.class);
    // This lookup and the one for vTeamShujuWins pass no widget class, so these two fields receive
    // a plain View with no cast.
    target.vTeamShujuPink = Utils.findRequiredView(source, R.id.v_team_shuju_pink, "field 'vTeamShujuPink'");
    target.relativeTeamShujuPink = Utils.findRequiredViewAsType(source, R.id.relative_team_shuju_pink, "field 'relativeTeamShujuPink'", RelativeLayout.class);
    target.tvTeamShujuWins = Utils.findRequiredViewAsType(source, R.id.tv_team_shuju_wins, "field 'tvTeamShujuWins'", TextView.class);
    target.vTeamShujuWins = Utils.findRequiredView(source, R.id.v_team_shuju_wins, "field 'vTeamShujuWins'");
    target.relativeTeamShujuWins = Utils.findRequiredViewAsType(source, R.id.relative_team_shuju_wins, "field 'relativeTeamShujuWins'", RelativeLayout.class);
    target.rvTeamShujuChangyongyingx = Utils.findRequiredViewAsType(source, R.id.rv_team_shuju_changyongyingx, "field 'rvTeamShujuChangyongyingx'", RecyclerView.class);
    target.rvTeamShujuShenglvzuigao = Utils.findRequiredViewAsType(source, R.id.rv_team_shuju_shenglvzuigao, "field 'rvTeamShujuShenglvzuigao'", RecyclerView.class);
    target.rvTeamShujuRecentGames = Utils.findRequiredViewAsType(source, R.id.rv_team_shuju_recent_games, "field 'rvTeamShujuRecentGames'", RecyclerView.class);
    target.tvTeamZhanduiChooseName = Utils.findRequiredViewAsType(source, R.id.tv_team_zhandui_choose_name, "field 'tvTeamZhanduiChooseName'", TextView.class);
    target.relativeTeamZhanduiChoose = Utils.findRequiredViewAsType(source, R.id.relative_team_zhandui_choose, "field 'relativeTeamZhanduiChoose'", RelativeLayout.class);
    // Both pie charts are hellocharts PieChartView widgets and are cast to that type like the
    // other typed lookups.
    target.pcTeamShujuWinBig = Utils.findRequiredViewAsType(source, R.id.pc_team_shuju_win_big, "field 'pcTeamShujuWinBig'", PieChartView.class);
    target.pcTeamShujuWinSmall = Utils.findRequiredViewAsType(source, R.id.pc_team_shuju_win_small, "field 'pcTeamShujuWinSmall'", PieChartView.class);
    target.spinnerTeamShujuTabs = Utils.findRequiredViewAsType(source, R.id.spinner_team_shuju_tabs, "field 'spinnerTeamShujuTabs'", Spinner.class);
    target.rvTeamShujuDetails = Utils.findRequiredViewAsType(source, R.id.rv_team_shuju_details, "field 'rvTeamShujuDetails'", RecyclerView.class);
    target.linearTeamShujuCharts = Utils.findRequiredViewAsType(source, R.id.linear_team_shuju_charts, "field 'linearTeamShujuCharts'", LinearLayout.class);
    target.linearTeamShujuYingxiongshenglv = Utils.findRequiredViewAsType(source, R.id.linear_team_shuju_yingxiongshenglv, "field 'linearTeamShujuYingxiongshenglv'", LinearLayout.class);
    target.linearTeamShujuRecentGames = Utils.findRequiredViewAsType(source, R.id.linear_team_shuju_recent_games, "field 'linearTeamShujuRecentGames'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the field can be cleared first while the fragment's
    // fields are still reachable.
    ShujuFragment target = this.target;
    // A second call finds the field already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the fragment holding no references to these views once unbinding
    // is done.
    target.rvTeamShujuXianyiDuiyuan = null;
    target.tvTeamShujuPink = null;
    target.vTeamShujuPink = null;
    target.relativeTeamShujuPink = null;
    target.tvTeamShujuWins = null;
    target.vTeamShujuWins = null;
    target.relativeTeamShujuWins = null;
    target.rvTeamShujuChangyongyingx = null;
    target.rvTeamShujuShenglvzuigao = null;
    target.rvTeamShujuRecentGames = null;
    target.tvTeamZhanduiChooseName = null;
    target.relativeTeamZhanduiChoose = null;
    target.pcTeamShujuWinBig = null;
    target.pcTeamShujuWinSmall = null;
    target.spinnerTeamShujuTabs = null;
    target.rvTeamShujuDetails = null;
    target.linearTeamShujuCharts = null;
    target.linearTeamShujuYingxiongshenglv = null;
    target.linearTeamShujuRecentGames = null;
  }
}
