/*
 * Shows one remote page in a WebView: onSuccessView inflates the layout, then initViews configures
 * the WebView and starts loading.
 */
package com.u9.ueslive.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalbevia.eslive.R;

/**
 * DPC网页
 */
public class DpcFragment extends BaseFragment {

    private View fragmentView;
    private WebView wv_fragment_dpc_mains;

    @Override
    protected View onSuccessView(LayoutInflater inflater) {
        // Inflated without a parent; initViews looks up the WebView in this root, so it must be
        // assigned first.
        fragmentView = inflater.inflate(R.layout.fragment_dpc_webs, null);

        initViews();

        return fragmentView;
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        wv_fragment_dpc_mains = (WebView) fragmentView.findViewById(R.id.wv_fragment_dpc_mains);
        wv_fragment_dpc_mains.getSettings().setJavaScriptEnabled(true);
        // Cached copies are used whenever present, even if expired, and the network is used only
        // when no cache entry exists.
        wv_fragment_dpc_mains.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        wv_fragment_dpc_mains.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // A wide viewport together with overview mode lets pages laid out wider than the screen
        // fit its width on load.
        wv_fragment_dpc_mains.getSettings().setUseWideViewPort(true);
        wv_fragment_dpc_mains.getSettings().setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps link navigation inside this WebView.
        wv_fragment_dpc_mains.setWebViewClient(new WebViewClient());
        wv_fragment_dpc_mains.setWebChromeClient(new WebChromeClient());
        wv_fragment_dpc_mains.loadUrl("http://dota2.esports-portal.example/dpc/");
    }

    /**
     * Left empty; the page loads from initViews.
     */
    @Override
    protected void onRequestData() {

    }


}
