package com.u9.ueslive.fragment.mainact;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.dalbevia.eslive.R;
import com.youth.banner.Banner;

public class MainNewsManFragment_ViewBinding implements Unbinder {
    private MainNewsManFragment target;

    public MainNewsManFragment_ViewBinding(MainNewsManFragment target, View source) {
        this.target = target;

        target.bannerMainNewMan = Utils.findRequiredViewAsType(source, R.id.banner_main_new_man, "field 'bannerMainNewMan'", Banner.class);
        target.tabFightDataTitle = Utils.findRequiredViewAsType(source, R.id.tab_fight_data_title, "field 'tabFightDataTitle'", TabLayout.class);
        target.vpFightDataMain = Utils.findRequiredViewAsType(source, R.id.vp_fight_data_main, "field 'vpFightDataMain'", ViewPager.class);
        target.stlMainNewManMain1 = Utils.findRequiredViewAsType(source, R.id.stl_main_new_man_main1, "field 'stlMainNewManMain1'", SlidingTabLayout.class);
    }

    @Override
    public void unbind() {
        MainNewsManFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bannerMainNewMan = null;
        target.tabFightDataTitle = null;
        target.vpFightDataMain = null;
        target.stlMainNewManMain1 = null;
    }
}
