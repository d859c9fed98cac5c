/*
 * Shows a match's prize list: the fragment is built with a match id in its arguments, reads it
 * back in onCreateView, wires the pull-to-refresh layout and at once requests the list. Each
 * successful response parses the JSON "data" array into SaishiMoneyBean items. It then either
 * shows the no-data panel or installs a fresh adapter over the new list, and pull-to-refresh
 * repeats the same request. Separately, setMenuVisibility reports to TrackDeviceUtils when the
 * page becomes visible and, using the recorded start time, when it is hidden again.
 */
package com.u9.ueslive.fragment.saishidetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.u9.ueslive.adapter.recycle.MoneySaishiRecycleAdapter;
import com.u9.ueslive.bean.SaishiMoneyBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.utils.TrackDeviceUtils;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 赛事详情-奖金
 */

public class MoneySaishiFragment extends Fragment {
    private View fragmentView;
    /**
     * Bundle key under which newInstance stores the match id and onCreateView reads it back, so
     * both sides must use this same key.
     */
    private static String MATCHID = "MATCHID";

    RecyclerView rv_zhandui_news_main;
    SmartRefreshLayout srl_zhandui_main;
    RelativeLayout relative_shuju_money_no_data;

    private int requetType = 0;
    private int requetPage = 1;

    MoneySaishiRecycleAdapter saichengRecycleAdapter;
    List<SaishiMoneyBean> saishiNewBeanList = new ArrayList<>();
    private String matchId;

    public static MoneySaishiFragment newInstance(String matchId) {
        MoneySaishiFragment fragment = new MoneySaishiFragment();
        Bundle bundle = new Bundle();
        bundle.putString(MATCHID, matchId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Time the page last became visible, in epoch milliseconds; 0 means it has never been shown,
     * which suppresses the hide report.
     */
    long startTime = 0;

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            //可见
            startTime = System.currentTimeMillis();
            // Two records, differing only in the "1" and "2" argument, are added on becoming
            // visible, each with an end time of 0 because the visit has not ended yet.
            TrackDeviceUtils.getInstance().addData("22", startTime, 0, "1", matchId);
            TrackDeviceUtils.getInstance().addData("22", startTime, 0, "2", matchId);
        } else {
            // A hide report needs a prior show and a non-empty match id, and it carries both
            // times; for example, a page shown at 1000 and hidden at 4000 sends 1000 and 4000.
            if (startTime != 0 && !TextUtils.isEmpty(matchId)) {
                TrackDeviceUtils.getInstance().addData("22", startTime, System.currentTimeMillis(), "3", matchId);
            }
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_money_saishi, container, false);
        // The match id must be read before getData, which sends it as match_id, and initViews must
        // run before getData because the response callback uses the refresh layout.
        matchId = getArguments().getString(MATCHID);
        initViews();
        getData();
        return fragmentView;
    }

    private void initViews() {
        relative_shuju_money_no_data = (RelativeLayout) fragmentView.findViewById(R.id.relative_shuju_money_no_data);
        rv_zhandui_news_main = (RecyclerView) fragmentView.findViewById(R.id.rv_zhandui_news_main);
        srl_zhandui_main = (SmartRefreshLayout) fragmentView.findViewById(R.id.srl_zhandui_main);
        // Only pull-to-refresh is offered: the request carries no page parameter, so each refresh
        // reloads the whole list.
        srl_zhandui_main.setEnableLoadMore(false);
        srl_zhandui_main.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    /**
     * Requests the prize list for matchId; on success the displayed list is replaced wholesale,
     * never appended to.
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("match_id", matchId);
        System.out.println("奖金:" + params);
        GetRequest getRequest = OkGo.get(Contants.SAISHI_MONEY).params(params);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                // Only a request started by a pull leaves the layout refreshing; the initial load
                // from onCreateView skips this.
                if (srl_zhandui_main.isRefreshing()) {//当正在下拉刷新时
                    srl_zhandui_main.finishRefresh();//下拉刷新完成
                }

                try {
                    System.out.println("奖金:" + response.body());
                    // The body is an object whose "data" field holds the JSON array; if the field
                    // is missing, the JSONException is caught below and the screen stays as it
                    // was.
                    String dataStr = new JSONObject(response.body()).getString("data");
                    Gson gson = new Gson();
                    List<SaishiMoneyBean> saishiMoneyBeanList = gson.fromJson(dataStr, new TypeToken<List<SaishiMoneyBean>>() {
                    }.getType());
                    // A null or empty list shows the no-data panel and leaves any previous adapter
                    // and its items in place.
                    if (saishiMoneyBeanList == null || saishiMoneyBeanList.size() == 0) {
                        relative_shuju_money_no_data.setVisibility(View.VISIBLE);
                    } else {
                        relative_shuju_money_no_data.setVisibility(View.GONE);
                        // Each success replaces the list reference and builds a new adapter and
                        // layout manager, rather than notifying the old adapter.
                        saishiNewBeanList = saishiMoneyBeanList;
                        saichengRecycleAdapter = new MoneySaishiRecycleAdapter(saishiNewBeanList, getActivity());
                        rv_zhandui_news_main.setAdapter(saichengRecycleAdapter);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        rv_zhandui_news_main.setLayoutManager(layoutManager);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (srl_zhandui_main.isRefreshing()) {
                    // Passing false ends the pull animation as failed, and the old list stays
                    // shown.
                    srl_zhandui_main.finishRefresh(false);
                }
            }
        });
    }

}
