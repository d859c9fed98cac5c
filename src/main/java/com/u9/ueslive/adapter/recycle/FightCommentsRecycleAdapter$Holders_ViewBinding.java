/*
 * Fills the avatar, name, time, comment text and nested reply list fields of
 * FightCommentsRecycleAdapter.Holders from one comment row, and nulls them on unbind. The Holders
 * constructor reaches this class through ButterKnife.bind.
 */
package com.u9.ueslive.adapter.recycle;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

import pl.droidsonroids.gif.GifImageView;

public class FightCommentsRecycleAdapter$Holders_ViewBinding implements Unbinder {
  private FightCommentsRecycleAdapter.Holders target;

  /**
   * The avatar must be a GifImageView and the reply list must be a RecyclerView in the row layout.
   * Otherwise findRequiredViewAsType throws when the holder is built.
   */
  @UiThread
  public FightCommentsRecycleAdapter$Holders_ViewBinding(FightCommentsRecycleAdapter.Holders target, View source) {
    this.target = target;

    target.riv_item_comments_new_avatar = Utils.findRequiredViewAsType(source, R.id.riv_item_comments_new_avatar, "field 'riv_item_comments_new_avatar'", GifImageView.class);
    target.tv_item_comments_new_name = Utils.findRequiredViewAsType(source, R.id.tv_item_comments_new_name, "field 'tv_item_comments_new_name'", TextView.class);
    target.tv_item_comments_new_time = Utils.findRequiredViewAsType(source, R.id.tv_item_comments_new_time, "field 'tv_item_comments_new_time'", TextView.class);
    target.tv_item_comments_new_comments = Utils.findRequiredViewAsType(source, R.id.tv_item_comments_new_comments, "field 'tv_item_comments_new_comments'", TextView.class);
    target.lv_comments_new_child = Utils.findRequiredViewAsType(source, R.id.lv_comments_new_child, "field 'lv_comments_new_child'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FightCommentsRecycleAdapter.Holders target = this.target;
    // A repeat unbind throws here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv_item_comments_new_avatar = null;
    target.tv_item_comments_new_name = null;
    target.tv_item_comments_new_time = null;
    target.tv_item_comments_new_comments = null;
    target.lv_comments_new_child = null;
  }
}
