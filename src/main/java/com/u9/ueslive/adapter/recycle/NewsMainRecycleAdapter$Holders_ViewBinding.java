/*
 * Binds the eleven views of a main-feed row to NewsMainRecycleAdapter.Holders. ButterKnife.bind in
 * the holder's constructor locates this class by name. Its constructor looks up each id in the
 * inflated item_new_main_list view and throws if one is absent or of another type. The layout must
 * therefore hold every section (ad image, horizontal row, news card, match strip), even though
 * binding shows only some of them. unbind nulls the same eleven fields.
 */
package com.u9.ueslive.adapter.recycle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class NewsMainRecycleAdapter$Holders_ViewBinding implements Unbinder {
  private NewsMainRecycleAdapter.Holders target;

  @UiThread
  public NewsMainRecycleAdapter$Holders_ViewBinding(NewsMainRecycleAdapter.Holders target,
      View source) {
    this.target = target;

    target.tvNewMainHor1Title = Utils.findRequiredViewAsType(source, R.id.tv_new_main_hor1_title, "field 'tvNewMainHor1Title'", TextView.class);
    target.rvNewsMainHori1 = Utils.findRequiredViewAsType(source, R.id.rv_news_main_hori_1, "field 'rvNewsMainHori1'", RecyclerView.class);
    target.linearNewMainHor1 = Utils.findRequiredViewAsType(source, R.id.linear_new_main_hor_1, "field 'linearNewMainHor1'", LinearLayout.class);
    target.ivNewMainAd1 = Utils.findRequiredViewAsType(source, R.id.iv_new_main_ad_1, "field 'ivNewMainAd1'", ImageView.class);
    target.tvNewMainNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_new_main_news_title, "field 'tvNewMainNewsTitle'", TextView.class);
    target.tvNewMainNewsWriter = Utils.findRequiredViewAsType(source, R.id.tv_new_main_news_writer, "field 'tvNewMainNewsWriter'", TextView.class);
    target.ivNewMainNewsImage = Utils.findRequiredViewAsType(source, R.id.iv_new_main_news_image, "field 'ivNewMainNewsImage'", ImageView.class);
    target.relativeNewMainNews3 = Utils.findRequiredViewAsType(source, R.id.relative_new_main_news_3, "field 'relativeNewMainNews3'", RelativeLayout.class);
    // The quoted field name is used only in the error message when this view is missing, so it
    // follows the field's underscore spelling.
    target.tv_new_main_hor1_more = Utils.findRequiredViewAsType(source, R.id.tv_new_main_hor1_more, "field 'tv_new_main_hor1_more'", TextView.class);
    target.rvNewsMainHoriMatch = Utils.findRequiredViewAsType(source, R.id.rv_news_main_hori_match, "field 'rvNewsMainHoriMatch'", RecyclerView.class);
    target.linearNewMainHorMatch = Utils.findRequiredViewAsType(source, R.id.linear_new_main_hor_match, "field 'linearNewMainHorMatch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsMainRecycleAdapter.Holders target = this.target;
    // A repeated call throws because target is cleared here, before the view fields are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNewMainHor1Title = null;
    target.rvNewsMainHori1 = null;
    target.linearNewMainHor1 = null;
    target.ivNewMainAd1 = null;
    target.tvNewMainNewsTitle = null;
    target.tvNewMainNewsWriter = null;
    target.ivNewMainNewsImage = null;
    target.relativeNewMainNews3 = null;
    target.tv_new_main_hor1_more = null;
    target.rvNewsMainHoriMatch = null;
    target.linearNewMainHorMatch = null;
  }
}
