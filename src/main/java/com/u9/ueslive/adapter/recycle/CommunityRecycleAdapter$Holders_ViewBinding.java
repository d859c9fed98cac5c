/*
 * Connects each view field of a CommunityRecycleAdapter.Holders row holder to its view inside the
 * inflated row layout, and detaches them again. The constructor runs when the holder calls
 * ButterKnife.bind: it looks up every id in the row and assigns the result to the matching holder
 * field. unbind later sets the same fields to null. The two lists must stay in step, so any field
 * added to one needs the same entry in the other.
 */
package com.u9.ueslive.adapter.recycle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class CommunityRecycleAdapter$Holders_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is held only until unbind sets this to null, which is how a second
   * unbind is detected.
   */
  private CommunityRecycleAdapter.Holders target;

  @UiThread
  public CommunityRecycleAdapter$Holders_ViewBinding(CommunityRecycleAdapter.Holders target,
      View source) {
    this.target = target;

    // Each lookup searches the row view for the id and casts the result to the given class. If the
    // id is absent, Utils throws an exception whose message includes the quoted field description,
    // so a layout missing one of these ids fails when the holder is created, not later during
    // binding.
    target.tvItemMyComunityListDay = Utils.findRequiredViewAsType(source, R.id.tv_item_my_comunity_list_day, "field 'tvItemMyComunityListDay'", TextView.class);
    target.tvItemMyComunityListMonth = Utils.findRequiredViewAsType(source, R.id.tv_item_my_comunity_list_month, "field 'tvItemMyComunityListMonth'", TextView.class);
    target.tvItemMyCommunityContent = Utils.findRequiredViewAsType(source, R.id.tv_item_my_community_content, "field 'tvItemMyCommunityContent'", TextView.class);
    target.ivItemMyCommunityGameImage = Utils.findRequiredViewAsType(source, R.id.iv_item_my_community_game_image, "field 'ivItemMyCommunityGameImage'", ImageView.class);
    target.tvItemMyCommunityTime = Utils.findRequiredViewAsType(source, R.id.tv_item_my_community_time, "field 'tvItemMyCommunityTime'", TextView.class);
    target.ivItemMyCommunityFlag = Utils.findRequiredViewAsType(source, R.id.iv_item_my_community_flag, "field 'ivItemMyCommunityFlag'", ImageView.class);
    target.ivItemMyCommunityZan = Utils.findRequiredViewAsType(source, R.id.iv_item_my_community_zan, "field 'ivItemMyCommunityZan'", ImageView.class);
    target.tvItemMyCommunityZan = Utils.findRequiredViewAsType(source, R.id.tv_item_my_community_zan, "field 'tvItemMyCommunityZan'", TextView.class);
    target.ivItemMyCommunityComments = Utils.findRequiredViewAsType(source, R.id.iv_item_my_community_comments, "field 'ivItemMyCommunityComments'", ImageView.class);
    target.tvItemMyCommunityComments = Utils.findRequiredViewAsType(source, R.id.tv_item_my_community_comments, "field 'tvItemMyCommunityComments'", TextView.class);
    target.linearMyCommunitBars = Utils.findRequiredViewAsType(source, R.id.linear_my_communit_bars, "field 'linearMyCommunitBars'", LinearLayout.class);
    target.tvItemMyCommunityReason = Utils.findRequiredViewAsType(source, R.id.tv_item_my_community_reason, "field 'tvItemMyCommunityReason'", TextView.class);
    // Looked up without a cast because the holder field is a plain View.
    target.vCommunityLine = Utils.findRequiredView(source, R.id.v_community_line, "field 'vCommunityLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityRecycleAdapter.Holders target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer references the holder once the call returns.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.tvItemMyComunityListDay = null;
    target.tvItemMyComunityListMonth = null;
    target.tvItemMyCommunityContent = null;
    target.ivItemMyCommunityGameImage = null;
    target.tvItemMyCommunityTime = null;
    target.ivItemMyCommunityFlag = null;
    target.ivItemMyCommunityZan = null;
    target.tvItemMyCommunityZan = null;
    target.ivItemMyCommunityComments = null;
    target.tvItemMyCommunityComments = null;
    target.linearMyCommunitBars = null;
    target.tvItemMyCommunityReason = null;
    target.vCommunityLine = null;
  }
}
