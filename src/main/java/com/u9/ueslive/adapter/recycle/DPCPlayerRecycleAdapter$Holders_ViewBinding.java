/*
 * Fills the three view fields of a DPCPlayerRecycleAdapter.Holders from one player row and clears
 * them again on unbind. The Holders constructor reaches this class through ButterKnife.bind.
 */
package com.u9.ueslive.adapter.recycle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class DPCPlayerRecycleAdapter$Holders_ViewBinding implements Unbinder {
  private DPCPlayerRecycleAdapter.Holders target;

  /**
   * Each view is looked up by id under source. findRequiredViewAsType throws if a view is missing
   * or has the wrong type, so the row layout must contain all three ids with the declared view
   * classes.
   */
  @UiThread
  public DPCPlayerRecycleAdapter$Holders_ViewBinding(DPCPlayerRecycleAdapter.Holders target, View source) {
    this.target = target;

    target.ivTeamShujuPlayerLogo = Utils.findRequiredViewAsType(source, R.id.iv_team_shuju_player_logo, "field 'ivTeamShujuPlayerLogo'", ImageView.class);
    target.tvTeamShujuPlayerName = Utils.findRequiredViewAsType(source, R.id.tv_team_shuju_player_name, "field 'tvTeamShujuPlayerName'", TextView.class);
    target.tvTeamShujuPlayerNum = Utils.findRequiredViewAsType(source, R.id.tv_team_shuju_player_num, "field 'tvTeamShujuPlayerNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DPCPlayerRecycleAdapter.Holders target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of clearing an
    // already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTeamShujuPlayerLogo = null;
    target.tvTeamShujuPlayerName = null;
    target.tvTeamShujuPlayerNum = null;
  }
}
