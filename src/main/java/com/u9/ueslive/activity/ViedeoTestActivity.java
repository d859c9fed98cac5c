/*
 * Sets up a test screen around an X5 web view that loads one fixed page with JavaScript enabled. A
 * plain web view client is attached so that navigation is handled by the view. A chrome client
 * logs each request to show a custom view and then hands it to the base handling. The callbacks
 * that BaseActivity requires are implemented with empty bodies, so messages and clicks do nothing
 * on this screen.
 */
package com.u9.ueslive.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import cn.com.oblenex.venvy.param.JjVideoRelativeLayout;
import cn.com.oblenex.venvy.param.JjVideoView;
import cn.com.oblenex.venvy.widget.UsetMediaContoller;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dalbevia.eslive.R;

public class ViedeoTestActivity extends BaseActivity {

    private WebView web_videoTest;

    private  JjVideoRelativeLayout jj_layout;
    private  JjVideoView jjVideoView;
    private  UsetMediaContoller usetMediaContoller;
    private RelativeLayout test_sdk_load_layout;
    private View test_sdk_ijk_progress_bar_layout;

    String videoUrl = "http://m.v.huya.com/play/3392397.html";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viedeo_test);
        web_videoTest = (WebView) findViewById(R.id.web_videoTest);

        web_videoTest.loadUrl("http://m.portal.example/201705/544646.shtml");
        WebSettings webSettings = web_videoTest.getSettings();

        // Without this the page's scripts would not run.
        webSettings.setJavaScriptEnabled(true);
        web_videoTest.setWebViewClient(new WebViewClient(){});

        web_videoTest.setWebChromeClient(new WebChromeClient(){
        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {

            System.out.println("onShowCustomView===============");
            // Calling super keeps the base class's custom-view behaviour; the override only adds
            // the log line.
            super.onShowCustomView(view, customViewCallback);

        }
    });

    }

    /**
     * Required by BaseActivity; messages posted to this screen are ignored.
     */
    @Override
    void updateUi(Message message) {

    }

    @Override
    void onClicks(View view) {

    }

    @Override
    void leftTextClick(View view) {

    }

    @Override
    void rightTextClick() {

    }

    @Override
    protected void onDestroy() {
        // The only cleanup done here is the base class's.
        super.onDestroy();
    }
}
