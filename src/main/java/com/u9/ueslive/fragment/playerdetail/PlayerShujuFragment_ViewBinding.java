/*
 * Binds nine views found under a layout root onto fields of a PlayerShujuFragment, and later
 * clears them. The constructor looks each view up by resource id and assigns it to the matching
 * fragment field. unbind nulls those same fields and drops the stored fragment, so it must follow
 * construction and may run only once per binding.
 */
package com.u9.ueslive.fragment.playerdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

import lecho.lib.hellocharts.view.PieChartView;

public class PlayerShujuFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; null afterwards marks the bindings as cleared.
   */
  private PlayerShujuFragment target;

  @UiThread
  public PlayerShujuFragment_ViewBinding(PlayerShujuFragment target, View source) {
    this.target = target;

    // Each lookup requires a view with that id under source and of the given class, and fails
    // otherwise; the quoted field name identifies which binding failed.
    target.spinnerPlayerShujuTabs = Utils.findRequiredViewAsType(source, R.id.spinner_player_shuju_tabs, "field 'spinnerPlayerShujuTabs'", Spinner.class);
    target.pcPlayerShujuWinBig = Utils.findRequiredViewAsType(source, R.id.pc_player_shuju_win_big, "field 'pcPlayerShujuWinBig'", PieChartView.class);
    target.pcPlayerShujuWinSmall = Utils.findRequiredViewAsType(source, R.id.pc_player_shuju_win_small, "field 'pcPlayerShujuWinSmall'", PieChartView.class);
    target.rvPlayerShujuChangyongyingx = Utils.findRequiredViewAsType(source, R.id.rv_player_shuju_changyongyingx, "field 'rvPlayerShujuChangyongyingx'", RecyclerView.class);
    target.rvPlayerShujuRecentGames = Utils.findRequiredViewAsType(source, R.id.rv_player_shuju_recent_games, "field 'rvPlayerShujuRecentGames'", RecyclerView.class);
    target.rvPlayerShujuDetails = Utils.findRequiredViewAsType(source, R.id.rv_player_shuju_details, "field 'rvPlayerShujuDetails'", RecyclerView.class);
    target.linearPlayerShujuCharts = Utils.findRequiredViewAsType(source, R.id.linear_player_shuju_charts, "field 'linearPlayerShujuCharts'", LinearLayout.class);
    target.linearPlayerShujuYingxiongShenglv = Utils.findRequiredViewAsType(source, R.id.linear_player_shuju_yingxiong_shenglv, "field 'linearPlayerShujuYingxiongShenglv'", LinearLayout.class);
    target.linearPlayerShujuRecentGames = Utils.findRequiredViewAsType(source, R.id.linear_player_shuju_recent_games, "field 'linearPlayerShujuRecentGames'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerShujuFragment target = this.target;
    // Clearing target before the fields makes a second unbind call throw instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same nine fields the constructor set, so the fragment keeps no references to these
    // views.
    target.spinnerPlayerShujuTabs = null;
    target.pcPlayerShujuWinBig = null;
    target.pcPlayerShujuWinSmall = null;
    target.rvPlayerShujuChangyongyingx = null;
    target.rvPlayerShujuRecentGames = null;
    target.rvPlayerShujuDetails = null;
    target.linearPlayerShujuCharts = null;
    target.linearPlayerShujuYingxiongShenglv = null;
    target.linearPlayerShujuRecentGames = null;
  }
}
