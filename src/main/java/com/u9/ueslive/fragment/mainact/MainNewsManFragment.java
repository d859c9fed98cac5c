/*
 * Shows a news screen made of a slide banner above a tab strip whose pages are child fragments,
 * one per menu entry fetched from the server. onCreateView inflates the layout only once and
 * starts two independent OkGo GET requests. Each callback parses the "output" field of the JSON
 * body with Gson, then builds its part of the UI at once, or sets a pending flag when the bound
 * views are null. When the view is created again, the kept view is detached, rebound, and any
 * pending build runs.
 */
package com.u9.ueslive.fragment.mainact;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.u9.ueslive.adapter.NewsBannerAdapter;
import com.u9.ueslive.adapter.SaichengListVPAdapter;
import com.u9.ueslive.bean.NewsHomeBean;
import com.u9.ueslive.bean.NewsMenuBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.fragment.NewsVideoFragment;
import com.u9.ueslive.utils.TrackDeviceUtils;
import com.dalbevia.eslive.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainNewsManFragment extends Fragment {
    /**
     * Child pages in menu order, rebuilt on every initDatas call.
     */
    List<Fragment> fragmentList;
    @BindView(R.id.tab_fight_data_title)
    TabLayout tabFightDataTitle;
    @BindView(R.id.banner_main_new_man)
    Banner bannerMainNewMan;
    Unbinder unbinder;
    @BindView(R.id.stl_main_new_man_main1)
    SlidingTabLayout stlMainNewManMain1;
    @BindView(R.id.vp_fight_data_main)
    ViewPager vpFightDataMain;
    /**
     * Tab titles, one per page at the same index as fragmentList.
     */
    String[] titles;
    /**
     * Kept after onDestroyView so a recreated view reuses it instead of inflating again and
     * fetching again.
     */
    private View fragmentView;
    private String gameId;
    private String inning_id;
    private List<NewsMenuBean> newsMenuBeanList;
    List<NewsHomeBean.Lanmu> newSlideList;
    /**
     * Set by a response callback that arrives while the views are unbound, and cleared when
     * onCreateView runs the delayed build.
     */
    private boolean menuPending;
    private boolean slidePending;

    public static MainNewsManFragment newInstance() {
        MainNewsManFragment fragment = new MainNewsManFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("NonConstantResourceId")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view can have only one parent, so adding the kept view to a new container without
        // removing it first would throw IllegalStateException.
        if (fragmentView != null) {
            ViewGroup parent = (ViewGroup) fragmentView.getParent();
            if (parent != null) {
                parent.removeView(fragmentView);
            }
            // onDestroyView unbound the fields, so they must be bound again before any pending
            // build touches them.
            unbinder = ButterKnife.bind(this, fragmentView);
            if (menuPending) {
                menuPending = false;
                initDatas();
            }
            if (slidePending) {
                slidePending = false;
                initSlideDatas();
            }
        } else {
            // First creation: the two requests are sent only here, once per fragment instance.
            fragmentView = inflater.inflate(R.layout.fragment_main_new_man, container, false);
            unbinder = ButterKnife.bind(this, fragmentView);
            getDatas();
            getSlideDatas();

        }
        return fragmentView;
    }

    /**
     * Builds one pager page and one title per menu entry; a null or empty list returns early and
     * leaves the pager as it was.
     */
    private void initDatas() {
        if (newsMenuBeanList == null || newsMenuBeanList.size() == 0) return;
        vpFightDataMain.removeAllViews();
        fragmentList = new ArrayList<>();
        titles = new String[newsMenuBeanList.size()];

        for (int i = 0; i < newsMenuBeanList.size(); i++) {
            // Menu id "999" gets the video page instead of a child page keyed by the id, so ids
            // ["1","999","5"] give child, video, child.
            if ("999".equals(newsMenuBeanList.get(i).getMenu_id())) {
                fragmentList.add(NewsVideoFragment.newInstance());
            } else {
                fragmentList.add(MainNewsChildFragment.newInstance(newsMenuBeanList.get(i).getMenu_id()));
            }
            titles[i] = newsMenuBeanList.get(i).getName();
        }
        SaichengListVPAdapter saichengListVPAdapter = new SaichengListVPAdapter(fragmentList, getChildFragmentManager());
        vpFightDataMain.setAdapter(saichengListVPAdapter);
        vpFightDataMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabView(position);
                // The page position indexes newsMenuBeanList directly, because pages were built in
                // list order; logs a tracking event with the current time and the selected menu
                // id.
                TrackDeviceUtils.getInstance().addData("2", System.currentTimeMillis(), 0, "1", newsMenuBeanList.get(position).getMenu_id());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Passing titles makes the strip show one tab per page with the matching name.
        stlMainNewManMain1.setViewPager(vpFightDataMain, titles);
        stlMainNewManMain1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                updateTabView(position);

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Styles tab 0 as selected before any swipe or tap.
        updateTabView(0);

    }

    /**
     * Called on both swipes and tab taps so the two stay in step; with three tabs and position 1,
     * tab 1 becomes 18sp bold and tabs 0 and 2 become 15sp normal.
     */
    private void updateTabView(int position) {
        int tabCount = stlMainNewManMain1.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TextView textView = stlMainNewManMain1.getTitleView(i);
            if (i == position) {
                textView.setSelected(true);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            } else {
                textView.setSelected(false);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }

    }


    /**
     * Same styling for a TabLayout tab with a custom view holding tv_tab_item; returns early if
     * the tab or its custom view is null, and also sets a darker colour when selected.
     */
    private void updateTabView(TabLayout.Tab tabAt, boolean isSelect) {

        if (tabAt == null || tabAt.getCustomView() == null) return;
        TextView tvTab = tabAt.getCustomView().findViewById(R.id.tv_tab_item);

        if (isSelect) {
            tvTab.setSelected(true);
            tvTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvTab.setTextColor(Color.parseColor("#222222"));
            tvTab.setGravity(Gravity.CENTER);

        } else {

            tvTab.setSelected(false);
            tvTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvTab.setTextColor(Color.parseColor("#666666"));
            tvTab.setGravity(Gravity.CENTER);
        }

    }

    /**
     * Binds the current slide list to the banner with a circle page indicator.
     */
    private void initSlideDatas() {
        NewsBannerAdapter newsBannerAdapter = new NewsBannerAdapter(newSlideList, getActivity());
        bannerMainNewMan.setAdapter(newsBannerAdapter).setIndicator(new CircleIndicator(getActivity()));
    }


    /**
     * Requests the menu list with no query parameters.
     */
    private void getDatas() {
        Map<String, String> map = new HashMap<>();
        OkGo.<String>get(Contants.NEWS_MENUS)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        System.out.println("获取赛事的类型；" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<NewsMenuBean>>() {
                            }.getType();
                            // "output" holds the JSON array as a string; if the key is missing,
                            // JSONException is caught below and the old list stays.
                            newsMenuBeanList = gson.fromJson(jsonObject.getString("output"), type);
                            System.out.println("获取的类型；" + response.toString());
                            // The bound field is null after unbind, so a response arriving while
                            // no view exists only marks the build as pending.
                            if (vpFightDataMain != null) {
                                initDatas();
                            } else {
                                menuPending = true;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failures are only logged, so the pager stays empty.
                        super.onError(response);
                        System.out.println("错误；" + response.getException().toString());

                    }
                });
    }


    private void getSlideDatas() {
        Map<String, String> map = new HashMap<>();
        // The slide request tells the server the client platform.
        map.put("system", "android");
        OkGo.<String>get(Contants.NEWS_MENUS_SLIDE)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        System.out.println("幻灯；" + response.body().toString());

                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<NewsHomeBean.Lanmu>>() {
                            }.getType();
                            newSlideList = gson.fromJson(jsonObject.getString("output"), type);
                            // Same deferral as the menu: the banner is built now, or on the next
                            // onCreateView.
                            if (bannerMainNewMan != null) {
                                initSlideDatas();
                            } else {
                                slidePending = true;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On failure the banner is never given an adapter.
                        System.out.println("错误；" + response.getException().toString());

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound fields that the response callbacks test, while fragmentView
        // itself is kept for reuse.
        unbinder.unbind();
    }
}
