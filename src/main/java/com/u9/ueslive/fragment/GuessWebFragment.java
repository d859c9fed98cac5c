/*
 * Shows a quiz web page in a WebView and keeps the page's query string in step with the user's
 * login state. onSuccessView inflates the layout, finds the views and calls initDatas, which
 * builds the suffix from the user center (access token and user id, or guest values), sets up the
 * WebView and loads the base URL plus suffix. Login and refresh events rebuild the suffix and
 * reload the page. The suffix and isLogin fields carry that state between these handlers and the
 * WebViewClient, which adds the same parameters to links inside the quiz site. A loading overlay
 * is shown on refresh and hidden once progress reaches 90.
 */
package com.u9.ueslive.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.u9.ueslive.net.WebEvent;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.platform.user.event.LoginEvent;
import com.u9.ueslive.utils.U9Utils;
import com.dalbevia.eslive.R;

public class GuessWebFragment extends BaseFragment {

    private View fragmentView;
    private RelativeLayout relative_frag_guess_web;
    private WebView wv_guess_web_main;
    @Override
    protected void onRequestData() {

    }
    @Override
    protected View onSuccessView(LayoutInflater inflater) {
        fragmentView = inflater.inflate(R.layout.fragment_guess_web, null);
        wv_guess_web_main = fragmentView.findViewById(R.id.wv_guess_web_main);
        relative_frag_guess_web = fragmentView.findViewById(R.id.relative_frag_guess_web);
        // initDatas must run after both views are found, because it configures wv_guess_web_main
        // and its progress callback hides relative_frag_guess_web.
        initDatas();
        return fragmentView;
    }

    private Context context = getActivity();
    String url = "http://quiz.example/m/";
    /**
     * Query string that starts with "?". It is rewritten by initDatas and both event handlers, and
     * read by the link interception in shouldOverrideUrlLoading.
     */
    String suffix ;
    private String session ;
    /**
     * The WebEvent handler uses this cached flag to choose between the logged-in and the guest
     * suffix, instead of asking the user center again.
     */
    private boolean isLogin;
    //登录状态变化的到h5网页
    public void onEventMainThread(LoginEvent event) {
        if (event.getEventCode() == LoginEvent.EventCode.LOGOUT) {
            // Calls the page's u9logout function before the page is reloaded with the guest
            // parameters.
            wv_guess_web_main.loadUrl("javascript:u9logout()");
            isLogin =false;
            suffix = "?cid=u9_android&version="+U9Utils.getInstance().getCurrentVersion()+"&sessionId=guest&userid=0";
        }else{
            // For any event other than logout, the state changes only if the user center reports a
            // login. Otherwise isLogin and suffix keep their old values and the same URL is
            // reloaded.
            if(RyPlatform.getInstance().getUserCenter().isLogined()){
                isLogin =true;
                session = RyPlatform.getInstance().getUserCenter().getSession().getAccessToken();
                suffix = "?sessionId="+session+"&cid=u9_android&userid="+RyPlatform.getInstance().getUserCenter().getAccount().getUserId()+"&version="+U9Utils.getInstance().getCurrentVersion();
            }
        }
        System.out.println("登录状态变化请求：："+isLogin);

        wv_guess_web_main.loadUrl("http://quiz.example/m/"+suffix);
    }

    //刷新竞猜网页
    public void onEventMainThread(WebEvent event) {
        // Shows the loading overlay; onProgressChanged hides it again once progress reaches 90.
        relative_frag_guess_web.setVisibility(View.VISIBLE);
        System.out.println("刷新竞猜请求：："+event.toString());
        // The access token is read again on each refresh, so a token that changed while the user
        // stayed logged in is picked up.
        if(isLogin){
            session = RyPlatform.getInstance().getUserCenter().getSession().getAccessToken();
            suffix = "?sessionId="+session+"&cid=u9_android&userid="+RyPlatform.getInstance().getUserCenter().getAccount().getUserId()+"&version="+U9Utils.getInstance().getCurrentVersion();
        }else{
            suffix = "?cid=u9_android&version="+U9Utils.getInstance().getCurrentVersion()+"&sessionId=guest&userid=0";
        }
        wv_guess_web_main.loadUrl("http://quiz.example/m/"+suffix);
        System.out.println("a加载的网址：："+url);

    }
    private void initDatas() {
        if(RyPlatform.getInstance().getUserCenter().isLogined()){
            session = RyPlatform.getInstance().getUserCenter().getSession().getAccessToken();
            suffix = "?sessionId="+session+"&cid=u9_android&userid="+RyPlatform.getInstance().getUserCenter().getAccount().getUserId()+"&version="+U9Utils.getInstance().getCurrentVersion();
            isLogin =true;
        }else{
            isLogin =false;
            suffix = "?cid=u9_android&version="+U9Utils.getInstance().getCurrentVersion()+"&sessionId=guest&userid=0";
        }

        // JavaScript and DOM storage are enabled, and caching is turned off, so every load fetches
        // the page fresh.
        wv_guess_web_main.getSettings().setJavaScriptEnabled(true);
        wv_guess_web_main.getSettings().setDomStorageEnabled(true);
        //设置缓存策略
        wv_guess_web_main.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        WebSettings webSettings = wv_guess_web_main.getSettings();
        //适配屏幕大小
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //允许混合内容
            wv_guess_web_main.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            //接受Cookies
            CookieManager.getInstance().setAcceptCookie(true);
            CookieManager.getInstance().setAcceptThirdPartyCookies(wv_guess_web_main, true);

        }
        //添加js接口
        wv_guess_web_main.addJavascriptInterface(this, "android");
        // Every link the page opens passes through here, so the quiz pages keep the session
        // parameters as the user moves between them.
        wv_guess_web_main.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //微信支付交给外部应用处理
                if(url.startsWith("weixin://wap/pay?")){
                    // WeChat pay URLs are handed to an external app through ACTION_VIEW rather
                    // than loaded in the WebView.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }
                //竞猜站内页面附加登录参数
                else if (url.startsWith("http") || url.startsWith("https")) {
                    if(url.startsWith("http://quiz.example/m/")){
                        if (url.contains("?")) {
                            view.loadUrl(url + suffix.replace("?", "&"));

                        }else{
                            view.loadUrl(url+suffix);
                        }
                        System.out.println("进入的网站1："+url);
                    }else{
                        // Links outside the quiz site load as they are, without session
                        // parameters.
                        view.loadUrl(url);
                    }
                    return true;

                }
                // Any other scheme returns true without loading, so the WebView does not open it
                // itself.
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

        });

        wv_guess_web_main.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                System.out.println("加载进度："+newProgress);
                // The overlay is hidden at 90 rather than 100, before the page has fully finished
                // loading.
                if(newProgress >=90){
                    relative_frag_guess_web.setVisibility(View.GONE);
                }

            }
        });

        System.out.println("加载的网址："+url);
        // First load, using whichever suffix the login check at the top of this method picked.
        wv_guess_web_main.loadUrl(url+suffix);
    }
}
