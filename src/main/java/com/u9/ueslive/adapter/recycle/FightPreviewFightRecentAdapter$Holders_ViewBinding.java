/*
 * Connects a recent-match row holder to its four text views and one logo image. The constructor
 * stores the holder and fills each field from the source view; unbind() may run once afterwards to
 * null them.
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

/**
 * The stored holder becomes null after unbind(), and that null marks the binding as cleared.
 */
public class FightPreviewFightRecentAdapter$Holders_ViewBinding implements Unbinder {
  private FightPreviewFightRecentAdapter.Holders target;

  @UiThread
  public FightPreviewFightRecentAdapter$Holders_ViewBinding(
      FightPreviewFightRecentAdapter.Holders target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup fail here, naming the field in
    // its message.
    target.tvFightPreviewItemRecentTime = Utils.findRequiredViewAsType(source, R.id.tv_fight_preview_item_recent_time, "field 'tvFightPreviewItemRecentTime'", TextView.class);
    target.tvFightPreviewItemRecentMatchName = Utils.findRequiredViewAsType(source, R.id.tv_fight_preview_item_recent_match_name, "field 'tvFightPreviewItemRecentMatchName'", TextView.class);
    target.tvFightPreviewItemRecentWin = Utils.findRequiredViewAsType(source, R.id.tv_fight_preview_item_recent_win, "field 'tvFightPreviewItemRecentWin'", TextView.class);
    target.ivFightPreviewItemRecentLogo = Utils.findRequiredViewAsType(source, R.id.iv_fight_preview_item_recent_logo, "field 'ivFightPreviewItemRecentLogo'", ImageView.class);
    target.tvFightPreviewItemRecentName = Utils.findRequiredViewAsType(source, R.id.tv_fight_preview_item_recent_name, "field 'tvFightPreviewItemRecentName'", TextView.class);
  }

  /**
   * Overrides must call this so that the references are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    FightPreviewFightRecentAdapter.Holders target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call hits the null check and throws.
    this.target = null;

    target.tvFightPreviewItemRecentTime = null;
    target.tvFightPreviewItemRecentMatchName = null;
    target.tvFightPreviewItemRecentWin = null;
    target.ivFightPreviewItemRecentLogo = null;
    target.tvFightPreviewItemRecentName = null;
  }
}
