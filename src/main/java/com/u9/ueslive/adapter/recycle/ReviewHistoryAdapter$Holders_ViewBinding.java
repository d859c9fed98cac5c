/*
 * Looks up the logo, name and description views of a review history row and stores them in
 * ReviewHistoryAdapter.Holders. unbind clears those fields again.
 */
package com.u9.ueslive.adapter.recycle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class ReviewHistoryAdapter$Holders_ViewBinding implements Unbinder {
  private ReviewHistoryAdapter.Holders target;

  public ReviewHistoryAdapter$Holders_ViewBinding(ReviewHistoryAdapter.Holders target, View source) {
    this.target = target;

    // Throws with the quoted field name if the row layout lacks this id or the view is not of the
    // given type.
    target.ivTeamReviewHistoryLogo = Utils.findRequiredViewAsType(source, R.id.iv_team_review_history_logo, "field 'ivTeamReviewHistoryLogo'", ImageView.class);
    target.tvTeamReviewHistoryName = Utils.findRequiredViewAsType(source, R.id.tv_team_review_history_name, "field 'tvTeamReviewHistoryName'", TextView.class);
    target.tvTeamReviewHistoryDesc = Utils.findRequiredViewAsType(source, R.id.tv_team_review_history_desc, "field 'tvTeamReviewHistoryDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    ReviewHistoryAdapter.Holders target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTeamReviewHistoryLogo = null;
    target.tvTeamReviewHistoryName = null;
    target.tvTeamReviewHistoryDesc = null;
  }
}
