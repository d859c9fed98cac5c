/*
 * ButterKnife view binding for UserQuanCareFragment: the constructor finds both views in the
 * inflated layout and assigns them to the fragment's fields, and unbind detaches the target and
 * nulls those fields.
 */
package com.u9.ueslive.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class UserQuanCareFragment_ViewBinding implements Unbinder {
  private UserQuanCareFragment target;

  public UserQuanCareFragment_ViewBinding(UserQuanCareFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or its view has another type, and names
    // the field in the message.
    target.rvFragUserQuanCareMain = Utils.findRequiredViewAsType(source, R.id.rv_frag_user_quan_care_main, "field 'rvFragUserQuanCareMain'", RecyclerView.class);
    target.tvUserQuanNothing = Utils.findRequiredViewAsType(source, R.id.tv_user_quan_nothing, "field 'tvUserQuanNothing'", TextView.class);
  }

  @Override
  public void unbind() {
    UserQuanCareFragment target = this.target;
    // A cleared target marks a repeated unbind, which is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFragUserQuanCareMain = null;
    target.tvUserQuanNothing = null;
  }
}
