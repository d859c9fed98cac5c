/*
 * Connects the logo and team name fields of a SaixiRecycleAdapter row holder to their views, and
 * clears them on unbind.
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

public class SaixiRecycleAdapter$Holders_ViewBinding implements Unbinder {
  private SaixiRecycleAdapter.Holders target;

  @UiThread
  public SaixiRecycleAdapter$Holders_ViewBinding(SaixiRecycleAdapter.Holders target, View source) {
    this.target = target;

    // Throws when the id is absent or the view is not of the requested type.
    target.ivSaixiRecycleLogo = Utils.findRequiredViewAsType(source, R.id.iv_saixi_recycle_logo, "field 'ivSaixiRecycleLogo'", ImageView.class);
    target.tvSaixiTeamName = Utils.findRequiredViewAsType(source, R.id.tv_saixi_team_name, "field 'tvSaixiTeamName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaixiRecycleAdapter.Holders target = this.target;
    // Calling unbind twice is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSaixiRecycleLogo = null;
    target.tvSaixiTeamName = null;
  }
}
