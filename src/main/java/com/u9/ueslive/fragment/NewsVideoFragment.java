/*
 * Shows a paged, two-column grid of news videos fetched over HTTP, with pull-to-refresh and
 * load-more. onSuccessView inflates the layout, and initViews wires the refresh layout's listeners
 * and requests the first page. Each listener sets the shared type and requestPage fields before
 * calling getVideoList, whose callback reads them to decide whether to build the adapter, replace
 * the list or append to it. setMenuVisibility separately records visible time through
 * TrackDeviceUtils.
 */
package com.u9.ueslive.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.u9.ueslive.adapter.recycle.NewsVideoRecycleAdapter;
import com.u9.ueslive.bean.NewsVideoBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.utils.TrackDeviceUtils;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NewsVideoFragment extends BaseFragment {

    private View fragmentView;
    private NewsVideoRecycleAdapter newsVideoRecycleAdapter;

    SmartRefreshLayout srlNewsFragmentVideoMain;
    RecyclerView rvNewsFragmentVideoMain;

    /**
     * Next page to request. A first load or refresh sends page 1 and then sets this to 2, so later
     * load-mores ask for 2, 3 and so on.
     */
    private int requestPage = 1;
    // 0：初始化，1：下拉刷新，2：上拉加载
    private int type = 0;
    /**
     * The adapter holds this same list, so later pages change it in place and notify the adapter
     * instead of replacing it.
     */
    private List<NewsVideoBean.NewsVideoData> newsVideoDataList = new ArrayList<>();

    public static NewsVideoFragment newInstance() {
        return new NewsVideoFragment();
    }

    private void initViews() {
        System.out.println("NewsVideo-onHiddenChanged-2");
        srlNewsFragmentVideoMain = (SmartRefreshLayout) fragmentView.findViewById(R.id.srl_news_fragment_video_main);
        rvNewsFragmentVideoMain = (RecyclerView) fragmentView.findViewById(R.id.rv_news_fragment_video_main);

        srlNewsFragmentVideoMain.setEnableLoadMore(true);
        srlNewsFragmentVideoMain.setEnableRefresh(true);
        // Load-more leaves requestPage alone because the success callback has already moved it to
        // the next page.
        srlNewsFragmentVideoMain.setOnLoadMoreListener(refreshLayout -> {
            System.out.println("加载更多--------");
            type = 2;
            getVideoList();
        });
        srlNewsFragmentVideoMain.setOnRefreshListener(refreshLayout -> {
            type = 1;
            // Refresh restarts at page 1, and the callback clears the old items only when type is
            // 1.
            requestPage = 1;
            getVideoList();
        });
        getVideoList();
    }

	/**
	 * Stays 0 until the fragment first becomes visible, so hiding before that writes no end
	 * record.
	 */
	long startTime = 0L;
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}


	@Override
	protected View onSuccessView(LayoutInflater inflater) {
		fragmentView = inflater.inflate(R.layout.fragment_news_video, null);
		initViews();
		return fragmentView;
	}


	private void getVideoList(){
		Map<String, String> params = new HashMap<>();
		params.put("page", requestPage + "");
		System.out.println("赛事数据1:" + params);
		OkGo.<String>get(Contants.NEWS_VIDEO_LIST).params(params).execute(new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				// Stops whichever indicator is running before parsing, so a parse failure below
				// still ends the spinner.
				if (srlNewsFragmentVideoMain.isRefreshing())srlNewsFragmentVideoMain.finishRefresh();
				if (srlNewsFragmentVideoMain.isLoading())srlNewsFragmentVideoMain.finishLoadMore();
				try {
					System.out.println("赛事数据:" + response.body());
					JSONObject object = new JSONObject(response.body());
					// Expects a JSON object whose "output" field is a string holding a JSON array
					// of video items.
					List<NewsVideoBean.NewsVideoData> newVideos = new Gson().fromJson(object.getString("output"), new TypeToken<List<NewsVideoBean.NewsVideoData>>() { }.getType());
					// The adapter and grid layout are created once. A null adapter means no
					// earlier request succeeded, so a refresh or load-more also takes this path
					// and requestPage becomes 2.
					if (type== 0 || newsVideoRecycleAdapter==null){
						newsVideoDataList.addAll(newVideos);
						newsVideoRecycleAdapter = new NewsVideoRecycleAdapter(newsVideoDataList, getActivity());
						rvNewsFragmentVideoMain.setAdapter(newsVideoRecycleAdapter);
						GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
						rvNewsFragmentVideoMain.setLayoutManager(manager);
						requestPage = 2;
					}else {
						if (type == 1){
							newsVideoDataList.clear();
							newsVideoDataList.addAll(newVideos);
							newsVideoRecycleAdapter.notifyDataSetChanged();
							requestPage = 2;
						}else {
							newsVideoDataList.addAll(newVideos);
							newsVideoRecycleAdapter.notifyDataSetChanged();
							// Example: after page 1 loads, requestPage is 2; a load-more fetches
							// page 2, appends it and leaves 3 for the next one.
							requestPage++;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Response<String> response) {
				super.onError(response);
				// Passing false marks the refresh or load-more as failed. The list and requestPage
				// are unchanged, so a retry asks for the same page.
				if (srlNewsFragmentVideoMain.isRefreshing())srlNewsFragmentVideoMain.finishRefresh(false);
				if (srlNewsFragmentVideoMain.isLoading())srlNewsFragmentVideoMain.finishLoadMore(false);
			}
		});
	}

	@Override
	protected void onRequestData() {

	}

	@Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
    }

	@Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        System.out.println("NewsVideo-onHiddenChanged" + hidden);
    }
	@Override
	public void setMenuVisibility(boolean menuVisible) {
		super.setMenuVisibility(menuVisible);
		// Becoming visible records a start entry with end time 0, and hiding records the same
		// start time with the current time as its end.
		if (menuVisible){
			startTime = System.currentTimeMillis();
			TrackDeviceUtils.getInstance().addData("6",startTime,0L,"2","0");
		}else {
			if (startTime!=0){
				TrackDeviceUtils.getInstance().addData("6",startTime,System.currentTimeMillis(),"3","0");
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
