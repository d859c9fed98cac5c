/*
 * Butter Knife binding for a search-history row holder: the constructor finds the single history
 * text view in the inflated row and assigns it, and unbind nulls it. The binding can be cleared
 * only once; a second unbind throws IllegalStateException.
 */
package com.u9.ueslive.adapter.recycle;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class SearchHistoryRecycleAdapter$Holders_ViewBinding implements Unbinder {
  private SearchHistoryRecycleAdapter.Holders target;

  public SearchHistoryRecycleAdapter$Holders_ViewBinding(
      SearchHistoryRecycleAdapter.Holders target, View source) {
    this.target = target;

    target.tvSearchHisMain = Utils.findRequiredViewAsType(source, R.id.tv_search_his_main, "field 'tvSearchHisMain'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchHistoryRecycleAdapter.Holders target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchHisMain = null;
  }
}
