package com.u9.ueslive.fragment.mainact;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalbevia.eslive.R;

public class MainNewsParentFragment_ViewBinding implements Unbinder {
    private MainNewsParentFragment target;

    private View ivFightDataSearchView;

    public MainNewsParentFragment_ViewBinding(final MainNewsParentFragment target, View source) {
        this.target = target;

        target.tabFightDataTitle = Utils.findRequiredViewAsType(source, R.id.tab_fight_data_title, "field 'tabFightDataTitle'", TabLayout.class);
        target.ivFragNewsMessage = Utils.findRequiredViewAsType(source, R.id.iv_frag_news_message, "field 'ivFragNewsMessage'", ImageView.class);
        target.vMsgAllSys1 = Utils.findRequiredView(source, R.id.v_msg_all_sys1, "field 'vMsgAllSys1'");
        target.vpFightDataMain = Utils.findRequiredViewAsType(source, R.id.vp_fight_data_main, "field 'vpFightDataMain'", ViewPager.class);

        View view = Utils.findRequiredView(source, R.id.iv_fight_data_search, "field 'ivFightDataSearch' and method 'onClick'");
        target.ivFightDataSearch = Utils.castView(view, R.id.iv_fight_data_search, "field 'ivFightDataSearch'", ImageView.class);
        ivFightDataSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        MainNewsParentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabFightDataTitle = null;
        target.ivFragNewsMessage = null;
        target.vMsgAllSys1 = null;
        target.vpFightDataMain = null;
        target.ivFightDataSearch = null;

        ivFightDataSearchView.setOnClickListener(null);
        ivFightDataSearchView = null;
    }
}
