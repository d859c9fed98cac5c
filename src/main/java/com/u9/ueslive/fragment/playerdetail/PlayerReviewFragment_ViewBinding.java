/*
 * Looks up the fragment's three views by id in the inflated layout and assigns them to its fields,
 * then sets those fields back to null on unbind. Each lookup fails if the view is missing or has a
 * different type.
 */
package com.u9.ueslive.fragment.playerdetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.RadarChart;
import com.dalbevia.eslive.R;

public class PlayerReviewFragment_ViewBinding implements Unbinder {
  private PlayerReviewFragment target;

  public PlayerReviewFragment_ViewBinding(PlayerReviewFragment target, View source) {
    this.target = target;

    target.rvPlayerReviewDetails = Utils.findRequiredViewAsType(source, R.id.rv_player_review_details, "field 'rvPlayerReviewDetails'", RecyclerView.class);
    target.rcPlayerReviewDatas = Utils.findRequiredViewAsType(source, R.id.rc_player_review_datas, "field 'rcPlayerReviewDatas'", RadarChart.class);
    target.rvPlayerReviewHistory = Utils.findRequiredViewAsType(source, R.id.rv_player_review_history, "field 'rvPlayerReviewHistory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlayerReviewFragment target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPlayerReviewDetails = null;
    target.rcPlayerReviewDatas = null;
    target.rvPlayerReviewHistory = null;
  }
}
