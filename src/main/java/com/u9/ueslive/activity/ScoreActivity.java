/*
 * Shows the user's points screen as two swipeable tabs, a history list and a rules page, under a
 * fixed title. onCreate builds both fragments and hands them to a ViewPager through the shared
 * pager adapter. It then links the TabLayout to the pager and only after that labels the tabs,
 * because the tabs exist only once that link is made.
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
import com.u9.ueslive.fragment.BaseFragment;
import com.u9.ueslive.fragment.ScoreHistoryFragment;
import com.u9.ueslive.fragment.ScoreRuleFragment;
import com.u9.ueslive.interfaces.BackHandledInterface;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的积分：积分明细 / 积分规则
 */
public class ScoreActivity extends BaseActivity implements BackHandledInterface {

    /**
     * Required by BackHandledInterface; this screen does not keep track of which fragment is
     * selected.
     */
    @Override
    public void setSelectedFragment(BaseFragment selectedFragment) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        List<Fragment> fragments = new ArrayList<>();
        ((TextView) findViewById(R.id.title_middle)).setText("我的积分");
        fragments.add(new ScoreHistoryFragment());
        fragments.add(new ScoreRuleFragment());
        String[] names = {"积分明细", "积分规则"};
        ViewPager viewPager = findViewById(R.id.view_pager);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        viewPager.setAdapter(new SaishiDetailVPAdapter(fragments, getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // names follows the order in which the fragments were added, so tab 0 gets the history
        // label and tab 1 gets the rules label.
        for (int i = 0; i < names.length; i++) {
            tabLayout.getTabAt(i).setText(names[i]);
        }
    }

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
