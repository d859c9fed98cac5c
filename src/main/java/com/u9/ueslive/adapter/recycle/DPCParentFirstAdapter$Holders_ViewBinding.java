/*
 * Connects each view field of a DPCParentFirstAdapter.Holders row holder to its view in the
 * inflated row, and clears them on unbind. The constructor is reached through ButterKnife.bind in
 * the holder's constructor, before any bind runs. It fills the team summary views, the expand
 * toggle, the players RecyclerView and the two match rows. unbind reverses this by nulling the
 * same fields, so both lists must name the same fields.
 */
package com.u9.ueslive.adapter.recycle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class DPCParentFirstAdapter$Holders_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value here marks the binding as already
   * released.
   */
  private DPCParentFirstAdapter.Holders target;

  @UiThread
  public DPCParentFirstAdapter$Holders_ViewBinding(DPCParentFirstAdapter.Holders target,
      View source) {
    this.target = target;

    // Every lookup is required. If the row layout lacks the id, or the view is not of the
    // requested class, Utils throws an exception whose message includes the field description
    // quoted here. A mismatch between item_dpc_recycle and the holder therefore shows up as soon
    // as a holder is created.
    target.linearDpcExpand1 = Utils.findRequiredViewAsType(source, R.id.linear_dpc_expand_1, "field 'linearDpcExpand1'", LinearLayout.class);
    target.linearDpcExpand0 = Utils.findRequiredViewAsType(source, R.id.linear_dpc_expand_0, "field 'linearDpcExpand0'", LinearLayout.class);
    target.tvDpcItemParentRank = Utils.findRequiredViewAsType(source, R.id.tv_dpc_item_parent_rank, "field 'tvDpcItemParentRank'", TextView.class);
    target.ivDpcItemParentTeam = Utils.findRequiredViewAsType(source, R.id.iv_dpc_item_parent_team, "field 'ivDpcItemParentTeam'", ImageView.class);
    target.tvDpcItemParentTeam = Utils.findRequiredViewAsType(source, R.id.tv_dpc_item_parent_team, "field 'tvDpcItemParentTeam'", TextView.class);
    target.ivDpcItemParentFlag = Utils.findRequiredViewAsType(source, R.id.iv_dpc_item_parent_flag, "field 'ivDpcItemParentFlag'", ImageView.class);
    target.tvDpcItemParentSocre = Utils.findRequiredViewAsType(source, R.id.tv_dpc_item_parent_socre, "field 'tvDpcItemParentSocre'", TextView.class);
    target.ivDpcItemParentScoreP = Utils.findRequiredViewAsType(source, R.id.iv_dpc_item_parent_score_p, "field 'ivDpcItemParentScoreP'", ImageView.class);
    target.ivDpcItemParentMore = Utils.findRequiredViewAsType(source, R.id.iv_dpc_item_parent_more, "field 'ivDpcItemParentMore'", ImageView.class);
    target.relativeDpcItemParentMore = Utils.findRequiredViewAsType(source, R.id.relative_dpc_item_parent_more, "field 'relativeDpcItemParentMore'", RelativeLayout.class);
    // The nested players list is only found here. Its adapter and layout manager are set later,
    // during the adapter's bind of an expanded row.
    target.rvDpcItemPlayers = Utils.findRequiredViewAsType(source, R.id.rv_dpc_item_players, "field 'rvDpcItemPlayers'", RecyclerView.class);
    // The Team1 fields back the first match row and the Team2 fields the second, both inside the
    // expandable area.
    target.ivDpcItemChildTeam1 = Utils.findRequiredViewAsType(source, R.id.iv_dpc_item_child_team1, "field 'ivDpcItemChildTeam1'", ImageView.class);
    target.tvDpcItemChildTeam1 = Utils.findRequiredViewAsType(source, R.id.tv_dpc_item_child_team1, "field 'tvDpcItemChildTeam1'", TextView.class);
    target.tvDpcItemChildRank1 = Utils.findRequiredViewAsType(source, R.id.tv_dpc_item_child_rank1, "field 'tvDpcItemChildRank1'", TextView.class);
    target.tvDpcItemChildScore1 = Utils.findRequiredViewAsType(source, R.id.tv_dpc_item_child_score1, "field 'tvDpcItemChildScore1'", TextView.class);
    target.ivDpcItemChildTeam2 = Utils.findRequiredViewAsType(source, R.id.iv_dpc_item_child_team2, "field 'ivDpcItemChildTeam2'", ImageView.class);
    target.tvDpcItemChildTeam2 = Utils.findRequiredViewAsType(source, R.id.tv_dpc_item_child_team2, "field 'tvDpcItemChildTeam2'", TextView.class);
    target.tvDpcItemChildRank2 = Utils.findRequiredViewAsType(source, R.id.tv_dpc_item_child_rank2, "field 'tvDpcItemChildRank2'", TextView.class);
    target.tvDpcItemChildScore2 = Utils.findRequiredViewAsType(source, R.id.tv_dpc_item_child_score2, "field 'tvDpcItemChildScore2'", TextView.class);
    target.linearDpcExpandAll = Utils.findRequiredViewAsType(source, R.id.linear_dpc_expand_all, "field 'linearDpcExpandAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DPCParentFirstAdapter.Holders target = this.target;
    // Calling unbind twice throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the stored reference first means this binding no longer keeps the holder reachable
    // after unbind.
    this.target = null;

    // Nulling the fields stops the holder from keeping the row's views reachable after unbind.
    target.linearDpcExpand1 = null;
    target.linearDpcExpand0 = null;
    target.tvDpcItemParentRank = null;
    target.ivDpcItemParentTeam = null;
    target.tvDpcItemParentTeam = null;
    target.ivDpcItemParentFlag = null;
    target.tvDpcItemParentSocre = null;
    target.ivDpcItemParentScoreP = null;
    target.ivDpcItemParentMore = null;
    target.relativeDpcItemParentMore = null;
    target.rvDpcItemPlayers = null;
    target.ivDpcItemChildTeam1 = null;
    target.tvDpcItemChildTeam1 = null;
    target.tvDpcItemChildRank1 = null;
    target.tvDpcItemChildScore1 = null;
    target.ivDpcItemChildTeam2 = null;
    target.tvDpcItemChildTeam2 = null;
    target.tvDpcItemChildRank2 = null;
    target.tvDpcItemChildScore2 = null;
    target.linearDpcExpandAll = null;
  }
}
