/*
 * Binds a NewsReplysFragment's title text, comment list, load-more text and add-new text to the
 * views of its inflated layout, and clears those four fields again in unbind. Every lookup is
 * required, so the source view must contain all four ids or construction fails.
 */
package com.u9.ueslive.fragment.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class NewsReplysFragment_ViewBinding implements Unbinder {
  private NewsReplysFragment target;

  public NewsReplysFragment_ViewBinding(NewsReplysFragment target, View source) {
    this.target = target;

    target.tvNewMoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_new_more_title, "field 'tvNewMoreTitle'", TextView.class);
    target.listPopupNewMoreComments = Utils.findRequiredViewAsType(source, R.id.list_popup_new_more_comments, "field 'listPopupNewMoreComments'", RecyclerView.class);
    target.tvNewMoreLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_new_more_load_more, "field 'tvNewMoreLoadMore'", TextView.class);
    target.tvTopicPopDetailAddNew = Utils.findRequiredViewAsType(source, R.id.tv_topic_pop_detail_add_new, "field 'tvTopicPopDetailAddNew'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsReplysFragment target = this.target;
    // The first unbind nulls target, so any later call throws here instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNewMoreTitle = null;
    target.listPopupNewMoreComments = null;
    target.tvNewMoreLoadMore = null;
    target.tvTopicPopDetailAddNew = null;
  }
}
