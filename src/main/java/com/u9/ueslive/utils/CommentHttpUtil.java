package com.u9.ueslive.utils;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.u9.ueslive.bean.NewsNewCommentsBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.platform.user.UserCenter;

import org.json.JSONObject;

import java.util.ArrayList;

import cz.msebera.android.httpclient.Header;

/**
 * 直播间评论：拉取列表（handler收到2241622，obj为ArrayList，失败为null）、发表评论（成功发28674）
 */
public class CommentHttpUtil {
    private static final int MSG_COMMENT_LIST = 2241622;
    private static final int MSG_COMMENT_POSTED = 28674;
    private static final CommentHttpUtil instance = new CommentHttpUtil();

    public static CommentHttpUtil getInstance() {
        return instance;
    }

    private RequestParams baseParams(String matchId) {
        RequestParams params = new RequestParams();
        params.put("aid", matchId);
        params.put("site", "live");
        params.put("channelid", "1");
        return params;
    }

    public void getCommentsList(Handler handler, String matchId) {
        getCommentsList(handler, matchId, "1");
    }

    public void getCommentsList(final Handler handler, String matchId, String page) {
        RequestParams params = baseParams(matchId);
        params.put("p", page);
        AsyncHttpUtil.get(Contants.GET_COMMENTS, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                ArrayList<NewsNewCommentsBean> list = null;
                if (response.optInt("status") == 1) {
                    list = new Gson().fromJson(response.optString("data", "[]"),
                            new TypeToken<ArrayList<NewsNewCommentsBean>>() {
                            }.getType());
                }
                handler.sendMessage(Message.obtain(handler, MSG_COMMENT_LIST, list));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                handler.sendEmptyMessage(MSG_COMMENT_LIST);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                handler.sendEmptyMessage(MSG_COMMENT_LIST);
            }
        });
    }

    public void setCommentPost(final Handler handler, String matchId, String content, long replyId) {
        RequestParams params = baseParams(matchId);
        params.put("content", content);
        params.put("pid", replyId);
        UserCenter userCenter = RyPlatform.getInstance().getUserCenter();
        if (userCenter.isLogined()) {
            params.put("nickname", userCenter.getAccount().getNickName());
            params.put("img", userCenter.getAccount().getAvatar());
        }
        AsyncHttpUtil.post(Contants.POST_COMMENTS, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                if (response.optInt("status") == 1) {
                    handler.sendEmptyMessage(MSG_COMMENT_POSTED);
                }
            }
        });
    }
}
