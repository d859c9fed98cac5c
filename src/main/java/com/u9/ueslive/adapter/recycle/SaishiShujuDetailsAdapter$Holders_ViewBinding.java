/*
 * Wires the view fields of a SaishiShujuDetailsAdapter row holder to the views in its layout, and
 * releases them again. The constructor looks up each id in the given root view and assigns it to
 * the matching field. unbind sets all of them back to null, so the holder no longer keeps the
 * views.
 */
package com.u9.ueslive.adapter.recycle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class SaishiShujuDetailsAdapter$Holders_ViewBinding implements Unbinder {
  private SaishiShujuDetailsAdapter.Holders target;

  @UiThread
  public SaishiShujuDetailsAdapter$Holders_ViewBinding(SaishiShujuDetailsAdapter.Holders target,
      View source) {
    // The target is kept so that unbind can clear the same holder later.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type; the quoted field name appears in that error.
    target.ivSaishiShujuItem1 = Utils.findRequiredViewAsType(source, R.id.iv_saishi_shuju_item_1, "field 'ivSaishiShujuItem1'", ImageView.class);
    target.ivSaishiShujuItem2 = Utils.findRequiredViewAsType(source, R.id.iv_saishi_shuju_item_2, "field 'ivSaishiShujuItem2'", ImageView.class);
    target.ivSaishiShujuItem3 = Utils.findRequiredViewAsType(source, R.id.iv_saishi_shuju_item_3, "field 'ivSaishiShujuItem3'", ImageView.class);
    target.linearSaishiShujuDetailItemImages = Utils.findRequiredViewAsType(source, R.id.linear_saishi_shuju_detail_item_images, "field 'linearSaishiShujuDetailItemImages'", LinearLayout.class);
    target.tvSaishiShujuItem1 = Utils.findRequiredViewAsType(source, R.id.tv_saishi_shuju_item_1, "field 'tvSaishiShujuItem1'", TextView.class);
    target.tvSaishiShujuItemDesc = Utils.findRequiredViewAsType(source, R.id.tv_saishi_shuju_item_desc, "field 'tvSaishiShujuItemDesc'", TextView.class);
    target.tvSaishiShujuItemDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_saishi_shuju_item_desc_2, "field 'tvSaishiShujuItemDesc2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaishiShujuDetailsAdapter.Holders target = this.target;
    // A second unbind fails here instead of doing nothing, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the check above.
    this.target = null;

    target.ivSaishiShujuItem1 = null;
    target.ivSaishiShujuItem2 = null;
    target.ivSaishiShujuItem3 = null;
    target.linearSaishiShujuDetailItemImages = null;
    target.tvSaishiShujuItem1 = null;
    target.tvSaishiShujuItemDesc = null;
    target.tvSaishiShujuItemDesc2 = null;
  }
}
