/*
 * Binds the fragment's tab strip and view pager from the inflated layout, throwing if either id is
 * absent or of the wrong type, and nulls both fields on unbind. A second unbind finds the target
 * already null and throws.
 */
package com.u9.ueslive.fragment.fightdetail;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalbevia.eslive.R;

public class FightDataFragment_ViewBinding implements Unbinder {

  private FightDataFragment target;

  public FightDataFragment_ViewBinding(FightDataFragment target, View source) {
    this.target = target;

    target.tabFightDataTitle = Utils.findRequiredViewAsType(source, R.id.tab_fight_data_title, "field 'tabFightDataTitle'", TabLayout.class);
    target.vpFightDataMain = Utils.findRequiredViewAsType(source, R.id.vp_fight_data_main, "field 'vpFightDataMain'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FightDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabFightDataTitle = null;
    target.vpFightDataMain = null;
  }
}
