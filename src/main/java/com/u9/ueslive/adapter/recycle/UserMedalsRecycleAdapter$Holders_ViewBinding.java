package com.u9.ueslive.adapter.recycle;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

/**
 * Ties the single medal ImageView of a UserMedalsRecycleAdapter.Holders to its view by id, and
 * nulls it again on unbind.
 */
public class UserMedalsRecycleAdapter$Holders_ViewBinding implements Unbinder {
  private UserMedalsRecycleAdapter.Holders target;

  @UiThread
  public UserMedalsRecycleAdapter$Holders_ViewBinding(UserMedalsRecycleAdapter.Holders target,
      View source) {
    this.target = target;

    target.ivUserMedals1 = Utils.findRequiredViewAsType(source, R.id.iv_user_medals_1, "field 'ivUserMedals1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMedalsRecycleAdapter.Holders target = this.target;
    // target doubles as a bound flag: the first unbind nulls it, so calling unbind twice throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserMedals1 = null;
  }
}
