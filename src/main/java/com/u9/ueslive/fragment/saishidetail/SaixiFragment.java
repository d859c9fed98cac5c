/*
 * A Fragment that, for one match id passed in its arguments, fetches a list of team entries from a
 * server endpoint and shows them in a three-column grid, reloading on pull-down. newInstance
 * stores the id in the arguments bundle, onCreateView reads it, wires the views and sends the
 * first request, and each successful response replaces the adapter with the parsed "data" array.
 * Visibility changes log tracking events through TrackDeviceUtils, with startTime shared between
 * the show and hide branches.
 */
package com.u9.ueslive.fragment.saishidetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.u9.ueslive.adapter.recycle.SaixiRecycleAdapter;
import com.u9.ueslive.bean.ZhanduiBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.utils.TrackDeviceUtils;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SaixiFragment extends Fragment {
    private View fragmentView;

    /**
     * Bundle key for the match id; newInstance writes it and onCreateView reads it back.
     */
    private static String MATCHID = "MATCHID";
    private String matchId;
    private int requetType = 0;
    private int requetPage = 1;
    SaixiRecycleAdapter saichengRecycleAdapter;
    RecyclerView rv_zhandui_news_main;
    SmartRefreshLayout srl_zhandui_main;
    List<ZhanduiBean> saishiNewBeanList = new ArrayList<>();
    /**
     * Time the fragment last became visible; it stays zero until the first show, and the hide
     * branch checks for that.
     */
    long startTime = 0L;

    /**
     * 获取实例
     *
     * @param matchId 比赛id
     * @return SaixiFragment
     */
    public static SaixiFragment newInstance(String matchId) {
        SaixiFragment fragment = new SaixiFragment();
        Bundle bundle = new Bundle();
        bundle.putString(MATCHID, matchId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_saixi, container, false);
        // Relies on the fragment having been built through newInstance so the arguments exist; the
        // id read here goes into every request and tracking event.
        matchId = getArguments().getString(MATCHID);
        initViews();
        // Runs after initViews because the request callbacks use both views that initViews looks
        // up.
        getData();
        return fragmentView;
    }

    /*
     * 初始化控件
     * */
    private void initViews() {
        rv_zhandui_news_main = fragmentView.findViewById(R.id.rv_zhandui_news_main);
        srl_zhandui_main = fragmentView.findViewById(R.id.srl_zhandui_main);
        // Only pull-down refresh is offered; every request reloads the whole list, with no paging.
        srl_zhandui_main.setEnableLoadMore(false);
        srl_zhandui_main.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新
                getData();
            }
        });
    }

    /*
     * 发送网络请求数据
     * */
    private void getData() {
        Map<String, String> passMap = new HashMap<>();
        passMap.put("match_id", matchId);
        System.out.println("赛系求数据:" + passMap);
        OkGo.<String>get(Contants.SAISHI_SAIXI).params(passMap).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The refresh indicator is stopped before parsing, so it ends even when
                        // parsing throws or the list is empty.
                        if (srl_zhandui_main.isRefreshing()) {
                            srl_zhandui_main.finishRefresh();
                        }
                        try {
                            System.out.println("赛系数据:" + response.body());
                            Gson gson = new Gson();
                            JSONObject jsonInfo = new JSONObject(response.body());
                            // Expects a JSON object whose "data" value is an array of entries; a
                            // missing key or malformed body throws, and the catch below only
                            // prints the error.
                            List<ZhanduiBean> zhanduiBeans = gson.fromJson(jsonInfo.getString("data"), new TypeToken<List<ZhanduiBean>>() {
                            }.getType());
                            // On an empty or null list the method returns early, leaving whatever
                            // grid was shown before.
                            if (zhanduiBeans == null || zhanduiBeans.size() == 0) {
                                return;
                            }
                            saishiNewBeanList = zhanduiBeans;
                            // Each success builds a new adapter and layout manager instead of
                            // updating the existing ones.
                            saichengRecycleAdapter = new SaixiRecycleAdapter(saishiNewBeanList, getActivity());
                            rv_zhandui_news_main.setAdapter(saichengRecycleAdapter);
                            // Three spans per row, so seven entries fill three rows, with one
                            // entry in the last.
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
                            rv_zhandui_news_main.setLayoutManager(gridLayoutManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The error path also stops the indicator, so a failed pull-down does not
                        // keep spinning.
                        if (srl_zhandui_main.isRefreshing()) {
                            srl_zhandui_main.finishRefresh();
                        }
                    }
                });
    }

    /**
     * 重写setMenuVisibility(), 监听 Fragment 是否可见
     */
    @Override
    public void setMenuVisibility(boolean isVisibleToUser) {
        super.setMenuVisibility(isVisibleToUser);
        if (isVisibleToUser) {
            // On show, the start time is stored and two events, types "1" and "2", are logged with
            // an end time of zero.
            startTime = System.currentTimeMillis();
            TrackDeviceUtils.getInstance().addData("24", startTime, 0L, "1", matchId);
            TrackDeviceUtils.getInstance().addData("24", startTime, 0L, "2", matchId);
        } else {
            // On hide, event "3" is logged only if the fragment was shown before and has an id;
            // shown at 1000 ms and hidden at 6000 ms, it records start 1000 and end 6000.
            if (0 != startTime && !TextUtils.isEmpty(matchId)) {
                TrackDeviceUtils.getInstance().addData("24", startTime, System.currentTimeMillis(), "3", matchId);
            }
        }
    }
}
