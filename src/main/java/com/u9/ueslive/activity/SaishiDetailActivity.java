/*
 * Shows one event's detail page: a collapsing header with logo, name, dates, bonus, and location
 * and type, above a tab strip and ViewPager whose pages depend on flags returned by the server.
 * onCreate reads the match and game ids, binds views, starts the detail request, and attaches the
 * app-bar listener that shows a compact title once the header is half scrolled away. The request
 * callback parses the detail into saishiDetailBean and calls initDatas, which fills the header and
 * adds one tab and one fragment for each menu flag equal to "1". The share icon opens a share
 * dialog and counts the click once details exist.
 */
package com.u9.ueslive.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.u9.ueslive.adapter.SaishiDetailVPAdapter;
import com.u9.ueslive.bean.SaishiDetailBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.fragment.saishidetail.MoneySaishiFragment;
import com.u9.ueslive.fragment.saishidetail.RedianFragment;
import com.u9.ueslive.fragment.saishidetail.SaichengFragment;
import com.u9.ueslive.fragment.saishidetail.SaikuangFragment;
import com.u9.ueslive.fragment.saishidetail.SaixiFragment;
import com.u9.ueslive.fragment.saishidetail.ShujuDetailsFragment;
import com.u9.ueslive.fragment.saishidetail.ZhanduiFragment;
import com.u9.ueslive.utils.UMAnylaTool;
import com.u9.ueslive.view.FightShareMoreFragmentDialog;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SaishiDetailActivity extends BaseActivity {


    AppBarLayout abl_saishi_detail;
    RelativeLayout relative_saishi_detail_layout;
    TextView tv_saishi_detail_title_visible;
    private Context context = this;

    ImageView iv_saishi_detail_logo;
    TextView tv_saishi_detail_name, tv_saishi_detail_bonus;
    TextView tv_saishi_detail_time, tv_saishi_detail_type;
    ImageView iv_saishi_detail_share;

    /**
     * Remains null until the detail request succeeds, which is why the share handler checks it
     * before reading the id.
     */
    private SaishiDetailBean saishiDetailBean;

    TabLayout tab_saishi_detail_tabs;
    ViewPager vp_saishi_detail_main;
    private List<Fragment> fragmentList;
    /**
     * matchid arrives under the extra key "matchid" and gameId under "gameId"; both create
     * overloads and onCreate use exactly these keys.
     */
    private String matchid, gameId;
    FightShareMoreFragmentDialog fightShareFragmentDialog;

    long currentTime;


    /**
     * An Activity argument selects this overload over the Context one, though both put the same
     * extras and start the same screen.
     */
    public static void create(Activity activity, String matchid, String gameid) {
        Intent intent = new Intent(activity, SaishiDetailActivity.class);
        intent.putExtra("matchid", matchid);
        intent.putExtra("gameId", gameid);
        activity.startActivity(intent);
    }

    /**
     * Accepts any Context, so callers that have no Activity can still open the page.
     */
    public static void create(Context context, String matchid, String gameid) {
        Intent intent = new Intent(context, SaishiDetailActivity.class);
        intent.putExtra("matchid", matchid);
        intent.putExtra("gameId", gameid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_saishi_detail);
        ImmersionBar.with(this)
                .statusBarColor(R.color.gray29)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(false)   //状态栏字体是深色，不写默认为亮色
                .fitsSystemWindows(true)    //使用该属性,必须指定状态栏颜色
                .navigationBarColor(R.color.gray29)
                .init();
        currentTime = System.currentTimeMillis();

        matchid = getIntent().getStringExtra("matchid");
        gameId = getIntent().getStringExtra("gameId");
        initViews();
        getData();
        // The listener is attached at once and does not depend on the data; the compact title it
        // toggles stays empty until initDatas sets its text.
        setTitleToCollapsingToolbarLayout();

    }

    private void initViews() {

        abl_saishi_detail = findViewById(R.id.abl_saishi_detail);
        relative_saishi_detail_layout = findViewById(R.id.relative_saishi_detail_layout);
        tv_saishi_detail_title_visible = findViewById(R.id.tv_saishi_detail_title_visible);

        iv_saishi_detail_logo = findViewById(R.id.iv_saishi_detail_logo);
        tv_saishi_detail_name = findViewById(R.id.tv_saishi_detail_name);
        tv_saishi_detail_time = findViewById(R.id.tv_saishi_detail_time);
        tv_saishi_detail_type = findViewById(R.id.tv_saishi_detail_type);
        iv_saishi_detail_share = findViewById(R.id.iv_saishi_detail_share);

        ImageView iv_saishi_detail_back = findViewById(R.id.iv_saishi_detail_back);
        iv_saishi_detail_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tab_saishi_detail_tabs = findViewById(R.id.tab_saishi_detail_tabs);
        vp_saishi_detail_main = findViewById(R.id.vp_saishi_detail_main);
        tv_saishi_detail_bonus = findViewById(R.id.tv_saishi_detail_bonus);
        iv_saishi_detail_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //赛事分享
                fightShareFragmentDialog = new FightShareMoreFragmentDialog();
                // The dialog receives the match id under "match_id", the game id, and a fixed
                // "type" of "2".
                Bundle bundle = new Bundle();
                bundle.putString("match_id", matchid);
                bundle.putString("gameId", gameId);
                bundle.putString("type", "2");
                fightShareFragmentDialog.setArguments(bundle);
                fightShareFragmentDialog.show(getSupportFragmentManager(), "share");

                // 详情数据可能尚未加载
                if (saishiDetailBean != null) {
                    UMAnylaTool.getInstance().clickCount(context,2,saishiDetailBean.getId(),gameId,"赛事分享");
                }

            }
        });
    }

    private void initDatas() {
        // Runs only from the success callback after parsing. The header is filled before the menu
        // check, so it still shows when no tabs are built.
        Glide.with(context).load(saishiDetailBean.getLogo()).into(iv_saishi_detail_logo);
        tv_saishi_detail_name.setText(saishiDetailBean.getMatch_name());
        tv_saishi_detail_time.setText(saishiDetailBean.getStart_date() + "-" + saishiDetailBean.getEnd_date());
        tv_saishi_detail_bonus.setText(saishiDetailBean.getBonus());
        tv_saishi_detail_type.setText(saishiDetailBean.getLocale() + "-" + saishiDetailBean.getType());
        tv_saishi_detail_title_visible.setText(saishiDetailBean.getMatch_name());

        // Without a menu object the header stays filled, but no tabs, pages or adapter are
        // created.
        if (saishiDetailBean.getMenu() == null) {
            return;
        }


        // tabs and fragmentList grow together with one addTab per entry, so index i of tabs labels
        // page i. For example, if only the schedule and data flags are "1", there are two tabs in
        // that order.
        List<String> tabs = new ArrayList<>();
        fragmentList = new ArrayList<>();

        // Comparing from the literal means a null flag is skipped like any other value other than
        // "1".
        if ("1".equals(saishiDetailBean.getMenu().getSaikuang())) {
            tabs.add("赛况");
            fragmentList.add(SaikuangFragment.newInstance(matchid, gameId));
            tab_saishi_detail_tabs.addTab(tab_saishi_detail_tabs.newTab());
        }

        if ("1".equals(saishiDetailBean.getMenu().getSaicheng())) {
            tabs.add("赛程");
            // This page uses the two-argument factory with the game id first, without a date.
            fragmentList.add(SaichengFragment.newInstanse(gameId, matchid));
            tab_saishi_detail_tabs.addTab(tab_saishi_detail_tabs.newTab());
        }
        if ("1".equals(saishiDetailBean.getMenu().getShuju())) {
            tabs.add("数据");
            fragmentList.add(ShujuDetailsFragment.newInstance(matchid));
            tab_saishi_detail_tabs.addTab(tab_saishi_detail_tabs.newTab());
        }
        if ("1".equals(saishiDetailBean.getMenu().getJiangjin())) {
            tabs.add("奖金");
            fragmentList.add(MoneySaishiFragment.newInstance(matchid));
            tab_saishi_detail_tabs.addTab(tab_saishi_detail_tabs.newTab());
        }
        if ("1".equals(saishiDetailBean.getMenu().getZhandui())) {
            tabs.add("战队");
            fragmentList.add(ZhanduiFragment.newInstance(matchid));
            tab_saishi_detail_tabs.addTab(tab_saishi_detail_tabs.newTab());
        }
        if ("1".equals(saishiDetailBean.getMenu().getSaixi())) {
            tabs.add("赛系");
            fragmentList.add(SaixiFragment.newInstance(matchid));
            tab_saishi_detail_tabs.addTab(tab_saishi_detail_tabs.newTab());
        }
        if ("1".equals(saishiDetailBean.getMenu().getRedian())) {
            tabs.add("热点");
            fragmentList.add(RedianFragment.newInstance(matchid));
            tab_saishi_detail_tabs.addTab(tab_saishi_detail_tabs.newTab());
        }


        SaishiDetailVPAdapter mAdapter = new SaishiDetailVPAdapter(fragmentList, getSupportFragmentManager());
        vp_saishi_detail_main.setAdapter(mAdapter);
        // Keeps up to three pages on each side of the current one alive when switching tabs.
        vp_saishi_detail_main.setOffscreenPageLimit(3);

        // Four or more tabs scroll, while three or fewer share the width. The count here is the
        // number of addTab calls made above.
        if (tab_saishi_detail_tabs.getTabCount() > 3) {
            tab_saishi_detail_tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            //设置模式1
            tab_saishi_detail_tabs.setTabMode(TabLayout.MODE_FIXED);
        }
        // setupWithViewPager rebuilds the tabs from the adapter, which drops any text, so the
        // labels are applied in the loop after it.
        tab_saishi_detail_tabs.setupWithViewPager(vp_saishi_detail_main);

        // Assumes the adapter reports one page per fragment, so the tab count matches the size of
        // tabs.
        for (int i = 0; i < tab_saishi_detail_tabs.getTabCount(); i++) {
            tab_saishi_detail_tabs.getTabAt(i).setText(tabs.get(i));
        }
        System.out.println("tabs列表：" + tab_saishi_detail_tabs.getTabCount());
        System.out.println("tabs列表：" + tabs);


    }

    private void getData() {

        Map<String, String> params = new HashMap<>();
        // Only match_id is sent; gameId is used for the fragments and analytics but not for this
        // request.
        params.put("match_id",matchid);
        System.out.println("赛事请求"+params);

        OkGo.<String>get(Contants.MAIN_SAISHI_DETAILS)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            System.out.println("赛事详情数据:" + response.body());
                            Gson gson = new Gson();
                            JSONObject jsonObject = new JSONObject(response.body());
                            // The "data" object is mapped straight onto SaishiDetailBean,
                            // including the nested menu flags read by initDatas.
                            saishiDetailBean = gson.fromJson(jsonObject.getString("data"), SaishiDetailBean.class);
                            initDatas();
                        } catch (Exception e) {
                            // Parse failures are only printed, leaving the header at its layout
                            // defaults and the pager empty.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

    }

    /**
     * verticalOffset falls below zero as the bar collapses. With a 400 px header, the compact
     * title appears once the offset reaches -200 and hides again above that.
     */
    private void setTitleToCollapsingToolbarLayout() {
        abl_saishi_detail.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset <= -(relative_saishi_detail_layout.getHeight() / 2)) {

                    tv_saishi_detail_title_visible.setVisibility(View.VISIBLE);

                } else {
                    tv_saishi_detail_title_visible.setVisibility(View.GONE);

                }


            }

        });
    }

    /**
     * Only the superclass teardown runs; the four hooks below fill BaseActivity's overrides and do
     * nothing here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    void rightTextClick() {

    }

    @Override
    void onClicks(View view) {

    }

    @Override
    void leftTextClick(View view) {

    }

    @Override
    void updateUi(Message msg) {

    }

}
