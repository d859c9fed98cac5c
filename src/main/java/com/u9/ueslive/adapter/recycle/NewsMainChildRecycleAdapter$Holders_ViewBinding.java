/*
 * Wires the three views of a child-row card to NewsMainChildRecycleAdapter.Holders.
 * ButterKnife.bind in the holder's constructor finds this class by name. Its constructor looks up
 * each id in the inflated item and assigns it, and fails if a view is missing or of the wrong
 * type. unbind clears the same three fields and may be called only once.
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

public class NewsMainChildRecycleAdapter$Holders_ViewBinding implements Unbinder {
  private NewsMainChildRecycleAdapter.Holders target;

  @UiThread
  public NewsMainChildRecycleAdapter$Holders_ViewBinding(NewsMainChildRecycleAdapter.Holders target,
      View source) {
    this.target = target;

    target.ivNewMainChildImage = Utils.findRequiredViewAsType(source, R.id.iv_new_main_child_image, "field 'ivNewMainChildImage'", ImageView.class);
    target.tvNewMainChildTitle = Utils.findRequiredViewAsType(source, R.id.tv_new_main_child_title, "field 'tvNewMainChildTitle'", TextView.class);
    target.tvNewMainChildTime = Utils.findRequiredViewAsType(source, R.id.tv_new_main_child_time, "field 'tvNewMainChildTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsMainChildRecycleAdapter.Holders target = this.target;
    // A second call finds target already cleared and throws, so each binding can be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNewMainChildImage = null;
    target.tvNewMainChildTitle = null;
    target.tvNewMainChildTime = null;
  }
}
