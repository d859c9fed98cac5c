/*
 * Binds three views from the fragment's layout into its fields when constructed, and clears those
 * fields on unbind. The binding keeps the fragment until unbind runs, so unbind can succeed only
 * once.
 */
package com.u9.ueslive.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalbevia.eslive.R;

public class SearchResultFragment_ViewBinding implements Unbinder {
  private SearchResultFragment target;

  @UiThread
  public SearchResultFragment_ViewBinding(SearchResultFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.rvFragmentSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_fragment_search_result, "field 'rvFragmentSearchResult'", RecyclerView.class);
    target.srlFragmentSearchResult = Utils.findRequiredViewAsType(source, R.id.srl_fragment_search_result, "field 'srlFragmentSearchResult'", SmartRefreshLayout.class);
    target.tvSearchResultNoData = Utils.findRequiredViewAsType(source, R.id.tv_search_result_no_data, "field 'tvSearchResultNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultFragment target = this.target;
    // A second unbind call fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This drops the fragment's references to the bound views.
    target.rvFragmentSearchResult = null;
    target.srlFragmentSearchResult = null;
    target.tvSearchResultNoData = null;
  }
}
