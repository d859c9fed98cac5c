/*
 * Shows a scrolling list of match schedule entries that it fetches by POST from a server and pages
 * with a start-time cursor. The factory methods store the game, the match and an optional time
 * type in the arguments. onCreateView reads them once, picks request type 1 (no time type) or 2,
 * builds the list and fires the first load. Pull-down and pull-up gestures set the handle mode and
 * cursor before calling getData, whose callback merges results into the shared list according to
 * that mode. The hosting activity can switch the match through toFragmentListener, which restarts
 * loading, and visibility changes send timing events to a tracker.
 */
package com.u9.ueslive.fragment.saishidetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.u9.ueslive.activity.SaichengActivity;
import com.u9.ueslive.adapter.recycle.SaichengRecycleAdapter;
import com.u9.ueslive.bean.SaishiNewBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.utils.TrackDeviceUtils;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaichengFragment extends Fragment implements SaichengActivity.ToFragmentListener {
    private View fragmentView;
    /**
     * Bundle keys shared by both factories and onCreateView.
     */
    private static String GAME_TYPE = "gameType";
    private static String MATCH_TYPE = "matchType";
    private static String TIME_TYPE = "timeType";

    private String matchId;
    private String game_id;
    private String timeType;
    private String requestType;//请求类型1全部赛事 2比赛类型赛事
    /**
     * Load mode read by getData's callback: 2 replaces the list and adapter, 1 prepends, 0
     * appends, 3 clears and refills in place. It starts at 2, so the first load is a full replace.
     */
    private String handle = "2";
    /**
     * Paging cursor: empty on the first load, then the start date of the first or last listed
     * item, depending on the gesture.
     */
    private String start_time = "";
    /**
     * The adapter holds this list by reference, so in-place edits plus notifyDataSetChanged update
     * the view; replacing the field needs a new adapter.
     */
    private List<SaishiNewBean.SaishiData> saishiDataList = new ArrayList<>();

    RecyclerView rcv_fragment_saicheng_main;
    SmartRefreshLayout srl_fragment_saicheng_main;
    RelativeLayout relative_saicheng_no_data;

    SaichengRecycleAdapter saichengRecycleAdapter;

    public static SaichengFragment newInstanse(String game_type, String match_type) {
        SaichengFragment saichengFragment = new SaichengFragment();
        Bundle args = new Bundle();
        args.putString(GAME_TYPE, game_type);
        args.putString(MATCH_TYPE, match_type);
        saichengFragment.setArguments(args);
        return saichengFragment;
    }


    /**
     * A non-empty time type makes onCreateView choose request type 2.
     */
    public static SaichengFragment newInstanse(String game_type, String match_type, String time_type) {
        SaichengFragment saichengFragment = new SaichengFragment();
        Bundle args = new Bundle();
        args.putString(GAME_TYPE, game_type);
        args.putString(MATCH_TYPE, match_type);
        args.putString(TIME_TYPE, time_type);
        saichengFragment.setArguments(args);
        return saichengFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A cached view from an earlier creation is reused and must first be detached from its old
        // parent, since a view can have only one parent. Arguments are read and data is loaded
        // only on first creation.
        if (fragmentView != null) {

            ViewGroup parent = (ViewGroup) fragmentView.getParent();
            if (parent != null) {
                parent.removeView(fragmentView);
            }

        } else {
            fragmentView = inflater.inflate(R.layout.fragment_saicheng, null);
            game_id = getArguments().getString(GAME_TYPE);
            matchId = getArguments().getString(MATCH_TYPE);
            timeType = getArguments().getString(TIME_TYPE);
            if (TextUtils.isEmpty(timeType)) {
                requestType = "1";
            } else {
                requestType = "2";
            }
            initViews();
            getData();
        }
        return fragmentView;
    }

    private void initViews() {
        rcv_fragment_saicheng_main = (RecyclerView) fragmentView.findViewById(R.id.rcv_fragment_saicheng_main);
        srl_fragment_saicheng_main = (SmartRefreshLayout) fragmentView.findViewById(R.id.srl_fragment_saicheng_main);
        relative_saicheng_no_data = (RelativeLayout) fragmentView.findViewById(R.id.relative_saicheng_no_data);

        saichengRecycleAdapter = new SaichengRecycleAdapter(saishiDataList, getActivity(), requestType);
        rcv_fragment_saicheng_main.setAdapter(saichengRecycleAdapter);
        LinearLayoutManager initLayoutManager = new LinearLayoutManager(getActivity());
        initLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rcv_fragment_saicheng_main.setLayoutManager(initLayoutManager);

        srl_fragment_saicheng_main.setEnableLoadMore(true);//开启加载更多
        srl_fragment_saicheng_main.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more takes the start date of the final entry as the cursor; with an empty
                // list the previous cursor is kept.
                handle = "0";
                if (saishiDataList != null && saishiDataList.size() > 0) {

                    start_time = saishiDataList.get(saishiDataList.size() - 1).getStart_date();
                }
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Type 2 lists refresh by clearing and refilling (mode 3); type 1 lists prepend
                // results (mode 1). Both use the first item's start date as the cursor.
                if ("2".equals(requestType)) {
                    handle = "3";
                } else {
                    handle = "1";
                }
                if (saishiDataList != null && saishiDataList.size() > 0) {
                    start_time = saishiDataList.get(0).getStart_date();
                }
                getData();
            }
        });

    }

    private void getData() {
        Map<String, String> mapData = new HashMap<>();
        mapData.put("gameId", game_id);
        mapData.put("match_id", matchId);
        mapData.put("type", requestType);//1全部赛事 2比赛类型赛事
        mapData.put("start_time", start_time);//请求时间;客户端请求第一次传值"",需要客户端单独保留下一次要刷新的时间
        mapData.put("date", timeType);//时间类型
        // Only mode 1 sends handle 1; modes 0, 2 and 3 all send 0, so the server tells them apart
        // only by the cursor.
        if (handle.equals("1")) {
            mapData.put("handle", handle);//1.下拉刷新 0.上拉加载更多
        } else {
            mapData.put("handle", "0");//1.下拉刷新 0.上拉加载更多
        }
        System.out.println("赛程fragment请求数据:" + mapData);
        OkGo.<String>post(Contants.MAIN_SAISHI_LIST_MAIN).params(mapData).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                // Indicators are stopped before parsing, so a parse failure inside the try block
                // still ends the gesture.
                if (srl_fragment_saicheng_main.isRefreshing()) {
                    srl_fragment_saicheng_main.finishRefresh();
                }
                if (srl_fragment_saicheng_main.isLoading()) {
                    srl_fragment_saicheng_main.finishLoadMore();
                }
                try {
                    System.out.println("赛事数据:"+response.body());
                    SaishiNewBean saishiNewBean = new Gson().fromJson(response.body(), SaishiNewBean.class);
                    if ("2".equals(handle)) {
                        // Replaces the field with the parsed list, which the old adapter does not
                        // hold; hence the new adapter and layout manager below.
                        saishiDataList = saishiNewBean.getData();
                        if (saishiDataList != null && !saishiDataList.isEmpty()) {
                            relative_saicheng_no_data.setVisibility(View.GONE);
                        } else {
                            relative_saicheng_no_data.setVisibility(View.VISIBLE);
                        }
                        saichengRecycleAdapter = new SaichengRecycleAdapter(saishiDataList, getActivity(), requestType);
                        rcv_fragment_saicheng_main.setAdapter(saichengRecycleAdapter);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
                        rcv_fragment_saicheng_main.setLayoutManager(linearLayoutManager);
                    } else if ("1".equals(handle)) {
                        if (saishiNewBean != null && saishiNewBean.getData() != null && saishiNewBean.getData().size() > 0) {
                            // The new page is reversed in place and inserted at the front.
                            // Scrolling to size plus one keeps the former first item near view:
                            // with three new items it scrolls to position 4.
                            saishiDataList.addAll(0, reverseList(saishiNewBean.getData()));
                            saichengRecycleAdapter.notifyDataSetChanged();
                            rcv_fragment_saicheng_main.scrollToPosition(saishiNewBean.getData().size() + 1);
                        }
                    } else if ("0".equals(handle)) {
                        if (saishiNewBean != null && saishiNewBean.getData() != null && saishiNewBean.getData().size() > 0) {
                            saishiDataList.addAll(saishiNewBean.getData());
                            saichengRecycleAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Mode 3 keeps the same list object and adapter. An empty or missing
                        // response leaves the old entries and only updates the empty-state view.
                        if (saishiNewBean != null && saishiNewBean.getData() != null && saishiNewBean.getData().size() > 0) {
                            saishiDataList.clear();
                            saishiDataList.addAll(saishiNewBean.getData());
                            saichengRecycleAdapter.notifyDataSetChanged();
                        }
                        if (saishiDataList != null && !saishiDataList.isEmpty()) {
                            relative_saicheng_no_data.setVisibility(View.GONE);
                        } else {
                            relative_saicheng_no_data.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception E) {
                    E.printStackTrace();
                }


            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (srl_fragment_saicheng_main.isRefreshing()) {
                    srl_fragment_saicheng_main.finishRefresh();
                }
                if (srl_fragment_saicheng_main.isLoading()) {
                    srl_fragment_saicheng_main.finishLoadMore();
                }
            }
        });
    }

    /**
     * 反转数据列表
     * @param bodyList
     */
    private List<SaishiNewBean.SaishiData> reverseList(List<SaishiNewBean.SaishiData> bodyList) {
        // Reverses the given list in place and returns that same list, not a copy.
        try {
            Collections.reverse(bodyList);//反转数据
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bodyList;
    }

    @Override
    public void toFragmentListener(String msg) {
        // A new match id from the activity resets the cursor and mode, so the next response
        // replaces the whole list.
        matchId = msg;
        handle = "2";
        start_time = "";
        getData();
    }

    /**
     * Time the page last became visible; zero means no visit has started, which blocks an end
     * event without a start.
     */
    long startTime = 0;

    @Override
    public void setMenuVisibility(boolean isVisibleToUser) {
        super.setMenuVisibility(isVisibleToUser);


        if (isVisibleToUser) {

            // On becoming visible, logs two start events (kinds 1 and 2) under category 20 with
            // the current time and no end time.
            startTime = System.currentTimeMillis();

            TrackDeviceUtils.getInstance().addData("20", startTime, 0, "1", matchId);

            TrackDeviceUtils.getInstance().addData("20", startTime, 0, "2", matchId);

        } else {
            // On hiding, sends event kind 3 with the start and end times, only after a recorded
            // start and with a non-empty match id.
            if (startTime != 0 && !TextUtils.isEmpty(matchId)) {
                long endTime = System.currentTimeMillis();

                TrackDeviceUtils.getInstance().addData("20", startTime, endTime, "3", matchId);
            }
        }

    }
}
