/*
 * Shows one community's feed: a header with its logo, name, intro, member count and a join/leave
 * toggle, then a pull-to-refresh list of posts with a pinned notice list above it. The screen is
 * started through createActivity, whose six extras feed onCreate. onCreate builds the views before
 * the first getSocialData call. Pull gestures, tab taps and the result from the new-post screen
 * all reset or advance the shared fields socialRequestType, requestType and socialPage, then call
 * getSocialData. Its response handler replaces or appends posts based on those fields and
 * re-enables the tabs.
 */
package com.u9.ueslive.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.u9.ueslive.adapter.NewsSocialAdapter;
import com.u9.ueslive.adapter.SocialNotifyAdapter;
import com.u9.ueslive.app.U9Application;
import com.u9.ueslive.bean.NewsSocialBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.net.NewsTopicRun;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.utils.AsyncHttpUtil;
import com.u9.ueslive.utils.TrackDeviceUtils;
import com.u9.ueslive.utils.U9Utils;
import com.u9.ueslive.view.ListViewForScrollView;
import com.u9.ueslive.view.LoginTypePopview;
import com.u9.ueslive.view.PhotoDialog;
import com.dalbevia.eslive.R;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Lists a community's posts, filtered by three header tabs and paged through pull-to-refresh.
 * Paging state lives in socialRequestType, requestType and socialPage, which the listeners set
 * before each request.
 */
public class QuanListActivity extends BaseActivity {
    private PullToRefreshListView lv_quan_list_main;
    private ImageView iv_quan_list_logo;
    private TextView tv_quan_list_name;
    private TextView tv_quan_list_instro;
    private TextView tv_quan_list_in_out;
    private TextView tv_quan_list_joined;
    private String menu_id;
    private String name;
    private String logo;
    private String intro;
    private String join_num;
    private String is_join;
    private View headerView;
    private Activity context = this;
    private ListViewForScrollView lvfsv_quan_header_notify;

    TextView tv_quan_header_type_all;
    View view_quan_header_type_all;
    TextView tv_quan_header_type_j;
    View view_quan_header_type_j;
    TextView tv_quan_header_type_rw;
    View view_quan_header_type_rw;

    NewsSocialAdapter newsSocialAdapter;
    ImageView iv_quan_list_add;

    /**
     * Handler passed to NewsTopicRun.quanziGuanzhu on each join or leave. A message with what 2897
     * updates the member count: an obj of 120 shows "120人已加入圈子". Other codes are ignored.
     */
    private Handler handlers = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2897:
                    if (tv_quan_list_joined != null) {
                        tv_quan_list_joined.setText(msg.obj + "人已加入圈子");
                    }
                    break;
            }
        }
    };

    /**
     * Puts each argument into an extra whose key matches what onCreate reads back. is_join is "0"
     * for not joined, and any other value counts as joined.
     */
    public static void createActivity(Activity context, String menu_id, String name, String logo, String intro, String join_num, String is_join) {
        Intent intent = new Intent(context, QuanListActivity.class);
        intent.putExtra("menu_id", menu_id);
        intent.putExtra("name", name);
        intent.putExtra("logo", logo);
        intent.putExtra("intro", intro);
        intent.putExtra("join_num", join_num);
        intent.putExtra("is_join", is_join);
        context.startActivity(intent);
    }

    /**
     * Reads the extras, then builds the views and starts the first load. initViews must run before
     * getSocialData, because the response handler calls setClickable on the tab views that
     * initViews looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quan_list);
        ImmersionBar.with(this).statusBarColor(R.color.black).statusBarDarkFont(false).fitsSystemWindows(true).init();
        menu_id = getIntent().getStringExtra("menu_id");
        name = getIntent().getStringExtra("name");
        logo = getIntent().getStringExtra("logo");
        intro = getIntent().getStringExtra("intro");
        join_num = getIntent().getStringExtra("join_num");
        is_join = getIntent().getStringExtra("is_join");
        initViews();
        // The first load keeps socialRequestType at its initial "1", so its response creates the
        // adapter and the notice list.
        showLoading("");
        getSocialData();
    }

    /**
     * Wires every view and listener. The list adapter is not set here. The first successful
     * getSocialData response sets it, so no post data exists until then.
     */
    private void initViews() {
        lv_quan_list_main = (PullToRefreshListView) findViewById(R.id.lv_quan_list_main);
        iv_quan_list_add = (ImageView) findViewById(R.id.iv_quan_list_add);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent and added to the list later as a header, so its views must be
        // found through headerView, not findViewById.
        headerView = inflater.inflate(R.layout.header_quan_act_list, null);

        lvfsv_quan_header_notify = (ListViewForScrollView) headerView.findViewById(R.id.lvfsv_quan_header_notify);


        final RelativeLayout relative_quan_list_back = (RelativeLayout) findViewById(R.id.relative_quan_list_back);

        relative_quan_list_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        iv_quan_list_logo = (ImageView) findViewById(R.id.iv_quan_list_logo);
        Glide.with(context).load(logo).into(iv_quan_list_logo);

        tv_quan_list_name = (TextView) findViewById(R.id.tv_quan_list_name);
        tv_quan_list_name.setText(name);

        tv_quan_list_instro = (TextView) findViewById(R.id.tv_quan_list_instro);
        tv_quan_list_instro.setText(intro);


        tv_quan_list_in_out = (TextView) findViewById(R.id.tv_quan_list_in_out);
        // Only the exact string "0" shows the join label. A null or missing is_join shows "已加入".
        if ("0".equals(is_join)) {
            tv_quan_list_in_out.setText("加入");
        } else {
            tv_quan_list_in_out.setText("已加入");
        }
        // Requires login. It then flips the label, the toast and is_join before the network call,
        // so the screen changes even if the request fails. The server gets "1" to join and "0" to
        // leave.
        tv_quan_list_in_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!RyPlatform.getInstance().getUserCenter().isLogined()) {
                    new LoginTypePopview(context).initViews();
                    return;
                }
                // Logs event "33" with the community id before the toggle.
                TrackDeviceUtils.getInstance().addData("33", System.currentTimeMillis(), 0, "1", menu_id);

                if ("0".equals(is_join)) {
                    showToast("已加入圈子");
                    tv_quan_list_in_out.setText("已加入");
                    NewsTopicRun.getInstance().quanziGuanzhu("1", menu_id, handlers);
                    is_join = "1";
                } else {
                    showToast("已退出圈子");
                    tv_quan_list_in_out.setText("加入");
                    NewsTopicRun.getInstance().quanziGuanzhu("0", menu_id, handlers);
                    is_join = "0";
                }
            }
        });
        tv_quan_list_joined = (TextView) findViewById(R.id.tv_quan_list_joined);
        tv_quan_list_joined.setText(join_num + "人已加入圈子");
        // The header goes in before any adapter is set, which keeps it compatible with ListView
        // versions that reject headers added after setAdapter.
        lv_quan_list_main.getRefreshableView().addHeaderView(headerView, null, true);
        // BOTH enables pull-down to refresh and pull-up to load more.
        lv_quan_list_main.setMode(PullToRefreshBase.Mode.BOTH);
        lv_quan_list_main.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts from page 1 in mode "2", which replaces the list contents.
                socialRequestType = "2";
                socialPage = 1;
                getSocialData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up keeps the current socialPage in mode "3", which appends the next page.
                socialRequestType = "3";
                getSocialData();
            }
        });
        // Empty labels leave only the drawables below as the refresh indicator.
        lv_quan_list_main.getLoadingLayoutProxy().setLastUpdatedLabel("");
        lv_quan_list_main.getLoadingLayoutProxy().setPullLabel("");
        lv_quan_list_main.getLoadingLayoutProxy().setRefreshingLabel("");
        lv_quan_list_main.getLoadingLayoutProxy().setReleaseLabel("");
        // The flags choose the start (top) or end (bottom) layout, so each pull direction gets its
        // own arrow.
        lv_quan_list_main.getLoadingLayoutProxy(true, false).setLoadingDrawable(getResources().getDrawable(R.drawable.shuaxinshangjiantou));
        lv_quan_list_main.getLoadingLayoutProxy(false, true).setLoadingDrawable(getResources().getDrawable(R.drawable.shuaxinxiajiantou));
        lv_quan_list_main.getLoadingLayoutProxy().setRefreshingDrawable(getResources().getDrawable(R.drawable.progressbar));
        // Hide the add button while scrolling, show it again once scrolling stops
        lv_quan_list_main.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                switch (i) {
                    // Fling and touch scroll behave the same way, and only idle brings the button
                    // back.
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        scrollFlag = true;
                        if (iv_quan_list_add.getVisibility() == View.VISIBLE) {
                            iv_quan_list_add.setVisibility(View.GONE);
                            iv_quan_list_add.setAnimation(AnimationUtils.makeOutAnimation(context, true));
                        }
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        if (iv_quan_list_add.getVisibility() == View.GONE) {
                            iv_quan_list_add.setVisibility(View.VISIBLE);
                            iv_quan_list_add.setAnimation(AnimationUtils.makeInAnimation(context, false));
                        }
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        scrollFlag = true;
                        if (iv_quan_list_add.getVisibility() == View.VISIBLE) {
                            iv_quan_list_add.setVisibility(View.GONE);
                            iv_quan_list_add.setAnimation(AnimationUtils.makeOutAnimation(context, true));
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });


        tv_quan_header_type_all = (TextView) headerView.findViewById(R.id.tv_quan_header_type_all);
        view_quan_header_type_all = (View) headerView.findViewById(R.id.view_quan_header_type_all);

        tv_quan_header_type_j = (TextView) headerView.findViewById(R.id.tv_quan_header_type_j);
        view_quan_header_type_j = (View) headerView.findViewById(R.id.view_quan_header_type_j);

        tv_quan_header_type_rw = (TextView) headerView.findViewById(R.id.tv_quan_header_type_rw);
        view_quan_header_type_rw = (View) headerView.findViewById(R.id.view_quan_header_type_rw);


        // Selects the tab with requestType "0". A repeat tap on the current tab returns early and
        // sends no request. It resets to page 1 in replace mode.
        tv_quan_header_type_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("0".equals(requestType)) {
                    return;
                }
                requestType = "0";
                socialRequestType = "2";
                socialPage = 1;
                getSocialData();
                tv_quan_header_type_all.setTextColor(Color.parseColor("#000000"));
                view_quan_header_type_all.setVisibility(View.VISIBLE);

                tv_quan_header_type_j.setTextColor(Color.parseColor("#888888"));
                tv_quan_header_type_rw.setTextColor(Color.parseColor("#888888"));
                view_quan_header_type_j.setVisibility(View.GONE);
                view_quan_header_type_rw.setVisibility(View.GONE);

                // All three tabs stay disabled until onSuccess or onFailure re-enables them, so a
                // tab cannot start a second request while one is pending.
                tv_quan_header_type_all.setClickable(false);
                tv_quan_header_type_j.setClickable(false);
                tv_quan_header_type_rw.setClickable(false);
                TrackDeviceUtils.getInstance().addData("34", System.currentTimeMillis(), 0, "1", menu_id);
            }
        });
        // Same flow as the first tab, with requestType "1" and tracking event "35".
        tv_quan_header_type_j.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(requestType)) {
                    return;
                }
                requestType = "1";
                socialRequestType = "2";
                socialPage = 1;
                tv_quan_header_type_j.setTextColor(Color.parseColor("#000000"));
                view_quan_header_type_j.setVisibility(View.VISIBLE);

                tv_quan_header_type_all.setTextColor(Color.parseColor("#888888"));
                tv_quan_header_type_rw.setTextColor(Color.parseColor("#888888"));
                view_quan_header_type_all.setVisibility(View.GONE);
                view_quan_header_type_rw.setVisibility(View.GONE);

                tv_quan_header_type_all.setClickable(false);
                tv_quan_header_type_j.setClickable(false);
                tv_quan_header_type_rw.setClickable(false);
                TrackDeviceUtils.getInstance().addData("35", System.currentTimeMillis(), 0, "1", menu_id);
                getSocialData();
            }
        });
        // Same flow, with requestType "2". This tab logs no tracking event.
        tv_quan_header_type_rw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("2".equals(requestType)) {
                    return;
                }
                requestType = "2";
                socialRequestType = "2";
                socialPage = 1;
                tv_quan_header_type_rw.setTextColor(Color.parseColor("#000000"));
                view_quan_header_type_rw.setVisibility(View.VISIBLE);

                tv_quan_header_type_all.setTextColor(Color.parseColor("#888888"));
                tv_quan_header_type_j.setTextColor(Color.parseColor("#888888"));
                view_quan_header_type_j.setVisibility(View.GONE);
                view_quan_header_type_all.setVisibility(View.GONE);

                tv_quan_header_type_all.setClickable(false);
                tv_quan_header_type_j.setClickable(false);
                tv_quan_header_type_rw.setClickable(false);
                getSocialData();
            }
        });
        // Click positions on the refreshable list count the header rows, so the header count is
        // subtracted. With 2 headers, position 2 maps to post index 0. Clicks on a header return
        // without opening anything.
        lv_quan_list_main.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                System.out.println("点击了第几个--:" + position + "::" + lv_quan_list_main.getRefreshableView().getHeaderViewsCount());
                Intent intent = new Intent(context, SocialComActivity.class);
                if (position < lv_quan_list_main.getRefreshableView().getHeaderViewsCount()) {
                    return;
                }
                intent.putExtra("id", newsSocialBeanList.get(position - lv_quan_list_main.getRefreshableView().getHeaderViewsCount()).getId());
                intent.putExtra("cid", menu_id);
                startActivity(intent);
            }
        });
        // The notice list has no headers, so position indexes newsSocialBeanNotifyList directly.
        lvfsv_quan_header_notify.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, SocialComActivity.class);
                intent.putExtra("id", newsSocialBeanNotifyList.get(position).getId());
                intent.putExtra("cid", menu_id);
                startActivity(intent);
            }
        });

        // Requires login. It opens the post editor with request code 2960, which onActivityResult
        // checks to refresh the list.
        iv_quan_list_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!RyPlatform.getInstance().getUserCenter().isLogined()) {
                    new LoginTypePopview(context).initViews();
                    return;
                }
                Intent intent = new Intent(context, CreateNewCommunityActivity.class);
                intent.putExtra("cid", menu_id);
                startActivityForResult(intent, 2960);
                TrackDeviceUtils.getInstance().addData("36", System.currentTimeMillis(), 0, "1", menu_id);
            }
        });
    }

    /**
     * Response mode: "1" is the first load that builds the adapter, "2" replaces the list from
     * page 1, and "3" appends the next page.
     */
    String socialRequestType = "1";
    /**
     * Tab filter sent as the ZZZ part of the URL. It starts at "0", which matches the first tab.
     */
    String requestType = "0";
    /**
     * Page number for the next request. A successful response sets or increments it, so after the
     * first load it is 2.
     */
    int socialPage = 1;
    private int lastVisibleItemPosition = 0;
    private boolean scrollFlag = false;

    /**
     * Posts to a URL built from Contants.GET_NEWS_SOCIAL by swapping AAA for the page, YYY for
     * menu_id and ZZZ for the tab. For example, page 1, community "7" and tab "0" fill those slots
     * with 1, 7 and 0. The body carries a single "param" field.
     */
    public void getSocialData() {
        Map<String, Object> maps = new HashMap<>();
        // The user id is only sent when logged in. Otherwise the encoded map is empty.
        if (RyPlatform.getInstance().getUserCenter().isLogined()) {
            maps.put("userid", RyPlatform.getInstance().getUserCenter().getAccount().getUserId());
        }
        System.out.println("获取social信息1：" + maps.toString());

        RequestParams rp = new RequestParams();
        // The map is encoded by U9Utils.getBase64Code before sending.
        rp.put("param", U9Utils.getBase64Code(maps));
        String str = Contants.GET_NEWS_SOCIAL.replace("AAA", "" + socialPage).replace("YYY", menu_id).replace("ZZZ", requestType);
        AsyncHttpUtil.post(
                str,
                rp,
                new JsonHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        try {
                            // Loading is dismissed and the tabs re-enabled on every success,
                            // before the response code is checked.
                            dismissLoading();
                            tv_quan_header_type_all.setClickable(true);
                            tv_quan_header_type_j.setClickable(true);
                            tv_quan_header_type_rw.setClickable(true);
                            System.out.println("获取social信息：" + response);

                            // Only a code of 200 stops the pull-to-refresh spinner here. Any other
                            // code shows the server message in a toast.
                            if (response.getInt("code") == 200) {
                                lv_quan_list_main.onRefreshComplete();
                                JSONObject output_object = response.getJSONObject("output");
                                Gson gson = new Gson();
                                List<NewsSocialBean> newsSocialBeanLists = gson.fromJson(output_object.getString("lists"),
                                        new TypeToken<List<NewsSocialBean>>() {
                                        }.getType());
                                // An empty or missing page shows "没有更多了". In replace mode with an
                                // adapter already present it also clears the shown posts, so an
                                // empty tab shows no stale posts. In append mode the list is left
                                // as is.
                                if (newsSocialBeanLists == null
                                        || newsSocialBeanLists.size() == 0) {
                                    Toast.makeText(context, "没有更多了", Toast.LENGTH_LONG).show();
                                    if ("2".equals(socialRequestType) && newsSocialAdapter != null) {
                                        newsSocialBeanList.clear();
                                        newsSocialAdapter.notifyDataSetChanged();
                                    }
                                    return;
                                }
                                // Runs on the first load, or whenever no adapter exists yet, even
                                // after a refresh or tab change. It builds a fresh list, adapter,
                                // image handler and notice list, and sets the next page to 2.
                                if (socialRequestType.equals("1") || newsSocialAdapter == null) {
                                    newsSocialBeanList = new ArrayList<>();
                                    newsSocialBeanList.addAll(newsSocialBeanLists);
                                    newsSocialAdapter = new NewsSocialAdapter(context, newsSocialBeanList, 1);
                                    lv_quan_list_main.setAdapter(newsSocialAdapter);
                                    socialPage = 2;
                                    newsSocialAdapter.setOnImageClick(new NewsSocialAdapter.onImageClick() {
                                        @Override
                                        public void onImageClick(int firstP, int p) {
                                            Bundle args = new Bundle();
                                            ArrayList<String> imageData = new ArrayList<>(newsSocialBeanList.get(firstP).getHeadIcon());
                                            args.putInt("currentPostion", p);
                                            args.putStringArrayList("imageData", imageData);
                                            PhotoDialog newInstance = new PhotoDialog();
                                            newInstance.setActivity(context);
                                            newInstance.setArguments(args);
                                            newInstance.show(context.getFragmentManager(), "");
                                        }
                                    });
                                    // The notice list is only rebuilt on the first load or a
                                    // refresh, not when appending.
                                    if (output_object.getString("notify") != null) {
                                        Gson gsonx = new Gson();
                                        newsSocialBeanNotifyList = gsonx.fromJson(output_object.getString("notify"),
                                                new TypeToken<List<NewsSocialBean>>() {
                                                }.getType());
                                    } else {
                                        newsSocialBeanNotifyList = new ArrayList<>();
                                    }

                                    SocialNotifyAdapter adapter = new SocialNotifyAdapter(newsSocialBeanNotifyList, context);
                                    lvfsv_quan_header_notify.setAdapter(adapter);
                                } else if (socialRequestType.equals("2")) {
                                    newsSocialBeanList.clear();
                                    newsSocialBeanList.addAll(newsSocialBeanLists);
                                    newsSocialAdapter.notifyDataSetChanged();

                                    if (output_object.getString("notify") != null) {
                                        Gson gsonx = new Gson();
                                        newsSocialBeanNotifyList = gsonx.fromJson(output_object.getString("notify"),
                                                new TypeToken<List<NewsSocialBean>>() {
                                                }.getType());
                                    } else {
                                        newsSocialBeanNotifyList = new ArrayList<>();
                                    }

                                    SocialNotifyAdapter adapter = new SocialNotifyAdapter(newsSocialBeanNotifyList, context);
                                    lvfsv_quan_header_notify.setAdapter(adapter);
                                    socialPage = 2;
                                } else {
                                    newsSocialBeanList.addAll(newsSocialBeanLists);
                                    newsSocialAdapter.notifyDataSetChanged();
                                    socialPage++;
                                }
                            } else {
                                Toast.makeText(U9Application.getContext(),
                                        "失败:" + response.getString("message"),
                                        Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // On a transport or HTTP failure, the loading dialog, spinner and tab locks
                    // are reset so the user can retry. Paging state is left unchanged.
                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable,
                                errorResponse);
                        dismissLoading();
                        lv_quan_list_main.onRefreshComplete();
                        tv_quan_header_type_all.setClickable(true);
                        tv_quan_header_type_j.setClickable(true);
                        tv_quan_header_type_rw.setClickable(true);
                    }
                }
        );
    }


    /**
     * Notice posts shown in the header list. The list is set on the first load and on each
     * refresh.
     */
    private List<NewsSocialBean> newsSocialBeanNotifyList;
    /**
     * Posts backing newsSocialAdapter. It is null until the first non-empty response, and item
     * clicks index into it.
     */
    private List<NewsSocialBean> newsSocialBeanList;

    /**
     * Has no behavior on this screen, like the three overrides below it.
     */
    @Override
    void leftTextClick(View v) {

    }

    @Override
    void rightTextClick() {

    }

    @Override
    void onClicks(View view) {

    }

    @Override
    void updateUi(Message msg) {

    }

    /**
     * After the post editor returns RESULT_OK for request 2960, jumps to the top, shows the
     * refresh spinner and reloads page 1 in replace mode so the new post appears.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 2960) {
            lv_quan_list_main.scrollTo(0, 0);
            lv_quan_list_main.setRefreshing(true);
            socialRequestType = "2";
            socialPage = 1;
            getSocialData();
        }
    }

    /**
     * Returns true to BaseActivity for swipe-back support.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    /**
     * Time this screen last came to the foreground. onPause reads it.
     */
    long startTime = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume starts a new timing span, so each visible period is logged on its own.
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Logs event "34" with type "3", carrying both start and end times, so the record spans
        // the visible period. The first tab's click uses the same event id with type "1" and an
        // end time of 0.
        TrackDeviceUtils.getInstance().addData("34", startTime, System.currentTimeMillis(), "3", menu_id);
    }
}
