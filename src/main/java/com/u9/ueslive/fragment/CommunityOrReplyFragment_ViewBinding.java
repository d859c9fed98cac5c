/*
 * Wires CommunityOrReplyFragment's two annotated fields to views found in its layout, and clears
 * them again on unbind.
 */
package com.u9.ueslive.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class CommunityOrReplyFragment_ViewBinding implements Unbinder {
  private CommunityOrReplyFragment target;

  public CommunityOrReplyFragment_ViewBinding(CommunityOrReplyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.rvCommunityReplyMain = Utils.findRequiredViewAsType(source, R.id.rv_community_reply_main, "field 'rvCommunityReplyMain'", RecyclerView.class);
    target.tvCommuniOrReplyNothing = Utils.findRequiredViewAsType(source, R.id.tv_communi_or_reply_nothing, "field 'tvCommuniOrReplyNothing'", TextView.class);
  }

  @Override
  public void unbind() {
    CommunityOrReplyFragment target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommunityReplyMain = null;
    target.tvCommuniOrReplyNothing = null;
  }
}
