/*
 * Shows a rules page inside a WebView. onCreate inflates the layout, and initGuessRuleView binds
 * the back icon and the WebView. fillWebView then enables JavaScript, starts loading a fixed page,
 * and installs a client that keeps link navigation in the same view. Tapping the back icon closes
 * the activity.
 */
package com.u9.ueslive.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.dalbevia.eslive.R;

public class GuessRuleActivity extends BaseActivity implements View.OnClickListener {
    WebView guessRuleWebView;
    ImageView guessRuleBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guess_rule);
        initGuessRuleView();

    }

    @Override
    void updateUi(Message msg) {

    }

    public void initGuessRuleView(){
        guessRuleBack = findViewById(R.id.iv_GuessRule_Back);
        guessRuleWebView = findViewById(R.id.wb_Guess_Rule);
        // Views must be bound before fillWebView runs, since it dereferences guessRuleWebView
        // straight away.
        guessRuleBack.setOnClickListener(this);
        fillWebView();
    }

    private void fillWebView() {
        guessRuleWebView.getSettings().setJavaScriptEnabled(true); //支持js

        guessRuleWebView.loadUrl("http://lol.gamesite.example/201601/509424.shtml");//可以加载网页地址
        guessRuleWebView.setWebViewClient(new WebViewClient(){    //重定向
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {   //只显示我的页面，不跳转到第三方页面
                // Loading the URL here and returning true means this view itself, not the default
                // handler, takes every link the page follows.
                view.loadUrl(url);
                return true;
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == guessRuleBack){
            finish();
        }

    }

    @Override
    void onClicks(View v) {

    }

    @Override
    void rightTextClick() {

    }

    @Override
    void leftTextClick(View v) {

    }


    public void onEvent(Object obj) {

    }


}
