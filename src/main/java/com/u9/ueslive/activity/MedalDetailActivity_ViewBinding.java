/*
 * Connects MedalDetailActivity's annotated fields to views in its layout and routes the back
 * layout's click to the activity's onClick. Construction looks up each id under the given root and
 * fails if a view is missing or has the wrong type. unbind clears each field and the click
 * listener, and it may run only once.
 */
package com.u9.ueslive.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class MedalDetailActivity_ViewBinding implements Unbinder {
  private MedalDetailActivity target;

  private View relativeAllBackView;

  public MedalDetailActivity_ViewBinding(MedalDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MedalDetailActivity_ViewBinding(final MedalDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error thrown when the view is absent.
    view = Utils.findRequiredView(source, R.id.relative_all_back, "field 'relativeAllBack' and method 'onClick'");
    target.relativeAllBack = Utils.castView(view, R.id.relative_all_back, "field 'relativeAllBack'", RelativeLayout.class);
    // Kept so that unbind can remove the listener after the target's field is cleared.
    relativeAllBackView = view;
    // The debouncing listener drops clicks that follow too closely after one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.ivMedalDetailLogo = Utils.findRequiredViewAsType(source, R.id.iv_medal_detail_logo, "field 'ivMedalDetailLogo'", ImageView.class);
    target.tvMedalDetailName = Utils.findRequiredViewAsType(source, R.id.tv_medal_detail_name, "field 'tvMedalDetailName'", TextView.class);
    target.tvMedalDetailDesc = Utils.findRequiredViewAsType(source, R.id.tv_medal_detail_desc, "field 'tvMedalDetailDesc'", TextView.class);
    target.tvMedalDetailNum = Utils.findRequiredViewAsType(source, R.id.tv_medal_detail_num, "field 'tvMedalDetailNum'", TextView.class);
    target.rvMedalDetailAvatars = Utils.findRequiredViewAsType(source, R.id.rv_medal_detail_avatars, "field 'rvMedalDetailAvatars'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MedalDetailActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeAllBack = null;
    target.ivMedalDetailLogo = null;
    target.tvMedalDetailName = null;
    target.tvMedalDetailDesc = null;
    target.tvMedalDetailNum = null;
    target.rvMedalDetailAvatars = null;

    relativeAllBackView.setOnClickListener(null);
    relativeAllBackView = null;
  }
}
