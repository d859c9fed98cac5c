/*
 * Butter Knife binding for one search-post row: the constructor looks up the content and time
 * texts, the game image, the bars layout and the divider line in the inflated row and assigns them
 * to the holder's fields. Unbind sets them all back to null so the holder no longer references the
 * views.
 */
package com.u9.ueslive.adapter.recycle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class SearchCommunityRecycleAdapter$Holders_ViewBinding implements Unbinder {
  private SearchCommunityRecycleAdapter.Holders target;

  public SearchCommunityRecycleAdapter$Holders_ViewBinding(
      SearchCommunityRecycleAdapter.Holders target, View source) {
    this.target = target;

    target.tvItemMyCommunityContent = Utils.findRequiredViewAsType(source, R.id.tv_item_my_community_content, "field 'tvItemMyCommunityContent'", TextView.class);
    target.ivItemMyCommunityGameImage = Utils.findRequiredViewAsType(source, R.id.iv_item_my_community_game_image, "field 'ivItemMyCommunityGameImage'", ImageView.class);
    target.tvItemMyCommunityTime = Utils.findRequiredViewAsType(source, R.id.tv_item_my_community_time, "field 'tvItemMyCommunityTime'", TextView.class);
    target.linearMyCommunitBars = Utils.findRequiredViewAsType(source, R.id.linear_my_communit_bars, "field 'linearMyCommunitBars'", LinearLayout.class);
    // The divider is fetched as a plain View, so only its presence is required, with no type
    // check.
    target.vCommunityLine = Utils.findRequiredView(source, R.id.v_community_line, "field 'vCommunityLine'");
  }

  @Override
  public void unbind() {
    SearchCommunityRecycleAdapter.Holders target = this.target;
    // A cleared target means unbind already ran; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemMyCommunityContent = null;
    target.ivItemMyCommunityGameImage = null;
    target.tvItemMyCommunityTime = null;
    target.linearMyCommunitBars = null;
    target.vCommunityLine = null;
  }
}
