/*
 * Binds DeleteAccountActivity's annotated fields to views found under a root view, and routes
 * clicks on the back, cancel and confirm views to the activity's onClick through debouncing
 * listeners. The one-argument constructor uses the window's decor view as root, so it must run
 * after setContentView. unbind clears every bound field and detaches the three listeners, and may
 * be called only once.
 */
package com.u9.ueslive.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class DeleteAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private DeleteAccountActivity target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View relativeBackView;

  private View tvDeleteCancleView;

  private View tvDeleteConfirmView;

  public DeleteAccountActivity_ViewBinding(DeleteAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeleteAccountActivity_ViewBinding(final DeleteAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.relative_back, "field 'relativeBack' and method 'onClick'");
    target.relativeBack = Utils.castView(view, R.id.relative_back, "field 'relativeBack'", RelativeLayout.class);
    relativeBackView = view;
    // The debouncing listener ignores clicks arriving right after one it has just handled, so a
    // quick double tap on confirm does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The web view, checkbox and description get no listener, so they are looked up and cast by
    // type in one step.
    target.wvDeleteMain = Utils.findRequiredViewAsType(source, R.id.wv_delete_main, "field 'wvDeleteMain'", WebView.class);
    target.cbDeleteMain = Utils.findRequiredViewAsType(source, R.id.cb_delete_main, "field 'cbDeleteMain'", CheckBox.class);
    target.tv_delete_des = Utils.findRequiredViewAsType(source, R.id.tv_delete_des, "field 'tv_delete_des'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_cancle, "field 'tvDeleteCancle' and method 'onClick'");
    target.tvDeleteCancle = Utils.castView(view, R.id.tv_delete_cancle, "field 'tvDeleteCancle'", TextView.class);
    tvDeleteCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_confirm, "field 'tvDeleteConfirm' and method 'onClick'");
    target.tvDeleteConfirm = Utils.castView(view, R.id.tv_delete_confirm, "field 'tvDeleteConfirm'", TextView.class);
    tvDeleteConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeleteAccountActivity target = this.target;
    // A repeat call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeBack = null;
    target.wvDeleteMain = null;
    target.cbDeleteMain = null;
    target.tv_delete_des = null;
    target.tvDeleteCancle = null;
    target.tvDeleteConfirm = null;

    relativeBackView.setOnClickListener(null);
    relativeBackView = null;
    tvDeleteCancleView.setOnClickListener(null);
    tvDeleteCancleView = null;
    tvDeleteConfirmView.setOnClickListener(null);
    tvDeleteConfirmView = null;
  }
}
