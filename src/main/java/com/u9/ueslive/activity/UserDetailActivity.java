/*
 * Shows another user's follow and follower lists as two tabs for the "userId" extra. Both tabs use
 * the same fragment class with the same user id and differ only in the type string. Their order
 * matches the labels, which are set after the TabLayout is linked to the pager.
 */
package com.u9.ueslive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.u9.ueslive.adapter.SaishiDetailVPAdapter;
import com.u9.ueslive.fragment.UserQuanCareFragment;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户主页：他的关注 / 他的粉丝（extra "userId"）
 */
public class UserDetailActivity extends BaseActivity {

    public static void createAct(Context context, String userId) {
        context.startActivity(new Intent(context, UserDetailActivity.class).putExtra("userId", userId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_detail);
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        List<Fragment> fragments = new ArrayList<>();
        ((TextView) findViewById(R.id.title_middle)).setText("TA的主页");
        String userId = getIntent().getStringExtra("userId");
        // "1" goes with the first label (关注) and "2" with the second (粉丝), because tabs are
        // labelled by position.
        fragments.add(UserQuanCareFragment.newInstance(userId, "1"));
        fragments.add(UserQuanCareFragment.newInstance(userId, "2"));
        String[] names = {"关注", "粉丝"};
        ViewPager viewPager = findViewById(R.id.view_pager);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        viewPager.setAdapter(new SaishiDetailVPAdapter(fragments, getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // Labels are applied after setupWithViewPager, because that call rebuilds one tab per page
        // and would replace any labels set earlier.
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
