/*
 * Butter Knife binding for a team-or-player grid cell: the constructor finds the image view and
 * the name text view in the inflated cell, checks their types and stores them on the holder, and
 * unbind nulls both fields. Unbind works only once; after the target is cleared, a further call
 * throws IllegalStateException.
 */
package com.u9.ueslive.adapter.recycle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class SearchTeamPlayerGridRecycleAdapter$Holders_ViewBinding implements Unbinder {
  private SearchTeamPlayerGridRecycleAdapter.Holders target;

  public SearchTeamPlayerGridRecycleAdapter$Holders_ViewBinding(
      SearchTeamPlayerGridRecycleAdapter.Holders target, View source) {
    this.target = target;

    target.ivSearchResultSaishiImage = Utils.findRequiredViewAsType(source, R.id.iv_search_result_saishi_image, "field 'ivSearchResultSaishiImage'", ImageView.class);
    target.tvSearchResultSaishiTeam = Utils.findRequiredViewAsType(source, R.id.tv_search_result_saishi_team, "field 'tvSearchResultSaishiTeam'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchTeamPlayerGridRecycleAdapter.Holders target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearchResultSaishiImage = null;
    target.tvSearchResultSaishiTeam = null;
  }
}
