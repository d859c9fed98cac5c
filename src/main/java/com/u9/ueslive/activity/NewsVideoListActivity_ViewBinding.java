/*
 * Binds the news video list screen's views into the fields of a NewsVideoListActivity and routes
 * clicks on the back container to the activity's onClick. unbind undoes all of it. The constructor
 * looks up each required view by id under the source view, which is the window's decor view by
 * default. Binding must happen after the layout is set, and unbind may run only once.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalbevia.eslive.R;

public class NewsVideoListActivity_ViewBinding implements Unbinder {
  private NewsVideoListActivity target;

  /**
   * Holds the raw back view so unbind can still detach its click listener after the target's field
   * has been nulled.
   */
  private View relativeVideoListBackView;

  public NewsVideoListActivity_ViewBinding(NewsVideoListActivity target) {
    // Searches the decor view, so setContentView must already have run, or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public NewsVideoListActivity_ViewBinding(final NewsVideoListActivity target, View source) {
    this.target = target;

    target.rvVideoListMain = Utils.findRequiredViewAsType(source, R.id.rv_video_list_main, "field 'rvVideoListMain'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.relative_video_list_back, "field 'relativeVideoListBack' and method 'onClick'");
    target.relativeVideoListBack = Utils.castView(view, R.id.relative_video_list_back, "field 'relativeVideoListBack'", RelativeLayout.class);
    relativeVideoListBackView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap calls target.onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.ivVideoListAvatar = Utils.findRequiredViewAsType(source, R.id.iv_video_list_avatar, "field 'ivVideoListAvatar'", ImageView.class);
    target.tvVideoListName = Utils.findRequiredViewAsType(source, R.id.tv_video_list_name, "field 'tvVideoListName'", TextView.class);
    target.tvVideoListContent = Utils.findRequiredViewAsType(source, R.id.tv_video_list_content, "field 'tvVideoListContent'", TextView.class);
    target.smrlVideoListMain = Utils.findRequiredViewAsType(source, R.id.smrl_video_list_main, "field 'smrlVideoListMain'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewsVideoListActivity target = this.target;
    // A second unbind call throws here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideoListMain = null;
    target.relativeVideoListBack = null;
    target.ivVideoListAvatar = null;
    target.tvVideoListName = null;
    target.tvVideoListContent = null;
    target.smrlVideoListMain = null;

    // Clearing the listener releases the anonymous class, which holds a reference to the activity.
    relativeVideoListBackView.setOnClickListener(null);
    relativeVideoListBackView = null;
  }
}
