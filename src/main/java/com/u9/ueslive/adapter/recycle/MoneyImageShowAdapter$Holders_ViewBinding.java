/*
 * Connects the image view and its surrounding RelativeLayout in a MoneyImageShowAdapter.Holders to
 * the views found by id in the item view. The lookups throw at bind time if an id is missing or
 * the view has another class. unbind nulls both fields and the stored holder, and throws on a
 * second call.
 */
package com.u9.ueslive.adapter.recycle;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class MoneyImageShowAdapter$Holders_ViewBinding implements Unbinder {
  private MoneyImageShowAdapter.Holders target;

  @UiThread
  public MoneyImageShowAdapter$Holders_ViewBinding(MoneyImageShowAdapter.Holders target, View source) {
    this.target = target;

    target.ivFightDataItemImage = Utils.findRequiredViewAsType(source, R.id.iv_fight_data_item_image, "field 'ivFightDataItemImage'", ImageView.class);
    target.relativeFightDataItemImage = Utils.findRequiredViewAsType(source, R.id.relative_fight_data_item_image, "field 'relativeFightDataItemImage'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyImageShowAdapter.Holders target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFightDataItemImage = null;
    target.relativeFightDataItemImage = null;
  }
}
