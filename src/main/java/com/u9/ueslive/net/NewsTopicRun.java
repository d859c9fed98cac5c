/*
 * Sends the app's topic and social-feed list requests and its like, favourite, read-marker and
 * circle-follow requests, then turns each reply into a toast, a stored list, a RyEvent or a
 * Handler message. Callers share one instance from getInstance. The list requests hand parsed
 * beans to NewsCenter and then post a TopicEvent so screens can reread them; the write calls post
 * events only on some success paths. The list calls are AsyncHttpUtil GETs that check error_code,
 * while the write calls are OkGo POSTs with an Authorization header that check either code 200 or
 * error_code 0, depending on the endpoint. Each action that sends a userid first checks
 * RyPlatform's login state and sends nothing when nobody is logged in.
 */
package com.u9.ueslive.net;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.u9.ueslive.app.U9Application;
import com.u9.ueslive.bean.NewsSocialBean;
import com.u9.ueslive.bean.NewsTopicBeans;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.net.news.NewsCenter;
import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.platform.UserSessionGet;
import com.u9.ueslive.platform.core.event.RyEvent;
import com.u9.ueslive.utils.AsyncHttpUtil;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NewsTopicRun {
    /**
     * Shared instance, created lazily by getInstance. The lock taken while creating it is the
     * NewsCenter class object, so this code shares that monitor with any other code that
     * synchronizes on NewsCenter.class.
     */
    static NewsTopicRun singletonInstance;
    /**
     * getTopicsData sets this to "1" and sends it as the TopicEvent typeCode, which lets listeners
     * tell topic results from social ones (socialGameType is "2").
     */
    String topicGameType;
    String socialGameType;
    /**
     * Request type of the latest getTopicsData call. The callback reads this field when the reply
     * arrives instead of capturing the argument, so if two calls are in flight, both events carry
     * the later value.
     */
    int topicRequestType;
    /**
     * Works like topicRequestType but for getSocialData, so the two feeds keep separate values and
     * neither overwrites the other.
     */
    int socialRequestType;

    /**
     * Double-checked creation: the outer null test skips the lock once the instance exists, and
     * the inner test stops a thread that waited on the lock from building a second instance.
     */
    public static NewsTopicRun getInstance() {
        if (singletonInstance == null) {
            // 多线程保护。
            synchronized (NewsCenter.class) {
                if (singletonInstance == null) {
                    singletonInstance = new NewsTopicRun();
                }
            }
        }
        return singletonInstance;
    }

    /**
     * 获取话题
     * @param cid
     * @param page
     */
    public void getTopicsData(final String cid, String page, int requestType) {
        topicGameType = "1";
        topicRequestType = requestType;
        RequestParams params = new RequestParams();
        params.put("cid",cid);
        params.put("page",page);
        // Page size is fixed at 20 items; cid and page go to the server unchanged.
        params.put("num","20");
        // The reply must have error_code 0 before output is parsed. Any other code shows the
        // server's message as a toast and posts no event, so listeners only hear about successful
        // loads.
        AsyncHttpUtil.get(Contants.GET_NEWS_TOPIC, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    System.out.println("获取话题信息："+response);
                    if (response.getInt("error_code") == 0) {
                        Gson gson = new Gson();
                        // output is read with getString, which returns the JSON text for an array
                        // value, and Gson parses that text into NewsTopicBeans. A missing or
                        // malformed output throws, lands in the catch below, and skips both the
                        // store and the event.
                        ArrayList<NewsTopicBeans> newsTopicBeansList = gson.fromJson(response.getString("output"),new TypeToken<List<NewsTopicBeans>>() {}.getType());
                        // The list is stored before the event is posted, so a listener that reads
                        // NewsCenter when it receives GET_TOPIC sees the new page.
                        NewsCenter.getInstance().setNewsTopicBeansList(newsTopicBeansList);
                        System.out.println("推送888");
                        // msg carries the request type as text (requestType 2 becomes "2") and
                        // typeCode is "1", so subscribers can route by feed and by request type.
                        RyEvent.post(new TopicEvent(TopicEvent.EventCode.GET_TOPIC, Constants.ErrorCodes.SUCCESS, topicRequestType+"",topicGameType));
                    } else {
                        Toast.makeText(U9Application.getContext(), "失败:" + response.getString(Contants.ERROR_MESSAGE), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONObject errorResponse) {
                // Transport and HTTP failures only reach the library's default handling. No toast
                // or event follows, so a screen waiting on GET_TOPIC gets no signal.
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }
    /**
     * 获取social
     * @param cid
     * @param page
     */
    public void getSocialData(final String cid, String page, int requestType) {
        // Same flow as getTopicsData but for the social feed, using typeCode "2" and its own
        // request-type field, so topic and social calls in flight don't overwrite each other's
        // values.
        socialGameType = "2";
        socialRequestType = requestType;
        RequestParams params = new RequestParams();
        params.put("cid",cid);
        params.put("page",""+page);
        params.put("num","20");
        AsyncHttpUtil.get(Contants.GET_NEWS_SOCIAL, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    System.out.println("获取social信息："+response);
                    if (response.getInt("error_code") == 0) {
                        Gson gson = new Gson();
                        // Parsed the same way as the topic output: getString yields the array's
                        // JSON text, and Gson turns it into NewsSocialBean objects.
                        ArrayList<NewsSocialBean> strings = gson.fromJson(response.getString("output"),new TypeToken<List<NewsSocialBean>>() {}.getType());
                        if (socialRequestType == 2 || socialRequestType ==1) {
                            NewsCenter.getInstance().setNewsSocialBeanList(strings);
                        }else {
                            NewsCenter.getInstance().setNewsSocialBeanList(strings);
                        }
                        System.out.println("推送555============================================");
                        // Posted as GET_SOCIAL with the request type and "2". The like and unlike
                        // calls below post the same code with empty msg and typeCode, so a
                        // listener can tell a feed load from a like refresh by those empty
                        // strings.
                        RyEvent.post(new TopicEvent(TopicEvent.EventCode.GET_SOCIAL, Constants.ErrorCodes.SUCCESS, socialRequestType+"",socialGameType));
                    } else {
                        Toast.makeText(U9Application.getContext(), "失败:" + response.getString(Contants.ERROR_MESSAGE), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONObject errorResponse) {
                // As with topics, a failed request ends here with no toast and no event.
                super.onFailure(statusCode, headers, throwable, errorResponse);

            }
        });
    }

    /**
     * 取消点赞
     * @param cid
     */
    public void newCommunity(final String cid) {
        RequestParams params = new RequestParams();
        params.put("cid",cid);
        // Sends cid as a GET to the social game-type endpoint and reports only through toasts.
        // Nothing is stored or posted, and the reply is read only for error_code and the error
        // message.
        AsyncHttpUtil.get(Contants.GET_NEWS_SOCIAL_GAME_TYPE, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    if (response.getInt("error_code") == 0) {
                        Toast.makeText(U9Application.getContext(), "取消点赞", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(U9Application.getContext(), "失败:" + response.getString(Contants.ERROR_MESSAGE), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);

            }
        });
    }

    /**
     * 点赞
     * @param
     */
    public void dianzan(String id) {
        // Stops with a login toast before getAccount is read, so the user id lookup below only
        // runs for a logged-in user.
        if (!RyPlatform.getInstance().getUserCenter().isLogined()) {
            Toast.makeText(U9Application.getContext(), "请登录", Toast.LENGTH_LONG).show();
            return;
        }
        Map<String, String> options = new HashMap<>();
        options.put("userid", RyPlatform.getInstance().getUserCenter().getAccount().getUserId());
        options.put("id",id);
        System.out.println("点赞前1："+options.toString());
        // The post id goes both in the query string and in the form body next to userid. The
        // header uses the session from UserSessionGet, not the user center's access token that
        // shoucang uses.
        PostRequest postRequest = OkGo.<String>post(Contants.GET_NEWS_SOCIAL_ZAN+"?id="+id)
                .headers(Contants.AUTHORIZATION,UserSessionGet.getInstance().getUserSession())
                .params(options);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                try {
                    Gson gson = new Gson();
                    JSONObject homeInforDataJsonObj = new JSONObject(response.body());
                    System.out.println("获取评论详情---"+ homeInforDataJsonObj.toString());
                    // The like endpoints answer with code 200 and a "message" field, not the list
                    // endpoints' error_code 0 and Contants.ERROR_MESSAGE.
                    if (homeInforDataJsonObj.getInt("code")==200) {
                        Toast.makeText(U9Application.getContext(), "点赞成功", Toast.LENGTH_LONG).show();
                        // Posted with empty msg and typeCode so social-feed listeners can refresh
                        // after a like; a failed like posts nothing.
                        RyEvent.post(new TopicEvent(TopicEvent.EventCode.GET_SOCIAL, Constants.ErrorCodes.SUCCESS, "", ""));
                    }else{
                        Toast.makeText(U9Application.getContext(), "失败:" + homeInforDataJsonObj.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 取消点赞
     * @param
     */
    public void dianzanUn(String id) {
        // Same flow as dianzan but against the unlike endpoint: login check, id in both query and
        // body, code 200 check, then a GET_SOCIAL event on success.
        if (!RyPlatform.getInstance().getUserCenter().isLogined()) {
            Toast.makeText(U9Application.getContext(), "请登录", Toast.LENGTH_LONG).show();
            return;
        }
        Map<String, String> options = new HashMap<>();
        options.put("id", id);
        options.put("userid", RyPlatform.getInstance().getUserCenter().getAccount().getUserId());
        PostRequest postRequest = OkGo.<String>post(Contants.GET_NEWS_SOCIAL_ZAN_UN+"?id="+id)
                .headers(Contants.AUTHORIZATION,UserSessionGet.getInstance().getUserSession())
                .params(options);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    JSONObject homeInforDataJsonObj = new JSONObject(response.body());
                    System.out.println("获取评论详情---"+ homeInforDataJsonObj.toString());
                    if (homeInforDataJsonObj.getInt("code")==200) {
                        Toast.makeText(U9Application.getContext(), "取消成功", Toast.LENGTH_LONG).show();
                        RyEvent.post(new TopicEvent(TopicEvent.EventCode.GET_SOCIAL, Constants.ErrorCodes.SUCCESS, "", ""));
                    }else{
                        Toast.makeText(U9Application.getContext(), "失败:" + homeInforDataJsonObj.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 评论点赞取消
     * @param
     */
    public void dianzanCommentsUn(String id) {
        if (!RyPlatform.getInstance().getUserCenter().isLogined()) {
            Toast.makeText(U9Application.getContext(), "请登录", Toast.LENGTH_LONG).show();
            return;
        }
        Map<String, String> options = new HashMap<>();
        options.put("userid", RyPlatform.getInstance().getUserCenter().getAccount().getUserId());
        // Comment likes send the id as comment_id with no query string and post no event on
        // success, so the caller gets no event to refresh on.
        options.put("comment_id",id);
        PostRequest postRequest = OkGo.<String>post(Contants.COMMENTS_ZAN_UN)
                .headers(Contants.AUTHORIZATION,UserSessionGet.getInstance().getUserSession())
                .params(options);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    JSONObject homeInforDataJsonObj = new JSONObject(response.body());
                    System.out.println("获取评论详情---"+ homeInforDataJsonObj.toString());
                    // Uses the same code 200 and "message" convention as the post-like calls.
                    if (homeInforDataJsonObj.getInt("code")==200) {
                        Toast.makeText(U9Application.getContext(), "取消成功", Toast.LENGTH_LONG).show();
                    }else{
                        Toast.makeText(U9Application.getContext(), "失败:" + homeInforDataJsonObj.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 评论点赞
     * @param
     */
    public void dianzanComments(String id) {
        // Works like dianzanCommentsUn; only the endpoint (COMMENTS_ZAN) and the success toast
        // differ.
        if (!RyPlatform.getInstance().getUserCenter().isLogined()) {
            Toast.makeText(U9Application.getContext(), "请登录", Toast.LENGTH_LONG).show();
            return;
        }
        Map<String, String> options = new HashMap<>();
        options.put("userid", RyPlatform.getInstance().getUserCenter().getAccount().getUserId());
        options.put("comment_id",id);
        PostRequest postRequest = OkGo.<String>post(Contants.COMMENTS_ZAN)
                .headers(Contants.AUTHORIZATION,UserSessionGet.getInstance().getUserSession())
                .params(options);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    JSONObject homeInforDataJsonObj = new JSONObject(response.body());
                    System.out.println("获取评论详情---"+ homeInforDataJsonObj.toString());
                    if (homeInforDataJsonObj.getInt("code")==200) {
                        Toast.makeText(U9Application.getContext(), "点赞成功", Toast.LENGTH_LONG).show();
                    }else{
                        Toast.makeText(U9Application.getContext(), "失败:" + homeInforDataJsonObj.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 收藏
     * @param
     */
    public void shoucang(String id) {
        if (!RyPlatform.getInstance().getUserCenter().isLogined()) {
            Toast.makeText(U9Application.getContext(), "请登录", Toast.LENGTH_LONG).show();
            return;
        }
        Map<String, String> options = new HashMap<>();
        options.put("userid", RyPlatform.getInstance().getUserCenter().getAccount().getUserId());
        options.put("object_id",id);
        // The Authorization header is the logged-in session's access token. The empty default is
        // used only if the login state turns false between the first check and this one.
        String session = "";
        if (RyPlatform.getInstance().getUserCenter().isLogined()) {
            session = RyPlatform.getInstance().getUserCenter().getSession()
                    .getAccessToken();
        }
        PostRequest postRequest = OkGo.<String>post(Contants.SOCIAL_SHOUCANG)
                .headers(Contants.AUTHORIZATION,session)
                .params(options);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    JSONObject homeInforDataJsonObj = new JSONObject(response.body());
                    // Success here is error_code 0, and the failure text comes from
                    // Contants.ERROR_MESSAGE, as in the list calls.
                    if (homeInforDataJsonObj.getInt("error_code")==0) {
                        Toast.makeText(U9Application.getContext(), "收藏成功", Toast.LENGTH_LONG).show();
                    }else{
                        Toast.makeText(U9Application.getContext(), "失败:" + homeInforDataJsonObj.getString(Contants.ERROR_MESSAGE), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 取消收藏
     * @param
     */
    public void shoucangUn(String id) {
        if (!RyPlatform.getInstance().getUserCenter().isLogined()) {
            Toast.makeText(U9Application.getContext(), "请登录", Toast.LENGTH_LONG).show();
            return;
        }
        Map<String, String> options = new HashMap<>();
        options.put("userid", RyPlatform.getInstance().getUserCenter().getAccount().getUserId());
        // Unfavouriting sends the id under object_ids, while favouriting uses object_id.
        options.put("object_ids",id);
        String session = "";
        if (RyPlatform.getInstance().getUserCenter().isLogined()) {
            session = RyPlatform.getInstance().getUserCenter().getSession()
                    .getAccessToken();
        }
        PostRequest postRequest = OkGo.<String>post(Contants.SOCIAL_SHOUCANG_UN)
                .headers(Contants.AUTHORIZATION,session)
                .params(options);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    JSONObject homeInforDataJsonObj = new JSONObject(response.body());
                    // Checks error_code 0 like shoucang but reads the failure text from a literal
                    // "message" key.
                    if (homeInforDataJsonObj.getInt("error_code")==0) {
                        Toast.makeText(U9Application.getContext(), "取消成功", Toast.LENGTH_LONG).show();
                    }else{
                        Toast.makeText(U9Application.getContext(), "失败:" + homeInforDataJsonObj.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 设为动态信息已阅读
    public void changeMessageType() {
        // Returns silently when logged out; unlike the like and favourite calls, it shows no
        // toast.
        if (!RyPlatform.getInstance().getUserCenter().isLogined()) {
            return;
        }
        Map<String, String> options = new HashMap<>();
        options.put("userid", RyPlatform.getInstance().getUserCenter().getAccount().getUserId());
        PostRequest postRequest = OkGo.<String>post(Contants.CHANGE_COMMUNITY_UNREAD_MESSAGE)
                .headers(Contants.AUTHORIZATION,UserSessionGet.getInstance().getUserSession())
                .params(options);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    JSONObject homeInforDataJsonObj = new JSONObject(response.body());
                    if (homeInforDataJsonObj.getInt("error_code")==0) {
                        // Only a successful reply sets the user center's unread count to 0. A
                        // failure or an unparsable body leaves the count unchanged.
                        RyPlatform.getInstance().getUserCenter().setUnreadMessage(0);
                    }else{
                        Toast.makeText(U9Application.getContext(), "失败:" + homeInforDataJsonObj.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 圈子关注
     * @param
     */
    public void quanziGuanzhu(String type,String communityMenuId,final Handler handler) {
        // A logged-out caller gets no toast, no Handler message and no event.
        if (!RyPlatform.getInstance().getUserCenter().isLogined()) {
            return;
        }
        Map<String, String> options = new HashMap<>();
        options.put("userid", RyPlatform.getInstance().getUserCenter().getAccount().getUserId());
        options.put("community_menu_id",communityMenuId);
        // type and communityMenuId go to the server as given; this method does not interpret them.
        options.put("type",type);
        String session = "";
        if (RyPlatform.getInstance().getUserCenter().isLogined()) {
            session = RyPlatform.getInstance().getUserCenter().getSession()
                    .getAccessToken();
        }
        System.out.println("竞猜请求：");
        PostRequest postRequest = OkGo.<String>post(Contants.QUANZI_JOIN)
                .headers(Contants.AUTHORIZATION,session)
                .params(options);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    System.out.println("quanziGuanzhu:"+response.body());
                    Gson gson = new Gson();
                    JSONObject homeInforDataJsonObj = new JSONObject(response.body());
                    // When a handler is given, it receives what 2897 with obj set to output.num as
                    // a String. If the reply lacks output or num, the code throws before the event
                    // below, so QUAN_REFRESH is not posted.
                    if (handler!=null) {
                        Message message = new Message();
                        message.what = 2897;
                        message.obj = homeInforDataJsonObj.getJSONObject(Contants.OUTPUT).getString("num");
                        handler.sendMessage(message);

                    }
                    // Posted whatever error code the reply carries, as long as the body parsed as
                    // JSON and, when a handler was given, contained output.num.
                    RyEvent.post(new TopicEvent(TopicEvent.EventCode.QUAN_REFRESH, Constants.ErrorCodes.SUCCESS, "", ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
