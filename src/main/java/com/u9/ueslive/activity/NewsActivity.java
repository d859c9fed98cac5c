/*
 * Shows one news article in an embedded X5 WebView and wraps it with share, comment-count and
 * comment-entry controls. initViews configures the web view, reads the article fields from the
 * launch intent (or parses them out of its data URI when no url extra is given) and loads the
 * page. Each finished page load uses isDotaNews to choose a comment source. Dota news gets its
 * comments through the page script and newsCenter, with results arriving as an EventBus NewsEvent.
 * Other news goes through U9CySdk and the shared handler, whose messages land in updateUi. Page
 * script can call commentCallback and callback through the "android" interface to overwrite the
 * article or share fields, then post messages so updateUi rebuilds the toolbar or opens the share
 * dialog.
 */
package com.u9.ueslive.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.u9.ueslive.cysdk.U9CySdk;
import com.u9.ueslive.net.NetPlatform;
import com.u9.ueslive.net.news.NewsCenter;
import com.u9.ueslive.net.news.NewsEvent;
import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.utils.L;
import com.u9.ueslive.utils.TaskUtils;
import com.u9.ueslive.utils.U9Utils;
import com.u9.ueslive.utils.UMAnylaTool;
import com.u9.ueslive.view.LoginTypePopview;
import com.dalbevia.eslive.R;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新闻详情页
 */
public class NewsActivity extends BaseActivity implements
		GestureDetector.OnGestureListener {

	private RelativeLayout loadingView;
	private ProgressBar progressBar;
	private ImageView backView;
	private ImageView closeView;
	private TextView commentCountView;
	private WebView web;
	private LinearLayout commentToolbar;
	private boolean commentToolbarAdded;
	private LinearLayout linearMain;
	private LinearLayout linear_news_comment_insert;
	private Dialog dialogInsert;

	private ImageView shareView;
	/**
	 * Share fields are filled by the page through callback and read when updateUi handles
	 * RETURN_JS_SHARE_RESULT; shareContent and shareimgUrl also start from intent extras.
	 */
	private String shareUrl = null;
	private String shareTitle = null;
	private String shareContent = null;
	private String shareimgUrl = null;
	/**
	 * Message code posted by callback; updateUi opens the share dialog for it.
	 */
	private final static int RETURN_JS_SHARE_RESULT = 40961;

	private RelativeLayout commentArea;

	/**
	 * Appended to getFilesDir() to form one path used for both the web database and the app cache.
	 */
	private static final String APP_CACHE_DIRNAME = "/webcache"; // web缓存目录

	private static final String LOL = "1";
	/**
	 * classId value that makes isDotaNews true; any other non-null classId makes it false even
	 * when the URL is on the dota domain.
	 */
	private static final String DOTA = "2";
	/**
	 * Passed to TaskUtils.submitTast when updateUi receives code 28674.
	 */
	private static final String CSGO = "4";
	private static final String FBYX = "5";
	private static final String LS = "3";
	/**
	 * comment check domain
	 */
	private static final String COMMENT_DOMAIN = "newcomment.esports.example";
	/**
	 * isCommentPage matches currentUrl against COMMENT_DOMAIN and isDotaNews matches topicUrl
	 * against this one, both after lowercasing the URL.
	 */
	private static final String DOTA_NEWS_DOMAIN = "dota2.esports.example";

	private NewsCenter newsCenter;
	private long topicId;
	/**
	 * Topic id used when submitting a comment from dialogInsert; it stays 0 until updateUi
	 * receives code 1193046 and parses msg.obj.
	 */
	private long realTopicId;
	/**
	 * URL of the page being loaded or last loaded, updated in onPageStarted and onPageFinished;
	 * onResume uses it to detect the comment page.
	 */
	private String currentUrl;
	/**
	 * Article URL used for sharing, the dota comment URL and the toolbar; commentCallback can
	 * replace it.
	 */
	private String topicUrl;
	private String topicTitle;
	/**
	 * First URL loaded; while the web view shows it, the close button is hidden.
	 */
	private String originalUrl;
	/**
	 * Copy of the launch id taken before any commentCallback can change id, used to build the
	 * share link.
	 */
	private String shareTopicId;
	private String classId;
	private boolean isLunBo;
	private String source;
	/**
	 * Article id; ids sent to U9CySdk and CommentsViewActivity are this value prefixed with lol_,
	 * and the value ALL hides the comment area.
	 */
	private String id;
	private String loadType = "";
	private String url = "";
	/**
	 * Sentinel id: strips the from=app parameter and hides all comment UI after each page load.
	 */
	private static final String ALL = "0";
	/**
	 * Message code posted by commentCallback; updateUi rebuilds the comment toolbar for it.
	 */
	private static final int RETURN_JS_COMMENT_RESULT = 40962;

	GestureDetector gestureDetector;

	/**
	 * Set in onCreate; onDestroy reports the elapsed milliseconds as a view duration.
	 */
	long currentTime ;
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news);
		// Registered here and unregistered in onDestroy, so NewsEvent results reach
		// onEventMainThread only while the activity exists.
		EventBus.getDefault().register(this);
		newsCenter = NetPlatform.getInstance().getNewsCenter();

		initViews();
		currentTime = System.currentTimeMillis();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Refreshes the count every time the activity returns to the foreground, so a count
		// changed elsewhere shows up.
		getCommentCount();
		// Only the comment page is reloaded so comments posted meanwhile appear; article pages are
		// left as they are.
		if (web != null
				&& isCommentPage()) {
			web.reload();
		}
	}

	private void initViews() {
		// The dialog must exist before the insert entry's click listener can show it.
		initDialogView();

		gestureDetector = new GestureDetector(this, this);
		progressBar = (ProgressBar) findViewById(R.id.news_progressbar);
		backView = (ImageView) findViewById(R.id.iv_back);
		closeView = (ImageView) findViewById(R.id.iv_close);
		commentCountView = (TextView) findViewById(R.id.tv_comment_count);
		loadingView = (RelativeLayout) findViewById(R.id.rl_loading);
		web = (WebView) findViewById(R.id.x5_web_webview);

		commentToolbar = (LinearLayout) findViewById(R.id.ll_comment_toolbar);
		shareView = (ImageView) findViewById(R.id.iv_share);
		commentArea = (RelativeLayout) findViewById(R.id.rl_comment_area);
		linearMain = (LinearLayout) findViewById(R.id.ll);
		linear_news_comment_insert = (LinearLayout) findViewById(R.id.linear_news_comment_insert);
		
		linear_news_comment_insert.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Guests get a login popup with request code 1 instead of the comment dialog;
				// logged-in users get dialogInsert.
				if (!RyPlatform.getInstance().getUserCenter().isLogined()) {
					LoginTypePopview popview = new LoginTypePopview(
							NewsActivity.this);
					popview.initViews().setRequestCode(1);
				} else {
					dialogInsert.show();
				}
			}
		});

		backView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		closeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finishActivity();
			}
		});
		commentCountView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				viewComment();
			}
		});

		shareView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String shareurl = topicUrl;
				// Articles whose source equals the fixed site label share their own URL with any
				// ?from=app removed; all others share the server share page keyed by shareTopicId.
				if (source != null && source.equals("游久网")) {
					shareurl = topicUrl.replace("?" + "from=app", "");
				} else {
					shareurl = "http://live.esports.example/Share/shareNews?id="
							+ shareTopicId;
				}

				// Falls back to a fixed description when neither intent nor page supplied one; the
				// fallback is stored, so later shares reuse it.
				if (TextUtils.isEmpty(shareContent)) {
					shareContent = "星河赛事咨询";
				}

				showShareDialog(shareurl, topicTitle + " - 星河赛事", shareContent,
						"", "1");
			}
		});



		WebSettings webSettings = web.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// Serves a cached copy whenever one exists, even if stale, and only goes to the network
		// otherwise.
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setDomStorageEnabled(true); // 开启DOM storage API功能
		webSettings.setDatabaseEnabled(true); // 开启database storage API功能
		String cacheDirPath = getFilesDir().getAbsolutePath()
				+ APP_CACHE_DIRNAME;
		Log.i("cachePath", cacheDirPath);
		webSettings.setDatabasePath(cacheDirPath);
		webSettings.setAppCachePath(cacheDirPath);
		webSettings.setAppCacheEnabled(true);
		getWindow().setFormat(PixelFormat.TRANSLUCENT);

		Log.i("databasepath", webSettings.getDatabasePath());

		// Exposes this activity's @JavascriptInterface methods, commentCallback and callback, to
		// page script as window.android.
		web.addJavascriptInterface(this, "android");
		web.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		// Mixed content and third-party cookies are enabled on the X5 settings and, when X5 runs
		// on the system WebView, on that view too; these setters exist only from Lollipop.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// 允许加载混合内容
			webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
			CookieManager.getInstance().setAcceptCookie(true);
			CookieManager.getInstance().setAcceptThirdPartyCookies(web,true);
			// 系统内核的webview同样设置
			if(web.getView() instanceof android.webkit.WebView) {
				android.webkit.WebView view = (android.webkit.WebView) web.getView();
				if(view != null) {
					view.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
					android.webkit.CookieManager.getInstance().setAcceptThirdPartyCookies(view,true);
				}
			}
		}

		web.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String url) {
				// http and https links load inside this web view; any other scheme is swallowed by
				// returning true, so it neither loads nor leaves the app.
				if(url.startsWith("http") || url.startsWith("https")){
					webView.loadUrl(url);
				}else{
					return true;
				}
				return true;
			}

			@Override
			public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String s) {
				super.onPageFinished(webView, s);
				currentUrl = s;
				// Close is shown only after the user has navigated away from originalUrl.
				if (TextUtils.equals(currentUrl, originalUrl)) {
					closeView.setVisibility(View.GONE);
				} else {
					closeView.setVisibility(View.VISIBLE);
				}
				// Dota pages supply comment data from their own script, asked for through
				// getcomment_android; other pages get the native toolbar and an SDK count.
				if (isDotaNews()) {
					commentCountView.setVisibility(View.VISIBLE);
					commentArea.setVisibility(View.VISIBLE);
					String strUrl = "javascript:getcomment_android()";
					web.loadUrl(strUrl);
				} else {
					commentCountView.setVisibility(View.VISIBLE);
					commentArea.setVisibility(View.VISIBLE);
					addCommentToolbar();
				}
				// 微博不要工具条
				if (loadType != null
						&& loadType
								.equals("微博")) {
					commentCountView.setVisibility(View.GONE);
					commentArea.setVisibility(View.GONE);
					ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) linearMain
							.getLayoutParams();
					params.setMargins(0, 0, 0, 0);
					linearMain.requestLayout();
				}
				// Any finished URL containing .apk is also handed to the system through an
				// ACTION_VIEW intent.
				if(s.contains(".apk")){
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					Uri url1 = Uri.parse(s);
					intent.setData(url1);
					startActivity(intent);
				}
				// Also applied last: id ALL hides comment UI and margins just like the loadType
				// case.
				if (ALL.equals(id)) {
					commentCountView.setVisibility(View.GONE);
					commentArea.setVisibility(View.GONE);
					ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) linearMain
							.getLayoutParams();
					params.setMargins(0, 0, 0, 0);
					linearMain.requestLayout();
				}
			}

			@Override
			public void onPageStarted(com.tencent.smtt.sdk.WebView webView, String s, Bitmap bitmap) {
				super.onPageStarted(webView, s, bitmap);
				currentUrl = s;
				// Comment UI is hidden at every load start and only shown again by onPageFinished,
				// so the previous page's state never lingers.
				commentCountView.setVisibility(View.GONE);
				commentArea.setVisibility(View.GONE);
			}
		});

		web.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onReceivedTitle(WebView webView, String s) {
				super.onReceivedTitle(webView, s);
				L.d("---onReceivedTitle");
				// The page title replaces the intent title and feeds sharing and the dota comment
				// URL.
				topicTitle = s;
			}

			@Override
			public void onProgressChanged(WebView webView, int i) {
				super.onProgressChanged(webView, i);
				Log.e("tags", "加载进度:i:" + i + "------");

				// The overlay and bar go away at 70% rather than 100%, so the page shows while the
				// rest loads; below 70 the bar shows the raw percentage.
				if (i >= 70) {
					dismissLoadingView();
					progressBar.setVisibility(View.GONE);

				} else {
					progressBar.setVisibility(View.VISIBLE);
					progressBar.setMax(100);
					progressBar.setProgress(i);
				}
			}

			@Override
			public void onHideCustomView() {
				super.onHideCustomView();
				// Leaving fullscreen video restores portrait, which onFling requires before a
				// swipe can close the page.
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}

			@Override
			public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
				super.onShowCustomView(view, customViewCallback);
			}

			@Override
			public View getVideoLoadingProgressView() {
				return super.getVideoLoadingProgressView();
			}

		});

		url = getIntent().getStringExtra("url");
		shareimgUrl = getIntent().getStringExtra("imgUrl");
		shareContent = getIntent().getStringExtra("content");
		id = getIntent().getStringExtra("id");
		topicUrl = url;
		topicTitle = getIntent().getStringExtra("title");
		classId = getIntent().getStringExtra("classId");
		loadType = getIntent().getStringExtra("loadType");
		isLunBo = getIntent().getBooleanExtra("isLunBo", false);
		source = getIntent().getStringExtra("source");

		if (url == null || url.equals("")) {
			try {
				Intent intent = getIntent();
				Uri uri = intent.getData();
				// replace changes every occurrence of myapp in the string, not only the scheme.
				url = uri.toString().replace("myapp", "http");

				// The offsets 7, 4, 6 and 9 are the lengths of &title=, &id=, &info= and
				// &classid=, so each substring starts at the value itself.
				topicTitle = url.substring(url.indexOf("&title") + 7,
						url.indexOf("&info"));
				topicTitle = decode(topicTitle);

				id = url.substring(url.indexOf("&id") + 4,
						url.indexOf("&title"));
				id = decode(id);

				shareContent = url.substring(url.indexOf("&info") + 6,
						url.length());
				shareContent = decode(shareContent);

				classId = url.substring(url.indexOf("&classid") + 9,
						url.indexOf("&id="));
				classId = decode(classId);

				url = url.substring(0, url.indexOf("&classid"));
			} catch (Exception e) {
				e.getStackTrace();
			}
			topicUrl = url;
		}
		shareTopicId = id;
		Log.d("NewsActivity", "url" + url + "----");
		Log.d("NewsActivity", "topicTitle" + topicTitle + "----");
		Log.d("NewsActivity", "id" + id + "----" + shareTopicId);
		Log.d("NewsActivity", "shareContent" + shareContent + "----");
		Log.d("NewsActivity", "classId" + classId + "-----");
		Log.d("NewsActivity", "source" + source + "-----");

		// Non-dota articles request their count at once; dota counts wait for getCommentCount in
		// onResume through newsCenter.
		if (!isDotaNews()) {
			U9CySdk.getInstance(NewsActivity.this).testGetCommentCount(handler,
					"lol_" + id);
		}
		// 站内来源的新闻追加统计参数
		if (source != null && source.equals("游久网")) {
			// Appended after topicUrl was copied, so topicUrl keeps the URL without the parameter.
			url = url + "?" + "from=app";
		}
		if (!TextUtils.isEmpty(id) && id.equals(ALL)) {
			url = url.replace("?" + "from=app", "");
		}

		// An empty url loads about:blank and leaves originalUrl null, so the close button then
		// shows on every finished page.
		if (TextUtils.isEmpty(url)) {
			url = "about:blank";
		} else {
			originalUrl = url;
		}
		currentUrl = url;
		L.d("news url:%s", url);
		web.loadUrl(url);
	}

	/**
	 * Dota counts arrive later as a NewsEvent in onEventMainThread; other counts come back through
	 * handler into updateUi.
	 */
	private void getCommentCount() {
		if (isDotaNews()) {
			newsCenter.getComment(id);
		} else {
			U9CySdk.getInstance(NewsActivity.this).getCommentCount(handler,
					"lol_" + id);
		}
	}

	/**
	 * Dota comments open inside this web view; other comments open in CommentsViewActivity with
	 * the lol_-prefixed id.
	 */
	private void viewComment() {
		L.d("id:%s", id);
		if (isDotaNews()) {
			web.loadUrl(getDotaCommentUrl());
		} else {
			Intent intent = new Intent(this, CommentsViewActivity.class);
			intent.putExtra("id", "lol_" + id);
			startActivity(intent);
		}
	}

	/**
	 * Does nothing until an id is known. Dota news gets the SDK's special toolbar inside
	 * commentToolbar; other news hides it and shows the insert entry, whose click listener does
	 * the login check. Each call ends with a count request.
	 */
	private void addCommentToolbar() {

		if (TextUtils.isEmpty(id)) {
			return;
		}

		L.d("id:%s", id);
		L.d("topicTitle:%s", topicTitle);
		L.d("topicUrl:%s", topicUrl);
		commentToolbar.removeAllViews();
		// dota新闻使用专用评论工具条，其余显示评论输入入口
		if(isDotaNews()){
			linear_news_comment_insert.setVisibility(View.GONE);
			U9CySdk.getInstance(NewsActivity.this).addSpecialCommentToolbar(
					commentToolbar, id, topicTitle, topicUrl, isDotaNews(), "4");
		}
		else if (RyPlatform.getInstance().getUserCenter().isLogined()) {
			commentToolbar.setVisibility(View.GONE);
			linear_news_comment_insert.setVisibility(View.VISIBLE);
		} else {
			commentToolbar.setVisibility(View.GONE);
			linear_news_comment_insert.setVisibility(View.VISIBLE);
			Log.e("NewsActivity", "未登录使用的sourceId:lol_" + id + ":topicUrl:" + topicUrl);
		}
		getCommentCount();
	}

	/**
	 * classId decides whenever present, so classId 4 on a dota-domain URL is not dota; only
	 * without classId is topicUrl checked for the dota domain.
	 */
	private boolean isDotaNews() {
		String urlStr = topicUrl;
		if (classId != null) {
			return classId.equals(DOTA) ? true : false;
		} else if (urlStr != null)
			return urlStr.toLowerCase().contains(DOTA_NEWS_DOMAIN);
		else
			return false;
	}

	private boolean isCommentPage() {
		String activityUrl = currentUrl;
		if (activityUrl != null)
			return activityUrl.toLowerCase().contains(COMMENT_DOMAIN);
		else
			return false;
	}

	/**
	 * Builds the dota comment URL from id plus the gb2312-encoded topicUrl and topicTitle; loading
	 * it makes isCommentPage true, so onResume reloads it.
	 */
	private String getDotaCommentUrl() {
		StringBuilder builder = new StringBuilder(
				"http://newcomment.esports.example/MobileComment/Action/commionAction.aspx?site=pcgame&channelid=1201");
		builder.append("&aid=");
		builder.append(id);
		builder.append("&url=");
		builder.append(urlEncode(topicUrl));
		builder.append("&title=");
		builder.append(urlEncode(topicTitle));
		System.out.println("新闻dota列表：" + builder.toString());
		return builder.toString();
	}

	/**
	 * Returns null only if the runtime lacks the gb2312 charset.
	 */
	private String urlEncode(String original) {
		try {
			return URLEncoder.encode(original, "gb2312");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Reloads originalUrl and clears history, view, cache, form data, find matches and SSL
	 * choices, so back navigation cannot reach earlier pages.
	 */
	private void resetWeb() {
		web.loadUrl(originalUrl);
		web.clearHistory();
		web.clearView();
		web.clearCache(true);
		web.clearFormData();
		web.clearMatches();
		web.clearSslPreferences();
	}

	private void showLoadingView() {

	}

	private void dismissLoadingView() {
		loadingView.setVisibility(View.GONE);
	}

	/**
	 * EventBus calls this on the main thread for each posted NewsEvent; only GET_COMMENT is
	 * handled, and the count is read from newsCenter, not from the event.
	 */
	public void onEventMainThread(NewsEvent event) {
		L.d("NewsEvent ErrorMsg %s", event.getErrorMessage());
		boolean isSuccess = event.getErrorCode() == Constants.ErrorCodes.SUCCESS;
		switch (event.getEventCode()) {
		case GET_COMMENT:

			if (isSuccess) {
				int count = newsCenter.getCommentCount();
				L.d("---count:%d", count);
				commentCountView.setText(String.valueOf(count)
						+ getString(R.string.comment));
			} else {
				showToast(event.getErrorMessage());
			}
			break;
		}
	}

	/**
	 * Called by page script with a JSON object holding topicId, topicUrl and topicTitle; a missing
	 * key throws before the message is posted, though fields read before it stay changed. UI work
	 * is left to updateUi.
	 */
	@JavascriptInterface
	public void commentCallback(String jsonStr) {
		try {
			JSONObject json = new JSONObject(jsonStr);
			id = json.getString("topicId");
			topicUrl = json.getString("topicUrl");
			topicTitle = json.getString("topicTitle");

			L.d("--comment id:%s", id);
			L.d("--comment topicUrl:%s", topicUrl);
			L.d("--comment topicTitle:%s", topicTitle);

			handler.sendEmptyMessage(RETURN_JS_COMMENT_RESULT);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Called by page script with shareTitle, descContent, imgUrl and lineLink; as in
	 * commentCallback, a missing key stops before the message after earlier fields were
	 * overwritten.
	 */
	@JavascriptInterface
	public void callback(String jsonStr) {
		try {
			JSONObject json = new JSONObject(jsonStr);
			shareTitle = json.getString("shareTitle");
			shareContent = json.getString("descContent");
			shareimgUrl = json.getString("imgUrl");
			shareUrl = json.getString("lineLink");
			handler.sendEmptyMessage(RETURN_JS_SHARE_RESULT);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		// Loading about:blank stops the page's scripts and media before the activity goes away.
		if (web != null) {
			web.loadUrl("about:blank");
		}

		long duration=System.currentTimeMillis()-currentTime;
		UMAnylaTool.getInstance().timeCount(this,0,"","","幻灯",duration);


		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Back closes the activity instead of stepping back through web history.
	 */
	@Override
	public void onBackPressed() {
		System.out.println("onBackPressed----");
		finishActivity();
	}

	private void finishActivity() {
		finish();
		
		// When MainActivity is not available it is started, so closing this page still leads to
		// the main screen.
		if(!MainActivity.isActivityAvailable) {
			
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
		}
	}

	@Override
	protected void updateUi(Message msg) {
		// The two RETURN_JS codes come from the JavaScript callbacks; 28672 carries an Integer
		// count, 1193046 carries the topic id as text in msg.obj, and 28674 refreshes the count
		// and submits a task.
		if (msg.what == RETURN_JS_SHARE_RESULT) {
			showShareDialog(shareUrl, shareTitle, shareContent, shareimgUrl, "1");
		} else if (msg.what == RETURN_JS_COMMENT_RESULT) {
			addCommentToolbar();
		} else if (msg.what == 28672) {
			int count = (Integer) msg.obj;
			commentCountView.setText(String.valueOf(count)
					+ getString(R.string.comment));
		} else if (msg.what == 1193046) {
			// parseLong throws NumberFormatException if the text in msg.obj is not a number.
			realTopicId = Long.parseLong(msg.obj.toString());

		} else if (msg.what == 28674) {
			getCommentCount();
			//执行任务
			TaskUtils.getInstance().submitTast(CSGO,this);
		}
	}

	@Override
	void onClicks(View v) {

	}

	/**
	 * Returning true from onDown lets the detector follow the gesture through to onFling.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		L.d("G-onDown");

		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {

		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	/**
	 * Thresholds pass through px2Dp; with a dpi factor of 3, a fling must move over 300 pixels
	 * right at over 600 pixels per second and drift under 300 vertically.
	 */
	private static final float XDISTANCE_MIN = 100;
	private static final float XSPEED_MIN = 200;

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		L.d("G-onFling");
		// Only portrait allows the swipe, so a horizontal fling in landscape does not close the
		// page.
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			return false;
		}
		if (e2.getRawX() - e1.getRawX() > px2Dp(XDISTANCE_MIN)
				&& velocityX > px2Dp(XSPEED_MIN)
				&& Math.abs(e2.getRawY() - e1.getRawY()) < px2Dp(XDISTANCE_MIN)) {
			onBackPressed();
			return true;
		}

		return false;

	}

	/**
	 * Scales by the dpi factor from U9Utils; a zero, negative or NaN factor falls back to 1,
	 * leaving the value unscaled.
	 */
	private float px2Dp(float dp) {
		float dpi = U9Utils.getInstance().getDpi();
		if (!(dpi > 0)) {
			dpi = 1;
		}
		return dp * dpi;
	}

	/**
	 * 解码
	 * 
	 * @param str
	 * @return
	 */
	private String decode(String str) {
		// Returns null only when utf-8 is unsupported; malformed escapes throw
		// IllegalArgumentException, which the catch in initViews absorbs.
		String result = null;
		try {
			result = URLDecoder.decode(str, "utf-8");
		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();
		}

		return result;

	}

	@Override
	void leftTextClick(View v) {

	}

	@Override
	void rightTextClick() {

	}

	/**
	 * Builds dialogInsert once: an EditText dialog whose confirm button submits non-empty text as
	 * a comment on realTopicId through U9CySdk, with show and dismiss listeners that open and
	 * close the soft keyboard.
	 */
	private void initDialogView() {

		final AlertDialog.Builder inputDialog = new AlertDialog.Builder(this);

		final EditText et = new EditText(this);
		et.setFocusable(true);
		inputDialog.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String title = et.getText().toString();
						// Empty text submits nothing.
						if (title == null || title.length() <= 0) {

						} else {
							U9CySdk.getInstance(NewsActivity.this)
									.commentsTestSubmitComment(handler,
											realTopicId, title, 0L, "", 0);

							dialogInsert.dismiss();
						}
					}
				}).setNegativeButton("取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialogInsert.dismiss();
					}
				});
		inputDialog.setView(et).setCancelable(true);
		inputDialog.setTitle("输入评论内容");
		dialogInsert = inputDialog.create();
		dialogInsert.setCancelable(true);
		dialogInsert.setCanceledOnTouchOutside(true);

		dialogInsert.setOnShowListener(new DialogInterface.OnShowListener() {

			@Override
			public void onShow(DialogInterface dialog) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
			}
		});
		dialogInsert.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(dialogInsert.getCurrentFocus()
						.getWindowToken(), 0);
			}
		});

	}

	/**
	 * Set by onConfigurationChanged: true in portrait, false in landscape; other orientations
	 * leave it unchanged.
	 */
	private boolean isLandport = true;

	@Override
	public void onConfigurationChanged(Configuration config) {
		try {
			super.onConfigurationChanged(config);

			Configuration configuration = getResources().getConfiguration();

			if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
				System.out.println("横屏news Acticity:orientation:ORIENTATION_LANDSCAPE");
				isLandport = false;
			} else if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {// 竖屏
				System.out.println("竖屏news Acticity:orientation:ORIENTATION_PORTRAIT");
				isLandport = true;
			}
		} catch (Exception e) {
			e.printStackTrace();

		}

	}

	@Override
	public boolean isSupportSwipeBack() {
		return true;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every touch goes to the gesture detector before normal dispatch, so flings are seen even
		// when the web view consumes the events.
		gestureDetector.onTouchEvent(ev);
		// On each press, a focused EditText loses the keyboard if the touch lands outside it.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isShouldHideInput(v, ev)) {

				hideSoftInput(v.getWindowToken());
			}
		}
		return super.dispatchTouchEvent(ev);

	}

	/**
	 * Returns true only for a focused EditText when the touch falls outside its window rectangle;
	 * a null or non-EditText view returns false.
	 */
	private boolean isShouldHideInput(View v, MotionEvent event) {
		if (v != null && (v instanceof EditText)) {
			int[] leftTop = { 0, 0 };
			// 获取输入框当前的location位置
			v.getLocationInWindow(leftTop);
			int left = leftTop[0];
			int top = leftTop[1];
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();
			if (event.getRawX() > left && event.getRawX() < right
					&& event.getY() > top && event.getY() < bottom) {

				return false;
			} else {

				return true;
			}
		}
		return false;
	}

	/**
	 * 获取InputMethodManager，隐藏软键盘
	 * 
	 * @param token
	 */
	private void hideSoftInput(IBinder token) {
		// A null token skips the call.
		if (token != null) {
			InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			im.hideSoftInputFromWindow(token,
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

}
