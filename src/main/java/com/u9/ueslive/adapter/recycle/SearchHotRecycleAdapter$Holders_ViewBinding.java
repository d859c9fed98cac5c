/*
 * Butter Knife binding for a hot-search row: the constructor finds the rank number and keyword
 * text views in the inflated row, checks that each is a TextView and sets them on the holder.
 * Unbind clears both fields and throws if the binding was already cleared.
 */
package com.u9.ueslive.adapter.recycle;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class SearchHotRecycleAdapter$Holders_ViewBinding implements Unbinder {
  private SearchHotRecycleAdapter.Holders target;

  public SearchHotRecycleAdapter$Holders_ViewBinding(SearchHotRecycleAdapter.Holders target,
      View source) {
    this.target = target;

    target.tvSearchHotNum = Utils.findRequiredViewAsType(source, R.id.tv_search_hot_num, "field 'tvSearchHotNum'", TextView.class);
    target.tvSearchHotContent = Utils.findRequiredViewAsType(source, R.id.tv_search_hot_content, "field 'tvSearchHotContent'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchHotRecycleAdapter.Holders target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchHotNum = null;
    target.tvSearchHotContent = null;
  }
}
