/*
 * Hosts a JavaScript-enabled WebView that loads the URL returned by url() and copies each page
 * title into the title bar. Subclasses change only url(); the default reads the "url" extra. Links
 * open inside the same view, and back steps through web history before it closes the screen.
 */
package com.u9.ueslive.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dalbevia.eslive.R;

/**
 * 网页：加载 extra "url"（"hidden" 时隐藏标题栏）
 */
public class WebActivity extends BaseActivity {
    protected WebView webView;
    protected TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        titleView = findViewById(R.id.title_middle);
        findViewById(R.id.title_back).setOnClickListener(v -> onBackPressed());
        if (getIntent().hasExtra("hidden")) {
            findViewById(R.id.title_layout_main).setVisibility(View.GONE);
        }
        webView = findViewById(R.id.web_content);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                titleView.setText(title);
            }
        });
        String url = url();
        // This is checked after the clients are set up. A null or empty URL closes the screen
        // without loading anything.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        webView.loadUrl(url);
    }

    protected String url() {
        return getIntent().getStringExtra("url");
    }

    @Override
    public void onBackPressed() {
        // Example: after following two links, back shows the second page, then the first page,
        // then closes the screen.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    void updateUi(Message msg) {
    }

    @Override
    void rightTextClick() {
    }

    @Override
    void leftTextClick(View v) {
    }

    @Override
    void onClicks(View v) {
    }
}
