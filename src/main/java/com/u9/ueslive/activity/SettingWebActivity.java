/*
 * Shows a web page inside the app, chosen by intent extras. An "apkurl" extra loads that address
 * directly. Without it, tag 1 loads a fixed attention page built through Contants.buildUrl, and
 * tag 2 asks the server for an event URL, whose reply arrives as a message in updateUi and is
 * loaded by updateLoadUrl. Links clicked in the page load in the same view, and the view is paused
 * and resumed along with the activity.
 */
package com.u9.ueslive.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.u9.ueslive.app.U9Application;
import com.u9.ueslive.bean.ActionBean;
import com.u9.ueslive.config.Contants;
import com.dalbevia.eslive.R;

import java.lang.reflect.Method;

public class SettingWebActivity extends BaseActivity {
	private WebView webContent;
	private LinearLayout title_layout;
	/**
	 * Stays 0 when the extra is absent; with tag 0 and no apkurl, no page is loaded.
	 */
	private int tag = 0;
	private String currentUrl;
	private String currentTitle;
	private String apkurl = null;
	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settingweb);
		tag = this.getIntent().getIntExtra("tag", 0);
		 if (getIntent().hasExtra("apkurl")) {
		 apkurl = getIntent().getStringExtra("apkurl");
		 }
		initViews();
	}

	private void initViews() {
		initView();
		left_text.setText(getResources().getString(R.string.title_left2));
		right_text.setVisibility(View.INVISIBLE);
		right_text.setText("");
		title_middle_framelayout.setVisibility(View.GONE);
		middle_text.setVisibility(View.VISIBLE);
		webContent = (WebView) findViewById(R.id.setting_web_content);
		webContent.getSettings().setJavaScriptEnabled(true);
		webContent.getSettings().setDefaultTextEncodingName("UTF-8");
		webContent.getSettings().setLoadWithOverviewMode(true);
		webContent.getSettings().setDomStorageEnabled(true);
		webContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		// apkurl takes priority over tag and switches the title to the download title.
		if (apkurl != null) {
			webContent.loadUrl(apkurl);
			middle_text.setText(this.getResources().getString(R.string.download_title));
		} else {
			if (tag == 1) {
				middle_text.setText(this.getResources().getString(R.string.guanzhu_title));
				webContent.loadUrl(Contants.buildUrl("http://live.example/M1/attention.html"));
			} else if (tag == 2) {
				middle_text.setText(this.getResources().getString(R.string.action_title));
				// The reply comes back on handler as what 8202 with an ActionBean, or 8203 on
				// failure.
				U9Application.getTtApi().actionInfo(handler);
				dismissLoading();
			}

		}
		webContent.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				currentUrl = url;
				view.loadUrl(url);
				return true;
			}
		});

		webContent.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				currentTitle = title;
				if (title.equals(SettingWebActivity.this.getResources().getString(R.string.title))) {

				}
			}
		});
	}

	@Override
	void updateUi(Message msg) {
		// Messages of type Contants.TYPE_ITEM are dropped before the checks below.
		if (msg.what == Contants.TYPE_ITEM) {
			return;
		}
		// action info received
		if (msg.what == 8202) {
			ActionBean bean = (ActionBean) msg.obj;
			updateLoadUrl(bean);
		}
		// action info failed
		if (msg.what == 8203) {
			updateLoadUrl(null);
		}
	}

	@Override
	void leftTextClick(View v) {
		finish();
	}

	@Override
	void rightTextClick() {
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

	@Override
	protected void onResume() {
		try {
			// onResume and onPause are looked up and called by reflection; any failure is only
			// printed, and the super call still runs.
			Method method = webContent.getClass().getMethod("onResume");
			method.invoke(webContent, new Object[] {});
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		try {
			Method method = webContent.getClass().getMethod("onPause");
			method.invoke(webContent, new Object[] {});
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onPause();
	}

	private void updateLoadUrl(ActionBean bean) {
		// A null bean, output or URL leaves the page unloaded and the loading state as it was.
		if (bean != null && bean.getOutput() != null && bean.getOutput().getUrl() != null) {
			webContent.loadUrl(bean.getOutput().getUrl());
			dismissLoading();
		}
	}

	@Override
	void onClicks(View v) {
		finish();
	}
}
