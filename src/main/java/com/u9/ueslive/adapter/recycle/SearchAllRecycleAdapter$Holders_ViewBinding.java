/*
 * Butter Knife binding for one search-all section row: the constructor finds the title text, the
 * "more" text and the nested list in the inflated row, checks each view's type and stores it on
 * the holder, and unbind later nulls those fields.
 */
package com.u9.ueslive.adapter.recycle;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class SearchAllRecycleAdapter$Holders_ViewBinding implements Unbinder {
  private SearchAllRecycleAdapter.Holders target;

  public SearchAllRecycleAdapter$Holders_ViewBinding(SearchAllRecycleAdapter.Holders target,
      View source) {
    this.target = target;

    target.tvSearchAllTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_all_title, "field 'tvSearchAllTitle'", TextView.class);
    target.tvSearchAllMore = Utils.findRequiredViewAsType(source, R.id.tv_search_all_more, "field 'tvSearchAllMore'", TextView.class);
    target.rvSearchAllMain = Utils.findRequiredViewAsType(source, R.id.rv_search_all_main, "field 'rvSearchAllMain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchAllRecycleAdapter.Holders target = this.target;
    // Holding the target also marks the binding live, so a second unbind throws instead of
    // silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchAllTitle = null;
    target.tvSearchAllMore = null;
    target.rvSearchAllMain = null;
  }
}
