/*
 * Wires the six text views of a FightPreviewFightRecordDetailAdapter.Holders to its fields by id
 * when constructed, and clears them on unbind. The binding can be unbound only once: unbind sets
 * target to null, and any later call throws IllegalStateException.
 */
package com.u9.ueslive.adapter.recycle;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class FightPreviewFightRecordDetailAdapter$Holders_ViewBinding implements Unbinder {
  /**
   * Bound holder; null after unbind, and that null is what marks the binding as already cleared.
   */
  private FightPreviewFightRecordDetailAdapter.Holders target;

  public FightPreviewFightRecordDetailAdapter$Holders_ViewBinding(
      FightPreviewFightRecordDetailAdapter.Holders target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not a TextView; the
    // quoted field name goes into the message.
    target.tvFightPreviewItemTeamDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_fight_preview_item_team_detail_time, "field 'tvFightPreviewItemTeamDetailTime'", TextView.class);
    target.tvFightPreviewItemTeamDetailMatchName = Utils.findRequiredViewAsType(source, R.id.tv_fight_preview_item_team_detail_match_name, "field 'tvFightPreviewItemTeamDetailMatchName'", TextView.class);
    target.tvFightPreviewItemTeamDetailAName = Utils.findRequiredViewAsType(source, R.id.tv_fight_preview_item_team_detail_a_name, "field 'tvFightPreviewItemTeamDetailAName'", TextView.class);
    target.tvFightPreviewItemTeamDetailAScore = Utils.findRequiredViewAsType(source, R.id.tv_fight_preview_item_team_detail_a_score, "field 'tvFightPreviewItemTeamDetailAScore'", TextView.class);
    target.tvFightPreviewItemTeamDetailBScore = Utils.findRequiredViewAsType(source, R.id.tv_fight_preview_item_team_detail_b_score, "field 'tvFightPreviewItemTeamDetailBScore'", TextView.class);
    target.tvFightPreviewItemTeamDetailBName = Utils.findRequiredViewAsType(source, R.id.tv_fight_preview_item_team_detail_b_name, "field 'tvFightPreviewItemTeamDetailBName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FightPreviewFightRecordDetailAdapter.Holders target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second unbind fails at the check above instead of
    // nulling fields again.
    this.target = null;

    target.tvFightPreviewItemTeamDetailTime = null;
    target.tvFightPreviewItemTeamDetailMatchName = null;
    target.tvFightPreviewItemTeamDetailAName = null;
    target.tvFightPreviewItemTeamDetailAScore = null;
    target.tvFightPreviewItemTeamDetailBScore = null;
    target.tvFightPreviewItemTeamDetailBName = null;
  }
}
