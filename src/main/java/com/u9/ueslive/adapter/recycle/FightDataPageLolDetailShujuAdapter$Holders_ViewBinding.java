/*
 * Connects a five-field statistics-row holder to its views: three text labels and two progress
 * bars. The constructor looks each one up under the source view, and unbind() may run once
 * afterwards to null them all.
 */
package com.u9.ueslive.adapter.recycle;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbevia.eslive.R;

public class FightDataPageLolDetailShujuAdapter$Holders_ViewBinding implements Unbinder {
  private FightDataPageLolDetailShujuAdapter.Holders target;

  /**
   * Each lookup fails at once if the id is absent from the layout or the view has the wrong class,
   * so a layout mismatch shows when the row is created, not when it is bound.
   */
  @UiThread
  public FightDataPageLolDetailShujuAdapter$Holders_ViewBinding(
      FightDataPageLolDetailShujuAdapter.Holders target, View source) {
    this.target = target;

    // The quoted field names appear only in the error raised when a lookup fails.
    target.tvFightDataPageDetailLolValueA = Utils.findRequiredViewAsType(source, R.id.tv_fight_data_page_detail_lol_value_a, "field 'tvFightDataPageDetailLolValueA'", TextView.class);
    target.tvFightDataPageDetailLolValueMiddle = Utils.findRequiredViewAsType(source, R.id.tv_fight_data_page_detail_lol_value_middle, "field 'tvFightDataPageDetailLolValueMiddle'", TextView.class);
    target.tvFightDataPageDetailLolValueB = Utils.findRequiredViewAsType(source, R.id.tv_fight_data_page_detail_lol_value_b, "field 'tvFightDataPageDetailLolValueB'", TextView.class);
    target.pbFightDataPageDetailLolShujuA = Utils.findRequiredViewAsType(source, R.id.pb_fight_data_page_detail_lol_shuju_a, "field 'pbFightDataPageDetailLolShujuA'", ProgressBar.class);
    target.pbFightDataPageDetailLolShujuB = Utils.findRequiredViewAsType(source, R.id.pb_fight_data_page_detail_lol_shuju_b, "field 'pbFightDataPageDetailLolShujuB'", ProgressBar.class);
  }

  /**
   * Overrides must call this so the holder's references are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    FightDataPageLolDetailShujuAdapter.Holders target = this.target;
    // Guards against a second call: target was nulled by the first, so the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFightDataPageDetailLolValueA = null;
    target.tvFightDataPageDetailLolValueMiddle = null;
    target.tvFightDataPageDetailLolValueB = null;
    target.pbFightDataPageDetailLolShujuA = null;
    target.pbFightDataPageDetailLolShujuB = null;
  }
}
