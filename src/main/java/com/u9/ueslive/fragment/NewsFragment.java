package com.u9.ueslive.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.u9.ueslive.activity.MessageAllActivity;
import com.u9.ueslive.adapter.SaichengListVPAdapter;
import com.u9.ueslive.bean.NewsMenuBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.net.MessageRefreshEvent;
import com.u9.ueslive.net.MessageTask;
import com.u9.ueslive.net.NetPlatform;
import com.u9.ueslive.net.news.NewsCenter;
import com.u9.ueslive.net.news.NewsEvent;
import com.u9.ueslive.net.news.bean.TypeBean;
import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.utils.L;
import com.u9.ueslive.utils.UMAnylaTool;
import com.u9.ueslive.view.CategoryTabStrip3;
import com.u9.ueslive.view.LoginTypePopview;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsFragment extends BaseFragment {

    private LayoutInflater inflater;
    private CategoryTabStrip3 newsCategoryView;
    private ViewPager newsViewPager;
    private NewsCenter newsCenter;
    TabLayout tb_fragment_news_main;
    private List<Fragment> fragmentList;
    private boolean typeRequested;
    private String gameType;
    private View view;
    private TypeBean.TypeData typeData;
    List<TypeBean.TypeData> dataListNew = new ArrayList<>();

    long currentTime;
    ImageView iv_frag_news_message;
    List<NewsMenuBean> newsMenuBeanList;

    @Override
    protected View onSuccessView(LayoutInflater inflater) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_news, null);
        newsCenter = NetPlatform.getInstance().getNewsCenter();
        initView();
        getNewsMenus();

        return view;
    }

    private void initView() {
        newsCategoryView = view.findViewById(R.id.news_category_strip);
        tb_fragment_news_main = view.findViewById(R.id.tb_fragment_news_main);
        newsViewPager = view.findViewById(R.id.news_view_pager);
        iv_frag_news_message = (ImageView) view.findViewById(R.id.iv_frag_news_message);
        iv_frag_news_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean loginState = RyPlatform.getInstance().getUserCenter().isLogined();
                if (loginState) {
                    MessageAllActivity.createAct(getActivity());
                    iv_frag_news_message.setImageResource(R.mipmap.tit_xiaoxi_d);
                    MessageTask.getInstance().clear();
                } else {
                    new LoginTypePopview(getActivity()).initViews();
                }
            }
        });
    }

    @Override
    protected void onRequestData() {
        getNewsMenus();
        System.out.println("执行了2。1------------");
    }

    /**
     * 请求新闻分类回调
     */
    public void onEventMainThread(NewsEvent event) {
        L.d("NewsEvent", event.toString());
        boolean isSuccess = false;
        switch (event.getEventCode()) {
            case TYPE:
                isSuccess = event.getErrorCode() == Constants.ErrorCodes.SUCCESS ? true : false;
                System.out.println("NewsFragment:通知eventBus==========================updateNewsTypes");
                if (!isSuccess) {
                    showToast(event.getErrorMessage());
                }
                break;
            default:
                break;
        }
    }

    public void updateNewsTypes() {
        System.out.println("测试----dataListNew：" + dataListNew.toString());
    }

    private void getNewsMenus() {
        Map<String, String> params = new HashMap<>();

        OkGo.<String>get(Contants.NEWS_MENUS).
                params(params).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (getActivity() == null) {
                            return;
                        }
                        System.out.println("获取赛事的类型；" + response.body().toString());
                        JSONObject jsonObject;
                        Gson gson;
                        try {
                            jsonObject = new JSONObject(response.body());
                            gson = new Gson();
                            newsMenuBeanList = gson.fromJson(jsonObject.getString("output"), new TypeToken<List<NewsMenuBean>>() {
                            }.getType());
                            System.out.println("获取的类型；" + response.toString());
                            initDatas();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        System.out.println("错误；" + response.getException().toString());
                    }
                });
    }
    private void initDatas() {
        if (newsMenuBeanList ==null || newsMenuBeanList.size() ==0) {
            return;
        }
        newsViewPager.removeAllViews();
        tb_fragment_news_main.removeAllTabs();
        fragmentList = new ArrayList<>();

        for (int i = 0; i < newsMenuBeanList.size(); i++) {

            TabLayout.Tab tab = tb_fragment_news_main.newTab();
            tb_fragment_news_main.addTab(tab);
            if ("999".equals(newsMenuBeanList.get(i).getMenu_id())) {
                fragmentList.add(NewsVideoFragment.newInstance());
            } else {
                fragmentList.add(NewsPageNewFragment.newInstance(newsMenuBeanList.get(i).getMenu_id(), newsMenuBeanList.get(i).getUrl()));
            }
        }

        SaichengListVPAdapter adapter = new SaichengListVPAdapter(fragmentList, getChildFragmentManager());

        newsViewPager.setAdapter(adapter);
        newsViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                UMAnylaTool.getInstance().clickCount(getActivity(), 0, "",
                        newsMenuBeanList.get(i).getMenu_id(), "标签");
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        tb_fragment_news_main.setupWithViewPager(newsViewPager);
        for (int i = 0; i < newsMenuBeanList.size(); i++) {
            TabLayout.Tab tabView = tb_fragment_news_main.getTabAt(i);
            tabView.setCustomView(R.layout.tab_item_text);
            if (i == 0) {
                tabView.getCustomView().findViewById(R.id.tv_tab_item).setSelected(true);
                ((TextView) tabView.getCustomView().findViewById(R.id.tv_tab_item)).setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                ((TextView) (tabView.getCustomView().findViewById(R.id.tv_tab_item))).setTextColor(Color.parseColor("#222222"));
            }
            ((TextView) tabView.getCustomView().findViewById(R.id.tv_tab_item)).setText(newsMenuBeanList.get(i).getName());
        }

        tb_fragment_news_main.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
        if (!TextUtils.isEmpty(MessageTask.getInstance().getMessageUnreadBean().getTotal()) &&
                !"0".equals(MessageTask.getInstance().getMessageUnreadBean().getTotal())) {
            iv_frag_news_message.setImageResource(R.mipmap.tit_xiaoxi_red);
        } else {
            iv_frag_news_message.setImageResource(R.mipmap.tit_xiaoxi_d);
        }
    }

    private void updateTabView(TabLayout.Tab tab,boolean isSelected) {
        if (tab == null || tab.getCustomView() == null)
            return;
        TextView tabTextView = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_item);
        if (isSelected) {
            tabTextView.setSelected(true);
            tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
            tabTextView.setTextColor(Color.parseColor("#222222"));
        } else {
            tabTextView.setSelected(false);
            tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            tabTextView.setTextColor(Color.parseColor("#555555"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        currentTime = System.currentTimeMillis();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (isHidden()) {
            UMAnylaTool.getInstance().timeCount(getActivity(), 3, "", "", "我的页面", System.currentTimeMillis() - currentTime);
        } else {
            currentTime = System.currentTimeMillis();
        }
        super.onHiddenChanged(hidden);
    }

    public void RefreshEvent(MessageRefreshEvent event) {
        if (iv_frag_news_message == null)
            return;
        if (!TextUtils.isEmpty(MessageTask.getInstance().getMessageUnreadBean().getTotal()) &&
                !"0".equals(MessageTask.getInstance().getMessageUnreadBean().getTotal())) {
            iv_frag_news_message.setImageResource(R.mipmap.tit_xiaoxi_red);
        } else {
            iv_frag_news_message.setImageResource(R.mipmap.tit_xiaoxi_d);
        }
    }
}
