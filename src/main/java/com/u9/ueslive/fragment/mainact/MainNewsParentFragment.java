package com.u9.ueslive.fragment.mainact;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.u9.ueslive.activity.MessageAllActivity;
import com.u9.ueslive.activity.SearchActivity;
import com.u9.ueslive.adapter.SaishiDetailVPAdapter;
import com.u9.ueslive.bean.NewsTitleBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.fragment.BaseFragment;
import com.u9.ueslive.fragment.NewsVideoFragment;
import com.u9.ueslive.net.MessageRefreshEvent;
import com.u9.ueslive.net.MessageTask;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.utils.TrackDeviceUtils;
import com.u9.ueslive.view.LoginTypePopview;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 首页父fragment
 */

public class MainNewsParentFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.tab_fight_data_title)
    TabLayout tabFightDataTitle;
    @BindView(R.id.iv_frag_news_message)
    ImageView ivFragNewsMessage;
    @BindView(R.id.v_msg_all_sys1)
    View vMsgAllSys1;
    @BindView(R.id.vp_fight_data_main)
    ViewPager vpFightDataMain;
    private View fragmentView;
    @BindView(R.id.iv_fight_data_search)
    ImageView ivFightDataSearch;
    private List<NewsTitleBean> newsTitleBeanList;

    private String gameId;
    private String inning_id;

    List<Fragment> fragmentList;

    public static MainNewsParentFragment newInstance() {
        MainNewsParentFragment fragment = new MainNewsParentFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onRequestData() {

    }

    @Override
    protected View onSuccessView(LayoutInflater layoutInflater) {
        fragmentView = layoutInflater.inflate(R.layout.fragment_main_new_parent, null);
        unbinder = ButterKnife.bind(this, fragmentView);
        getDatas();
        return fragmentView;
    }

    private void initData() {
        fragmentList = new ArrayList<>();
        for (NewsTitleBean newsTitleBean : newsTitleBeanList) {
            tabFightDataTitle.addTab(tabFightDataTitle.newTab());

            if (newsTitleBean.getId().equals("1"))//根据id创建对应的fragment
                fragmentList.add(MainNewsManFragment.newInstance());
            else
                fragmentList.add(NewsVideoFragment.newInstance());

        }
        SaishiDetailVPAdapter pagerAdapter = new SaishiDetailVPAdapter(fragmentList, getChildFragmentManager());
        vpFightDataMain.setAdapter(pagerAdapter);
        vpFightDataMain.setOffscreenPageLimit(5);
        tabFightDataTitle.setTabMode(TabLayout.MODE_SCROLLABLE);//设置可滚动模式
        tabFightDataTitle.setupWithViewPager(vpFightDataMain);
        vpFightDataMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //点击第二个fragment时加埋点
                if(position == 1)
                    TrackDeviceUtils.getInstance().addData("7", System.currentTimeMillis(), 0L, "1", "0");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        for (int i = 0; i < newsTitleBeanList.size(); i++) {

            TabLayout.Tab tab1 = tabFightDataTitle.getTabAt(i);
            tab1.setCustomView(R.layout.tab_item_text2);
            if(i == 0){
                tab1.getCustomView().findViewById(R.id.tv_tab_item2).setSelected(true);
                ((TextView) tab1.getCustomView().findViewById(R.id.tv_tab_item2)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                ((TextView) tab1.getCustomView().findViewById(R.id.tv_tab_item2)).setTextColor(Color.parseColor("#222222"));
                ((TextView) tab1.getCustomView().findViewById(R.id.tv_tab_item2)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            ((TextView) tab1.getCustomView().findViewById(R.id.tv_tab_item2)).setText(newsTitleBeanList.get(i).getName());
        }

        tabFightDataTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabView(tab,true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabView(tab,false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        if (TextUtils.isEmpty(MessageTask.getInstance().getMessageUnreadBean().getTotal())
                || "0".equals(MessageTask.getInstance().getMessageUnreadBean().getTotal())) {
            ivFragNewsMessage.setImageResource(R.mipmap.tit_xiaoxi_d);
        } else {
            ivFragNewsMessage.setImageResource(R.mipmap.tit_xiaoxi_red);
        }
        ivFragNewsMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RyPlatform.getInstance().getUserCenter().isLogined()) {
                    MessageAllActivity.createAct(getActivity());
                    ivFragNewsMessage.setImageResource(R.mipmap.tit_xiaoxi_d);
                    MessageTask.getInstance().clear();
                } else {
                    new LoginTypePopview(getActivity()).initViews();
                }
            }
        });
    }

    private void updateTabView(TabLayout.Tab tab, boolean isSelected){
        if (tab == null){
            return;
        }
        if (tab.getCustomView() == null) {
            return;
        }
        TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_item2);
        if (isSelected){
            textView.setSelected(true);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            textView.setTextColor(Color.parseColor("#222222"));
            textView.setGravity(Gravity.CENTER);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            textView.setSelected(false);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setTextColor(Color.parseColor("#555555"));
            textView.setGravity(Gravity.CENTER);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }


    }

    private void getDatas() {
        System.out.println("首页-----mainnews_parent：");
        OkGo.<String>get(Contants.NEWS_MAIN_TITLE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            System.out.println("medal_list:" + response.body());
                            Gson gson = new Gson();
                            JSONObject jsonObject = new JSONObject(response.body());
                            newsTitleBeanList = gson.fromJson(jsonObject.getJSONObject
                                    ("output")
                                    .getString("title"), new TypeToken<List<NewsTitleBean>>() {
                            }.getType());
                            if (newsTitleBeanList == null || newsTitleBeanList.isEmpty()) {
                                return;
                            }
                            initData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void RefreshEvent(MessageRefreshEvent messageRefreshEvent) {
        if(ivFragNewsMessage == null)
            return;
        if (TextUtils.isEmpty(MessageTask.getInstance().getMessageUnreadBean().getTotal())
                || "0".equals(MessageTask.getInstance().getMessageUnreadBean().getTotal())) {
            ivFragNewsMessage.setImageResource(R.mipmap.tit_xiaoxi_d);
        } else {
            ivFragNewsMessage.setImageResource(R.mipmap.tit_xiaoxi_red);
        }
    }

    @OnClick(R.id.iv_fight_data_search)
    public void onClick() {
        SearchActivity.createAct(getActivity());
    }
}
