/*
 * Shows the signed-in user's community data: either their posts and the comments they wrote, or a
 * messages view of replies and system messages, chosen by the "types" extra. onCreate wires the
 * views and loads the default list, and the other tab of each pair loads on its first click. Each
 * of the four lists has a page counter and a request-type flag (1 first load, 2 pull-down refresh,
 * 3 pull-up load more). Its listeners set the flag before calling the fetch method, and the
 * callback uses it to rebuild, replace or append. onResume and onPause time the visit for a
 * tracking helper.
 */
package com.u9.ueslive.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.u9.ueslive.adapter.MyCommentsReplyAdapter;
import com.u9.ueslive.adapter.MyCommunityListAdapter;
import com.u9.ueslive.adapter.MyCommunityReplyAdapter;
import com.u9.ueslive.adapter.SysMsgAdapter;
import com.u9.ueslive.bean.MyCommentsBean;
import com.u9.ueslive.bean.MyCommunityReplyBeans;
import com.u9.ueslive.bean.NewsSocialBean;
import com.u9.ueslive.bean.SysMsgBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.net.NewsTopicRun;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.platform.UserSessionGet;
import com.u9.ueslive.utils.TrackDeviceUtils;
import com.u9.ueslive.view.PullToRefreshListView;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Screen hooks from the base class, such as updateUi and the click callbacks, are left empty; all
 * interaction goes through listeners attached in initViews.
 */
public class MyCommunityActivity extends BaseActivity {
    /**
     * Request-type flags, one per list: 1 means first load, 2 a pull-down refresh and 3 a pull-up
     * load more. Only the refresh listeners change them, so each stays at 1 until its list is
     * first pulled.
     */
    private int comRequestType = 1;
    private int replayRequestType = 1;
    private int mySystemType = 1;
    private int commentsRequestType = 1;
    /**
     * Next page to request for each list. A first load or refresh that returns rows sets it to 2,
     * and a load more that returns rows adds one. An empty or failed response leaves it unchanged,
     * and the tab listeners treat a value of 1 as nothing loaded yet.
     */
    int myComPage = 1;
    int myReplyPage = 1;
    int mySystemPage = 1;
    int myCommentsPage = 1;

    /**
     * Section containers: the two tab bars, one per mode, and the four list panels that onCreate
     * and the tab listeners show or hide.
     */
    LinearLayout linear_my_community_types;
    LinearLayout linear_my_community_types_my_follow;
    LinearLayout linear_my_community_main_list;
    LinearLayout linear_my_community_main_reply;
    LinearLayout linear_my_community_main_sys_msg;
    LinearLayout linear_my_community_main_my_comments;
    private RelativeLayout relative_my_com_list;
    private RelativeLayout relative_my_com_reply;
    private RelativeLayout relative_my_com_list_my_follow;
    private RelativeLayout relative_my_com_reply_my_follow;
    TextView tv_my_com_list_title;
    TextView tv_my_com_reply_title;
    TextView tv_my_com_list_title_my_follow;
    TextView tv_my_com_reply_title_my_follow;
    View v_my_com_reply_title;
    View v_my_com_list_title;
    View v_my_com_list_title_my_follow;
    View v_my_com_reply_title_my_follow;
    TextView tv_my_community_title;
    View v_my_com_red_point;
    /**
     * Mode read from the launching intent: "1" is the my-posts view and any other value the
     * messages view; onPause also compares it with "2".
     */
    private String types;

    PullToRefreshListView ptrlv_my_community_list;
    PullToRefreshListView ptrlv_my_community_my_comments;
    PullToRefreshListView ptrlv_my_community_replays;
    PullToRefreshListView ptrlv_my_community_my_sys_msg;
    /**
     * Backing lists for the adapters. Each stays null until its first successful non-empty page,
     * then is changed in place on refresh and load more so notifyDataSetChanged can redraw the
     * same adapter.
     */
    List<MyCommunityReplyBeans> myCommunityReplyBeansList;
    List<SysMsgBean> sysMsgBeanList;
    List<MyCommentsBean> myCommentsBeanList;
    private List<NewsSocialBean> newsSocialBeanList;

    MyCommunityListAdapter myCommunityListAdapter;
    MyCommunityReplyAdapter myCommunityReplyAdapter;
    MyCommentsReplyAdapter myCommentsReplyAdapter;
    SysMsgAdapter sysMsgAdapter;
    /**
     * Refers to this same activity; the callbacks use it for toasts and adapter construction.
     */
    private Activity context = this;
    long startTime = 0;//记录自己进入帖子的时间

    /**
     * Messages passed to updateUi are ignored here; list updates happen inside the OkGo callbacks
     * instead.
     */
    @Override
    void updateUi(Message msg) {
    }

    /**
     * Starts this screen with the given mode under the "types" extra that onCreate reads; both
     * overloads build the same intent.
     */
    public static void createActivity(Activity context, String types) {
        Intent intent = new Intent(context, MyCommunityActivity.class);
        intent.putExtra("types", types);
        context.startActivity(intent);
    }

    public static void createActivity(Context context, String types) {
        Intent intent = new Intent(context, MyCommunityActivity.class);
        intent.putExtra("types", types);
        context.startActivity(intent);
    }

    /**
     * Views must be bound before the mode branch below touches them and before any fetch callback
     * uses the list views. The loading indicator shown here is dismissed by whichever fetch runs,
     * on success or on error.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_community);
        initViews();
        types = getIntent().getStringExtra("types");
        showLoading("");
        // Mode "1" shows the posts/comments tab bar with the posts panel; the comments panel is
        // fetched only when its tab is picked.
        if ("1".equals(types)) {//我的帖子
            tv_my_community_title.setText("我的帖子");
            linear_my_community_types.setVisibility(View.GONE);
            linear_my_community_types_my_follow.setVisibility(View.VISIBLE);
            linear_my_community_main_list.setVisibility(View.VISIBLE);
            linear_my_community_main_my_comments.setVisibility(View.GONE);
            linear_my_community_main_reply.setVisibility(View.GONE);
            linear_my_community_main_sys_msg.setVisibility(View.GONE);
            getMyCommunity();
        } else {//消息 帖子动态
            // Any other mode hides both tab bars and shows the replies panel, loading its first
            // page.
            linear_my_community_types.setVisibility(View.GONE);
            linear_my_community_types_my_follow.setVisibility(View.GONE);
            tv_my_community_title.setText("消息");
            linear_my_community_main_list.setVisibility(View.GONE);
            linear_my_community_main_my_comments.setVisibility(View.GONE);
            linear_my_community_main_reply.setVisibility(View.VISIBLE);
            getMyCommunityReplays();
        }
    }

    //mark--初始化view
    private void initViews() {
        ((ImageView) findViewById(R.id.iv_my_community_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        relative_my_com_list = (RelativeLayout) findViewById(R.id.relative_my_com_list);
        relative_my_com_list_my_follow = (RelativeLayout) findViewById(R.id.relative_my_com_list_my_follow);
        relative_my_com_reply_my_follow = (RelativeLayout) findViewById(R.id.relative_my_com_reply_my_follow);
        relative_my_com_reply = (RelativeLayout) findViewById(R.id.relative_my_com_reply);
        tv_my_com_list_title = (TextView) findViewById(R.id.tv_my_com_list_title);
        tv_my_com_reply_title = (TextView) findViewById(R.id.tv_my_com_reply_title);
        v_my_com_reply_title = findViewById(R.id.v_my_com_reply_title);
        v_my_com_list_title = findViewById(R.id.v_my_com_list_title);
        v_my_com_list_title_my_follow = findViewById(R.id.v_my_com_list_title_my_follow);
        tv_my_com_list_title_my_follow = (TextView) findViewById(R.id.tv_my_com_list_title_my_follow);
        tv_my_com_reply_title_my_follow = (TextView) findViewById(R.id.tv_my_com_reply_title_my_follow);
        v_my_com_reply_title_my_follow = findViewById(R.id.v_my_com_reply_title_my_follow);
        tv_my_community_title = (TextView) findViewById(R.id.tv_my_community_title);
        ptrlv_my_community_my_sys_msg = (PullToRefreshListView) findViewById(R.id.ptrlv_my_community_my_sys_msg);
        linear_my_community_main_list = (LinearLayout) findViewById(R.id.linear_my_community_main_list);
        linear_my_community_main_my_comments = (LinearLayout) findViewById(R.id.linear_my_community_main_my_comments);
        linear_my_community_main_reply = (LinearLayout) findViewById(R.id.linear_my_community_main_reply);
        linear_my_community_types = (LinearLayout) findViewById(R.id.linear_my_community_types);
        linear_my_community_types_my_follow = (LinearLayout) findViewById(R.id.linear_my_community_types_my_follow);
        linear_my_community_main_sys_msg = (LinearLayout) findViewById(R.id.linear_my_community_main_sys_msg);
        // First tab of the messages bar: highlights its title and swaps the system-message panel
        // back to the replies panel without refetching.
        relative_my_com_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_my_com_list_title.setTextColor(Color.parseColor("#333333"));
                v_my_com_list_title.setVisibility(View.VISIBLE);
                tv_my_com_reply_title.setTextColor(Color.parseColor("#888888"));
                v_my_com_reply_title.setVisibility(View.GONE);
                linear_my_community_main_reply.setVisibility(View.VISIBLE);
                linear_my_community_main_sys_msg.setVisibility(View.GONE);
            }
        });
        // Second tab of the messages bar: shows the system-message panel and hides the red point,
        // which is bound later in initViews but read only at click time.
        relative_my_com_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_my_com_list_title.setTextColor(Color.parseColor("#888888"));
                v_my_com_list_title.setVisibility(View.GONE);
                tv_my_com_reply_title.setTextColor(Color.parseColor("#333333"));
                v_my_com_reply_title.setVisibility(View.VISIBLE);
                linear_my_community_main_reply.setVisibility(View.GONE);
                linear_my_community_main_sys_msg.setVisibility(View.VISIBLE);
                v_my_com_red_point.setVisibility(View.GONE);
                NewsTopicRun.getInstance().changeMessageType();//系统帖子点击了把红点消除
                // mySystemPage is 1 only until a non-empty page arrives. The first visit fetches,
                // and so does any visit after an empty or failed first load; later visits just
                // show the kept list.
                if(mySystemPage == 1){
                    showLoading("");
                    getMySystemReplays();
                }

            }
        });
        // Posts tab of the my-posts bar: returns to the posts panel, whose list was loaded in
        // onCreate, so nothing is fetched.
        relative_my_com_list_my_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_my_com_list_title_my_follow.setTextColor(Color.parseColor("#333333"));
                v_my_com_list_title_my_follow.setVisibility(View.VISIBLE);
                tv_my_com_reply_title_my_follow.setTextColor(Color.parseColor("#888888"));
                v_my_com_reply_title_my_follow.setVisibility(View.GONE);
                linear_my_community_main_my_comments.setVisibility(View.GONE);
                linear_my_community_main_list.setVisibility(View.VISIBLE);
            }
        });
        // Comments tab: shows the comments panel and, like the system tab, fetches only while
        // myCommentsPage is still 1.
        relative_my_com_reply_my_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_my_com_list_title_my_follow.setTextColor(Color.parseColor("#888888"));
                v_my_com_list_title_my_follow.setVisibility(View.GONE);
                tv_my_com_reply_title_my_follow.setTextColor(Color.parseColor("#333333"));
                v_my_com_reply_title_my_follow.setVisibility(View.VISIBLE);
                linear_my_community_main_list.setVisibility(View.GONE);
                linear_my_community_main_my_comments.setVisibility(View.VISIBLE);
                if(myCommentsPage == 1){
                    showLoading("");
                    getMyCommunityComments();
                }
            }
        });

        // Bound after the listeners that use it, which works because they read the field only when
        // clicked.
        v_my_com_red_point = findViewById(R.id.v_my_com_red_point);
        ptrlv_my_community_list = (PullToRefreshListView) findViewById(R.id.ptrlv_my_community_list);
        //mark--我的帖子
        ptrlv_my_community_list.setPullDownable(true);
        ptrlv_my_community_list.setPullUpable(true);
        // Pull-up at the list end: flag 3 makes the callback append and advance the page. The
        // counter is left as is so the next unseen page is requested, for example page 2 right
        // after the first load.
        ptrlv_my_community_list.setOnEndRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            public void onRefresh() {
                comRequestType = 3;
                getMyCommunity();
            }
        });
        // Pull-down: flag 2 plus page 1 makes the callback replace the list with the first page
        // and set the counter back to 2.
        ptrlv_my_community_list.setOnStartRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            public void onRefresh() {
                comRequestType = 2;
                myComPage = 1;
                getMyCommunity();
            }
        });
        ptrlv_my_community_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is ignored and data is read at position - 1, because the row
                // positions run one ahead of the backing list index. Tapping position 3 opens
                // newsSocialBeanList.get(2).
                if(position == 0){
                    return;
                }
                // Posts whose flag is "0" or "-1" are not opened; a toast is shown instead.
                if("0".equals(newsSocialBeanList.get(position-1).getFlag()) || "-1".equals(newsSocialBeanList.get(position-1).getFlag())){
                    Toast.makeText(context, "该贴不存在", Toast.LENGTH_LONG).show();
                }else{
                    Intent intent = new Intent(MyCommunityActivity.this, SocialComActivity.class);
                    // SocialComActivity receives the post id under "id" and its channel id under
                    // "cid".
                    intent.putExtra("id", newsSocialBeanList.get(position-1).getId());
                    intent.putExtra("cid", newsSocialBeanList.get(position-1).getChannel_id());
                    startActivity(intent);
                }
            }
        });
        //mark--回复我的
        ptrlv_my_community_my_comments = (PullToRefreshListView) findViewById(R.id.ptrlv_my_community_my_comments);
        ptrlv_my_community_my_comments.setPullDownable(true);
        ptrlv_my_community_my_comments.setPullUpable(true);
        ptrlv_my_community_my_comments.setOnEndRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            public void onRefresh() {
                commentsRequestType = 3;
                getMyCommunityComments();
            }
        });
        ptrlv_my_community_my_comments.setOnStartRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            public void onRefresh() {
                commentsRequestType = 2;
                myCommentsPage = 1;
                getMyCommunityComments();
            }
        });
        ptrlv_my_community_my_comments.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(position == 0){
                    return;
                }
                // Comment rows carry no channel here, so "cid" is sent as the string "0" and "id"
                // is the commented object's id.
                Intent intent = new Intent(MyCommunityActivity.this, SocialComActivity.class);
                intent.putExtra("id", myCommentsBeanList.get(position-1).getObject_id());
                intent.putExtra("cid", "0");
                startActivity(intent);
            }
        });
        //mark--消息 帖子动态
        ptrlv_my_community_replays = (PullToRefreshListView) findViewById(R.id.ptrlv_my_community_replays);
        ptrlv_my_community_replays.setPullDownable(true);
        ptrlv_my_community_replays.setPullUpable(true);
        ptrlv_my_community_replays.setOnEndRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            public void onRefresh() {
                replayRequestType = 3;
                getMyCommunityReplays();
            }
        });
        ptrlv_my_community_replays.setOnStartRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            public void onRefresh() {
                replayRequestType = 2;
                myReplyPage = 1;
                getMyCommunityReplays();
            }
        });
        // Reply rows open their post through community_id and its channel id, with the same
        // position - 1 offset.
        ptrlv_my_community_replays.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(position == 0){
                    return;
                }
                Intent intent = new Intent(MyCommunityActivity.this, SocialComActivity.class);
                intent.putExtra("id", myCommunityReplyBeansList.get(position-1).getCommunity_id());
                intent.putExtra("cid", myCommunityReplyBeansList.get(position-1).getChannel_id());
                startActivity(intent);
            }
        });
        //mark--系统帖子
        ptrlv_my_community_my_sys_msg.setPullDownable(true);
        ptrlv_my_community_my_sys_msg.setPullUpable(true);
        // System messages get the same pull-up and pull-down wiring as the other lists, but no
        // item click listener is set for them.
        ptrlv_my_community_my_sys_msg.setOnEndRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            public void onRefresh() {
                mySystemType = 3;
                getMySystemReplays();
            }
        });
        ptrlv_my_community_my_sys_msg.setOnStartRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            public void onRefresh() {
                mySystemType = 2;
                mySystemPage = 1;
                getMySystemReplays();
            }
        });
        // The red point shows only when the user center reports exactly 1 for unread messages; any
        // other value hides it.
        if (1 == RyPlatform.getInstance().getUserCenter().getUnreadMessage()) {
            v_my_com_red_point.setVisibility(View.VISIBLE);
        } else {
            v_my_com_red_point.setVisibility(View.GONE);
        }
    }

    /**
     * Base-class hooks that this screen does not use.
     */
    @Override
    void onClicks(View v) {

    }

    @Override
    void leftTextClick(View v) {

    }

    @Override
    void rightTextClick() {

    }

    //mark--我发表的帖子
    private void getMyCommunity(){
        // Paging is sent as form params and again in the query string; num fixes the page size at
        // 10.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("page", "" + myComPage);
        paramsMap.put("num", "10");
        System.out.println("我的帖子1:::"+paramsMap.toString());

        // The query suffix is built by replacing xxx, so a myComPage of 3 appends "?page=3" to
        // MY_COMMUNITY_IMAGE. The session header authorizes the request.
        OkGo.<String>post(Contants.MY_COMMUNITY_IMAGE + "?page=xxx".replace("xxx", ""+myComPage))
                .headers(Contants.AUTHORIZATION, UserSessionGet.getInstance().getUserSession())
                .params(paramsMap).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The pull indicator and the loading dialog are closed first, so they end even
                    // when parsing throws or the code is not 200.
                    ptrlv_my_community_list.onRefreshComplete();
                    dismissLoading();
                    Gson gson = new Gson();
                    JSONObject object = new JSONObject(response.body());
                    // Only code 200 is used. Other codes and parse failures leave the list and the
                    // page counter as they were, and exceptions are just printed.
                    if (object.getInt("code") == 200) {
                        List<NewsSocialBean> tempList = gson.fromJson(object.getString(Contants.OUTPUT), new TypeToken<List<NewsSocialBean>>() {
                        }.getType());
                        // An empty page shows a "no more" toast and does not advance the counter,
                        // so another pull-up asks for the same page again.
                        if (null == tempList || tempList.size() == 0) {
                            Toast.makeText(MyCommunityActivity.this, "没有更多了", Toast.LENGTH_LONG).show();
                        } else {
                            // A null list is handled as a first load whatever the flag. A pull
                            // before any successful load therefore creates the adapter instead of
                            // calling a null one.
                            if (comRequestType == 1 || null == newsSocialBeanList) { //首次加载
                                newsSocialBeanList = new ArrayList<NewsSocialBean>();
                                newsSocialBeanList.addAll(tempList);
                                myCommunityListAdapter = new MyCommunityListAdapter(newsSocialBeanList, MyCommunityActivity.this);
                                ptrlv_my_community_list.setAdapter(myCommunityListAdapter, false);
                                myComPage = 2;
                            } else if (comRequestType == 2) { //下拉刷新
                                newsSocialBeanList.clear();
                                newsSocialBeanList.addAll(tempList);
                                myCommunityListAdapter.notifyDataSetChanged();
                                // Reset to 2 because page 1 has just been reloaded.
                                myComPage = 2;
                            } else { //上拉加载
                                newsSocialBeanList.addAll(tempList);
                                myCommunityListAdapter.notifyDataSetChanged();
                                // Example: page 2 appended after a first load moves the counter
                                // from 2 to 3.
                                myComPage++;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // On network or HTTP failure the indicators are closed but lists and counters stay
            // unchanged, so a retry asks for the same page.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ptrlv_my_community_list.onRefreshComplete();
                dismissLoading();
            }
        });
    }

    //mark--我发表的评论
    private void getMyCommunityComments(){
        // Unlike the posts request, this one also sends the account's user id.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("userid", RyPlatform.getInstance().getUserCenter().getAccount().getUserId());
        paramsMap.put("page", "" + myCommentsPage);
        paramsMap.put("num", "10");
        System.out.println("我的帖子9:::"+paramsMap.toString());
        OkGo.<String>post(Contants.MY_COMMUNITY_COMMENTS + "?page=xxx".replace("xxx", ""+myCommentsPage))
                .headers(Contants.AUTHORIZATION, UserSessionGet.getInstance().getUserSession())
                .params(paramsMap).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    ptrlv_my_community_my_comments.onRefreshComplete();
                    dismissLoading();
                    Gson gson = new Gson();
                    JSONObject object = new JSONObject(response.body());
                    if (object.getInt("code") == 200) {
                        List<MyCommentsBean> tempList = gson.fromJson(object.getString(Contants.OUTPUT), new TypeToken<List<MyCommentsBean>>() {
                        }.getType());
                        if (null == tempList || tempList.size() == 0) {
                            Toast.makeText(MyCommunityActivity.this, "没有更多了", Toast.LENGTH_LONG).show();
                        } else {
                            // Same three-way merge as getMyCommunity, applied to MyCommentsBean
                            // rows and MyCommentsReplyAdapter.
                            if (commentsRequestType == 1 || null == myCommentsBeanList) { //首次加载
                                myCommentsBeanList = new ArrayList<>();
                                myCommentsBeanList.addAll(tempList);
                                myCommentsReplyAdapter = new MyCommentsReplyAdapter(context, myCommentsBeanList);
                                ptrlv_my_community_my_comments.setAdapter(myCommentsReplyAdapter, false);
                                myCommentsPage = 2;
                            } else if (commentsRequestType == 2) { //下拉刷新
                                myCommentsBeanList.clear();
                                myCommentsBeanList.addAll(tempList);
                                myCommentsReplyAdapter.notifyDataSetChanged();
                                myCommentsPage = 2;
                            } else { //上拉加载
                                myCommentsBeanList.addAll(tempList);
                                myCommentsReplyAdapter.notifyDataSetChanged();
                                myCommentsPage ++;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ptrlv_my_community_my_comments.onRefreshComplete();
                dismissLoading();
            }
        });
    }

    //mark--最下面的消息 对我的帖子回复
    private void getMyCommunityReplays(){
        // Fetches replies to the user's posts, which is the default load for the messages mode.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("userid", RyPlatform.getInstance().getUserCenter().getAccount().getUserId());
        paramsMap.put("page", "" + myReplyPage);
        paramsMap.put("num", "10");
        System.out.println("请求页数：" + myReplyPage);
        OkGo.<String>post(Contants.MY_COMMUNITY_REPLAYS + "?page=xxx".replace("xxx", ""+myReplyPage))
                .headers(Contants.AUTHORIZATION, UserSessionGet.getInstance().getUserSession())
                .params(paramsMap).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Here the indicators are closed before the try block, so any successful response
                // ends them, even one that cannot be parsed.
                ptrlv_my_community_replays.onRefreshComplete();
                dismissLoading();
                try {
                    Gson gson = new Gson();
                    JSONObject object = new JSONObject(response.body());
                    if (object.getInt("code") == 200) {
                        List<MyCommunityReplyBeans> tempList = gson.fromJson(object.getString(Contants.OUTPUT), new TypeToken<List<MyCommunityReplyBeans>>() {
                        }.getType());
                        if (null == tempList || tempList.size() == 0) {
                            Toast.makeText(MyCommunityActivity.this, "没有更多了", Toast.LENGTH_LONG).show();
                        } else {
                            if (replayRequestType == 1 || null == myCommunityReplyBeansList) { //首次加载
                                myCommunityReplyBeansList = new ArrayList<MyCommunityReplyBeans>();
                                myCommunityReplyBeansList.addAll(tempList);
                                myCommunityReplyAdapter = new MyCommunityReplyAdapter(myCommunityReplyBeansList, MyCommunityActivity.this);
                                ptrlv_my_community_replays.setAdapter(myCommunityReplyAdapter, false);
                                myReplyPage = 2;
                            } else if (replayRequestType == 2) { //下拉刷新
                                myCommunityReplyBeansList.clear();
                                myCommunityReplyBeansList.addAll(tempList);
                                myCommunityReplyAdapter.notifyDataSetChanged();
                                myReplyPage = 2;
                            } else { //上拉加载
                                myCommunityReplyBeansList.addAll(tempList);
                                myCommunityReplyAdapter.notifyDataSetChanged();
                                myReplyPage ++;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ptrlv_my_community_replays.onRefreshComplete();
                dismissLoading();
            }
        });
    }

    //mark--系统帖子
    private void getMySystemReplays(){
        // System messages send type "2" and no page size, unlike the other three requests.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("userid", RyPlatform.getInstance().getUserCenter().getAccount().getUserId());
        paramsMap.put("page", "" + mySystemPage);
        paramsMap.put("type", "2");
        System.out.println("系统帖子骑牛1:"+paramsMap);
        // Same query-string page suffix as the other requests, here on GET_SYSTEM_MESSAGE.
        OkGo.<String>post(Contants.GET_SYSTEM_MESSAGE + "?page=xxx".replace("xxx", ""+mySystemPage))
                .headers(Contants.AUTHORIZATION, UserSessionGet.getInstance().getUserSession())
                .params(paramsMap).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ptrlv_my_community_my_sys_msg.onRefreshComplete();
                dismissLoading();
                try {
                    Gson gson = new Gson();
                    JSONObject object = new JSONObject(response.body());
                    if (object.getInt("code") == 200) {
                        List<SysMsgBean> tempList = gson.fromJson(object.getString(Contants.OUTPUT), new TypeToken<List<SysMsgBean>>() {
                        }.getType());
                        // An empty page is dropped here without the toast the other lists show,
                        // and the counter stays where it was.
                        if (null == tempList || tempList.size() == 0) {
                        } else {
                            // Same first-load, refresh and load-more merge as the other lists,
                            // driven by mySystemType.
                            if (mySystemType == 1 || null == sysMsgBeanList) { //首次加载
                                sysMsgBeanList = new ArrayList<SysMsgBean>();
                                sysMsgBeanList.addAll(tempList);
                                sysMsgAdapter = new SysMsgAdapter(sysMsgBeanList, MyCommunityActivity.this);
                                ptrlv_my_community_my_sys_msg.setAdapter(sysMsgAdapter, false);
                                mySystemPage = 2;
                            } else if (mySystemType == 2) { //下拉刷新
                                sysMsgBeanList.clear();
                                sysMsgBeanList.addAll(tempList);
                                sysMsgAdapter.notifyDataSetChanged();
                                mySystemPage = 2;
                            } else { //上拉加载
                                sysMsgBeanList.addAll(tempList);
                                sysMsgAdapter.notifyDataSetChanged();
                                mySystemPage ++;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ptrlv_my_community_my_sys_msg.onRefreshComplete();
                dismissLoading();
            }
        });
    }

    /**
     * Returns true to enable swipe-back for this screen.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground restarts the timer, so every visible stretch is measured
        // from its own resume.
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        // Reports the span from the last resume to now to TrackDeviceUtils, with code "11" for
        // mode "2" and "49" for mode "1"; other modes report nothing.
        if ("2".equals(types)) {
            TrackDeviceUtils.getInstance().addData("11", startTime, System.currentTimeMillis(), "3", "0");
        } else if ("1".equals(types)) {
            TrackDeviceUtils.getInstance().addData("49", startTime, System.currentTimeMillis(), "3", "0");
        }
        // The report is queued before the base class handles the pause.
        super.onPause();
    }
}
