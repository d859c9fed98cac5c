/*
 * Binds the single GifImageView avatar field of a MedalUserRecycleAdapter.Holders to the view with
 * the giv_medal_detail_avatar id, and throws if that view is missing or has another class. unbind
 * nulls that field and the stored holder, and throws if the binding was already cleared.
 */
package com.u9.ueslive.adapter.recycle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

import pl.droidsonroids.gif.GifImageView;

public class MedalUserRecycleAdapter$Holders_ViewBinding implements Unbinder {
  private MedalUserRecycleAdapter.Holders target;

  @UiThread
  public MedalUserRecycleAdapter$Holders_ViewBinding(MedalUserRecycleAdapter.Holders target, View source) {
    this.target = target;

    target.givMedalDetailAvatar = Utils.findRequiredViewAsType(source, R.id.giv_medal_detail_avatar, "field 'givMedalDetailAvatar'", GifImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedalUserRecycleAdapter.Holders target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.givMedalDetailAvatar = null;
  }
}
