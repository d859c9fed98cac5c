// Stand-in for com.sohu.cyan.android.sdk.http.response.TopicLoadResp
package com.sohu.cyan.android.sdk.http.response;

public class TopicLoadResp {
    public long topic_id;
    public int cmt_sum;
}
