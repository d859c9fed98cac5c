/*
 * Shows a pull-to-refresh, paged list of news items for the menu id passed in the launching
 * intent. createAct starts the screen. onCreate closes it if there is no menu id; otherwise it
 * sets up the refresh and load-more listeners and sends the first request. getDatas sends the term
 * id and the current page number. Its callback parses the response's "output" field into
 * NewsHomeBean and then builds the adapter, replaces the list, or appends to it. The listeners and
 * the callback share the page and requestType fields: the listeners set them before a request and
 * the callback advances page afterwards.
 */
package com.u9.ueslive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.u9.ueslive.adapter.recycle.NewsMainRecycleAdapter;
import com.u9.ueslive.bean.NewsHomeBean;
import com.u9.ueslive.config.Contants;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsListActivity extends BaseActivity {
    /**
     * The activity itself, used for toasts, the adapter and the layout manager.
     */
    private Context context = this;
    @BindView(R.id.relative_msg_all_back)
    RelativeLayout relativeMsgAllBack;
    @BindView(R.id.tv_medal_list_title)
    TextView tvMedalListTitle;
    @BindView(R.id.rv_news_list_main)
    RecyclerView rvNewsListMain;
    @BindView(R.id.srl_news_list_main)
    SmartRefreshLayout srlNewsListMain;
    /**
     * Sent as termId on every request; onCreate finishes the screen when it is empty.
     */
    private String menuId;
    private String title;
    /**
     * The adapter holds this same list instance, so refresh and load-more change it in place and
     * then notify the adapter instead of replacing it.
     */
    private List<NewsHomeBean.HomeData> newsHomeBeanList;
    /**
     * Next page to request: 1 on the first load and after a refresh reset, then 2 after a first or
     * refreshed load, then +1 per appended page; e.g. load page 1, page becomes 2, load more
     * fetches 2, page becomes 3.
     */
    private int page = 1;
    //0默认没数据 1 下拉刷新 2上拉加载
    private int requestType = 0;
    NewsMainRecycleAdapter newsMainRecycleAdapter;

    /**
     * Puts the two extras under the same keys that onCreate reads back.
     */
    public static void createAct(Context context, String menuId, String title) {
        Intent intent = new Intent(context, NewsListActivity.class);
        intent.putExtra("menuId", menuId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);
        ButterKnife.bind(this);

        menuId = getIntent().getStringExtra("menuId");
        title = getIntent().getStringExtra("title");
        // Returning here skips initDatas and getDatas, so no request goes out without a term id.
        if (TextUtils.isEmpty(menuId)) {
            Toast.makeText(context, "无数据", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        tvMedalListTitle.setText(title);
        initDatas();
        getDatas();
    }

    @Override
    void updateUi(Message msg) {

    }

    @Override
    void onClicks(View view) {

    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    private void initDatas() {
        srlNewsListMain.setEnableRefresh(true);//是否启用下拉刷新功能
        srlNewsListMain.setEnableLoadMore(true);//是否启用加载更多功能
        srlNewsListMain.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestType = 2;
                getDatas();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestType = 1;
                page = 1;
                getDatas();
            }


        });
    }

    private void getDatas() {

        // Every value is sent as a string, so the page number is concatenated into text.
        Map maps = new HashMap<String, String>();
        maps.put("termId", menuId);
        maps.put("system", "android");
        maps.put("page", page + "");
        OkGo.<String>get(Contants.NEWS_LANMU_LIST)
                .params(maps)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        System.out.println("获取新闻详情；maps" + maps + response.body().toString());
                        // Both indicators are stopped before parsing, so the spinner ends even
                        // when the body is empty or malformed.
                        if (srlNewsListMain.isLoading()) {
                            srlNewsListMain.finishLoadMore();
                        }
                        if (srlNewsListMain.isRefreshing()) {
                            srlNewsListMain.finishRefresh();
                        }

                        try {
                            JSONObject jb = new JSONObject(response.body());

                            // Only the "output" field is handed to Gson; a body without that key
                            // throws JSONException, which is caught below.
                            NewsHomeBean newsHomebean = new Gson().fromJson(jb.getString("output"), NewsHomeBean.class);
                            // An empty page leaves the list and page unchanged, so the next
                            // load-more asks for the same page again.
                            if (newsHomebean == null || newsHomebean.getList() == null || newsHomebean.getList().isEmpty()) {
                                Toast.makeText(context, "没有更多了", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Checking for a null adapter covers a refresh or load-more that runs
                            // before any first load has succeeded; in that case the list, the
                            // adapter and a vertical layout manager are created from scratch.
                            if (requestType == 0 || newsMainRecycleAdapter == null) {
                                newsHomeBeanList = new ArrayList();
                                newsHomeBeanList.addAll(newsHomebean.getList());
                                newsMainRecycleAdapter = new NewsMainRecycleAdapter(newsHomeBeanList, context, null);
                                rvNewsListMain.setAdapter(newsMainRecycleAdapter);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                rvNewsListMain.setLayoutManager(layoutManager);
                                page = 2;
                            } else {
                                // Type 1 (refresh) replaces the contents; any other value here is
                                // load-more and appends.
                                if (requestType == 1) {
                                    newsHomeBeanList.clear();
                                    newsHomeBeanList.addAll(newsHomebean.getList());
                                    newsMainRecycleAdapter.notifyDataSetChanged();
                                    page = 2;
                                } else {
                                    newsHomeBeanList.addAll(newsHomebean.getList());
                                    newsMainRecycleAdapter.notifyDataSetChanged();
                                    page = page + 1;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        System.out.println("错误；" + response.getException().toString());
                        if (srlNewsListMain.isLoading()) {
                            srlNewsListMain.finishLoadMore();
                        }
                        if (srlNewsListMain.isRefreshing()) {
                            srlNewsListMain.finishRefresh();
                        }

                    }
                });
    }

    /**
     * Wired by the binding class to clicks on the back area.
     */
    @OnClick(R.id.relative_msg_all_back)
    public void onClick() {
        onBackPressed();
    }

    @Override
    void leftTextClick(View view) {

    }

    @Override
    void rightTextClick() {

    }
}
