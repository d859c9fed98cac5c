/*
 * Links the four views of a MessageDetailsRecycleAdapter.Holders, which are the time text, type
 * icon, title text and content text, to the views with matching ids in the item view. Each lookup
 * goes through Utils.findRequiredViewAsType. It throws at bind time if a view is missing or has
 * the wrong class, and names the field in its message. unbind nulls all four fields and the stored
 * holder, and a second unbind throws IllegalStateException.
 */
package com.u9.ueslive.adapter.recycle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class MessageDetailsRecycleAdapter$Holders_ViewBinding implements Unbinder {
  private MessageDetailsRecycleAdapter.Holders target;

  @UiThread
  public MessageDetailsRecycleAdapter$Holders_ViewBinding(MessageDetailsRecycleAdapter.Holders target, View source) {
    this.target = target;

    target.tvMsgDetailItemTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_detail_item_time, "field 'tvMsgDetailItemTime'", TextView.class);
    target.ivMsgDetailItemType = Utils.findRequiredViewAsType(source, R.id.iv_msg_detail_item_type, "field 'ivMsgDetailItemType'", ImageView.class);
    target.tvMsgDetailItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_detail_item_title, "field 'tvMsgDetailItemTitle'", TextView.class);
    target.tvMsgDetailItemContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_detail_item_content, "field 'tvMsgDetailItemContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailsRecycleAdapter.Holders target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsgDetailItemTime = null;
    target.ivMsgDetailItemType = null;
    target.tvMsgDetailItemTitle = null;
    target.tvMsgDetailItemContent = null;
  }
}
