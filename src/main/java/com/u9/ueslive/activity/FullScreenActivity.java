/*
 * Plays a video page full screen. The URL comes from the "video_url" extra and is loaded into a
 * Tencent X5 WebView with JavaScript and DOM storage turned on. Navigation requested by the page
 * is refused, and the web view's own onResume and onPause are called alongside the activity's
 * lifecycle.
 */
package com.u9.ueslive.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dalbevia.eslive.R;

/***
 * 全屏播放视频
 */
public class FullScreenActivity extends BaseActivity{

    private String currentUrl;
    private WebView webContent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen);
        // Without the extra, currentUrl stays null and the web view is left empty.
        if (getIntent().hasExtra("video_url")){
            currentUrl = getIntent().getStringExtra("video_url");
        }
        initViews();

    }

    private void initViews() {
        webContent = (WebView) findViewById(R.id.fullscreen_web_content);

        // Set before loadUrl, so the first page load already runs with these settings.
        webContent.getSettings().setJavaScriptEnabled(true);
        webContent.getSettings().setDefaultTextEncodingName("UTF-8");
        webContent.getSettings().setDomStorageEnabled(true);
        webContent.setBackgroundColor(Color.TRANSPARENT);
        webContent.setBackgroundColor(Color.BLACK);
        if (currentUrl != null){
            webContent.loadUrl(currentUrl);
        }
        webContent.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String s) {
                // Returning true tells the web view the host handled the URL. Nothing is done with
                // it, so links and redirects the page starts are dropped and the loaded page
                // stays.
                return true;
            }
        });

        webContent.setWebChromeClient(new com.tencent.smtt.sdk.WebChromeClient(){
            @Override
            public void onReceivedTitle(com.tencent.smtt.sdk.WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                //动态获取标题，还有onProgressChanged等回调
            }
        });
    }


    @Override
    protected void onResume() {
        //注意：执行webview的onresume()和onpause()
        try{
            // Called through reflection, so any failure, including a missing method, is only
            // printed and never stops the activity from resuming.
            webContent.getClass()
                    .getMethod("onResume", (Class[])null)
                    .invoke(webContent, (Object[])null);

        }catch(Exception e){
            e.printStackTrace();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        //注意：执行webview的onresume()和onpause()
        try{
            // Pauses the web view before the activity's own onPause runs.
            webContent.getClass()
                    .getMethod("onPause", (Class[])null)
                    .invoke(webContent, (Object[])null);

        }catch(Exception e){
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webContent != null) {
                webContent.canGoBack();
            }
        }
        // The back key is always passed on to the default key handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    void leftTextClick(View v) {

    }

    @Override
    void onClicks(View v) {

    }

    @Override
    void updateUi(Message msg) {

    }

    @Override
    void rightTextClick() {

    }
}
