/*
 * Shows one team's detail page for the "teamId" extra. onCreate closes the screen at once when the
 * id is missing; otherwise it fetches the team detail and passes the parsed "data" object to
 * initViews. initViews fills the header and builds the tab set from the response. The data tab
 * depends on the game id, an overview tab appears only when zl_tab is "1", and the honours and
 * past-members tabs are always added. The fragment list and the label list grow together, so index
 * i in one matches index i in the other.
 */
package com.u9.ueslive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.u9.ueslive.adapter.SaishiDetailVPAdapter;
import com.u9.ueslive.bean.SaishiTeamDetailBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.fragment.playerdetail.PlayerReviewFragment;
import com.u9.ueslive.fragment.teamdetail.GFPShujuFragment;
import com.u9.ueslive.fragment.teamdetail.HistoryPlayFragment;
import com.u9.ueslive.fragment.teamdetail.RongyuFragment;
import com.u9.ueslive.fragment.teamdetail.ShujuFragment;
import com.dalbevia.eslive.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 战队详情：数据 / 总览 / 荣誉 / 历史成员
 */
public class TeamDetailActivity extends BaseActivity {
    /**
     * Set once in onCreate and reused by every tab fragment that initViews builds.
     */
    private String teamId;

    public static void create(Context context, String teamId) {
        context.startActivity(new Intent(context, TeamDetailActivity.class).putExtra("teamId", teamId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_detail);
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        teamId = getIntent().getStringExtra("teamId");
        // An empty or absent id ends the screen before any request is made, so initViews never
        // runs with a null id.
        if (TextUtils.isEmpty(teamId)) {
            finish();
            return;
        }
        OkGo.<String>get(Contants.SAISHI_TEAM_DETAIL).params("team_id", teamId).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject json = new JSONObject(response.body());
                    // initViews runs only if the body parses. Any exception skips it and leaves
                    // the header and tabs empty.
                    initViews(new Gson().fromJson(json.getString("data"), SaishiTeamDetailBean.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initViews(SaishiTeamDetailBean bean) {
        ((TextView) findViewById(R.id.title_middle)).setText(bean.getTeam_name());
        ((TextView) findViewById(R.id.tv_team_desc)).setText(bean.getDesc());
        Glide.with(this).load(bean.getImage()).into((ImageView) findViewById(R.id.iv_team_logo));
        List<Fragment> fragments = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // Example: game id "18" gives the tabs 数据, 荣誉, 历史成员. Another game with zl_tab "1" gives
        // 数据, 总览, 荣誉, 历史成员.
        if ("19".equals(bean.getGame_id()) || "18".equals(bean.getGame_id())) { //这两个游戏只有积分数据
            fragments.add(GFPShujuFragment.newInstance(teamId));
            names.add("数据");
        } else {
            fragments.add(ShujuFragment.newInstance(teamId));
            names.add("数据");
            if ("1".equals(bean.getZl_tab())) {
                // "team_id" is the same key this screen sends in its own detail request.
                fragments.add(PlayerReviewFragment.newInstance(teamId, "team_id"));
                names.add("总览");
            }
        }
        fragments.add(RongyuFragment.newInstance(teamId));
        names.add("荣誉");
        fragments.add(HistoryPlayFragment.newInstance(teamId));
        names.add("历史成员");
        ViewPager viewPager = findViewById(R.id.view_pager);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        viewPager.setAdapter(new SaishiDetailVPAdapter(fragments, getSupportFragmentManager()));
        // The limit equals the page count, so every tab stays created once built instead of being
        // destroyed when it is far off screen.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < names.size(); i++) {
            tabLayout.getTabAt(i).setText(names.get(i));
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
