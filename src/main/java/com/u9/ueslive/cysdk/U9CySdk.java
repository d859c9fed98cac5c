/*
 * Wraps CyanSdk behind one process-wide instance that keeps the application context. Topic lookups
 * and comment posting run asynchronously, and their results arrive as Handler messages whose what
 * codes are the private constants. The receiving Handler must read obj as the matching type. When
 * a request fails the error is only logged, so the caller's Handler gets no message at all and
 * must not wait on one. addSpecialCommentToolbar builds views into a given parent, and
 * refreshLoginInfo sends the current account, with a chosen avatar, to the SDK.
 */
package com.u9.ueslive.cysdk;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.sohu.cyan.android.sdk.api.CallBack;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.entity.AccountInfo;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.SubmitResp;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;
import com.u9.ueslive.bean.FaithBean;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.platform.user.model.User;
import com.u9.ueslive.utils.L;

/**
 * 畅言评论：话题、评论数、发表评论、评论工具条、登录信息
 */
public class U9CySdk {
    /**
     * These are Handler what codes. U9CyanPostCommentActivity checks 28674 as a literal, so
     * changing MSG_COMMENT_SUBMITTED means changing that check as well.
     */
    private static final int MSG_COMMENT_COUNT = 28672;
    private static final int MSG_COMMENT_SUBMITTED = 28674;
    private static final int MSG_TOPIC_ID = 1193046;
    private static U9CySdk instance;
    private final Context context;
    private final CyanSdk cyanSdk;

    private U9CySdk(Context context) {
        // Keeps the application context rather than the caller's, so the long-lived static
        // instance does not hold on to an Activity.
        this.context = context.getApplicationContext();
        cyanSdk = CyanSdk.getInstance(this.context);
    }

    /**
     * The first caller's context builds the instance, and later calls ignore their argument.
     * synchronized ensures concurrent first calls create only one instance.
     */
    public static synchronized U9CySdk getInstance(Context context) {
        if (instance == null) {
            instance = new U9CySdk(context);
        }
        return instance;
    }

    private void loadTopic(String sourceId, final Handler handler, final boolean count) {
        // Only sourceId varies; the other arguments are fixed empty strings, nulls and zeros. The
        // listener captures handler and count, so one request method serves both the topic id
        // lookup and the comment count lookup.
        cyanSdk.loadTopic(sourceId, "", "", null, 0, 0, null, "", 0, 0, new CyanRequestListener<TopicLoadResp>() {
            @Override
            public void onRequestSucceeded(TopicLoadResp resp) {
                if (count) {
                    // obj carries resp.cmt_sum, and sendToTarget delivers the message on the
                    // thread of the handler's looper. The other branch sends resp.topic_id
                    // instead.
                    handler.obtainMessage(MSG_COMMENT_COUNT, resp.cmt_sum).sendToTarget();
                } else {
                    handler.obtainMessage(MSG_TOPIC_ID, resp.topic_id).sendToTarget();
                }
            }

            @Override
            public void onRequestFailed(CyanException error) {
                L.d("cyan loadTopic: %s", error.error_msg);
            }
        });
    }

    /** 载入话题，取得畅言topic_id（handler收到1193046） */
    public void testGetCommentCount(Handler handler, String sourceId) {
        loadTopic(sourceId, handler, false);
    }

    /** 评论数（handler收到28672，obj为Integer） */
    public void getCommentCount(Handler handler, String sourceId) {
        loadTopic(sourceId, handler, true);
    }

    /** 发表评论，成功时handler收到28674 */
    public void commentsTestSubmitComment(final Handler handler, long topicId, String content, long replyId,
                                          String attachUrl, int cmtType) {
        // Besides the six parameters, every comment is sent with a fixed 0f and an empty string.
        cyanSdk.submitComment(topicId, content, replyId, attachUrl, cmtType, 0f, "",
                new CyanRequestListener<SubmitResp>() {
                    @Override
                    public void onRequestSucceeded(SubmitResp resp) {
                        // Sends an empty message with no payload. The handler learns that the post
                        // succeeded, but gets no data about the new comment.
                        handler.sendEmptyMessage(MSG_COMMENT_SUBMITTED);
                    }

                    @Override
                    public void onRequestFailed(CyanException error) {
                        L.d("cyan submitComment: %s", error.error_msg);
                    }
                });
    }

    /** 在parent里加自定义评论工具条，点击评论按钮进入U9CyanPostCommentActivity */
    public void addSpecialCommentToolbar(ViewGroup parent, String sourceId, String title, String url,
                                         boolean isDota, String commentType) {
        // Both views are built with parent's context. The button stores sourceId, title, url,
        // isDota and commentType, and init runs only after the toolbar has been added to parent.
        U9ToolBarLayout toolBar = new U9ToolBarLayout(parent.getContext());
        U9TextButton button = new U9TextButton(parent.getContext());
        button.setText("写评论");
        button.setTopicSourceId(sourceId);
        button.setTopicTitle(title);
        button.setTopicUrl(url);
        button.setIsDota(isDota);
        button.setCommentType(commentType);
        toolBar.addView(button);
        parent.addView(toolBar);
        toolBar.init(sourceId, url, title);
    }

    /** 用当前账号和所选信仰头像刷新畅言的登录信息 */
    public static void refreshLoginInfo(Context context, FaithBean faithBean) {
        // Calls CyanSdk.getInstance directly instead of this class's singleton, so it works even
        // if getInstance here was never called. faithBean is dereferenced, so it must not be null,
        // and the avatar comes from it rather than from the account.
        User account = RyPlatform.getInstance().getUserCenter().getAccount();
        AccountInfo info = new AccountInfo();
        info.isv_refer_id = account.getUserId();
        info.nickname = account.getNickName();
        info.img_url = faithBean.getHead();
        // success does nothing, and failure is only logged, so no screen is told the outcome.
        CyanSdk.getInstance(context).setAccountInfo(info, new CallBack() {
            @Override
            public void success() {
            }

            @Override
            public void error(CyanException e) {
                L.d("cyan setAccountInfo: %s", e.error_msg);
            }
        });
    }
}
