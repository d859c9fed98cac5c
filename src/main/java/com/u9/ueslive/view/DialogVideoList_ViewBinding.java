/*
 * Binds DialogVideoList's list and cancel views from its root view and clears them again.
 * Construction fills both fields and fails if either id is missing or has another type. unbind
 * nulls the fields and throws if called a second time.
 */
package com.u9.ueslive.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class DialogVideoList_ViewBinding implements Unbinder {
  private DialogVideoList target;

  public DialogVideoList_ViewBinding(DialogVideoList target, View source) {
    this.target = target;

    target.rvDialogVideoList = Utils.findRequiredViewAsType(source, R.id.rv_dialog_video_list, "field 'rvDialogVideoList'", RecyclerView.class);
    target.tvDialogVideoCancle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_video_cancle, "field 'tvDialogVideoCancle'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogVideoList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the fragment drop its destroyed views.
    target.rvDialogVideoList = null;
    target.tvDialogVideoCancle = null;
  }
}
