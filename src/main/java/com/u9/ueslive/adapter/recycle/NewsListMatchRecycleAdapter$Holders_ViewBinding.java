/*
 * Binds the ten views of a match-news row holder, including a RoundAngleFrameLayout and a plain
 * background view, and clears them on unbind. The constructor stores the holder and then assigns
 * each field from the row view by id. A missing id or a wrong view type stops construction. unbind
 * nulls the stored holder before the fields, so a second call throws IllegalStateException instead
 * of running again.
 */
package com.u9.ueslive.adapter.recycle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.u9.ueslive.view.RoundAngleFrameLayout;
import com.dalbevia.eslive.R;

public class NewsListMatchRecycleAdapter$Holders_ViewBinding implements Unbinder {
  private NewsListMatchRecycleAdapter.Holders target;

  public NewsListMatchRecycleAdapter$Holders_ViewBinding(NewsListMatchRecycleAdapter.Holders target,
      View source) {
    this.target = target;

    // Each typed lookup casts the found view to the given class, so the field types in Holders
    // must match the widgets in the row layout.
    target.tvNewsListMatchTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_list_match_title, "field 'tvNewsListMatchTitle'", TextView.class);
    target.tvNewsListMatchStatus = Utils.findRequiredViewAsType(source, R.id.tv_news_list_match_status, "field 'tvNewsListMatchStatus'", TextView.class);
    target.raflNewsListMatchStatus = Utils.findRequiredViewAsType(source, R.id.rafl_news_list_match_status, "field 'raflNewsListMatchStatus'", RoundAngleFrameLayout.class);
    target.ivNewsListMatchLogoA = Utils.findRequiredViewAsType(source, R.id.iv_news_list_match_logo_a, "field 'ivNewsListMatchLogoA'", ImageView.class);
    target.tvNewsListMatchNameA = Utils.findRequiredViewAsType(source, R.id.tv_news_list_match_name_a, "field 'tvNewsListMatchNameA'", TextView.class);
    target.tvNewsListMatchScoreA = Utils.findRequiredViewAsType(source, R.id.tv_news_list_match_score_a, "field 'tvNewsListMatchScoreA'", TextView.class);
    target.ivNewsListMatchLogoB = Utils.findRequiredViewAsType(source, R.id.iv_news_list_match_logo_b, "field 'ivNewsListMatchLogoB'", ImageView.class);
    target.tvNewsListMatchNameB = Utils.findRequiredViewAsType(source, R.id.tv_news_list_match_name_b, "field 'tvNewsListMatchNameB'", TextView.class);
    target.tvNewsListMatchScoreB = Utils.findRequiredViewAsType(source, R.id.tv_news_list_match_score_b, "field 'tvNewsListMatchScoreB'", TextView.class);
    // The background view is fetched without a type, since the adapter only sets its background
    // color.
    target.view_news_list_match_bg = Utils.findRequiredView(source, R.id.view_news_list_match_bg, "field 'view_news_list_match_bg'");
  }

  @Override
  public void unbind() {
    // The holder is copied to a local so its fields can still be cleared after the stored
    // reference is set to null.
    NewsListMatchRecycleAdapter.Holders target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNewsListMatchTitle = null;
    target.tvNewsListMatchStatus = null;
    target.raflNewsListMatchStatus = null;
    target.ivNewsListMatchLogoA = null;
    target.tvNewsListMatchNameA = null;
    target.tvNewsListMatchScoreA = null;
    target.ivNewsListMatchLogoB = null;
    target.tvNewsListMatchNameB = null;
    target.tvNewsListMatchScoreB = null;
    target.view_news_list_match_bg = null;
  }
}
