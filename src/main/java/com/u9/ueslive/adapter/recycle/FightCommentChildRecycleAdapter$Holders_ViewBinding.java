/*
 * Fills the name, time and text views of a FightCommentChildRecycleAdapter.Holders from one reply
 * row and nulls them on unbind. ButterKnife.bind in the Holders constructor reaches this class.
 */
package com.u9.ueslive.adapter.recycle;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class FightCommentChildRecycleAdapter$Holders_ViewBinding implements Unbinder {
  private FightCommentChildRecycleAdapter.Holders target;

  /**
   * Each lookup throws if the id is absent from the inflated reply row or if the view found is not
   * a TextView.
   */
  @UiThread
  public FightCommentChildRecycleAdapter$Holders_ViewBinding(FightCommentChildRecycleAdapter.Holders target, View source) {
    this.target = target;

    target.tvItemCommentsChildName = Utils.findRequiredViewAsType(source, R.id.tv_item_comments_child_name, "field 'tvItemCommentsChildName'", TextView.class);
    target.tvItemCommentsChildTime = Utils.findRequiredViewAsType(source, R.id.tv_item_comments_child_time, "field 'tvItemCommentsChildTime'", TextView.class);
    target.tvItemCommentsChildComments = Utils.findRequiredViewAsType(source, R.id.tv_item_comments_child_comments, "field 'tvItemCommentsChildComments'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FightCommentChildRecycleAdapter.Holders target = this.target;
    // Because target is nulled first, any later unbind fails at the null check instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemCommentsChildName = null;
    target.tvItemCommentsChildTime = null;
    target.tvItemCommentsChildComments = null;
  }
}
