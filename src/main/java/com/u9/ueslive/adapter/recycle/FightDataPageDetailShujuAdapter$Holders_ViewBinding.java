/*
 * Finds the eight child views of one A/B item, an avatar image, a hero image, a text and a
 * progress bar for each side, and stores them in a FightDataPageDetailShujuAdapter.Holders; unbind
 * clears them again. The reference to the holder lives from the constructor to the first unbind
 * and also serves as the "still bound" flag.
 */
package com.u9.ueslive.adapter.recycle;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class FightDataPageDetailShujuAdapter$Holders_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is what makes a repeated unbind
   * detectable.
   */
  private FightDataPageDetailShujuAdapter.Holders target;

  @UiThread
  public FightDataPageDetailShujuAdapter$Holders_ViewBinding(
      FightDataPageDetailShujuAdapter.Holders target, View source) {
    this.target = target;

    // Each lookup requires the id to be present under source and the view to match the given
    // class; the quoted field name only appears in the error raised when a check fails.
    target.ivFightDataPageDetailShujuAvatarA = Utils.findRequiredViewAsType(source, R.id.iv_fight_data_page_detail_shuju_avatar_a, "field 'ivFightDataPageDetailShujuAvatarA'", ImageView.class);
    target.ivFightDataPageDetailShujuHeroA = Utils.findRequiredViewAsType(source, R.id.iv_fight_data_page_detail_shuju_hero_a, "field 'ivFightDataPageDetailShujuHeroA'", ImageView.class);
    target.tvFightDataPageDetailShujuA = Utils.findRequiredViewAsType(source, R.id.tv_fight_data_page_detail_shuju_a, "field 'tvFightDataPageDetailShujuA'", TextView.class);
    target.ivFightDataPageDetailShujuAvatarB = Utils.findRequiredViewAsType(source, R.id.iv_fight_data_page_detail_shuju_avatar_b, "field 'ivFightDataPageDetailShujuAvatarB'", ImageView.class);
    target.ivFightDataPageDetailShujuHeroB = Utils.findRequiredViewAsType(source, R.id.iv_fight_data_page_detail_shuju_hero_b, "field 'ivFightDataPageDetailShujuHeroB'", ImageView.class);
    target.tvFightDataPageDetailShujuB = Utils.findRequiredViewAsType(source, R.id.tv_fight_data_page_detail_shuju_b, "field 'tvFightDataPageDetailShujuB'", TextView.class);
    // The two ProgressBars are looked up last but, like the rest, must exist, or the constructor
    // fails.
    target.pbFightDataPageDetailShujuA = Utils.findRequiredViewAsType(source, R.id.pb_fight_data_page_detail_shuju_a, "field 'pbFightDataPageDetailShujuA'", ProgressBar.class);
    target.pbFightDataPageDetailShujuB = Utils.findRequiredViewAsType(source, R.id.pb_fight_data_page_detail_shuju_b, "field 'pbFightDataPageDetailShujuB'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FightDataPageDetailShujuAdapter.Holders target = this.target;
    // Throws on a second call, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields are reset so the holder keeps no reference to the item's views after
    // unbind.
    target.ivFightDataPageDetailShujuAvatarA = null;
    target.ivFightDataPageDetailShujuHeroA = null;
    target.tvFightDataPageDetailShujuA = null;
    target.ivFightDataPageDetailShujuAvatarB = null;
    target.ivFightDataPageDetailShujuHeroB = null;
    target.tvFightDataPageDetailShujuB = null;
    target.pbFightDataPageDetailShujuA = null;
    target.pbFightDataPageDetailShujuB = null;
  }
}
