/*
 * Binds the list and the refresh layout of MainNewsChildFragment to its two fields, and nulls both
 * fields on unbind. A missing id or a view of another class throws during construction.
 */
package com.u9.ueslive.fragment.mainact;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalbevia.eslive.R;

public class MainNewsChildFragment_ViewBinding implements Unbinder {
  private MainNewsChildFragment target;

  public MainNewsChildFragment_ViewBinding(MainNewsChildFragment target, View source) {
    this.target = target;

    target.rvMainNewChildMains = Utils.findRequiredViewAsType(source, R.id.rv_main_new_child_mains, "field 'rvMainNewChildMains'", RecyclerView.class);
    target.srlMainNewChild = Utils.findRequiredViewAsType(source, R.id.srl_main_new_child, "field 'srlMainNewChild'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MainNewsChildFragment target = this.target;
    // A second call throws, since the first call cleared target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMainNewChildMains = null;
    target.srlMainNewChild = null;
  }
}
