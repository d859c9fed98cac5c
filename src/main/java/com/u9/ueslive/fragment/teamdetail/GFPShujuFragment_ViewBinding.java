/*
 * Binds the views of a GFPShujuFragment layout into the fragment's fields and releases them again.
 * The constructor looks up each id under the given root view and stores the view on the target,
 * and unbind clears the same fields. The constructor needs an already inflated root, and each
 * instance can be unbound only once.
 */
package com.u9.ueslive.fragment.teamdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class GFPShujuFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the bindings as released.
   */
  private GFPShujuFragment target;

  public GFPShujuFragment_ViewBinding(GFPShujuFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent from the layout
    // or the view is not of the given class, so the layout must contain all nine views.
    target.rvTeamShujuXianyiDuiyuan = Utils.findRequiredViewAsType(source, R.id.rv_team_shuju_xianyi_duiyuan, "field 'rvTeamShujuXianyiDuiyuan'", RecyclerView.class);
    target.rvTeamShujuDetails = Utils.findRequiredViewAsType(source, R.id.rv_team_shuju_details, "field 'rvTeamShujuDetails'", RecyclerView.class);
    target.linearTeamShujuRecentGames = Utils.findRequiredViewAsType(source, R.id.linear_team_shuju_recent_games, "field 'linearTeamShujuRecentGames'", LinearLayout.class);
    target.rvTeamShujuRecentGames = Utils.findRequiredViewAsType(source, R.id.rv_team_shuju_recent_games, "field 'rvTeamShujuRecentGames'", RecyclerView.class);
    target.spinnerTeamShujuTabs1 = Utils.findRequiredViewAsType(source, R.id.spinner_team_shuju_tabs1, "field 'spinnerTeamShujuTabs1'", Spinner.class);
    target.spinnerTeamShujuTabs2 = Utils.findRequiredViewAsType(source, R.id.spinner_team_shuju_tabs2, "field 'spinnerTeamShujuTabs2'", Spinner.class);
    target.spinnerTeamShujuTabs3 = Utils.findRequiredViewAsType(source, R.id.spinner_team_shuju_tabs3, "field 'spinnerTeamShujuTabs3'", Spinner.class);
    target.linearTeamGfpZhandui = Utils.findRequiredViewAsType(source, R.id.linear_team_gfp_zhandui, "field 'linearTeamGfpZhandui'", LinearLayout.class);
    target.linearTeamGfpZhanduiData2 = Utils.findRequiredViewAsType(source, R.id.linear_team_gfp_zhandui_data2, "field 'linearTeamGfpZhanduiData2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GFPShujuFragment target = this.target;
    // A second unbind call throws here instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTeamShujuXianyiDuiyuan = null;
    target.rvTeamShujuDetails = null;
    target.linearTeamShujuRecentGames = null;
    target.rvTeamShujuRecentGames = null;
    target.spinnerTeamShujuTabs1 = null;
    target.spinnerTeamShujuTabs2 = null;
    target.spinnerTeamShujuTabs3 = null;
    target.linearTeamGfpZhandui = null;
    target.linearTeamGfpZhanduiData2 = null;
  }
}
