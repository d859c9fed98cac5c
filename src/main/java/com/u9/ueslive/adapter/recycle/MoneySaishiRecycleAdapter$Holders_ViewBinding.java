/*
 * Binds the three views of a prize-money row holder by resource id and clears them again on
 * unbind. The constructor stores the holder and then fills its fields from the row view. A second
 * unbind call finds the stored holder already null and throws.
 */
package com.u9.ueslive.adapter.recycle;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class MoneySaishiRecycleAdapter$Holders_ViewBinding implements Unbinder {
  private MoneySaishiRecycleAdapter.Holders target;

  public MoneySaishiRecycleAdapter$Holders_ViewBinding(MoneySaishiRecycleAdapter.Holders target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails here if the id is not in the row layout or the view has another
    // type. The quoted field name is used only in that error message.
    target.stvMoneyRank = Utils.findRequiredViewAsType(source, R.id.stv_money_rank, "field 'stvMoneyRank'", TextView.class);
    target.tvMoneyMoney = Utils.findRequiredViewAsType(source, R.id.tv_money_money, "field 'tvMoneyMoney'", TextView.class);
    target.rvMoneyTeams = Utils.findRequiredViewAsType(source, R.id.rv_money_teams, "field 'rvMoneyTeams'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The holder is read into a local and the stored reference is nulled before the fields are
    // cleared, so a repeated call hits the IllegalStateException.
    MoneySaishiRecycleAdapter.Holders target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stvMoneyRank = null;
    target.tvMoneyMoney = null;
    target.rvMoneyTeams = null;
  }
}
