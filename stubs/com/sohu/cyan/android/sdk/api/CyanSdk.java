// Stand-in for com.sohu.cyan.android.sdk.api.CyanSdk: the Changyan comment service is not available here,
// every request answers through its listener that it failed
package com.sohu.cyan.android.sdk.api;

import android.content.Context;

import com.sohu.cyan.android.sdk.entity.AccountInfo;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.SubmitResp;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;

import java.util.List;

public class CyanSdk {
    private static final CyanSdk INSTANCE = new CyanSdk();
    private static final String UNAVAILABLE = "畅言评论服务不可用";

    public static CyanSdk getInstance(Context context) {
        return INSTANCE;
    }

    public void loadTopic(String topicSourceId, String topicUrl, String topicTitle, String pageTitle, int pageWidth,
                          int pageHeight, List<?> attachments, String categoryId, int thumbWidth, int thumbHeight,
                          CyanRequestListener<TopicLoadResp> listener) {
        // The listener is called at once, before loadTopic returns, whereas the real SDK answers
        // after its network request ends.
        listener.onRequestFailed(new CyanException(UNAVAILABLE));
    }

    public void submitComment(long topicId, String content, long replyId, String attachUrl, int cmtType, float score,
                              String metadata, CyanRequestListener<SubmitResp> listener) {
        listener.onRequestFailed(new CyanException(UNAVAILABLE));
    }

    public void setAccountInfo(AccountInfo info, CallBack callBack) {
        callBack.error(new CyanException(UNAVAILABLE));
    }
}
