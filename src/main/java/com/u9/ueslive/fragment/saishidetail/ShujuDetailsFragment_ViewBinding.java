/*
 * Binds a fragment's view fields to views in an inflated layout and later clears them, following
 * the ButterKnife Unbinder pattern. The constructor finds each view by resource id, casts it to
 * the field's type and stores it on the target. unbind nulls every field and drops the target, and
 * may run only once.
 */
package com.u9.ueslive.fragment.saishidetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.dalbevia.eslive.R;

public class ShujuDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private ShujuDetailsFragment target;

  @UiThread
  public ShujuDetailsFragment_ViewBinding(ShujuDetailsFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing view or one of another type makes ButterKnife throw,
    // naming the quoted field.
    target.spinnerDetailsShujuTabs1 = Utils.findRequiredViewAsType(source, R.id.spinner_details_shuju_tabs1, "field 'spinnerDetailsShujuTabs1'", Spinner.class);
    target.spinnerDetailsShujuTabs2 = Utils.findRequiredViewAsType(source, R.id.spinner_details_shuju_tabs2, "field 'spinnerDetailsShujuTabs2'", Spinner.class);
    target.rvSaishiShujuDetailsMain = Utils.findRequiredViewAsType(source, R.id.rv_saishi_shuju_details_main, "field 'rvSaishiShujuDetailsMain'", RecyclerView.class);
    target.stlSaishiDataPageTabs = Utils.findRequiredViewAsType(source, R.id.stl_saishi_data_page_tabs, "field 'stlSaishiDataPageTabs'", SegmentTabLayout.class);
    target.vpSaishiDataPageTabsDetails = Utils.findRequiredViewAsType(source, R.id.vp_saishi_data_page_tabs_details, "field 'vpSaishiDataPageTabsDetails'", ViewPager.class);
    target.linearSaishiShuju24 = Utils.findRequiredViewAsType(source, R.id.linear_saishi_shuju_24, "field 'linearSaishiShuju24'", LinearLayout.class);
    target.tvShujuDetailsNoData = Utils.findRequiredViewAsType(source, R.id.tv_shuju_details_no_data, "field 'tvShujuDetailsNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShujuDetailsFragment target = this.target;
    // A second call finds target null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views after its view is gone.
    target.spinnerDetailsShujuTabs1 = null;
    target.spinnerDetailsShujuTabs2 = null;
    target.rvSaishiShujuDetailsMain = null;
    target.stlSaishiDataPageTabs = null;
    target.vpSaishiDataPageTabsDetails = null;
    target.linearSaishiShuju24 = null;
    target.tvShujuDetailsNoData = null;
  }
}
