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
 * Connects each view field of a UserCareRecycleAdapter.Holders to its child in the row layout, and
 * later releases them. The constructor looks up each of the five views by id and casts it to its
 * type, and unbind clears the fields again. Calls must therefore run in order: the constructor
 * first, then unbind at most once.
 */
public class UserCareRecycleAdapter$Holders_ViewBinding implements Unbinder {
  private UserCareRecycleAdapter.Holders target;

  @UiThread
  public UserCareRecycleAdapter$Holders_ViewBinding(UserCareRecycleAdapter.Holders target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or the view has another type, and it puts
    // the quoted field name into that error message.
    target.ivUserCareAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_care_avatar, "field 'ivUserCareAvatar'", ImageView.class);
    target.tvUserCareName = Utils.findRequiredViewAsType(source, R.id.tv_user_care_name, "field 'tvUserCareName'", TextView.class);
    target.ivUserCareLevel = Utils.findRequiredViewAsType(source, R.id.iv_user_care_level, "field 'ivUserCareLevel'", ImageView.class);
    target.tvUserCareFans = Utils.findRequiredViewAsType(source, R.id.tv_user_care_fans, "field 'tvUserCareFans'", TextView.class);
    target.tvUserCareCare = Utils.findRequiredViewAsType(source, R.id.tv_user_care_care, "field 'tvUserCareCare'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCareRecycleAdapter.Holders target = this.target;
    // A second unbind fails here, because the first one sets target to null before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserCareAvatar = null;
    target.tvUserCareName = null;
    target.ivUserCareLevel = null;
    target.tvUserCareFans = null;
    target.tvUserCareCare = null;
  }
}
