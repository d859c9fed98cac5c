/*
 * Runs the community feed screen. It shows a pull-to-refresh list of posts, and its header holds
 * three filter tabs and a pinned notice list. It also shows a horizontal strip of community menus,
 * a button that opens a popup for picking a new post's category, and a message icon with an unread
 * badge. The first load, pull gestures, tab taps and a flagged resume all lead to getSocialData,
 * and the first load, pull-down and resume also call getQuanMenu; both fetch JSON through OkGo,
 * parse it with Gson and rebuild or extend adapters in their callbacks. socialRequestType,
 * socialPage and requestType are shared state that callers set before getSocialData, and its
 * success handler reads them to choose between rebuilding, replacing and appending. onSuccessView
 * must run before any request, since initViews binds every view the callbacks touch.
 */
package com.u9.ueslive.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.u9.ueslive.activity.CreateNewCommunityActivity;
import com.u9.ueslive.activity.MessageAllActivity;
import com.u9.ueslive.activity.QuanListActivity;
import com.u9.ueslive.activity.SocialComActivity;
import com.u9.ueslive.adapter.GameTypeAdapter2;
import com.u9.ueslive.adapter.NewsSocialAdapter;
import com.u9.ueslive.adapter.QuanMenuAdapter;
import com.u9.ueslive.adapter.SocialNotifyAdapter;
import com.u9.ueslive.bean.GameTypeData;
import com.u9.ueslive.bean.NewsSocialBean;
import com.u9.ueslive.bean.QuanMenuBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.config.UserDefaltData;
import com.u9.ueslive.net.MessageRefreshEvent;
import com.u9.ueslive.net.MessageTask;
import com.u9.ueslive.net.TopicEvent;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.utils.AsyncHttpUtil;
import com.u9.ueslive.utils.ScreenUtil;
import com.u9.ueslive.utils.TrackDeviceUtils;
import com.u9.ueslive.utils.UMAnylaTool;
import com.u9.ueslive.view.HorizontalListView;
import com.u9.ueslive.view.ListViewForScrollView;
import com.u9.ueslive.view.LoginTypePopview;
import com.u9.ueslive.view.PhotoDialog;
import com.dalbevia.eslive.R;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class NewsSocialFragment extends BaseFragment {
    private View fragmentView;
    ImageView iv_frag_news_message;
    PullToRefreshListView lv_news_social_page_social;
    TextView tv_news_social_type_all;
    TextView tv_news_social_type_j;
    TextView tv_news_social_type_rw;
    View view_news_social_type_all;
    View view_news_social_type_j;
    View view_news_social_type_rw;
    ListViewForScrollView lvfsv_news_social_notify;
    ImageView iv_newspage_social_new_social;
    RelativeLayout relative_news_social_type;
    /**
     * Decides how the next getSocialData reply is applied: "1" builds a new list and adapter, "2"
     * replaces the contents of the current list, and any other value (pull-up uses "3") appends.
     * The default "1" makes the first reply create the adapter.
     */
    private String socialRequestType = "1";// 默认值1
    /**
     * Page number put in place of AAA in the feed URL. A reply in mode "1" or "2" sets it to 2, so
     * the next pull-up asks for page 2, and each appended page adds one.
     */
    private int socialPage = 1;
    /**
     * Backing list of newsSocialAdapter. The adapter is built around this same instance, so the
     * replace and append paths change it in place and call notifyDataSetChanged instead of
     * assigning a new list.
     */
    private List<NewsSocialBean> newsSocialBeanList;
    NewsSocialAdapter newsSocialAdapter;
    /**
     * Selected filter tab, put in place of ZZZ in the feed URL: "0" for the all tab, "1" and "2"
     * for the other two. Tab handlers return early when the tapped tab already matches it.
     */
    private String requestType = "0";
    PopupWindow popupWindow;
    private List<GameTypeData> gameTypeDataList;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Pinned entries parsed from output.notify and shown in the header list. Its click handler
     * indexes this list directly, because that inner list has no header rows.
     */
    private List<NewsSocialBean> newsSocialBeanNotifyList;
    private Animation animation;
    HorizontalListView hlv_social_types;
    private List<QuanMenuBean> quanMenuBeanList;
    /**
     * Becomes true after the first onRequestData, so only the first call shows the full-screen
     * loading dialog and later calls use the list's own refresh header. Nothing here sets it back
     * to false.
     */
    private boolean isRefreshing = false;
    /**
     * Set by a QUAN_REFRESH TopicEvent and consumed in onResume, so the reload waits until the
     * fragment is in front again.
     */
    private boolean needRefresh = false;



    @Override
    protected View onSuccessView(LayoutInflater inflater) {
        // Inflated with a null parent. initViews must run before the view is returned, because it
        // binds every view field that the network callbacks later use.
        fragmentView = inflater.inflate(R.layout.fragment_news_social_new, null);
        initViews();


        return fragmentView;
    }

    @Override
    protected void onRequestData() {
        // Mode "1" with page 1 makes the reply build a new adapter from scratch.
        socialRequestType = "1";
        socialPage = 1;
        // The first call covers the screen with the loading dialog; later calls scroll to the top
        // and show the pull-to-refresh spinner instead.
        if(!isRefreshing){
            showLoading("");
            isRefreshing = true;
        }else {
            if(lv_news_social_page_social != null) {
                lv_news_social_page_social.scrollTo(0, 0);
                lv_news_social_page_social.setRefreshing(true);
            }
        }

        // Both requests run at the same time. Their callbacks update different views, so the order
        // of the replies does not matter.
        getSocialData();
        getQuanMenu();
    }

    private void initViews() {
        lv_news_social_page_social = (PullToRefreshListView) fragmentView.findViewById(R.id.lv_news_social_page_social);
        iv_newspage_social_new_social = (ImageView) fragmentView.findViewById(R.id.iv_newspage_social_new_social);
        relative_news_social_type = (RelativeLayout) fragmentView.findViewById(R.id.relative_news_social_type);
        hlv_social_types = (HorizontalListView) fragmentView.findViewById(R.id.hlv_social_types);

        // The header is added to the inner ListView, so its rows count in item positions; this is
        // why the item click handler subtracts getHeaderViewsCount.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_social_frag_header, null);
        lv_news_social_page_social.getRefreshableView().addHeaderView(headerView, null, true);

        // The proxy for (true, false) is the pull-down header and the one for (false, true) is the
        // pull-up footer. Each gets its own arrow drawable, and the call below gives both the same
        // spinner.
        lv_news_social_page_social.getLoadingLayoutProxy(true, false)
                .setLoadingDrawable(getResources().getDrawable(R.drawable.shuaxinshangjiantou));
        lv_news_social_page_social.getLoadingLayoutProxy(false, true)
                .setLoadingDrawable(getResources().getDrawable(R.drawable.shuaxinxiajiantou));
        lv_news_social_page_social.getLoadingLayoutProxy()
                .setRefreshingDrawable(getResources().getDrawable(R.drawable.progressbar));

        tv_news_social_type_all = (TextView) headerView.findViewById(R.id.tv_news_social_type_all);
        tv_news_social_type_j = (TextView) headerView.findViewById(R.id.tv_news_social_type_j);
        tv_news_social_type_rw = (TextView) headerView.findViewById(R.id.tv_news_social_type_rw);
        view_news_social_type_all = headerView.findViewById(R.id.view_news_social_type_all);
        view_news_social_type_j = headerView.findViewById(R.id.view_news_social_type_j);
        view_news_social_type_rw = headerView.findViewById(R.id.view_news_social_type_rw);
        lvfsv_news_social_notify = (ListViewForScrollView) headerView.findViewById(R.id.lvfsv_news_social_notify);

        // BOTH turns on pull-down, which reloads page 1, and pull-up, which fetches the next page.
        lv_news_social_page_social.setMode(PullToRefreshBase.Mode.BOTH);
        lv_news_social_page_social.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
                // Mode "2" keeps the adapter and replaces what the list holds. The community menu
                // strip is reloaded as well.
                socialRequestType = "2";
                socialPage = 1;
                getSocialData();
                getQuanMenu();
            }

            @Override
            public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
                // Mode "3" appends. socialPage is not changed here, because the previous
                // successful reply already moved it to the next page number.
                socialRequestType = "3";
                getSocialData();


            }

        });

        iv_newspage_social_new_social.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Creating a post needs a login; without one, a login-type popup is shown instead
                // of the category picker.
                if (RyPlatform.getInstance().getUserCenter().isLogined()) {
                    getCreateType();
                } else {
                    new LoginTypePopview(getActivity()).initViews();
                }

            }
        });

        lv_news_social_page_social.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                System.out.println("点击了第几个--" + position + "::" + lv_news_social_page_social.getRefreshableView().getHeaderViewsCount());
                Intent intent = new Intent(getActivity(), SocialComActivity.class);
                // Taps on header rows return at this point. After it, position minus the header
                // count is the index into newsSocialBeanList; for example, with 2 header rows,
                // position 2 maps to the first post.
                if(position<lv_news_social_page_social.getRefreshableView().getHeaderViewsCount()){
                    return;
                }
                intent.putExtra("id", newsSocialBeanList.get(position-lv_news_social_page_social.getRefreshableView().getHeaderViewsCount()).getId());
                // cid is read from the saved preference under SP_TYPE_KEY, and defaults to "0"
                // when no value is stored.
                intent.putExtra("cid", UserDefaltData.getInstance().getStringByKey(Contants.SP_TYPE_KEY, "0"));
                startActivity(intent);
                UMAnylaTool.getInstance().clickCount(getActivity(), 1, newsSocialBeanList.get(position-lv_news_social_page_social.getRefreshableView().getHeaderViewsCount()).getId(), "0", "推荐列表");
            }
        });

        tv_news_social_type_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab that is already selected does nothing, which avoids a duplicate
                // request.
                if ("0".equals(requestType)) {
                    return;
                } else {
                    // Moves to tab "0" in mode "2" on page 1, so the reply replaces the list
                    // instead of appending to it.
                    requestType = "0";
                    socialRequestType = "2";
                    socialPage = 1;
                    getSocialData();
                    // The selected tab gets black text and a visible underline view; the other two
                    // turn grey and hide their underlines.
                    tv_news_social_type_all.setTextColor(Color.parseColor("#000000"));
                    view_news_social_type_all.setVisibility(View.VISIBLE);
                    tv_news_social_type_j.setTextColor(Color.parseColor("#888888"));
                    tv_news_social_type_rw.setTextColor(Color.parseColor("#888888"));
                    view_news_social_type_j.setVisibility(View.GONE);
                    view_news_social_type_rw.setVisibility(View.GONE);
                    // 禁止点击，防止多次访问请求
                    tv_news_social_type_j.setClickable(false);
                    tv_news_social_type_all.setClickable(false);
                    tv_news_social_type_rw.setClickable(false);
                    // Reports the tab tap to TrackDeviceUtils with the current visit start time
                    // and an end time of zero.
                    TrackDeviceUtils.getInstance().addData("30", startTime, 0l, "1", "0");
                }


            }
        });

        tv_news_social_type_j.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(requestType)) {
                    return;
                } else {
                    requestType = "1";
                    socialRequestType = "2";
                    socialPage = 1;
                    tv_news_social_type_j.setTextColor(Color.parseColor("#000000"));
                    view_news_social_type_j.setVisibility(View.VISIBLE);
                    tv_news_social_type_all.setTextColor(Color.parseColor("#888888"));
                    tv_news_social_type_rw.setTextColor(Color.parseColor("#888888"));
                    view_news_social_type_all.setVisibility(View.GONE);
                    view_news_social_type_rw.setVisibility(View.GONE);
                    // 禁止点击，防止多次访问请求
                    tv_news_social_type_j.setClickable(false);
                    tv_news_social_type_all.setClickable(false);
                    tv_news_social_type_rw.setClickable(false);
                    // The request goes out after all three tabs are made unclickable. They stay
                    // locked until onSuccess or onError makes them clickable again.
                    getSocialData();
                    TrackDeviceUtils.getInstance().addData("32", startTime, 0l, "1", "0");
                }


            }
        });

        tv_news_social_type_rw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("2".equals(requestType)) {
                    return;
                } else {
                    requestType = "2";
                    socialRequestType = "2";
                    socialPage = 1;
                    tv_news_social_type_rw.setTextColor(Color.parseColor("#000000"));
                    // Shows this tab's underline and hides the underlines of the other two tabs.
                    view_news_social_type_j.setVisibility(View.GONE);
                    view_news_social_type_rw.setVisibility(View.VISIBLE);
                    tv_news_social_type_all.setTextColor(Color.parseColor("#888888"));
                    tv_news_social_type_j.setTextColor(Color.parseColor("#888888"));
                    view_news_social_type_all.setVisibility(View.GONE);
                    // 禁止点击，防止多次访问请求
                    tv_news_social_type_j.setClickable(false);
                    tv_news_social_type_all.setClickable(false);
                    tv_news_social_type_rw.setClickable(false);
                    getSocialData();
                }


            }
        });

        lvfsv_news_social_notify.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), SocialComActivity.class);
                // The notice list has no header rows of its own, so position is a direct index
                // into newsSocialBeanNotifyList.
                intent.putExtra("id", newsSocialBeanNotifyList.get(position).getId());
                intent.putExtra("cid", UserDefaltData.getInstance().getStringByKey(Contants.SP_TYPE_KEY, "0"));
                startActivity(intent);
                UMAnylaTool.getInstance().clickCount(getActivity(), 1, newsSocialBeanNotifyList.get(position).getId(), "0", "推荐列表");
            }
        });

        iv_frag_news_message = (ImageView) fragmentView.findViewById(R.id.iv_frag_social_message);
        iv_frag_news_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RyPlatform.getInstance().getUserCenter().isLogined()) {
                    // With a login, opens the message screen, switches the icon back to the plain
                    // image and calls MessageTask clear. Without a login, the login popup is
                    // shown.
                    MessageAllActivity.createAct(getActivity());
                    iv_frag_news_message.setImageResource(R.mipmap.tit_xiaoxi_d);
                    MessageTask.getInstance().clear();
                } else {
                    new LoginTypePopview(getActivity()).initViews();
                }

            }
        });

        // Shows the red icon only when the unread total is a non-empty string other than "0".
        // RefreshEvent repeats the same check when a MessageRefreshEvent arrives.
        if (!TextUtils.isEmpty(MessageTask.getInstance().getMessageUnreadBean().getTotal())
                && !"0".equals(MessageTask.getInstance().getMessageUnreadBean().getTotal())) {
            iv_frag_news_message.setImageResource(R.mipmap.tit_xiaoxi_red);
        } else {
            iv_frag_news_message.setImageResource(R.mipmap.tit_xiaoxi_d);
        }
    }

    /**
     * Posts to the feed URL with the access token as the authorization header, or an empty header
     * when logged out. socialRequestType is read when the reply arrives, not when the request is
     * sent, so changing it before a reply comes back changes how that reply is applied.
     */
    public void getSocialData() {
        System.out.println("请求前：" + System.currentTimeMillis());
        HashMap<String, String> param = new HashMap<String, String>();
        String token = "";
        if (RyPlatform.getInstance().getUserCenter().isLogined()) {
            token = RyPlatform.getInstance().getUserCenter().getSession().getAccessToken();
        }
        System.out.println("竞猜请求：" + !TextUtils.isEmpty(token));
        // AAA, YYY and ZZZ in the URL template become socialPage, "0" and requestType; for
        // example, page 2 on tab "1" fills in 2, 0 and 1.
        OkGo.<String>post(Contants.GET_NEWS_SOCIAL.replace("AAA", "" + socialPage).replace("YYY", "0").replace("ZZZ", requestType))
                .headers(Contants.AUTHORIZATION, token)
                .params(param)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            System.out.println("MessageAll返回:" + response.body());
                            Gson gson = new Gson();
                            JSONObject jsonObject = new JSONObject(response.body());
                            // The loading dialog is closed and the tabs unlocked right after the
                            // body parses as JSON, before the code is checked. As a result, a
                            // reply whose code is not 200 still ends the loading state.
                            dismissLoading();
                            System.out.println("请求后：" + System.currentTimeMillis());
                            // 请求结束后允许点击
                            tv_news_social_type_j.setClickable(true);
                            tv_news_social_type_all.setClickable(true);
                            tv_news_social_type_rw.setClickable(true);
                            System.out.println("获取social信息：" + response);
                            int code = jsonObject.getInt("code");
                            // Ends the pull spinner whatever the code is; only code 200 changes
                            // any data.
                            lv_news_social_page_social.onRefreshComplete();
                            if (code == 200) {
                                List<NewsSocialBean> socialList = gson.fromJson(jsonObject.getJSONObject("output").getString("lists"), new TypeToken<List<NewsSocialBean>>() {
                                }.getType());
                                // An empty page shows a "no more" toast. In mode "2" it also
                                // empties the current list, so a tab with no posts shows nothing
                                // instead of the previous tab's posts. In the other modes the
                                // current list is kept.
                                if (socialList == null || socialList.size() == 0) {
                                    Toast.makeText(getActivity(), "没有更多了", Toast.LENGTH_LONG).show();
                                    if ("2".equals(socialRequestType) && newsSocialBeanList != null) {
                                        newsSocialBeanList.clear();
                                        newsSocialAdapter.notifyDataSetChanged();
                                    }
                                    return;
                                } else {
                                    // Mode "1", or the case where no list exists yet, creates a
                                    // new list, adapter and image-click listener, and sets the
                                    // next page to 2.
                                    if (socialRequestType.equals("1") || newsSocialBeanList == null) {
                                        newsSocialBeanList = new ArrayList<NewsSocialBean>();
                                        newsSocialBeanList.addAll(socialList);
                                        newsSocialAdapter = new NewsSocialAdapter(getActivity(), newsSocialBeanList);
                                        lv_news_social_page_social.setAdapter(newsSocialAdapter);
                                        socialPage = 2;

                                        // An image tap opens PhotoDialog over the getHeadIcon list
                                        // of the post at postion, starting at the tapped image.
                                        // postion is used as a direct index into
                                        // newsSocialBeanList.
                                        newsSocialAdapter.setOnImageClick(new NewsSocialAdapter.onImageClick() {
                                            @Override
                                            public void onImageClick(int postion, int imagePostion) {
                                                Bundle bundle = new Bundle();
                                                ArrayList<String> imageData = new ArrayList<String>(newsSocialBeanList.get(postion).getHeadIcon());
                                                bundle.putInt("currentPostion", imagePostion);
                                                bundle.putStringArrayList("imageData", imageData);
                                                PhotoDialog photoDialog = new PhotoDialog();
                                                photoDialog.setActivity(getActivity());
                                                photoDialog.setArguments(bundle);
                                                photoDialog.show(getActivity().getFragmentManager(), "");
                                            }
                                        });

                                        // A missing notify key gives an empty notice list;
                                        // otherwise notify is parsed the same way as lists. The
                                        // notice adapter is rebuilt only in modes "1" and "2", so
                                        // paging keeps the current notices.
                                        if (!jsonObject.getJSONObject("output").has("notify") || jsonObject.getJSONObject("output").getString("notify") == null) {
                                            newsSocialBeanNotifyList = new ArrayList<NewsSocialBean>();
                                        } else {
                                            Gson gson2 = new Gson();
                                            newsSocialBeanNotifyList = gson2.fromJson(jsonObject.getJSONObject("output").getString("notify"), new TypeToken<List<NewsSocialBean>>() {
                                            }.getType());
                                        }
                                        SocialNotifyAdapter socialNotifyAdapter = new SocialNotifyAdapter(newsSocialBeanNotifyList, getActivity());
                                        lvfsv_news_social_notify.setAdapter(socialNotifyAdapter);

                                    } else if (socialRequestType.equals("2")) {
                                        // Reached only when a list already exists. The null check
                                        // above sends a first-ever reply to the rebuild branch, so
                                        // newsSocialAdapter is set by the time this branch runs.
                                        newsSocialBeanList.clear();
                                        newsSocialBeanList.addAll(socialList);
                                        newsSocialAdapter.notifyDataSetChanged();
                                        socialPage = 2;

                                        if (!jsonObject.getJSONObject("output").has("notify") || jsonObject.getJSONObject("output").getString("notify") == null) {
                                            newsSocialBeanNotifyList = new ArrayList<NewsSocialBean>();
                                        } else {
                                            Gson gson2 = new Gson();
                                            newsSocialBeanNotifyList = gson2.fromJson(jsonObject.getJSONObject("output").getString("notify"), new TypeToken<List<NewsSocialBean>>() {
                                            }.getType());
                                        }
                                        SocialNotifyAdapter socialNotifyAdapter = new SocialNotifyAdapter(newsSocialBeanNotifyList, getActivity());
                                        lvfsv_news_social_notify.setAdapter(socialNotifyAdapter);
                                    } else {
                                        // Append path: the page number goes up by one. For
                                        // example, after the first load socialPage is 2; a pull-up
                                        // then fetches page 2, appends it and sets socialPage to
                                        // 3.
                                        newsSocialBeanList.addAll(socialList);
                                        newsSocialAdapter.notifyDataSetChanged();
                                        socialPage++;
                                    }

                                }

                            }
                        } catch (Exception e) {
                            // Parse failures are only logged, and the list and page number stay as
                            // they were.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a request failure, closes the loading dialog, ends the spinner and
                        // unlocks the tabs so the user can try again. The list and socialPage are
                        // left unchanged.
                        super.onError(response);
                        dismissLoading();
                        lv_news_social_page_social.onRefreshComplete();
                        // 请求结束后允许点击
                        tv_news_social_type_j.setClickable(true);
                        tv_news_social_type_all.setClickable(true);
                        tv_news_social_type_rw.setClickable(true);
                    }
                });

    }

    /**
     * Fetches the categories a new post can be filed under for the saved cid. The picker popup
     * opens only when error_code is 0; any other reply or a failure shows nothing.
     */
    private void getCreateType() {
        RequestParams params = new RequestParams();
        params.put("cid", UserDefaltData.getInstance().getStringByKey(Contants.SP_TYPE_KEY, "0"));
        AsyncHttpUtil.get(Contants.MY_COMMUNITY_TYPE, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    if (response.getInt("error_code") == 0) {
                        Gson gson = new Gson();
                        gameTypeDataList = gson.fromJson(response.getString(Contants.OUTPUT),
                                new TypeToken<List<GameTypeData>>() {
                                }.getType());
                        initSocialType();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }

    private void initSocialType() {
        // Builds a new popup on each call, shows it at the bottom of the screen and dims the
        // activity window while it is open.
        popupWindow = new PopupWindow(getActivity());
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.view_popup_social_type, null);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new PaintDrawable());
        popupWindow.setContentView(contentView);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        // alpha 0.5 dims the whole activity window behind the popup. onDismiss sets it back to 1,
        // so every way of closing the popup restores full opacity, including the cancel text and a
        // grid tap.
        params.alpha = 0.5f;
        getActivity().getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
            }
        });
        popupWindow.showAtLocation(lv_news_social_page_social, Gravity.BOTTOM, 0, 0);
        GridView gv_popup_social_type = (GridView) contentView.findViewById(R.id.gv_popup_social_type);
        TextView tv_popup_social_type = (TextView) contentView.findViewById(R.id.tv_popup_social_type);
        tv_popup_social_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // 设置数据
        GameTypeAdapter2 createTypeAdapter = new GameTypeAdapter2(gameTypeDataList, getActivity(), 0);
        // Grid items match gameTypeDataList one to one. A tap closes the popup and opens
        // CreateNewCommunityActivity with that item's id as cid.
        gv_popup_social_type.setAdapter(createTypeAdapter);
        gv_popup_social_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                Intent intent = new Intent(getActivity(), CreateNewCommunityActivity.class);
                intent.putExtra("cid", gameTypeDataList.get(position).getId());
                startActivity(intent);
            }
        });

    }

    /**
     * Loading dialog, created the first time showLoading runs and reused after that.
     */
    private Dialog loadDialog;
    private TextView loadTextView;

    /**
     * Empty text falls back to the default loading label. show is skipped when the dialog is
     * already visible, so repeated calls do not stack dialogs.
     */
    protected void showLoading(String text) {
        if (loadDialog == null) {
            loadDialog = new Dialog(getActivity(), R.style.laodingdialog);
            loadDialog.setContentView(R.layout.dialog_loading);
            loadTextView = (TextView) loadDialog
                    .findViewById(R.id.dl_loading_text);
            loadDialog.setCanceledOnTouchOutside(false);

            WindowManager.LayoutParams lp = loadDialog.getWindow()
                    .getAttributes();
            // The dialog window is stretched to the full screen size with centre gravity, and a
            // touch outside it does not cancel it.
            lp.width = ScreenUtil.getScreenWidth(getActivity());
            lp.height = ScreenUtil.getScreenHeight(getActivity());
            loadDialog.getWindow().setAttributes(lp);
            loadDialog.getWindow().setGravity(Gravity.CENTER);

        }
        if (!TextUtils.isEmpty(text)) {
            loadTextView.setText(text);
        } else {
            loadTextView.setText("加载中...");
        }
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    /**
     * Does nothing if showLoading never ran or the dialog is not showing. It also skips dismiss
     * once the fragment has no activity.
     */
    protected void dismissLoading() {
        if (loadDialog == null) {
            return;
        }
        if (loadDialog.isShowing() && getActivity() != null) {
            loadDialog.dismiss();
        }
    }

    private void getQuanMenu() {
        String token = "";
        if (RyPlatform.getInstance().getUserCenter().isLogined()) {
            token = RyPlatform.getInstance().getUserCenter().getSession().getAccessToken();
        }
        // Fetches the community menu list with the same token header as the feed and rebinds the
        // horizontal strip. There is no error callback, so a failed request leaves the current
        // strip as it is.
        OkGo.<String>get(Contants.COMMUNITY_MENUS)
                .headers(Contants.AUTHORIZATION, token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            System.out.println("medal_list:" + response.body());
                            Gson gson = new Gson();
                            JSONObject object = new JSONObject(response.body());
                            quanMenuBeanList = gson.fromJson(object.getString("output"),
                                    new TypeToken<List<QuanMenuBean>>() {
                                    }.getType());
                            System.out.println("圈子类型2："+quanMenuBeanList.toString());
                            QuanMenuAdapter quanMenuAdapter = new QuanMenuAdapter(getActivity(), quanMenuBeanList);
                            hlv_social_types.setAdapter(quanMenuAdapter);
                            hlv_social_types.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                                    // A tap opens QuanListActivity with the tapped menu's id,
                                    // name, logo, instr, join_num and is_join, then logs the tap
                                    // with that menu id.
                                    QuanListActivity.createActivity(getActivity(), quanMenuBeanList.get(position).getMenu_id()
                                    , quanMenuBeanList.get(position).getName(), quanMenuBeanList.get(position).getLogo()
                                    , quanMenuBeanList.get(position).getInstr(), quanMenuBeanList.get(position).getJoin_num()
                                            , quanMenuBeanList.get(position).getIs_join());
                                    UMAnylaTool.getInstance().clickCount(getActivity(), 1, "0", quanMenuBeanList.get(position).getMenu_id(), "圈子按钮");
                                }
                            });

                            if (quanMenuBeanList == null || quanMenuBeanList.size() == 0) {
                                quanMenuBeanList = new ArrayList<>();
                                quanMenuBeanList.add(new QuanMenuBean());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Handles a TopicEvent. Only QUAN_REFRESH has an effect, and it only sets the flag, leaving
     * the reload to onResume.
     */
    public void onEventMainThread(TopicEvent event) {
        switch (event.getEventCode()) {
            case QUAN_REFRESH:
                needRefresh = true;
                break;
            default:
                break;
        }
    }

    /**
     * Start of the current visit in milliseconds. It is reset on resume, when the fragment is
     * unhidden and when it becomes the visible menu page; onPause and onHiddenChanged send it with
     * the current time as the end.
     */
    long startTime = 0l;

    @Override
    public void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
        // Uses the flag once, then reloads in mode "1" with the pull spinner shown rather than the
        // loading dialog.
        if(needRefresh){
            needRefresh = false;
            if(lv_news_social_page_social != null) {
                lv_news_social_page_social.setRefreshing(true);
            }
            socialRequestType = "1";
            socialPage = 1;
            getSocialData();
            getQuanMenu();
        }
    }

    @Override
    public void onPause() {
        // Reports the visit from startTime to now before the base pause runs.
        TrackDeviceUtils.getInstance().addData("30", startTime, System.currentTimeMillis(), "3", "0");

        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // isHidden() already reflects the new state at this point, so it agrees with the hidden
        // argument.
        if (isHidden()) {
            TrackDeviceUtils.getInstance().addData("30", startTime, System.currentTimeMillis(), "3", "0");
        } else {
            startTime = System.currentTimeMillis();
        }
        super.onHiddenChanged(hidden);
    }

    public void RefreshEvent(MessageRefreshEvent event) {
        // Returns early when the views have not been built yet, because iv_frag_news_message is
        // only set in initViews.
        if (iv_frag_news_message == null) return;
        if (!TextUtils.isEmpty(MessageTask.getInstance().getMessageUnreadBean().getTotal())
                && !"0".equals(MessageTask.getInstance().getMessageUnreadBean().getTotal())) {
            iv_frag_news_message.setImageResource(R.mipmap.tit_xiaoxi_red);
        } else {
            iv_frag_news_message.setImageResource(R.mipmap.tit_xiaoxi_d);
        }

    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Becoming the visible page resets startTime and reports an entry with an end time of
        // zero.
        if(menuVisible){
            startTime = System.currentTimeMillis();
            TrackDeviceUtils.getInstance().addData("30", startTime, 0l, "2", "0");
        }
    }
}
