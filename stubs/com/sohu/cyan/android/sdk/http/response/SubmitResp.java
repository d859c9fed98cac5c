// Stand-in for com.sohu.cyan.android.sdk.http.response.SubmitResp: the answer to a posted comment
package com.sohu.cyan.android.sdk.http.response;

public class SubmitResp {
    public long id;
}
