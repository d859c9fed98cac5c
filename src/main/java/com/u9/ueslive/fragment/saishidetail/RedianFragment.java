/*
 * Shows trending articles for a match in pages of 10, with pull-to-refresh and load-more.
 * requestType records why getData was called (0 first load, 1 refresh, 2 load more), and
 * requestPage holds the next page to request. The listeners set these fields before calling
 * getData. The success callback then reads them to decide whether to rebuild, replace or append
 * the shared list and how to advance the page. setMenuVisibility separately reports show and hide
 * events for the match to TrackDeviceUtils.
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
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.u9.ueslive.adapter.recycle.RedianRecycleAdapter;
import com.u9.ueslive.bean.RedianNewsBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.utils.TrackDeviceUtils;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 赛事详情-热点
 */

public class RedianFragment extends Fragment {
    private View fragmentView;
    /**
     * Key shared by newInstance and onCreateView for the match id in the arguments bundle.
     */
    private static String MATCHID = "matchid";

    RecyclerView rv_redian_news_main;
    SmartRefreshLayout srl_redian_main;

    /**
     * 0 for the first load, 1 for pull-to-refresh, 2 for load-more; after onCreateView only the
     * listener callbacks change it.
     */
    private int requestType = 0;
    /**
     * Next page number to request, starting at 1. It becomes 2 after the first page arrives and
     * grows by one with each successful load-more.
     */
    private int requestPage = 1;

    RedianRecycleAdapter saichengRecycleAdapter;
    /**
     * This one list object is passed to the adapter constructor and then cleared or extended in
     * place, so notifyDataSetChanged is what brings the new contents to the screen.
     */
    List<RedianNewsBean> saishiNewBeanList = new ArrayList<>();
    private String matchId;

    public static RedianFragment newInstance(String matchid) {
        RedianFragment fragment = new RedianFragment();
        Bundle bundle = new Bundle();
        bundle.putString(MATCHID, matchid);
        fragment.setArguments(bundle);
        return fragment;
    }

    long startTime = 0;

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            //可见
            startTime = System.currentTimeMillis();
            TrackDeviceUtils.getInstance().addData("25", startTime, 0, "1", matchId);
            TrackDeviceUtils.getInstance().addData("25", startTime, 0, "2", matchId);
        } else {
            // A hide is reported only after a show has set startTime and while a match id is
            // present, and it sends the visit's start and end times.
            if (startTime != 0 && !TextUtils.isEmpty(matchId)) {
                TrackDeviceUtils.getInstance().addData("25", startTime, System.currentTimeMillis(), "3", matchId);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_redian, null);
        // Resetting here makes a recreated view start again from page 1, with a full first-load
        // rebuild.
        requestType = 0;
        requestPage = 1;
        matchId = getArguments().getString(MATCHID);
        initViews();
        getData();
        return fragmentView;
    }

    private void initViews() {
        rv_redian_news_main = (RecyclerView) fragmentView.findViewById(R.id.rv_redian_news_main);
        srl_redian_main = (SmartRefreshLayout) fragmentView.findViewById(R.id.srl_redian_main);
        srl_redian_main.setEnableRefresh(true);
        srl_redian_main.setEnableLoadMore(true);
        srl_redian_main.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps requestPage as it is, since it already points at the next page
                // not yet fetched.
                requestType = 2;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page 1, and the success branch then sets requestPage to 2.
                requestType = 1;
                requestPage = 1;
                getData();
            }
        });
    }

    /**
     * 获取热点文章信息
     */

    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("match_id", matchId);
        // Pages are requested 10 items at a time.
        params.put("num", "10");
        params.put("page", requestPage + "");
        System.out.println("请求数据:" + params);
        GetRequest getRequest = OkGo.get(Contants.MAIN_SAISHI_REDIAN).params(params);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                if (srl_redian_main.isRefreshing()) {//当正在下拉刷新时
                    srl_redian_main.finishRefresh();//下拉刷新完成
                }
                if (srl_redian_main.isLoading()) {
                    srl_redian_main.finishLoadMore();//上拉加载更多完成
                }

                try {
                    System.out.println("热点数据:" + response.body());
                    String dataStr = new JSONObject(response.body()).getString("data");
                    Gson gson = new Gson();
                    List<RedianNewsBean> redianNewsBeanList = gson.fromJson(dataStr, new TypeToken<List<RedianNewsBean>>() {
                    }.getType());
                    // The adapter is also rebuilt when none exists yet, so a refresh or load-more
                    // that succeeds before the first load creates one instead of calling
                    // notifyDataSetChanged on null.
                    if (requestType == 0 || saichengRecycleAdapter == null) {
                        //首次请求
                        saishiNewBeanList.clear();
                        saishiNewBeanList.addAll(redianNewsBeanList);
                        saichengRecycleAdapter = new RedianRecycleAdapter(saishiNewBeanList, getActivity());
                        rv_redian_news_main.setAdapter(saichengRecycleAdapter);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        rv_redian_news_main.setLayoutManager(layoutManager);
                        // Page 1 has just been shown, so the next load-more asks for page 2.
                        requestPage = 2;
                    } else if (requestType == 1) {
                        //下拉刷新
                        saishiNewBeanList.clear();
                        saishiNewBeanList.addAll(redianNewsBeanList);
                        saichengRecycleAdapter.notifyDataSetChanged();
                        requestPage = 2;
                    } else {

                        // Load-more appends: with requestPage 3, the third page goes after the
                        // first two and requestPage becomes 4. An empty page appends nothing but
                        // still advances the page.
                        saishiNewBeanList.addAll(redianNewsBeanList);
                        saichengRecycleAdapter.notifyDataSetChanged();
                        requestPage = requestPage + 1;
                    }
                } catch (Exception e) {
                    // Parse failures land here, including a missing "data" field or a null parsed
                    // list that makes addAll throw; in both cases requestPage has not changed yet.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed request only stops the animations and leaves requestPage untouched, so
                // the next load-more asks for the same page again.
                if (srl_redian_main.isRefreshing()) {
                    srl_redian_main.finishRefresh();
                }
                if (srl_redian_main.isLoading()) {
                    srl_redian_main.finishLoadMore();
                }
            }
        });
    }

}
