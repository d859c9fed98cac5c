/*
 * Shows a vertically paged list of news videos, starting from the id passed in the launching
 * Intent, and fetches more items from the server when the user pulls up at the bottom. The first
 * response fills the list and only then builds the views through initViews. Later responses are
 * appended after their first element is dropped, and each follow-up request is keyed on the id of
 * the last item already shown. A ScrollCalculatorHelper, fed from the RecyclerView's scroll
 * callbacks, picks the active player, while GSYVideoManager is paused, resumed and released with
 * the activity lifecycle.
 */
package com.u9.ueslive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.u9.ueslive.adapter.recycle.VideoDetailsRecycleAdapter;
import com.u9.ueslive.bean.NewsVideoBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.utils.DpTools;
import com.u9.ueslive.utils.ScrollCalculatorHelper;
import com.u9.ueslive.utils.TrackDeviceUtils;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NewsVideoListActivity extends BaseActivity {
    @BindView(R.id.rv_video_list_main)
    RecyclerView rvVideoListMain;
    @BindView(R.id.relative_video_list_back)
    RelativeLayout relativeVideoListBack;
    @BindView(R.id.iv_video_list_avatar)
    ImageView ivVideoListAvatar;
    @BindView(R.id.tv_video_list_name)
    TextView tvVideoListName;
    @BindView(R.id.tv_video_list_content)
    TextView tvVideoListContent;
    @BindView(R.id.smrl_video_list_main)
    SmartRefreshLayout smrlVideoListMain;
    private Context context = this;
    /**
     * The adapter is built on this same list instance, so addAll followed by notifyDataSetChanged
     * is enough to show new items.
     */
    private List<NewsVideoBean.NewsVideoData> newsVideoDataList = new ArrayList<>();
    /**
     * inId keeps the id the screen was opened with, while currentId moves to the last loaded
     * item's id for each load-more request.
     */
    private String currentId, inId;
    /**
     * Stays false until initViews has created the adapter, so a response that arrives before then
     * takes the first-load path instead of touching a null adapter.
     */
    private boolean isInit = false;
    ScrollCalculatorHelper scrollCalculatorHelper;
    /**
     * Once a load-more sets this to 1, nothing resets it to 0.
     */
    private int requestType = 0;// 1: 加载更多
    VideoDetailsRecycleAdapter videoDetailsRecycleAdapter;

    /**
     * The "id" extra is read back in onCreate as the id of the first video to request.
     */
    public static void createAct(Context context, String id) {
        Intent intent = new Intent(context, NewsVideoListActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Set in each onResume and reported with the end time in onDestroy, so it measures from the
     * latest resume.
     */
    long startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_video_list);
        ImmersionBar.with(this)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.black)
                .init();
        ButterKnife.bind(this);
        // Both ids start out equal. Only currentId changes later, when more items are loaded.
        currentId = inId = getIntent().getStringExtra("id");
        // The list and its listeners are not set up here; initViews runs only after the first
        // response succeeds.
        getVideoList();
    }

    private void initViews() {
        // Only pulling up at the bottom is enabled, which appends items. Pull-down refresh is
        // turned off.
        smrlVideoListMain.setEnableRefresh(false);
        smrlVideoListMain.setEnableLoadMore(true);
        smrlVideoListMain.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestType = 1;
                // With no items there is no last id to page from, so the spinner is closed without
                // a request.
                if (newsVideoDataList.isEmpty()) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                currentId = newsVideoDataList.get(newsVideoDataList.size() - 1).getId();
                getVideoList();
            }
        });
        videoDetailsRecycleAdapter = new VideoDetailsRecycleAdapter(newsVideoDataList, context);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        //大于小于的判定
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.gsy_video_details_main, metrics.heightPixels / 2 - DpTools.dip2px(this, 180), metrics.heightPixels / 2 + DpTools.dip2px(this, 180));
        // Snapping settles one item at a time, so each fling moves exactly one video into view.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(rvVideoListMain);
        rvVideoListMain.setLayoutManager(linearLayoutManager);
        rvVideoListMain.setAdapter(videoDetailsRecycleAdapter);
        rvVideoListMain.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The helper receives every state change before the idle checks below.
                scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //向下滚动
                    if (rvVideoListMain.canScrollVertically(1)) {

                    }

                    //向上滚动
                    if (rvVideoListMain.canScrollVertically(-1)) {

                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                Log.e("有几个item", firstVisibleItem + "    " + lastVisibleItem);
                // The helper gets the first and last visible positions on each scroll step, so it
                // can act on the item in view.
                scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, 1);
            }
        });


        // From here on, load-more responses take the append branch in getVideoList.
        isInit = true;
    }

    @Override
    void leftTextClick(View v) {

    }

    @Override
    void rightTextClick() {

    }

    @Override
    void updateUi(Message msg) {

    }

    @Override
    void onClicks(View v) {

    }

    /**
     * Sends currentId as the only parameter. The response's "output" field is parsed by Gson as a
     * list of NewsVideoData.
     */
    private void getVideoList() {
        Map<String, String> map = new HashMap<>();
        map.put("id", currentId);
        OkGo.<String>get(Contants.NEWS_VIDEO_DETAILS)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            System.out.println("赛事数据:" + response.body());
                            JSONObject jsonObject = new JSONObject(response.body());
                            Gson gson = new Gson();
                            List<NewsVideoBean.NewsVideoData> tempVideos;
                            tempVideos = gson.fromJson(jsonObject.getString("output"), new TypeToken<List<NewsVideoBean.NewsVideoData>>(){}.getType());
                            // Appends only after setup and only for a load-more. Any other
                            // response adds its items and builds the views.
                            if (isInit && requestType == 1) {
                                // The first returned item is dropped before appending. The request
                                // is keyed on the id of the last item already in the list.
                                tempVideos.remove(0);
                                newsVideoDataList.addAll(tempVideos);
                                videoDetailsRecycleAdapter.notifyDataSetChanged();
                            } else {
                                newsVideoDataList.addAll(tempVideos);
                                initViews();
                            }

                            // Closes the load-more spinner after a 200 ms delay, but only if a
                            // load-more is in progress.
                            if (smrlVideoListMain.isLoading()) {
                                smrlVideoListMain.finishLoadMore(200);
                            }

                        } catch (Exception e) {
                            // A parse failure is only printed, and the list stays as it was.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (smrlVideoListMain.isLoading()) {
                            // Passing false ends the load-more in its failed state instead of its
                            // success state.
                            smrlVideoListMain.finishLoadMore(false);
                        }
                    }
                });
    }


    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    @OnClick(R.id.relative_video_list_back)
    public void onClick() {
        onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the shared player whenever the activity leaves the foreground.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
        startTime = System.currentTimeMillis();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases all players before the viewing span from startTime to now is recorded through
        // TrackDeviceUtils.
        GSYVideoManager.releaseAllVideos();
        TrackDeviceUtils.getInstance().addData("7", startTime, System.currentTimeMillis(),"4", "0");
    }
}
