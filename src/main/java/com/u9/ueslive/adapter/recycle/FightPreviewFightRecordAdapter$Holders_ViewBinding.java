/*
 * Wires the six row views of a FightPreviewFightRecordAdapter.Holders to its fields when the
 * binding is constructed, and clears them again on unbind. The constructor looks up each id under
 * the given source view. unbind nulls the same six fields and works only once per instance: it
 * resets target to null, so a second call throws IllegalStateException.
 */
package com.u9.ueslive.adapter.recycle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class FightPreviewFightRecordAdapter$Holders_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; it becomes null after unbind, and that null is how a repeated
   * unbind is detected.
   */
  private FightPreviewFightRecordAdapter.Holders target;

  public FightPreviewFightRecordAdapter$Holders_ViewBinding(FightPreviewFightRecordAdapter.Holders target,
      View source) {
    this.target = target;

    // Every lookup is required: findRequiredViewAsType throws if the id is not found under source
    // or the view is not of the given class, and the quoted field name goes into that error
    // message.
    target.tvFightPreviewItemTeamRecordsA = Utils.findRequiredViewAsType(source, R.id.tv_fight_preview_item_team_records_a, "field 'tvFightPreviewItemTeamRecordsA'", TextView.class);
    target.tvFightPreviewItemTeamRecordsMiddle = Utils.findRequiredViewAsType(source, R.id.tv_fight_preview_item_team_records_middle, "field 'tvFightPreviewItemTeamRecordsMiddle'", TextView.class);
    target.tvFightPreviewItemTeamRecordsB = Utils.findRequiredViewAsType(source, R.id.tv_fight_preview_item_team_records_b, "field 'tvFightPreviewItemTeamRecordsB'", TextView.class);
    // The two line segments are bound as plain View, so no class check is made for them.
    target.vFightPreviewItemTeamRecordsLinea = Utils.findRequiredView(source, R.id.v_fight_preview_item_team_records_linea, "field 'vFightPreviewItemTeamRecordsLinea'");
    target.ivFightPreviewItemTeamRecordsLineMiddle = Utils.findRequiredViewAsType(source, R.id.iv_fight_preview_item_team_records_line_middle, "field 'ivFightPreviewItemTeamRecordsLineMiddle'", ImageView.class);
    target.vFightPreviewItemTeamRecordsLineb = Utils.findRequiredView(source, R.id.v_fight_preview_item_team_records_lineb, "field 'vFightPreviewItemTeamRecordsLineb'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FightPreviewFightRecordAdapter.Holders target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset before the fields are nulled, marking this binding as spent for any later call.
    this.target = null;

    target.tvFightPreviewItemTeamRecordsA = null;
    target.tvFightPreviewItemTeamRecordsMiddle = null;
    target.tvFightPreviewItemTeamRecordsB = null;
    target.vFightPreviewItemTeamRecordsLinea = null;
    target.ivFightPreviewItemTeamRecordsLineMiddle = null;
    target.vFightPreviewItemTeamRecordsLineb = null;
  }
}
