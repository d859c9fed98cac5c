// Stand-in for com.sohu.cyan.android.sdk.api.CyanSdk: the Changyan comment service is not available here
package com.sohu.cyan.android.sdk.api;

import android.content.Context;

import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;

import java.util.List;

public class CyanSdk {
    private static final CyanSdk INSTANCE = new CyanSdk();

    public static CyanSdk getInstance(Context context) {
        return INSTANCE;
    }

    public void loadTopic(String topicSourceId, String topicUrl, String topicTitle, String pageTitle, int pageWidth,
                          int pageHeight, List<?> attachments, String categoryId, int thumbWidth, int thumbHeight,
                          CyanRequestListener<TopicLoadResp> listener) {
        listener.onRequestFailed(new CyanException("畅言评论服务不可用"));
    }
}
