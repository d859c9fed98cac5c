/*
 * Builds a three-page pager of MyMatchDetailsFragment instances, one per name in a fixed array,
 * and links a TabLayout to it. Each name is passed to its fragment and also labels its tab, so the
 * array order sets the tab order.
 */
package com.u9.ueslive.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.u9.ueslive.adapter.SaishiDetailVPAdapter;
import com.u9.ueslive.fragment.MyMatchDetailsFragment;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 比赛详情：赛事简介 / 参赛选手 / 赛事进程
 */
public class MyMatchDetails extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_match_details);
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        List<Fragment> fragments = new ArrayList<>();
        ((TextView) findViewById(R.id.title_middle)).setText("比赛详情");
        // Adding or removing a name here changes both the page count and the tab labels, since
        // both loops run over this array.
        String[] names = {MyMatchDetailsFragment.Value1, MyMatchDetailsFragment.Value2, MyMatchDetailsFragment.Value3};
        for (String name : names) {
            fragments.add(MyMatchDetailsFragment.newInstance(name));
        }
        ViewPager viewPager = findViewById(R.id.view_pager);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        viewPager.setAdapter(new SaishiDetailVPAdapter(fragments, getSupportFragmentManager()));
        // setupWithViewPager creates the tabs from the adapter, so the labels must be set after
        // it; the loop expects one tab per name, three here, or getTabAt returns null.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < names.length; i++) {
            tabLayout.getTabAt(i).setText(names[i]);
        }
    }

    /**
     * The BaseActivity hooks have no work on this screen.
     */
    @Override
    void updateUi(Message msg) {
    }

    @Override
    void rightTextClick() {
    }

    @Override
    void leftTextClick(View v) {
    }

    @Override
    void onClicks(View v) {
    }
}
