/*
 * Requests a tracking URL on a new background thread and discards the response, so the caller
 * never waits. A null or empty URL is skipped, and a failure only prints a stack trace.
 */
package com.u9.ueslive.net;

import android.text.TextUtils;

/**
 * 广告曝光/点击监测：在后台请求监测地址
 */
public class AdBrowser {

    public static void goWeb(final String url) {
        if (TextUtils.isEmpty(url)) return;
        new Thread() {
            public void run() {
                try {
                    HttpRequest.request(url, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
