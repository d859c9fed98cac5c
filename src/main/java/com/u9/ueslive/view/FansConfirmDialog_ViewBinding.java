/*
 * Fills FansConfirmDialog's name, count and OK views from the dialog's content view when build
 * binds it, and each lookup fails if its id is missing or has another type. unbind nulls the three
 * fields and throws if the bindings were already cleared.
 */
package com.u9.ueslive.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class FansConfirmDialog_ViewBinding implements Unbinder {
  private FansConfirmDialog target;

  public FansConfirmDialog_ViewBinding(FansConfirmDialog target, View source) {
    this.target = target;

    target.tvDialogFansName = Utils.findRequiredViewAsType(source, R.id.tv_dialog_fans_name, "field 'tvDialogFansName'", TextView.class);
    target.tvDialogFansCount = Utils.findRequiredViewAsType(source, R.id.tv_dialog_fans_count, "field 'tvDialogFansCount'", TextView.class);
    target.tvDialogFansOk = Utils.findRequiredViewAsType(source, R.id.tv_dialog_fans_ok, "field 'tvDialogFansOk'", TextView.class);
  }

  @Override
  public void unbind() {
    FansConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogFansName = null;
    target.tvDialogFansCount = null;
    target.tvDialogFansOk = null;
  }
}
