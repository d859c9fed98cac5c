/*
 * Connects DPCRankingActivity's annotated fields and click handler to views in its layout, and
 * disconnects them on unbind. The constructor looks up each id in the source view, stores the
 * result on the target, and wires the back button to target.onClick through a debouncing listener.
 * A required id missing from the layout fails during lookup.
 */
package com.u9.ueslive.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class DPCRankingActivity_ViewBinding implements Unbinder {
  private DPCRankingActivity target;

  /**
   * Kept so unbind can remove the click listener from the back view.
   */
  private View view2131362483;

  public DPCRankingActivity_ViewBinding(DPCRankingActivity target) {
    // Without a separate source view, lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public DPCRankingActivity_ViewBinding(final DPCRankingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_dpc_back, "field 'ivDpcBack' and method 'onClick'");
    target.ivDpcBack = Utils.castView(view, R.id.iv_dpc_back, "field 'ivDpcBack'", ImageView.class);
    view2131362483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvDpcTitleVisible = Utils.findRequiredViewAsType(source, R.id.tv_dpc_title_visible, "field 'tvDpcTitleVisible'", TextView.class);
    target.rvDpcMain = Utils.findRequiredViewAsType(source, R.id.rv_dpc_main, "field 'rvDpcMain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DPCRankingActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDpcBack = null;
    target.tvDpcTitleVisible = null;
    target.rvDpcMain = null;

    view2131362483.setOnClickListener(null);
    view2131362483 = null;
  }
}
