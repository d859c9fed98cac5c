/*
 * Hosts a content page and a video area in two Tencent X5 WebViews that it looks up in the owning
 * activity's layout, along with a team "vs" header and a scrollable row of live-source buttons.
 * Navigation in the content view is intercepted: "video:" links open the video area, and other
 * links load in place and are tracked in currentUrl. Finished pages whose URL holds "op=" or
 * "video3" queue an AUTO_PLAY message that reaches openVideo 400 ms later through webHandelr.
 * openVideo shows the video layout, works out the height of the header bars and tells the page,
 * through show_newvideodiv, how much room to leave. setOwner must run before onSuccessView,
 * because every view lookup, title update and script callback goes through owner.
 */
package com.u9.ueslive.fragment;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.u9.ueslive.activity.MainActivity;
import com.u9.ueslive.bean.LiveChannelData;
import com.u9.ueslive.bean.LiveChannelList;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.protocol.WebProtocol;
import com.u9.ueslive.utils.U9Utils;
import com.u9.ueslive.utils.UIUtils;
import com.dalbevia.eslive.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only the root returned by onSuccessView comes from the fragment's own layout, and it is hidden;
 * the visible widgets all belong to the activity.
 */
public class WebFragment extends BaseFragment {
    private WebView contentWebView;
    private WebView videoWebView;
    private MainActivity owner;
    private LinearLayout videoLayout;
    /**
     * Set by openVideo and cleared by onBackPressed, so the first back press while a video is
     * shown only hides the video layout.
     */
    private boolean isPlayVideo = false;
    private View container;
    private View view;
    /**
     * what-code for queued auto-play messages, whose obj is the URL to open; 0x8000 is the other
     * code, used for user notifications.
     */
    private final int AUTO_PLAY = 7710;
    /**
     * The page last loaded through redirect, onRequestData or intercepted navigation;
     * onBackPressed compares it with the protocol's target URL.
     */
    private String currentUrl = "";
    private TextView teamView1, teamView2;
    /**
     * Label of the highlighted source button, turned back to black when another source is clicked.
     */
    private TextView lastSelectedSourceTextView;
    private HorizontalScrollView liveSourceView;
    /**
     * No of the source now playing, or 0 after a "video:" link without a source; buttons compare
     * against it to pick the highlight.
     */
    private long currentLiveNo = 0;
    private int videoOpenFailedTimes = 0;
    private LinearLayout liveSourceLayout;
    private RelativeLayout vsLayout;
    private ImageView videoJjLoadingLogo;
    private TextView videoJjLoadText;
    private TextView videoJjLoadBufferTextView;
    private View videoJjLoadView;
    private View videoJjLoadBufferView;
    private ProgressBar videoJjLoadingBg;
    private TextView loadTextView;
    private Animation animation;

    /**
     * Must be called before onSuccessView and before any script callback, since owner is
     * dereferenced there without a null check.
     */
    public void setOwner(MainActivity owner) {
        this.owner = owner;
    }

    /**
     * 处理自动播放视频和用户通知消息
     */
    private Handler webHandelr = new Handler() {
        // The Handler was built with no Looper argument, so these messages run on the thread that
        // created the fragment.
        public void handleMessage(android.os.Message msg) {
            handleWebMessage(msg);
        }
    };

    /**
     * For 0x8000, obj is a JSON string that needs both "time" and "content" keys; if either is
     * missing or the text is malformed, JSONException is printed and no notification is sent.
     */
    private void handleWebMessage(Message msg) {
        if (msg.what == AUTO_PLAY) {
            openVideo((String) msg.obj);
        } else if (msg.what == 0x8000) {
            String value = (String) msg.obj;
            JSONObject j = null;
            try {
                j = new JSONObject(value);
                String time = j.getString("time");
                String content = j.getString("content");
                U9Utils.getInstance().notifyUser(time, content);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    private final int PLAY_VIDEO_JJ = 7967;
    private void playVideoByJj(String url, int platform) {
        if (url != null && !url.isEmpty()) {
        }
    }

    /**
     * Makes the player 0.57 of the screen width tall, e.g. a 1080-px width gives (int) 615.6 = 615
     * px, the same factor openVideo uses when it reports the height to the page.
     */
    private void initVideoWebView() {
        videoWebView.getLayoutParams().height = (int) (U9Utils
                .getInstance().getScreenWidth() * 0.57);
        videoWebView.getSettings().setJavaScriptEnabled(true);
        videoWebView.getSettings().setDomStorageEnabled(true);
        videoWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(
                true);
        videoWebView.getSettings().setUseWideViewPort(true);
        videoWebView.getSettings().setLoadWithOverviewMode(true);
        videoWebView.getSettings().setAllowFileAccess(true);
        videoWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        videoWebView.getSettings().setPluginsEnabled(true);

        videoWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every requested URL in this same view and returns true, so navigation
                // never leaves the video WebView.
                view.addJavascriptInterface(this, "android");
                view.loadUrl(url);
                return true;
            }
        });

        videoWebView.setWebChromeClient(new WebChromeClient());
    }

    /**
     * Caching is off, so each load fetches again; the fragment is exposed as "android" so page
     * scripts can call callback and notifyUser.
     */
    private void initContentWebView() {
        contentWebView.getSettings().setJavaScriptEnabled(true);
        contentWebView.getSettings().setDomStorageEnabled(true);
        contentWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        contentWebView.addJavascriptInterface(this, "android");

        // Logs whether the X5 engine is in use or the view is running without its core.
        if (contentWebView.getX5WebViewExtension() != null)
            System.out.println("===x5 core");
        else
            System.out.println("===x5 no core");

        contentWebView.setWebViewClient( new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                System.out.println("==open[" + url + "]");

                if (url.startsWith("video:")) {
                    String link = "";
                    if (url.contains("source=")) {
                        link = url.replaceFirst(".+source=", "");
                        openVideo(link);
                    } else {
                        WebProtocol.getInstance().request();
                        currentLiveNo = 0;
                        openVideo("", true);
                    }
                    System.out.println("==video link[" + link + "]");
                } else {
                    // Every other link is recorded as currentUrl before it is loaded, so the
                    // back-press check sees where the page really is.
                    currentUrl = url;
                    view.loadUrl(url);


                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Takes the text after the last "op=" and appends it to VIDEO_URL, e.g.
                // "list?a=1&op=55" gives VIDEO_URL + "55"; anything after it, such as "&b=2", is
                // kept. The handler calls openVideo 400 ms later, after this callback has
                // returned.
                if (url.contains("op=")) {
                    String tmp = url.substring(url.lastIndexOf("op="));
                    System.out.println(tmp);
                    String targetLink = Contants.VIDEO_URL
                            + tmp.replace("op=", "");

                    Message msg = webHandelr.obtainMessage();
                    msg.what = AUTO_PLAY;
                    msg.obj = targetLink;
                    webHandelr.sendMessageDelayed(msg, 400);
                } else if (url.contains("video3")) {
                    System.out.println("==open video3.html");
                    Message msg = webHandelr.obtainMessage();
                    msg.what = AUTO_PLAY;
                    msg.obj = url;
                    webHandelr.sendMessageDelayed(msg, 400);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }
        });

        contentWebView.setWebChromeClient( new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Page titles go to the activity's middle title, so owner must be set before any
                // page loads.
                owner.setMiddleTitle(title);
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
            }
        });
    }

    @Override
    protected View onSuccessView(LayoutInflater inflater) {
        // The inflated fragment_web view is hidden and returned only as the fragment root; the
        // working views are found in the activity, and main_web_layout is shown here.
        view = inflater.inflate(R.layout.fragment_web, null);
        container = owner.findViewById(R.id.main_web_layout);
        container.setVisibility(View.VISIBLE);

        contentWebView = (WebView) owner.findViewById(R.id.web_content);

        videoWebView = (WebView) owner.findViewById(R.id.video_web_content);
        videoLayout = (LinearLayout) owner.findViewById(R.id.video_linearout);
        vsLayout = (RelativeLayout) owner.findViewById(R.id.player_one);
        liveSourceView = (HorizontalScrollView) owner
                .findViewById(R.id.player_two);
        liveSourceLayout = (LinearLayout) owner
                .findViewById(R.id.player_itemtwo_LinearLayout);
        teamView1 = (TextView) owner.findViewById(R.id.palayer_itemone_leftTV);
        teamView2 = (TextView) owner
                .findViewById(R.id.palayer_itemone_rightTV);
        // Both init methods dereference the views found above, so they must run after the lookups.
        initVideoWebView();
        initContentWebView();
        view.setVisibility(View.GONE);
        return view;
    }

    @Override
    protected void onRequestData() {
        // In auto-open mode the content page is blanked and the target URL is opened as a non-live
        // video, and nothing happens if the views are not built yet. Otherwise the target URL is
        // loaded as a normal page.
        WebProtocol protocol = WebProtocol.getInstance();
        if (protocol.isAutoOpenVideo()) {
            if (contentWebView != null) {
                currentUrl = "about:blank";
                contentWebView.loadUrl("about:blank");
                openVideo(protocol.getTargetUrl());
            }
        } else {
            redirect();
        }
    }

    /**
     * Setting currentUrl to the target lets onBackPressed return false while the user is still on
     * the start page.
     */
    private void redirect() {
        if (contentWebView != null) {
            currentUrl = WebProtocol.getInstance().getTargetUrl();
            contentWebView.loadUrl(currentUrl);
        }
    }

    /**
     * Unlike redirect, this leaves currentUrl unchanged.
     */
    public void loadUrl(String url) {
        if (contentWebView != null) {
            contentWebView.loadUrl(url);
        }
    }

    /**
     * Runs only while the source bar is visible. The first channel is played at once, and with a
     * single channel the bar is hidden; with more than one, a button is built for each channel and
     * the first one is highlighted.
     */
    public void updateLiveStatus() {
        if (liveSourceView != null && liveSourceView.getVisibility() == View.VISIBLE) {
            List<LiveChannelData> list = LiveChannelList.getInstance().getList();
            if (list != null && !list.isEmpty()) {
                LiveChannelData data = list.get(0);
                if (data != null) {
                    // The third argument is true for one channel, which hides the source bar;
                    // currentLiveNo is updated after the call so the button loop below can match
                    // it.
                    openVideo(data.getUrl(), true, list.size() <= 1);
                    currentLiveNo = data.getNo();
                }
            }
            if (list != null && list.size() > 1) {
                System.out.println("===live channel list:" + list.toString());
                // Clears old buttons first so repeated updates don't stack duplicate rows.
                liveSourceLayout.removeAllViews();
                for (int i = 0; i < list.size(); i++) {
                    RelativeLayout button = (RelativeLayout) UIUtils
                            .inflate(R.layout.player_itemtwo_button);
                    TextView nameTextView = (TextView) button
                            .findViewById(R.id.player_itemtwo_buttonTV);
                    ImageView statusImageView = (ImageView) button
                            .findViewById(R.id.player_itemtwo_buttonIV01);
                    LiveChannelData data = list.get(i);

                    nameTextView.setText(data.getName());

                    // Normally the first channel matches here, which gives
                    // lastSelectedSourceTextView a value before any click handler reads it.
                    if (data.getNo() == currentLiveNo) {
                        nameTextView.setTextColor(getResources().getColor(
                                R.color.shen_black));
                        lastSelectedSourceTextView = nameTextView;
                    } else {
                        nameTextView.setTextColor(Color.BLACK);
                    }

                    // Maps each known status to a drawable; any other value leaves the icon with
                    // no background.
                    int status = data.getStatus();
                    if (status == Contants.LIVE_STATUS_COMMON) {
                        statusImageView.setBackgroundResource(
                                R.drawable.live_status_2);
                    } else if (status == Contants.LIVE_STATUS_SLOW) {
                        statusImageView.setBackgroundResource(
                                R.drawable.live_status_1);
                    } else if (status == Contants.LIVE_STATUS_SMOOTH) {
                        statusImageView.setBackgroundResource(
                                R.drawable.live_status_3);
                    } else if (status == Contants.LIVE_STATUS_UNREACHABLE) {
                        statusImageView.setBackgroundResource(
                                R.drawable.live_status_0);
                    }

                    // The tag carries the channel so the shared listener knows which button was
                    // clicked.
                    button.setTag(data);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            LiveChannelData data = (LiveChannelData) view.getTag();
                            if (data != null) {
                                // Clicking the source already playing does nothing; otherwise the
                                // highlight moves, the new URL opens in live mode with the source
                                // bar shown, and the current number and label are updated.
                                if (data.getNo() != currentLiveNo) {
                                    lastSelectedSourceTextView.setTextColor(
                                            Color.BLACK);
                                    TextView textView = (TextView) view.findViewById(
                                            R.id.player_itemtwo_buttonTV);
                                    textView.setTextColor(getResources().getColor(
                                            R.color.shen_black));
                                    openVideo(data.getUrl(), true);
                                    currentLiveNo = data.getNo();
                                    lastSelectedSourceTextView = textView;
                                }
                            }
                        }
                    });
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    FragmentActivity activity = getActivity();
                    activity.getWindowManager().getDefaultDisplay()
                            .getMetrics(displayMetrics);
                    int width = displayMetrics.widthPixels;

                    // With 2 to 4 sources the screen width is split evenly and the last button
                    // takes the rounding rest, e.g. width 1081 with 3 sources gives 360, 360 and
                    // 1081 - 720 = 361. With more than 4, each button is a quarter of the width,
                    // so 6 sources make a 1620-px row for the HorizontalScrollView to scroll at
                    // width 1080.
                    if (2 <= list.size() && list.size() <= 4) {
                        int w = width / (list.size());
                        if (i == list.size() - 1) {
                            w = width - (w) * (list.size() - 1);
                        }
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(w,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                        button.setLayoutParams(params);
                    } else if (list.size() > 4) {
                        int w = width / 4;

                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(w,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                        button.setLayoutParams(params);
                    }
                    liveSourceLayout.addView(button);
                }
            } else {
                liveSourceView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Non-live default: the header bars are hidden.
     */
    private void openVideo(String url) {
        openVideo(url, false);
    }
    /**
     * Live default: the source bar is shown as well.
     */
    private void openVideo(String url, boolean isLive) {
        openVideo(url, isLive, false);
    }

    /**
     * Live or single-source mode shows the vs header and adds its height, plus the source bar's
     * height unless isSingleSource is set. A bar not yet laid out reports 0 and falls back to 40 ×
     * getDpi(), e.g. 120 px when getDpi() returns 3.
     */
    private void openVideo(String url, boolean isLive, boolean isSingleSource) {
        videoLayout.setVisibility(View.VISIBLE);
        int extraHeight = 0;
        if (isLive || isSingleSource) {
            vsLayout.setVisibility(View.VISIBLE);
            if (isSingleSource) {
                liveSourceView.setVisibility(View.GONE);
            } else {
                liveSourceView.setVisibility(View.VISIBLE);
            }
            String team1 = WebProtocol.getInstance().getTeam1();
            String team2 = WebProtocol.getInstance().getTeam2();
            // The team names are updated only when both are set, so a half-filled pair keeps the
            // old text.
            if (team1 != null && team2 != null) {
                teamView1.setText(team1);
                teamView2.setText(team2);
            }
            int vsHeight = vsLayout.getHeight();
            if (vsHeight == 0) {
                vsHeight = (int) (40 * U9Utils.getInstance().getDpi());
            }
            extraHeight += vsHeight;
            System.out.println("===extraHeight:" + extraHeight + "");
            if (!isSingleSource) {
                int sourceHeight = liveSourceView.getHeight();
                if (sourceHeight == 0) {
                    sourceHeight = (int) (40 * U9Utils.getInstance().getDpi());
                }
                extraHeight += sourceHeight;
            }
            System.out.println("===extraHeight:" + extraHeight + "");
        } else {
            vsLayout.setVisibility(View.GONE);
            liveSourceView.setVisibility(View.GONE);
        }

        // Live and single-source playback pass platform 2, everything else passes 0.
        int platform = 0;
        if (isLive || isSingleSource) {
            platform = 2;
        }
        System.out.println("---platform:" + platform);
        playVideoByJj(url, platform);

        System.out.println("===cur  url  is " + url);
        // The page gets (0.57 × screen width + extra) / getDpi() as a quoted string, e.g. (615.6 +
        // 240) / 3 = 285.2 for 1080 px with both bars at getDpi() 3.
        contentWebView.loadUrl("javascript:show_newvideodiv('"
                + (U9Utils.getInstance().getScreenWidth() * 0.57 + extraHeight)
                / U9Utils.getInstance().getDpi() + "')");

        isPlayVideo = true;
    }

    @Override
    public void ShowFrag(FragmentTransaction ft) {
        super.ShowFrag(ft);
        if (videoWebView != null)
            videoWebView.onResume();
        if (contentWebView != null)
            contentWebView.onResume();
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void HideFrag(FragmentTransaction ft) {
        super.HideFrag(ft);
        if (videoWebView != null)
            videoWebView.onPause();
        if (contentWebView != null) {
            contentWebView.loadUrl("about:blank");
            contentWebView.clearHistory();
            contentWebView.clearView();
            contentWebView.clearCache(true);
            contentWebView.clearFormData();
            contentWebView.clearMatches();
            contentWebView.clearSslPreferences();
            contentWebView.onPause();
        }
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoWebView != null)
            videoWebView.onPause();
        if (contentWebView != null)
            contentWebView.onPause();
    }

    @Override
    public void onResume() {
        System.out.println("===web frag onResume");
        super.onResume();
        if (videoWebView != null)
            videoWebView.onResume();
        if (contentWebView != null)
            contentWebView.onResume();
    }

    /**
     * Always reports that nothing was done.
     */
    public boolean goBack() {
        return false;
    }

    /**
     * Always reports that nothing was done.
     */
    public boolean goForward() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        if (WebProtocol.getInstance().isAutoOpenVideo()) {
            this.owner.getRequestedOrientation();
            return false;
        }

        if (owner.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            return true;
        }

        if (isPlayVideo) {
            isPlayVideo = false;
            videoLayout.setVisibility(View.GONE);
            return true;
        }

        String targetUrl = WebProtocol.getInstance().getTargetUrl();
        if (targetUrl != null && currentUrl != null) {
            if (targetUrl.compareToIgnoreCase(currentUrl) == 0)
                return false;
        }

        if (contentWebView.canGoBack()) {
            contentWebView.goBack();
            return true;
        } else {
            return false;
        }
    }

    @JavascriptInterface
    public void callback(String url) {
        owner.callback(url);
    }

    @JavascriptInterface
    public void notifyUser(String value) {
        Message msg = webHandelr.obtainMessage();
        msg.what = 0x8000;
        msg.obj = value;
        webHandelr.sendMessage(msg);
    }

    private Dialog loadDialog;

    /**
     * The dialog, its text view and the animation are built once and reused. An empty or null par
     * shows the default "加载中..." text, and show is skipped while the dialog is already up.
     */
    protected void showLoading(String par) {
        if (loadDialog == null) {
            loadDialog = new Dialog(owner, R.style.laodingdialog);
            loadDialog.setContentView(R.layout.dialog_loading);
            loadTextView = (TextView) loadDialog
                    .findViewById(R.id.dl_loading_text);
            loadDialog.setCanceledOnTouchOutside(false);
            animation = AnimationUtils.loadAnimation(owner,
                    R.anim.loading_animation);
            loadDialog.getWindow().setGravity(Gravity.CENTER);
        }

        if (!TextUtils.isEmpty(par)) {
            loadTextView.setText(par);
        } else {
            loadTextView.setText("加载中...");
        }

        if (!loadDialog.isShowing())
            loadDialog.show();
    }

    /**
     * Safe to call before showLoading has ever run, and dismiss is called only while the dialog is
     * showing.
     */
    protected void dismissLoading() {
        if (loadDialog == null) {
            return;
        } else {
            if (loadDialog.isShowing()) {
                loadDialog.dismiss();
            }
        }
    }

}
