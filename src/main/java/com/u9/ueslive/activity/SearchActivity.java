/*
 * Runs a keyword search over seven result categories and keeps a stored keyword history. Tapping
 * send or a history row calls search. search records the keyword in the history stored under
 * HISTORY_KEY, hides the history list and replaces the pager with one result fragment per
 * category. The tabs take their labels from TYPES, and onClickMores lets a result fragment switch
 * the pager to another category.
 */
package com.u9.ueslive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.u9.ueslive.adapter.SaishiDetailVPAdapter;
import com.u9.ueslive.adapter.recycle.SearchHistoryRecycleAdapter;
import com.u9.ueslive.config.UserDefaltData;
import com.u9.ueslive.fragment.SearchResultFragment;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索：历史记录，结果分 综合/资讯/赛程/赛事/战队/选手/社区
 */
public class SearchActivity extends BaseActivity {
    private static final String HISTORY_KEY = "search_history";
    /**
     * Order matters here. A category's index in this array is the type string passed to its
     * fragment and also the page index used by onClickMores.
     */
    private static final String[] TYPES = {"综合", "资讯", "赛程", "赛事", "战队", "选手", "社区"};
    private EditText input;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    public static void createAct(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        input = findViewById(R.id.et_input);
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
        // The input is trimmed first, so a blank or all-space entry becomes empty and search
        // ignores it.
        findViewById(R.id.tv_send).setOnClickListener(v -> search(input.getText().toString().trim()));
        RecyclerView history = findViewById(R.id.rv_history);
        history.setLayoutManager(new LinearLayoutManager(this));
        SearchHistoryRecycleAdapter adapter = new SearchHistoryRecycleAdapter(UserDefaltData.getInstance().getListString(HISTORY_KEY), this);
        // A tapped history keyword is copied into the input box and searched as it is, without the
        // trim that typed input gets.
        adapter.setOnItemClick(keyword -> {
            input.setText(keyword);
            search(keyword);
        });
        history.setAdapter(adapter);
    }

    private void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        List<String> keywords = UserDefaltData.getInstance().getListString(HISTORY_KEY);
        // Inserting at index 0 puts the newest keyword first. The whole list is then written back
        // under the same key.
        keywords.add(0, keyword);
        UserDefaltData.getInstance().writeListString(HISTORY_KEY, keywords);
        findViewById(R.id.rv_history).setVisibility(View.GONE);
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < TYPES.length; i++) {
            // Each fragment gets its category index as a string plus the keyword, e.g. "2" for the
            // third label in TYPES.
            fragments.add(SearchResultFragment.newInstance(String.valueOf(i), keyword));
        }
        viewPager.setAdapter(new SaishiDetailVPAdapter(fragments, getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < TYPES.length; i++) {
            tabLayout.getTabAt(i).setText(TYPES[i]);
        }
    }

    // 综合结果里点“更多”：跳到对应类型
    public void onClickMores(int index) {
        // index is a position in TYPES, e.g. 4 selects the fifth tab.
        viewPager.setCurrentItem(index);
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
