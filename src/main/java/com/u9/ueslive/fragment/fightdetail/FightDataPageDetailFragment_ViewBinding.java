/*
 * Binds the detail fragment's single RecyclerView from the inflated layout, throwing if the id is
 * missing or not a RecyclerView. It nulls the field again on unbind, which may run only once
 * before it throws.
 */
package com.u9.ueslive.fragment.fightdetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class FightDataPageDetailFragment_ViewBinding implements Unbinder {

  private FightDataPageDetailFragment target;

  public FightDataPageDetailFragment_ViewBinding(FightDataPageDetailFragment target,
      View source) {
    this.target = target;

    target.rvFightDataPageDetailDetail = Utils.findRequiredViewAsType(source, R.id.rv_fight_data_page_detail_detail, "field 'rvFightDataPageDetailDetail'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FightDataPageDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFightDataPageDetailDetail = null;
  }
}
