/*
 * Shows the signed-in user's saved items in a pull-to-refresh list, and lets the user delete
 * checked items or clear them all. onCreate binds the views and calls getDatas, which posts the
 * Base64-encoded user id and session to a paged URL. requesType decides whether a reply starts the
 * list, replaces it on pull-down or is appended on pull-up, and requestPage tracks the next page
 * to fetch. The listeners are wired in initDatas, which runs only after a first load returns
 * items, because it needs the adapter that load creates. The adapter reports checked positions
 * into chooseList, and deleteData sends the matching ids, then resets paging and reloads from page
 * one.
 */
package com.u9.ueslive.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.u9.ueslive.adapter.MyCollectAdapter;
import com.u9.ueslive.app.U9Application;
import com.u9.ueslive.bean.NewsSocialBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.config.UserDefaltData;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.platform.UserSessionGet;
import com.u9.ueslive.utils.AsyncHttpUtil;
import com.u9.ueslive.utils.TrackDeviceUtils;
import com.u9.ueslive.utils.U9Utils;
import com.u9.ueslive.view.ConfirmDialog;
import com.u9.ueslive.view.PullToRefreshListView;
import com.dalbevia.eslive.R;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @Descrip: 我的收藏
 */
public class MyCollectActivity extends BaseActivity {

    private Activity context = this;

    MyCollectAdapter.CollectCheckListener collectCheckListener;

    PullToRefreshListView ptrlv_my_collect_main;
    TextView tv_my_coll_nothing;

    LinearLayout linear_my_coll_edit; // 编辑布局(删除,清空)
    TextView tv_my_coll_clear;
    TextView tv_my_coll_delete;
    TextView tv_my_coll_rules;
    MyCollectAdapter myCollectAdapter;

    private List<NewsSocialBean> newsSocialBeanList;
    /**
     * Next page number to fetch. A first load or refresh sets it to 2, and each non-empty
     * load-more raises it by one.
     */
    private int requestPage = 1;
    /**
     * Kind of the pending request: 0 is a first load (builds the adapter), 1 is load more
     * (appends) and 2 is a pull-down refresh (replaces the list).
     */
    private int requesType = 0;
    /**
     * True while edit mode is on, which shows the adapter's check boxes and the delete/clear bar.
     */
    private boolean isShow = false;
    private int allChoose = 0;
    /**
     * Positions of checked rows, held as Strings. deleteData parses each one back to an index into
     * newsSocialBeanList, so the positions must match the list as it was when the rows were
     * checked.
     */
    private ArrayList chooseList = new ArrayList<String>();

    /**
     * Time of the last onResume in epoch milliseconds, used by onPause to report how long the
     * screen was shown.
     */
    long startTime = 0L;

    public static void createActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MyCollectActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);

        initViews();
        // The first fetch runs with requesType 0 and requestPage 1, so its reply creates the
        // adapter and then wires the listeners.
        getDatas();
    }

    private void initViews() {
        findViewById(R.id.iv_news_coll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        ptrlv_my_collect_main = (PullToRefreshListView) findViewById(R.id.ptrlv_my_collect_main);
        tv_my_coll_nothing = (TextView) findViewById(R.id.tv_my_coll_nothing);

        linear_my_coll_edit = (LinearLayout) findViewById(R.id.linear_my_coll_edit);
        tv_my_coll_clear = (TextView) findViewById(R.id.tv_my_coll_clear);
        tv_my_coll_delete = (TextView) findViewById(R.id.tv_my_coll_delete);
        tv_my_coll_rules = (TextView) findViewById(R.id.tv_my_coll_rules);
    }

    /**
     * Registers the refresh, edit, check, delete, clear and item-click listeners. It dereferences
     * myCollectAdapter, so it may run only after getDatas has built the adapter.
     */
    private void initDatas() {
        ptrlv_my_collect_main.setPullDownable(true);
        ptrlv_my_collect_main.setPullDownable(true);

        // 下拉获取数据
        ptrlv_my_collect_main.setOnStartRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down restarts at page 1, and the success handler then replaces the list and
                // sets the next page to 2.
                requesType = 2;
                requestPage = 1;
                getDatas();

            }
        });

        ptrlv_my_collect_main.setOnEndRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load more keeps requestPage as the next page. For example, after page 1 has
                // loaded it is 2, and a non-empty reply raises it to 3.
                requesType = 1;
                getDatas();
            }
        });

        tv_my_coll_rules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 编辑
                if (newsSocialBeanList != null && newsSocialBeanList.size() != 0) {
                    if (isShow) {
                        isShow = false;
                        myCollectAdapter.setShowCheck(isShow);
                        myCollectAdapter.notifyDataSetChanged();
                        linear_my_coll_edit.setVisibility(View.GONE);
                    } else {
                        isShow = true;
                        myCollectAdapter.setShowCheck(isShow);
                        myCollectAdapter.notifyDataSetChanged();
                        linear_my_coll_edit.setVisibility(View.VISIBLE);
                    }
                } else {
                    showToast("暂无收藏");
                }
            }
        });

        // 复选框
        myCollectAdapter.setCollectCheckListener(new MyCollectAdapter.CollectCheckListener() {
            @Override
            public void setData(ArrayList chooseList1) {
                // The adapter passes in its current selection, and the label shows the count, so
                // two checked rows give 删除(2).
                chooseList = chooseList1;
                tv_my_coll_delete.setText("删除(" + chooseList.size() + ")");
            }
        });

        // 删除
        tv_my_coll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cancel button does nothing. Confirming shows the loading indicator, which
                // deleteData dismisses when nothing is checked or when the server replies.
                new ConfirmDialog(context).build()
                        .setNegativeButton("", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .setPositiveButton("", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showLoading("");
                                deleteData(0);
                            }
                        }).show();
            }
        });

        // 清空
        tv_my_coll_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ConfirmDialog(context).build()
                        .setNegativeButton("", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .setPositiveButton("", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showLoading("");
                                // Type 1 clears all items. Any checked ids are still sent in
                                // object_ids, and with nothing checked that string is empty.
                                deleteData(1);
                            }
                        }).show();
            }
        });

        // 点击item跳转到详情
        ptrlv_my_collect_main.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, SocialComActivity.class);
                // Row positions are shifted by one: position 0 is ignored, and position n opens
                // item n-1 of newsSocialBeanList.
                if (position < 1) {
                    return;
                }
                intent.putExtra("id", newsSocialBeanList.get(position - 1).getId());
                // cid comes from the stored type preference and defaults to "0" when it is unset.
                intent.putExtra("cid", UserDefaltData.getInstance().getStringByKey(Contants.SP_TYPE_KEY, "0"));
                startActivity(intent);
            }
        });
    }

    private void getDatas() {
        // Each request shows the loading indicator, and both the success callback and every
        // overridden failure callback dismiss it.
        showLoading("");
        Map<String, String> params = new HashMap<String, String>();
        params.put("userid", RyPlatform.getInstance().getUserCenter().getSession().getUserId());
        params.put("sessionid", RyPlatform.getInstance().getUserCenter().getSession().getAccessToken());

        RequestParams requestParams = new RequestParams();
        requestParams.put("param", U9Utils.getBase64Code(params));
        // The page number replaces the XXX placeholder in the URL, so requestPage 3 puts 3 there.
        // The user session is passed as the final argument.
        AsyncHttpUtil.post(Contants.MY_COLLECTION.replace("XXX", requestPage + ""), requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                System.out.println("收藏返回：" + response.toString());
                // The refresh animation and the loading indicator stop before parsing, so they end
                // even when parsing throws.
                ptrlv_my_collect_main.onRefreshComplete();
                dismissLoading();
                try {
                    // The output field holds the item array as JSON. A missing field or malformed
                    // JSON throws, and the exception is only printed, so the list stays unchanged.
                    List<NewsSocialBean> newsSocialBeans = new Gson().fromJson(response.getString("output"), new TypeToken<List<NewsSocialBean>>() {
                    }.getType());
                    // An empty page shows a "no more" toast. A refresh then empties the shown list
                    // and a first load shows the empty-state text, while requestPage keeps its
                    // value.
                    if (newsSocialBeans == null || newsSocialBeans.size() == 0) {
                        Toast.makeText(context, "没有更多了", Toast.LENGTH_LONG).show();
                        if (requesType == 2) {
                            newsSocialBeanList.clear();
                            myCollectAdapter.notifyDataSetChanged();
                        }
                        if (requesType == 0) {
                            tv_my_coll_nothing.setVisibility(View.VISIBLE);
                        }
                        return;
                    }
                    // 首次请求
                    if (requesType == 0) {
                        // A fresh list and adapter are built on every first load, including the
                        // reload after a delete, and initDatas then registers all the listeners
                        // again on the new adapter.
                        newsSocialBeanList = new ArrayList<>();
                        newsSocialBeanList.addAll(newsSocialBeans);
                        myCollectAdapter = new MyCollectAdapter(newsSocialBeanList, context, isShow);
                        ptrlv_my_collect_main.setAdapter(myCollectAdapter, false);

                        requestPage = 2;
                        initDatas();
                        // 下拉刷新
                    } else if (requesType == 2) {
                        // Refresh clears and refills the same list object the adapter holds, so
                        // notifyDataSetChanged shows the new items.
                        newsSocialBeanList.clear();
                        newsSocialBeanList.addAll(newsSocialBeans);
                        myCollectAdapter.notifyDataSetChanged();
                        requestPage = 2;
                    } else {
                        // 加载更多
                        newsSocialBeanList.addAll(newsSocialBeans);
                        myCollectAdapter.notifyDataSetChanged();
                        requestPage += 1;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                onRequestFailed();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                onRequestFailed();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                onRequestFailed();
            }

            // Shared handling for the three failure callbacks above: it stops both indicators and
            // shows a toast.
            private void onRequestFailed() {
                ptrlv_my_collect_main.onRefreshComplete();
                dismissLoading();
                showToast("请求失败!");
            }
        }, UserSessionGet.getInstance().getUserSession());
    }

    /**
     * 删除，清空
     *
     * @param id 0 删除选中项，1 清空
     */
    private void deleteData(int id) {
        // Deleting checked items with nothing checked only dismisses the loading indicator.
        // Clearing goes ahead regardless.
        if (id == 0) {
            if (chooseList == null || chooseList.size() == 0) {
                dismissLoading();
                return;
            }
        }
        String objectIds = "";
        // Each id is prepended with a trailing comma, so checked positions "0" then "2" with ids
        // 11 and 33 give "33,11,".
        for (int i = 0; i < chooseList.size(); i++) {
            objectIds = newsSocialBeanList.get(Integer.parseInt((String) chooseList.get(i))).getId() + "," + objectIds;

        }

        Map params = new HashMap();
        // The user id here comes from the account, while getDatas reads it from the session.
        params.put("userid", RyPlatform.getInstance().getUserCenter().getAccount().getUserId());
        params.put("object_ids", objectIds);
        // type is taken straight from the argument: 0 deletes the checked items and 1 clears all.
        params.put("type", id + "");

        System.out.println("删除参数：" + params);
        RequestParams requestParams = new RequestParams();
        requestParams.put("param", U9Utils.getBase64Code(params));
        AsyncHttpUtil.post(Contants.SOCIAL_SHOUCANG_UN, requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    System.out.println("删除返回：" + response.toString());
                    dismissLoading();
                    // On error_code 0 the screen returns to its first-load state. Paging is reset,
                    // edit mode is turned off, and the list and selection are emptied. Then
                    // getDatas reloads page 1 and, when that page has items, builds a new adapter
                    // with the check boxes hidden.
                    if (response.getInt("error_code") == 0) {
                        requestPage = 1;
                        requesType = 0;
                        isShow = false;
                        linear_my_coll_edit.setVisibility(View.GONE);
                        newsSocialBeanList.clear();
                        myCollectAdapter.notifyDataSetChanged();
                        chooseList.clear();
                        getDatas();
                    } else {
                        // Any other code shows the server's message and leaves the list and
                        // selection as they were.
                        Toast.makeText(U9Application.getContext(), "失败:" + response.getString(Contants.ERROR_MESSAGE), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // This failure callback dismisses the loading indicator and shows a toast, and the
                // list is left as it was.
                dismissLoading();
                showToast("删除失败!");
            }
        });
    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    void onClicks(View v) {

    }

    @Override
    void rightTextClick() {

    }

    @Override
    void leftTextClick(View v) {

    }

    @Override
    void updateUi(Message message) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the timing window each time the screen returns to the foreground.
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the span from the last onResume to now through TrackDeviceUtils, together with
        // fixed codes.
        TrackDeviceUtils.getInstance().addData("50", startTime, System.currentTimeMillis(), "3", "0");
    }
}
