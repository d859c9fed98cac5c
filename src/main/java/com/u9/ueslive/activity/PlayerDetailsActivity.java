/*
 * Shows one player's details: it reads a player id from the launching Intent, requests the player
 * record, and once the reply is parsed lays out a header and a ViewPager of fragments. onCreate
 * starts the request and attaches the app bar listener; everything that reads
 * saishiPlayerDetailsBean runs only from the success callback. For two game ids the pager has a
 * single stats page with no tab strip. Other players get a stats page and a career page, plus a
 * middle page when the record's zl_tab flag is "1". Scrolling the collapsing header past half its
 * height shows a compact name title.
 */
package com.u9.ueslive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.u9.ueslive.adapter.SaishiDetailVPAdapter;
import com.u9.ueslive.bean.SaishiPlayerDetailsBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.fragment.playerdetail.PlayerGFPShujuFragment;
import com.u9.ueslive.fragment.playerdetail.PlayerPersonalFragment;
import com.u9.ueslive.fragment.playerdetail.PlayerReviewFragment;
import com.u9.ueslive.fragment.playerdetail.PlayerShujuFragment;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PlayerDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_player_logo)
    ImageView ivPlayerLogo;
    @BindView(R.id.tv_player_detal_name)
    TextView tvPlayerDetalName;
    @BindView(R.id.iv_player_detal_flag)
    ImageView ivPlayerDetalFlag;
    @BindView(R.id.linear_player_name_temp1)
    LinearLayout linearPlayerNameTemp1;
    @BindView(R.id.tv_player_detail_position)
    TextView tvPlayerDetailPosition;
    @BindView(R.id.relative_player_detail_layout)
    RelativeLayout relativePlayerDetailLayout;
    @BindView(R.id.iv_player_detail_back)
    ImageView ivPlayerDetailBack;
    @BindView(R.id.tv_player_detail_title_visible)
    TextView tvPlayerDetailTitleVisible;
    @BindView(R.id.ctl_player_detail)
    CollapsingToolbarLayout ctlPlayerDetail;
    @BindView(R.id.tab_player_detail_tabs2)
    TabLayout tabPlayerDetailTabs2;
    @BindView(R.id.abl_player_detail)
    AppBarLayout ablPlayerDetail;
    @BindView(R.id.vp_player_detail_main)
    ViewPager vpPlayerDetailMain;

    /**
     * Read from the "player_id" extra; sent as the request parameter and handed to every page
     * fragment.
     */
    private String player_id;

    private Context context = this;

    /**
     * Rebuilt by whichever layout method runs, and its order decides the tab indices that the
     * labels in initViews are written against.
     */
    List<Fragment> fragmentList;

    /**
     * Stays null until the request succeeds, so initViews, initGPViews and initDatas must not be
     * called before onSuccess assigns it.
     */
    SaishiPlayerDetailsBean saishiPlayerDetailsBean;

    /**
     * The extra key written here must match the one onCreate reads, or the activity sees an empty
     * id.
     */
    public static void createAct(Context context, String player_id) {
        Intent intent = new Intent(context, PlayerDetailsActivity.class);
        intent.putExtra("player_id", player_id);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_details);
        ButterKnife.bind(this);

        player_id = getIntent().getStringExtra("player_id");
        // A missing or empty id asks the activity to close.
        if (TextUtils.isEmpty(player_id)) {
            finish();
        }
        // The request is asynchronous, so the header and pages stay empty until its callback fills
        // them.
        getDatas();
        // The header listener does not depend on the fetched data, so it is attached straight
        // away.
        setTitleToCollapsingToolbarLayout();
    }

    private void initViews() {
        tabPlayerDetailTabs2.addTab(tabPlayerDetailTabs2.newTab());
        tabPlayerDetailTabs2.addTab(tabPlayerDetailTabs2.newTab());

        // zl_tab is compared as the string "1"; any other value, including null, takes the
        // two-page layout.
        if ("1".equals(saishiPlayerDetailsBean.getZl_tab())) {
            tabPlayerDetailTabs2.addTab(tabPlayerDetailTabs2.newTab());
        }

        // With zl_tab "1" the pages are stats, review, personal at indices 0, 1, 2; otherwise
        // stats at 0 and personal at 1.
        fragmentList = new ArrayList<>();
        fragmentList.add(PlayerShujuFragment.newInstance(player_id));
        if ("1".equals(saishiPlayerDetailsBean.getZl_tab())) {
            fragmentList.add(PlayerReviewFragment.newInstance(player_id, "player_id"));
        }
        fragmentList.add(PlayerPersonalFragment.newInstance(player_id));
        SaishiDetailVPAdapter saishiDetailVPAdapter = new SaishiDetailVPAdapter(fragmentList, getSupportFragmentManager());
        vpPlayerDetailMain.setAdapter(saishiDetailVPAdapter);
        // A limit of 3 covers every page this method can add, so no fragment is destroyed when the
        // user swipes between them.
        vpPlayerDetailMain.setOffscreenPageLimit(3);
        tabPlayerDetailTabs2.setTabMode(TabLayout.MODE_FIXED);
        // Linking rebuilds the tabs from the adapter, which is why the labels are set only after
        // this call.
        tabPlayerDetailTabs2.setupWithViewPager(vpPlayerDetailMain);

        // Index 0 is always the stats label; the career label goes to index 2 with the extra page,
        // otherwise index 1, matching the fragment order above.
        tabPlayerDetailTabs2.getTabAt(0).setText("数据");
        if ("1".equals(saishiPlayerDetailsBean.getZl_tab())) {
            tabPlayerDetailTabs2.getTabAt(1).setText("总览");
            tabPlayerDetailTabs2.getTabAt(2).setText("职业履历");
        } else {
            tabPlayerDetailTabs2.getTabAt(1).setText("职业履历");
        }
    }

    /**
     * Single-page layout: only the stats fragment, and the tab strip is hidden because there is
     * nothing to switch to.
     */
    private void initGPViews() {
        fragmentList = new ArrayList<>();
        fragmentList.add(PlayerGFPShujuFragment.newInstance(player_id));
        SaishiDetailVPAdapter saishiDetailVPAdapter = new SaishiDetailVPAdapter(fragmentList, getSupportFragmentManager());
        vpPlayerDetailMain.setAdapter(saishiDetailVPAdapter);
        tabPlayerDetailTabs2.setVisibility(View.GONE);
    }

    private void initDatas() {
        // The portrait is cropped to a circle; the flag image is loaded unchanged.
        Glide.with(context)
                .load(saishiPlayerDetailsBean.getPlayer_img())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivPlayerLogo);

        Glide.with(context).load(saishiPlayerDetailsBean.getNational_flag()).into(ivPlayerDetalFlag);

        // An empty or null position hides its label instead of showing a blank line.
        if (TextUtils.isEmpty(saishiPlayerDetailsBean.getPosition())) {
            tvPlayerDetailPosition.setVisibility(View.GONE);
        } else {
            tvPlayerDetailPosition.setVisibility(View.VISIBLE);
            tvPlayerDetailPosition.setText(saishiPlayerDetailsBean.getPosition());
        }

        tvPlayerDetalName.setText(saishiPlayerDetailsBean.getPlayer_name());
        // The same name goes into the compact title that the offset listener shows once the header
        // is mostly collapsed.
        tvPlayerDetailTitleVisible.setText(saishiPlayerDetailsBean.getPlayer_name());
    }

    private void getDatas() {
        Map<String, String> params = new HashMap<>();
        params.put("player_id", player_id);

        System.out.println("队员详情数据player_id:" + player_id);

        OkGo.<String>get(Contants.SAISHI_PLAYER_DETAIL)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            System.out.println("队员详情数据:" + response.body());
                            Gson gson = new Gson();
                            // The body must be a JSON object whose "data" field is read as a
                            // string and parsed into the bean; bad JSON or a missing field throws
                            // and lands in the catch below.
                            JSONObject jsonObject = new JSONObject(response.body());
                            saishiPlayerDetailsBean = gson.fromJson(jsonObject.getString("data"), SaishiPlayerDetailsBean.class);

                            // Game ids are compared as strings, and these two get the single-page
                            // layout.
                            if ("19".equals(saishiPlayerDetailsBean.getGame_id()) || "18".equals(saishiPlayerDetailsBean.getGame_id())) { //这两个游戏只显示数据页
                                initGPViews();
                            } else {
                                initViews();
                            }
                            // Runs after either layout branch, so the header is filled the same
                            // way for all games.
                            initDatas();
                        } catch (Exception e) {
                            // Errors are only printed, so a failed parse leaves the screen without
                            // data.
                            e.printStackTrace();
                        }
                    }


                });
    }

    private void setTitleToCollapsingToolbarLayout() {
        ablPlayerDetail.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when fully expanded and grows negative while collapsing;
                // with a 400px header the title appears at -200 or below (for example -250) and
                // hides at -100.
                if (verticalOffset <= -relativePlayerDetailLayout.getHeight() / 2) {
                    tvPlayerDetailTitleVisible.setVisibility(View.VISIBLE);
                } else {
                    tvPlayerDetailTitleVisible.setVisibility(View.GONE);
                }
            }
        });
    }


    @OnClick(R.id.iv_player_detail_back)
    public void onClick() {
        // The back icon behaves the same as the system back button.
        onBackPressed();
    }

    /**
     * BaseActivity requires these four overrides; this screen leaves them empty.
     */
    @Override
    void updateUi(Message msg) {

    }

    @Override
    void onClicks(View view) {

    }

    @Override
    void leftTextClick(View view) {

    }

    @Override
    void rightTextClick() {

    }
}
