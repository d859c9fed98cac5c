/*
 * Looks up the three views of a news-video row by id inside the row view and stores them in the
 * holder's fields; unbind clears them again. The holder's constructor reaches this class through
 * ButterKnife.bind.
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

public class NewsVideoRecycleAdapter$Holders_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, so a null here means the bindings were already
   * cleared.
   */
  private NewsVideoRecycleAdapter.Holders target;

  @UiThread
  public NewsVideoRecycleAdapter$Holders_ViewBinding(NewsVideoRecycleAdapter.Holders target,
      View source) {
    this.target = target;

    // Each lookup throws at once, naming the quoted field, if the row layout lacks that id or the
    // view there is not of the requested class.
    target.ivNewsVideoBg = Utils.findRequiredViewAsType(source, R.id.iv_news_video_bg, "field 'ivNewsVideoBg'", ImageView.class);
    target.ivNewsVideoAvatar = Utils.findRequiredViewAsType(source, R.id.iv_news_video_avatar, "field 'ivNewsVideoAvatar'", ImageView.class);
    target.tvNewsVideoName = Utils.findRequiredViewAsType(source, R.id.tv_news_video_name, "field 'tvNewsVideoName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsVideoRecycleAdapter.Holders target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNewsVideoBg = null;
    target.ivNewsVideoAvatar = null;
    target.tvNewsVideoName = null;
  }
}
