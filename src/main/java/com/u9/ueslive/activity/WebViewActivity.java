/*
 * Adds a static launcher that opens the shared web screen with a given URL.
 */
package com.u9.ueslive.activity;

import android.content.Context;
import android.content.Intent;

public class WebViewActivity extends WebActivity {

    public static void create(Context context, String url) {
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("url", url));
    }
}
