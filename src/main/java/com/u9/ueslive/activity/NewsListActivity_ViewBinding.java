/*
 * Links NewsListActivity's annotated fields to the views in its layout and sends clicks on the
 * back area to its onClick. The one-argument constructor looks up views in the window's decor
 * view. The two-argument one finds each id, fails if a view is absent or of the wrong type, and
 * stores it on the target. unbind undoes this and may run only once.
 */
package com.u9.ueslive.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalbevia.eslive.R;

public class NewsListActivity_ViewBinding implements Unbinder {
  private NewsListActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View relativeMsgAllBackView;

  public NewsListActivity_ViewBinding(NewsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsListActivity_ViewBinding(final NewsListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.relative_msg_all_back, "field 'relativeMsgAllBack' and method 'onClick'");
    target.relativeMsgAllBack = Utils.castView(view, R.id.relative_msg_all_back, "field 'relativeMsgAllBack'", RelativeLayout.class);
    relativeMsgAllBackView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so one tap triggers one back
    // press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvMedalListTitle = Utils.findRequiredViewAsType(source, R.id.tv_medal_list_title, "field 'tvMedalListTitle'", TextView.class);
    target.rvNewsListMain = Utils.findRequiredViewAsType(source, R.id.rv_news_list_main, "field 'rvNewsListMain'", RecyclerView.class);
    target.srlNewsListMain = Utils.findRequiredViewAsType(source, R.id.srl_news_list_main, "field 'srlNewsListMain'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewsListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeMsgAllBack = null;
    target.tvMedalListTitle = null;
    target.rvNewsListMain = null;
    target.srlNewsListMain = null;

    // Clearing the listener drops its reference to the activity held through target.
    relativeMsgAllBackView.setOnClickListener(null);
    relativeMsgAllBackView = null;
  }
}
