/*
 * Wires the ten views of a reply list row into the fields of ReplyRecycleAdapter.Holders, and
 * clears them again. The constructor looks up each view by id inside the row's root view, casts it
 * to the expected type and stores it. unbind sets the same fields to null so the holder no longer
 * references the views. The holder is kept in target between the two calls, and unbind may run
 * only once.
 */
package com.u9.ueslive.adapter.recycle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.u9.ueslive.base.RoundImageView;
import com.dalbevia.eslive.R;

public class ReplyRecycleAdapter$Holders_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind is detected.
   */
  private ReplyRecycleAdapter.Holders target;

  public ReplyRecycleAdapter$Holders_ViewBinding(ReplyRecycleAdapter.Holders target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the row layout lacks the id or the view has
    // another type. A layout change that drops one of these views therefore fails here, not later
    // in onBindViewHolder.
    target.rivItemMyCommunityReplyNewAvatar2 = Utils.findRequiredViewAsType(source, R.id.riv_item_my_community_reply_new_avatar2, "field 'rivItemMyCommunityReplyNewAvatar2'", RoundImageView.class);
    target.tvItemMyCommunityReplyName = Utils.findRequiredViewAsType(source, R.id.tv_item_my_community_reply_name, "field 'tvItemMyCommunityReplyName'", TextView.class);
    target.ivItemMyCommunityReplyLevel = Utils.findRequiredViewAsType(source, R.id.iv_item_my_community_reply_level, "field 'ivItemMyCommunityReplyLevel'", ImageView.class);
    target.tvItemCommunityReplyNewTime = Utils.findRequiredViewAsType(source, R.id.tv_item_community_reply_new_time, "field 'tvItemCommunityReplyNewTime'", TextView.class);
    target.tvItemMyCommunityReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_item_my_community_reply_content, "field 'tvItemMyCommunityReplyContent'", TextView.class);
    target.tvItemMyCommunityReplyTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_my_community_reply_title, "field 'tvItemMyCommunityReplyTitle'", TextView.class);
    target.ivItemMyCommunityReplyGame = Utils.findRequiredViewAsType(source, R.id.iv_item_my_community_reply_game, "field 'ivItemMyCommunityReplyGame'", ImageView.class);
    target.tvItemMyCommunityReplyTxt = Utils.findRequiredViewAsType(source, R.id.tv_item_my_community_reply_txt, "field 'tvItemMyCommunityReplyTxt'", TextView.class);
    target.tvItemMyCommentsZan = Utils.findRequiredViewAsType(source, R.id.tv_item_my_comments_zan, "field 'tvItemMyCommentsZan'", TextView.class);
    target.tvItemMyCmmentsComments = Utils.findRequiredViewAsType(source, R.id.tv_item_my_cmments_comments, "field 'tvItemMyCmmentsComments'", TextView.class);
  }

  @Override
  public void unbind() {
    ReplyRecycleAdapter.Holders target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivItemMyCommunityReplyNewAvatar2 = null;
    target.tvItemMyCommunityReplyName = null;
    target.ivItemMyCommunityReplyLevel = null;
    target.tvItemCommunityReplyNewTime = null;
    target.tvItemMyCommunityReplyContent = null;
    target.tvItemMyCommunityReplyTitle = null;
    target.ivItemMyCommunityReplyGame = null;
    target.tvItemMyCommunityReplyTxt = null;
    target.tvItemMyCommentsZan = null;
    target.tvItemMyCmmentsComments = null;
  }
}
