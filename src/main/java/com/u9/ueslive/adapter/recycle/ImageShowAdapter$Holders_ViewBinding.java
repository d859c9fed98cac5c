/*
 * Fills the five view fields of an ImageShowAdapter.Holders from its item view, and clears them
 * again on unbind. The constructor looks up each view by its resource id with
 * Utils.findRequiredViewAsType, which throws at bind time if the id is absent or the view has
 * another class. The holder is kept in target so that unbind can reach it. unbind sets every field
 * back to null and may run only once per binding.
 */
package com.u9.ueslive.adapter.recycle;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class ImageShowAdapter$Holders_ViewBinding implements Unbinder {
  private ImageShowAdapter.Holders target;

  @UiThread
  public ImageShowAdapter$Holders_ViewBinding(ImageShowAdapter.Holders target, View source) {
    this.target = target;

    target.ivFightDataItemImage = Utils.findRequiredViewAsType(source, R.id.iv_fight_data_item_image, "field 'ivFightDataItemImage'", ImageView.class);
    target.relativeFightDataItemImage = Utils.findRequiredViewAsType(source, R.id.relative_fight_data_item_image, "field 'relativeFightDataItemImage'", RelativeLayout.class);
    target.ivFightDataItemImage2 = Utils.findRequiredViewAsType(source, R.id.iv_fight_data_item_image_2, "field 'ivFightDataItemImage2'", ImageView.class);
    target.tvFightDataItemImage2 = Utils.findRequiredViewAsType(source, R.id.tv_fight_data_item_image_2, "field 'tvFightDataItemImage2'", TextView.class);
    target.relativeFightDataItemImage2 = Utils.findRequiredViewAsType(source, R.id.relative_fight_data_item_image_2, "field 'relativeFightDataItemImage2'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageShowAdapter.Holders target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing nothing
    // without notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFightDataItemImage = null;
    target.relativeFightDataItemImage = null;
    target.ivFightDataItemImage2 = null;
    target.tvFightDataItemImage2 = null;
    target.relativeFightDataItemImage2 = null;
  }
}
