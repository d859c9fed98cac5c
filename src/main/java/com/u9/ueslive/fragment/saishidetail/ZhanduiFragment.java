/*
 * Shows the teams of one match as a four-column image grid. onCreateView reads the match id, wires
 * the pull-to-refresh layout, then fetches the team list. A pull to refresh repeats the same
 * request. Each successful non-empty response replaces the list and rebuilds the adapter, while an
 * empty one keeps what is shown. Visibility changes are reported to TrackDeviceUtils with start
 * and end times.
 */
package com.u9.ueslive.fragment.saishidetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.u9.ueslive.adapter.recycle.ImageShowAdapter;
import com.u9.ueslive.bean.ZhanduiBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.utils.TrackDeviceUtils;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ZhanduiFragment extends Fragment {
    private View fragmentView;

    private static String MATCHID = "MATCHID";
    private String matchId;
    RecyclerView rv_zhandui_news_main;
    /**
     * Holds the last non-empty team list received; starts empty so it is never null.
     */
    List<ZhanduiBean> saishiNewBeanList = new ArrayList<>();
    ImageShowAdapter saichengRecycleAdapter;
    SmartRefreshLayout srl_zhandui_main;   //下拉刷新

    private int requetType = 0;
    private int requetPage = 1;

    public static ZhanduiFragment newInstance(String matchId) {
        ZhanduiFragment fragment = new ZhanduiFragment();
        Bundle args = new Bundle();
        args.putString(MATCHID, matchId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_zhandui, container, false);
        // Assumes the fragment was created through newInstance, which stores the id under MATCHID.
        matchId = getArguments().getString(MATCHID);
        // Views are looked up before getData runs, because the callback uses the grid and refresh
        // layout.
        initViews();
        getData();

        return fragmentView;
    }

    private void initViews() {
        rv_zhandui_news_main = fragmentView.findViewById(R.id.rv_zhandui_news_main);
        srl_zhandui_main = fragmentView.findViewById(R.id.srl_zhandui_main);
        // Only pull-down refresh is used; the whole list is reloaded at once, with no paging.
        srl_zhandui_main.setEnableLoadMore(false);  //关闭加载更多
        srl_zhandui_main.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
    }


    /**
     * Requests the teams for matchId and, on success, shows them in the grid.
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("match_id", matchId);
        System.out.println("战队请求数据:" + params);
        GetRequest<String> request = OkGo.<String>get(Contants.SAISHI_ZHANDUI)
                .params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The refresh indicator is stopped before parsing, so it also stops when parsing
                // throws; on the first load it is not refreshing and this is skipped.
                if (srl_zhandui_main.isRefreshing()) {
                    srl_zhandui_main.finishRefresh();  //结束刷新
                }
                try {
                    System.out.println("战队数据:" + response.body());
                    Gson gson = new Gson();

                    JSONObject jsonObject = new JSONObject(response.body());
                    List<ZhanduiBean> list = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<ZhanduiBean>>() {
                    }.getType());

                    // An empty or missing list leaves the previous adapter and data on screen.
                    if (null == list || list.size() == 0) {
                        return;
                    }
                    saishiNewBeanList = list;

                    // The adapter is rebuilt with the new list on each successful load; the third
                    // argument is passed as given.
                    saichengRecycleAdapter = new ImageShowAdapter(saishiNewBeanList, getActivity(), 1);
                    rv_zhandui_news_main.setAdapter(saichengRecycleAdapter);
                    GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 4);
                    rv_zhandui_news_main.setLayoutManager(linearLayoutManager);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (srl_zhandui_main.isRefreshing()) {
                    srl_zhandui_main.finishRefresh();  //结束刷新
                }
            }
        });

    }

    /**
     * Time in milliseconds when the fragment was last shown; 0 means it has not been shown yet.
     */
    long startTime = 0;

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // menuVisible 当前Fragment是否已经显示
        if (menuVisible) {
            // On becoming visible, records the start time and logs two events whose end time is 0.
            startTime = System.currentTimeMillis();
            TrackDeviceUtils.getInstance().addData("23", startTime, 0, "1", matchId);
            TrackDeviceUtils.getInstance().addData("23", startTime, 0, "2", matchId);
        } else {
            // The end event is logged only after a start has been recorded and only when a match
            // id exists.
            if (startTime != 0 && !TextUtils.isEmpty(matchId)) {

                // Logs the span from the last show until now, using the same start time until the
                // fragment is shown again.
                TrackDeviceUtils.getInstance().addData("23", startTime, System.currentTimeMillis(), "3", matchId);
            }
        }
    }

}
