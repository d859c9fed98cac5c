/*
 * Binds the statistics fragment's six view fields from its inflated layout and clears them again.
 * The constructor finds each id in the source view and casts it to the stated type, and it fails
 * if a view is missing or has another type. unbind sets every field to null and may be called only
 * once.
 */
package com.u9.ueslive.fragment.playerdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class PlayerGFPShujuFragment_ViewBinding implements Unbinder {
  private PlayerGFPShujuFragment target;

  public PlayerGFPShujuFragment_ViewBinding(PlayerGFPShujuFragment target, View source) {
    this.target = target;

    // The string argument names the field in the error raised when this lookup fails.
    target.spinnerPlayerShujuTabs1 = Utils.findRequiredViewAsType(source, R.id.spinner_player_shuju_tabs1, "field 'spinnerPlayerShujuTabs1'", Spinner.class);
    target.spinnerPlayerShujuTabs2 = Utils.findRequiredViewAsType(source, R.id.spinner_player_shuju_tabs2, "field 'spinnerPlayerShujuTabs2'", Spinner.class);
    target.spinnerPlayerShujuTabs3 = Utils.findRequiredViewAsType(source, R.id.spinner_player_shuju_tabs3, "field 'spinnerPlayerShujuTabs3'", Spinner.class);
    target.rvPlayerShujuDetails = Utils.findRequiredViewAsType(source, R.id.rv_player_shuju_details, "field 'rvPlayerShujuDetails'", RecyclerView.class);
    target.linearPlayerShujuRecentGames = Utils.findRequiredViewAsType(source, R.id.linear_player_shuju_recent_games, "field 'linearPlayerShujuRecentGames'", LinearLayout.class);
    target.rvPlayerShujuRecentGames = Utils.findRequiredViewAsType(source, R.id.rv_player_shuju_recent_games, "field 'rvPlayerShujuRecentGames'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlayerGFPShujuFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call take the throwing branch above.
    this.target = null;

    target.spinnerPlayerShujuTabs1 = null;
    target.spinnerPlayerShujuTabs2 = null;
    target.spinnerPlayerShujuTabs3 = null;
    target.rvPlayerShujuDetails = null;
    target.linearPlayerShujuRecentGames = null;
    target.rvPlayerShujuRecentGames = null;
  }
}
