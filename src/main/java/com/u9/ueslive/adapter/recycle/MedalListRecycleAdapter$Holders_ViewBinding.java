/*
 * Connects the three views of a MedalListRecycleAdapter.Holders, which are the medal image, name
 * text and plus icon, to the views found by id in the item view, and clears them on unbind.
 * findRequiredViewAsType throws at bind time if an id is absent or the view has another class.
 * unbind nulls the fields and the stored holder, and throws if it is called a second time.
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

public class MedalListRecycleAdapter$Holders_ViewBinding implements Unbinder {
  private MedalListRecycleAdapter.Holders target;

  @UiThread
  public MedalListRecycleAdapter$Holders_ViewBinding(MedalListRecycleAdapter.Holders target, View source) {
    this.target = target;

    target.ivMedalItemChoose = Utils.findRequiredViewAsType(source, R.id.iv_medal_item_choose, "field 'ivMedalItemChoose'", ImageView.class);
    target.tvMedalItemChoose = Utils.findRequiredViewAsType(source, R.id.tv_medal_item_choose, "field 'tvMedalItemChoose'", TextView.class);
    target.ivMedalItemPlus = Utils.findRequiredViewAsType(source, R.id.iv_medal_item_plus, "field 'ivMedalItemPlus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedalListRecycleAdapter.Holders target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMedalItemChoose = null;
    target.tvMedalItemChoose = null;
    target.ivMedalItemPlus = null;
  }
}
