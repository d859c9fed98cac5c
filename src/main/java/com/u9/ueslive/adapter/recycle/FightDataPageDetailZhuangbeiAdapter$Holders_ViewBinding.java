/*
 * Connects a ten-field equipment-row holder to its inflated views and later releases those
 * references. The constructor looks up two avatar images, two hero images, two nested
 * RecyclerViews and four item images under the given source view and stores each in the holder.
 * unbind() must come after construction and may run once: it clears the stored holder and then
 * nulls every field it filled.
 */
package com.u9.ueslive.adapter.recycle;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

/**
 * Holds the holder whose fields were filled, so that unbind() knows what to clear; null here means
 * the bindings are already gone.
 */
public class FightDataPageDetailZhuangbeiAdapter$Holders_ViewBinding implements Unbinder {
  private FightDataPageDetailZhuangbeiAdapter.Holders target;

  /**
   * Runs on the UI thread because it reads a live view tree; Holders' constructor reaches it
   * through ButterKnife.bind.
   */
  @UiThread
  public FightDataPageDetailZhuangbeiAdapter$Holders_ViewBinding(
      FightDataPageDetailZhuangbeiAdapter.Holders target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing from the layout or the view is not
    // an ImageView; the quoted field name only labels that error. Side A fills its five fields
    // first, then side B fills its five in the same order.
    target.ivFightDataPageDetailZhuangbeiAvatarA = Utils.findRequiredViewAsType(source, R.id.iv_fight_data_page_detail_zhuangbei_avatar_a, "field 'ivFightDataPageDetailZhuangbeiAvatarA'", ImageView.class);
    target.ivFightDataPageDetailZhuangbeiHeroA = Utils.findRequiredViewAsType(source, R.id.iv_fight_data_page_detail_zhuangbei_hero_a, "field 'ivFightDataPageDetailZhuangbeiHeroA'", ImageView.class);
    target.rvFightDataPageDetailZhuangbeiA = Utils.findRequiredViewAsType(source, R.id.rv_fight_data_page_detail_zhuangbei_a, "field 'rvFightDataPageDetailZhuangbeiA'", RecyclerView.class);
    target.ivFightDataPageDetailZhuangbeiAItem1 = Utils.findRequiredViewAsType(source, R.id.iv_fight_data_page_detail_zhuangbei_a_item_1, "field 'ivFightDataPageDetailZhuangbeiAItem1'", ImageView.class);
    target.ivFightDataPageDetailZhuangbeiAItem2 = Utils.findRequiredViewAsType(source, R.id.iv_fight_data_page_detail_zhuangbei_a_item_2, "field 'ivFightDataPageDetailZhuangbeiAItem2'", ImageView.class);
    target.ivFightDataPageDetailZhuangbeiAvatarB = Utils.findRequiredViewAsType(source, R.id.iv_fight_data_page_detail_zhuangbei_avatar_b, "field 'ivFightDataPageDetailZhuangbeiAvatarB'", ImageView.class);
    target.ivFightDataPageDetailZhuangbeiHeroB = Utils.findRequiredViewAsType(source, R.id.iv_fight_data_page_detail_zhuangbei_hero_b, "field 'ivFightDataPageDetailZhuangbeiHeroB'", ImageView.class);
    target.rvFightDataPageDetailZhuangbeiB = Utils.findRequiredViewAsType(source, R.id.rv_fight_data_page_detail_zhuangbei_b, "field 'rvFightDataPageDetailZhuangbeiB'", RecyclerView.class);
    target.ivFightDataPageDetailZhuangbeiBItem1 = Utils.findRequiredViewAsType(source, R.id.iv_fight_data_page_detail_zhuangbei_b_item_1, "field 'ivFightDataPageDetailZhuangbeiBItem1'", ImageView.class);
    target.ivFightDataPageDetailZhuangbeiBItem2 = Utils.findRequiredViewAsType(source, R.id.iv_fight_data_page_detail_zhuangbei_b_item_2, "field 'ivFightDataPageDetailZhuangbeiBItem2'", ImageView.class);
  }

  /**
   * Subclasses that override this must call it, because it is the only place the holder's view
   * references are dropped.
   */
  @Override
  @CallSuper
  public void unbind() {
    FightDataPageDetailZhuangbeiAdapter.Holders target = this.target;
    // A second unbind() reaches this check with target already null and throws rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared before the fields, so even the first call leaves no path
    // back to the holder.
    this.target = null;

    // Nulling each field lets the views be collected even if the holder object stays reachable.
    target.ivFightDataPageDetailZhuangbeiAvatarA = null;
    target.ivFightDataPageDetailZhuangbeiHeroA = null;
    target.rvFightDataPageDetailZhuangbeiA = null;
    target.ivFightDataPageDetailZhuangbeiAItem1 = null;
    target.ivFightDataPageDetailZhuangbeiAItem2 = null;
    target.ivFightDataPageDetailZhuangbeiAvatarB = null;
    target.ivFightDataPageDetailZhuangbeiHeroB = null;
    target.rvFightDataPageDetailZhuangbeiB = null;
    target.ivFightDataPageDetailZhuangbeiBItem1 = null;
    target.ivFightDataPageDetailZhuangbeiBItem2 = null;
  }
}
