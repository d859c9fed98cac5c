/*
 * Shows a paged list of topics in a pull-to-refresh list and opens a topic's detail screen when a
 * row is tapped. Three triggers feed one fetch method: the fragment's data request, pull-down and
 * pull-up, each setting the shared requestType and topicPage fields before calling getTopicsData.
 * The response callback reads requestType when the response arrives, not when the request was
 * sent, to decide whether to rebuild, replace or extend the list, and then moves topicPage on.
 */
package com.u9.ueslive.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.u9.ueslive.activity.TopicDetailActivity;
import com.u9.ueslive.adapter.NewsTopicAdapter;
import com.u9.ueslive.app.U9Application;
import com.u9.ueslive.bean.NewsTopicBeans;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.config.UserDefaltData;
import com.u9.ueslive.utils.AsyncHttpUtil;
import com.u9.ueslive.view.PullToRefreshListView;
import com.dalbevia.eslive.R;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 资讯页面--帖子
 */

public class NewsTopicFragment extends BaseFragment{
    private View fragmentView;
    private PullToRefreshListView lv_news_topic_page_topic; //下拉刷新的listView
    /**
     * Backing list for the adapter; it stays null until the first non-empty successful response.
     */
    private List<NewsTopicBeans> newsTopicBeansList;
    NewsTopicAdapter newsTopicAdapter;

    /**
     * Next page number to request; both a first load and a pull-down refresh set it to 2 after
     * page 1 arrives, and each pull-up load adds one.
     */
    private int topicPage = 1;
    /**
     * "1" is a first load, "2" a pull-down refresh and "3" a pull-up load; the success callback
     * branches on it.
     */
    private String requestType = "1";

    @Override
    protected View onSuccessView(LayoutInflater mInflater) {
        fragmentView = mInflater.inflate(R.layout.fragment_news_topic, null);
        initViews();
        return fragmentView;
    }

    @Override
    protected void onRequestData() {
        topicPage = 1;
        requestType = "1";
        getTopicsData();
    }

    private void initViews() {
        lv_news_topic_page_topic = (PullToRefreshListView) fragmentView.findViewById(R.id.lv_news_topic_page_topic);
        lv_news_topic_page_topic.setPullUpable(true);
        lv_news_topic_page_topic.setPullDownable(true);
        // Pull-up keeps topicPage, so it asks for the next unfetched page, e.g. page 3 after two
        // pages are shown.
        lv_news_topic_page_topic.setOnEndRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestType = "3";
                getTopicsData();
            }
        });
        lv_news_topic_page_topic.setOnStartRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestType = "2";
                topicPage = 1;
                getTopicsData();
            }
        });
        lv_news_topic_page_topic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(),TopicDetailActivity.class);
                // Position 0 is skipped and rows map to list index position - 1, so position 3
                // opens the item at index 2.
                if (position == 0){
                    return;
                }
                intent.putExtra("id",newsTopicBeansList.get(position -1).getId());
                intent.putExtra("cid", UserDefaltData.getInstance().getStringByKey(Contants.SP_TYPE_KEY,"0"));
                startActivity(intent);
            }
        });
    }

    public void getTopicsData() {
        RequestParams params = new RequestParams();
        // gid comes from the stored type key, defaulting to "0", and 20 items are asked for per
        // page.
        params.put("gid", UserDefaltData.getInstance().getStringByKey(Contants.SP_TYPE_KEY, "0"));
        params.put("page", "" + topicPage);
        params.put("num", "20");
        AsyncHttpUtil.get(Contants.GET_NEWS_TOPIC, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject response) {
                super.onSuccess(i, headers, response);
                try {
                    System.out.println("获取newsTopic:" + response.toString());
                    // Runs before error_code is checked, so the refresh state ends even on an
                    // error code or an empty page.
                    lv_news_topic_page_topic.onRefreshComplete();
                    int errorCode = response.getInt("error_code");
                    if (errorCode == 0) {
                        ArrayList<NewsTopicBeans> newsTopics = new Gson().fromJson(response.getString("output"), new TypeToken<List<NewsTopicBeans>>() {
                        }.getType());
                        // An empty page only shows a toast, leaving the list and topicPage
                        // unchanged.
                        if (newsTopics == null || newsTopics.size() == 0) {
                            Toast.makeText(getActivity(), "没有更多了", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // The null-adapter case covers a refresh or pull-up that succeeds before
                        // any first load did, so the list is built rather than cleared or extended
                        // while null.
                        if (requestType.equals("1") || newsTopicAdapter == null) {
                            newsTopicBeansList = new ArrayList<>();
                            newsTopicBeansList.addAll(newsTopics);
                            newsTopicAdapter = new NewsTopicAdapter(getActivity(), newsTopicBeansList);
                            lv_news_topic_page_topic.setAdapter(newsTopicAdapter, false);
                            topicPage = 2;
                        } else if (requestType.equals("2")) {
                            // The list is cleared in place because the adapter holds this same
                            // list object.
                            newsTopicBeansList.clear();
                            newsTopicBeansList.addAll(newsTopics);
                            newsTopicAdapter.notifyDataSetChanged();
                            topicPage = 2;
                        } else {
                            newsTopicBeansList.addAll(newsTopics);
                            newsTopicAdapter.notifyDataSetChanged();
                            topicPage++;
                        }

                    } else {
                        // A nonzero error_code shows the server's message and leaves the list as
                        // it was.
                        Toast.makeText(U9Application.getContext(), "失败:" + response.getString(Contants.ERROR_MESSAGE), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Missing fields or malformed output land here, and the list stays unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(i, headers, throwable, errorResponse);
                // Network or parse failures only end the refresh state; topicPage and the list
                // stay as they were.
                lv_news_topic_page_topic.onRefreshComplete();
            }
        });
    }

}
