/*
 * Shows a match schedule as one ViewPager page per date, with a tab strip of dates above it and a
 * popup for filtering by event. onCreate reads the game and match ids from the intent, builds the
 * views and the popup, then requests the date list. The success callback stores the dates and
 * calls initData, which makes one SaichengFragment per date and labels each tab with date and
 * weekday. The filter icon fetches the event list on its first use, fills the popup and shows it;
 * confirming rebuilds the pages with matchId replaced by the chosen event ids. Lifecycle callbacks
 * report visible time to two tracking helpers.
 */
package com.u9.ueslive.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.u9.ueslive.adapter.SaichengListVPAdapter;
import com.u9.ueslive.adapter.recycle.SaishiFilterRecycleAdapter;
import com.u9.ueslive.bean.SaichengDateBean;
import com.u9.ueslive.bean.SaishiListBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.fragment.saishidetail.SaichengFragment;
import com.u9.ueslive.utils.TrackDeviceUtils;
import com.u9.ueslive.utils.UMAnylaTool;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 赛程
 * 1、初始化布局
 * 2、网络获取日期
 * 3、加载viewPage数据
 */
public class SaichengActivity extends BaseActivity {

    /**
     * The activity itself, used to create the popup, inflate its layout and build the filter
     * list's layout manager.
     */
    private Context context = this;
    private ImageView iv_saicheng_shaixuan;
    ViewPager vp_saicheng_list;
    TabLayout tab_saicheng_date;
    /**
     * Date entries parsed from the dates response. initData builds one page per entry, and a null
     * or empty list closes the screen.
     */
    private List<SaichengDateBean> saichengActivityList;
    private List<Fragment> fragmentList;
    PopupWindow popWindowInsert;
    RecyclerView rv_saishi_filter_main;
    TextView tv_saishi_filter_all, tv_saishi_filter_clear, tv_saishi_filter_ok;
    SaishiFilterRecycleAdapter saishiFilterRecycleAdapter;
    /**
     * Selected positions in the filter list, as strings reported by the adapter's listener.
     * getStringData parses them back to ints to index saishiNewBeanList.
     */
    private ArrayList<String> chooseData;
    /**
     * Becomes true once the event list has been fetched, so later filter clicks show the popup
     * directly instead of requesting again.
     */
    boolean isGedFilterData = false;
    private List<SaishiListBean> saishiNewBeanList;
    private String gameid;
    /**
     * Starts as the intent value, is passed to every page fragment, and is overwritten when the
     * filter is confirmed.
     */
    private String matchId;
    /**
     * The extras go under keys "gameid" and "matchId", which onCreate reads back with the same
     * spelling, so both sides must change together.
     */
    public static void create(Activity mContext, String gameId, String matchId) {
        Intent intent = new Intent(mContext, SaichengActivity.class);
        intent.putExtra("gameid", gameId);
        intent.putExtra("matchId", matchId);

        mContext.startActivity(intent);
    }

    /**
     * startTime is reset in each onResume and read in onPause, measuring one visible period;
     * currentTime is set once in onCreate and read in onDestroy, measuring the whole lifetime.
     */
    long startTime = 0, currentTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_saicheng);

        gameid = getIntent().getStringExtra("gameid");
        matchId = getIntent().getStringExtra("matchId");
        currentTime = System.currentTimeMillis();//初始化时间
        initViews();
        // The popup and its child views are created here, before any filter click can reach
        // setFilterData, which attaches an adapter and listeners to them.
        initFilterPop();

        // The request is asynchronous, so the tabs and pages appear only once its success callback
        // has run initData.
        getData();

    }

    /**
     * 初始化控件
     */
    private void initViews() {
        ImageView iv_saicheng_back = findViewById(R.id.iv_saicheng_back);
        iv_saicheng_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tab_saicheng_date = findViewById(R.id.tab_saicheng_date);
        vp_saicheng_list = findViewById(R.id.vp_saicheng_list);
        iv_saicheng_shaixuan = findViewById(R.id.iv_saicheng_shaixuan);
        iv_saicheng_shaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopWindow();
            }
        });


    }

    /**
     * 请求到数据以后初始化数据
     */
    private void initData() {
        // If "data" parses to null or an empty array, the user sees a toast and the activity
        // closes instead of showing an empty pager.
        if (saichengActivityList == null || saichengActivityList.size() == 0) {
            showToast("错误");
            finish();
            return;
        }
        // Clears the pager's existing child views before a new adapter is attached, since initData
        // also runs again when the filter is confirmed.
        vp_saicheng_list.removeAllViews();
        System.out.println("请求matchId:" + matchId);
        fragmentList = new ArrayList<>();
        for (int i = 0; i < saichengActivityList.size(); i++) {
            //添加条目
            tab_saicheng_date.addTab(tab_saicheng_date.newTab());
            // Every page gets the same gameid and matchId and differs only in its date's time, so
            // three date entries give three pages.
            Fragment fragment = SaichengFragment.newInstanse(gameid, matchId, saichengActivityList.get(i).getTime());
            fragmentList.add(fragment);

        }

        SaichengListVPAdapter mAdapter = new SaichengListVPAdapter(fragmentList, getSupportFragmentManager());
        vp_saicheng_list.setAdapter(mAdapter);
        tab_saicheng_date.setupWithViewPager(vp_saicheng_list);
        //在所有的Fragment add完之后设置标题
        for (int i = 0; i < saichengActivityList.size(); i++) {
            //设置标题，要在TabLayout.setupWithViewPager(mViewpage)之后调用。
            tab_saicheng_date.getTabAt(i).setText(saichengActivityList.get(i).getDate() + "\n" + saichengActivityList.get(i).getWeek());
        }

    }


    /**
     * 网络请求赛程日期
     */
    private void getData() {
        // The request carries no parameters; the body must be a JSON object whose "data" field
        // holds an array of date entries.
        OkGo.<String>get(Contants.SAICHENG_DATE).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    System.out.println("赛程日期" + response.body());
                    Gson gson = new Gson();
                    JSONObject jsonObject = new JSONObject(response.body());

                    // The TypeToken subclass captures List<SaichengDateBean> so Gson can build
                    // typed elements rather than plain maps.
                    saichengActivityList = gson.fromJson(jsonObject.getString("data"),
                            new TypeToken<List<SaichengDateBean>>() {
                            }.getType());

                    initData();
                } catch (Exception e) {
                    // A malformed body is only printed, initData does not run, and the screen
                    // stays open with no tabs.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Only the superclass handling runs, so nothing on screen changes after a failed
                // request.
                super.onError(response);

            }


        });
    }

    /**
     * These four overrides fill BaseActivity's hooks and do nothing in this screen.
     */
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

    /**
     * 初始化筛选框
     */

    private void initFilterPop() {
        popWindowInsert = new PopupWindow(context);

        View popView = LayoutInflater.from(context).inflate(R.layout.dialog_saishi_filter, null);
        // A white background is set on the popup window itself, behind the inflated layout.
        popWindowInsert.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        popWindowInsert.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popWindowInsert.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindowInsert.setContentView(popView);
        popWindowInsert.setFocusable(true);// 设置PopupWindow可获得焦点
        //设置PopupWindow可以相应点击事件
        popWindowInsert.setTouchable(true);

        popWindowInsert.setOutsideTouchable(false);//这样设置即使焦点在popWindow上点击外部,popWindow也不会消失
        // showPopWindow dims the activity to alpha 0.5; this listener restores 1.0 whenever the
        // popup closes, whether through the OK button or the back key.
        popWindowInsert.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });

        // These views are looked up in the inflated popup layout, not the activity layout, because
        // they live in the dialog's content.
        rv_saishi_filter_main = popView.findViewById(R.id.rv_saishi_filter_main);
        tv_saishi_filter_all = popView.findViewById(R.id.tv_saishi_filter_all);
        tv_saishi_filter_clear = popView.findViewById(R.id.tv_saishi_filter_clear);
        tv_saishi_filter_ok = popView.findViewById(R.id.tv_saishi_filter_ok);
    }

    /**
     * Works in two passes: the first click only starts getFilterDatas, whose callback sets the
     * flag and reaches setFilterData, which calls back here to show the popup.
     */
    private void showPopWindow() {
        if (isGedFilterData) {

            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.5f;
            getWindow().setAttributes(lp);
            // Gravity.TOP with zero offsets places the popup at the top of the window that holds
            // the tab strip.
            popWindowInsert.showAtLocation(tab_saicheng_date, Gravity.TOP, 0, 0);

        } else {
            getFilterDatas();
        }
    }

    /**
     * 设置筛选数据
     */

    private void setFilterData() {
        // Adapter and listeners are created once, right after the single fetch, because later
        // clicks skip the fetch and go straight to showing the popup.
        saishiFilterRecycleAdapter = new SaishiFilterRecycleAdapter(saishiNewBeanList);
        rv_saishi_filter_main.setAdapter(saishiFilterRecycleAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_saishi_filter_main.setLayoutManager(linearLayoutManager);

        // Each report replaces chooseData with the adapter's whole selection, so the last report
        // before OK decides the filter.
        saishiFilterRecycleAdapter.setOnDataListener(new SaishiFilterRecycleAdapter.onDataListener() {
            @Override
            public void onDataListener(ArrayList<String> dl) {
                System.out.println("选中了——-" + dl);
                chooseData = dl;
            }
        });
        tv_saishi_filter_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saishiFilterRecycleAdapter.setAll();
            }
        });
        tv_saishi_filter_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                saishiFilterRecycleAdapter.setClear();
            }
        });
        tv_saishi_filter_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Converts the selection to a "|" separated id string, rebuilds the pages with it,
                // then closes the popup, which restores brightness through the dismiss listener.
                // With nothing selected, matchId becomes an empty string.
                matchId = getStringData(chooseData);
                initData();
                popWindowInsert.dismiss();
            }
        });
        // The flag is already true here, so this call shows the popup rather than fetching again.
        showPopWindow();

    }

    /**
     * 获取筛选的数据
     */

    private void getFilterDatas() {

        // Asks for the current game's events with page "1" and num "4".
        Map<String, String> params = new HashMap<>();
        params.put("gameId", gameid);
        params.put("page", "1");
        params.put("num", "4");

        OkGo.<String>get(Contants.MAIN_SAISHI_LISTS)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            System.out.println("赛事筛:" + response.body());
                            Gson gson = new Gson();
                            JSONObject jsonObject = new JSONObject(response.body());

                            saishiNewBeanList = gson.fromJson(jsonObject.getString("data"),
                                    new TypeToken<List<SaishiListBean>>() {
                                    }.getType());
                            // Must be set before setFilterData: otherwise its call to
                            // showPopWindow would start another fetch, and each reply would
                            // trigger the next.
                            isGedFilterData = true;
                            setFilterData();
                        } catch (Exception e) {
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
     * Each chosen position is parsed as an index into saishiNewBeanList, and that event's id plus
     * "|" is put in front of the result. For example, choices ["0","2"] with ids 11 and 33 give
     * "11|" and then "33|11|". A null or empty selection returns "".
     */
    private String getStringData(ArrayList<String> chooseData) {

        String s = "";

        if (chooseData == null || chooseData.size() == 0) {

            return s;
        }
        for (String ss : chooseData) {

            int i = Integer.parseInt(ss);

            s = saishiNewBeanList.get(i).getId() + "|" + s;

        }

        return s;
    }

    public interface ToFragmentListener {
        void toFragmentListener(String s);
    }

    ToFragmentListener toFragmentListener;

    @Override
    protected void onDestroy() {

        // Reports the time since onCreate together with the current matchId, which may by now hold
        // the filter string, before the superclass teardown runs.
        UMAnylaTool.getInstance().timeCount(this,2,matchId,gameid,"赛程页面",(System.currentTimeMillis() - currentTime));
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        // Sends the span from the last onResume to now, so each visible period is reported
        // separately.
        long endTime = System.currentTimeMillis();
        TrackDeviceUtils.getInstance().addData("17", startTime, endTime, "3",gameid);
        super.onPause();
    }
}
