/*
 * Runs a live match screen: a WebView shows the match page named by the launch intent, and a
 * native video player, a strip of live sources, a comment list and two sliding panels (prospect
 * and guess) sit around it. The page calls into the activity through the JavaScript interface
 * named android; those callbacks only store fields and post message codes to handler, and updateUi
 * acts on the codes. The activity calls page functions back by loading javascript: URLs. onCreate
 * reads the extras, builds the views, starts the video-source request, the local-play request and
 * the ping, and then either plays mainUrl directly or loads it in the WebView. The flags
 * isPlayVideo, isReplaySource, isSandTableVisible and isTop are set by openVideo, closeVideo,
 * switchFragment and scrollTitle, and adjustFragmentMarginTop reads them to place the panels below
 * the video or the header.
 */
package com.u9.ueslive.activity;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.baidu.cloud.media.player.IMediaPlayer;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.u9.ueslive.adapter.CommentListAdapter;
import com.u9.ueslive.adapter.VerticalBannerCommentsAdapter;
import com.u9.ueslive.bean.LiveChannelBean;
import com.u9.ueslive.bean.LiveChannelData;
import com.u9.ueslive.bean.LiveChannelList;
import com.u9.ueslive.bean.LiveVideoBean;
import com.u9.ueslive.bean.NewsNewCommentsBean;
import com.u9.ueslive.bean.PingManager;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.fragment.BaseFragment;
import com.u9.ueslive.fragment.GuessFragment;
import com.u9.ueslive.fragment.ProspectFragment;
import com.u9.ueslive.interfaces.BackHandledInterface;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.utils.AsyncHttpUtil;
import com.u9.ueslive.utils.CommentHttpUtil;
import com.u9.ueslive.utils.FullScreenUtils;
import com.u9.ueslive.utils.JPushTagUtils;
import com.u9.ueslive.utils.U9Utils;
import com.u9.ueslive.utils.UIUtils;
import com.u9.ueslive.view.ActionSheetDialog;
import com.u9.ueslive.view.LoginTypePopview;
import com.u9.ueslive.view.PullToRefreshListView;
import com.u9.ueslive.view.VerticalBannerView;
import com.u9.ueslive.widget.BDCloudVideoView;
import com.u9.ueslive.widget.SimpleMediaController;
import com.dalbevia.eslive.R;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 说明：直播
 **/
public class LiveActivity extends BaseActivity implements BackHandledInterface {
    /**
     * Message codes for handler; the JS bridge methods and the WebView client post them, and
     * updateUi branches on them. ATTEN_ON comes from userAtten, OPEN_GUESS from onReceivedTitle,
     * CLICK_CALLBACK from clickCallback, RETURN_JS_RESULT from callback and AUTO_PLAY from
     * onPageFinished.
     */
    private static final int ATTEN_ON = 36864;
    private static final int AUTO_PLAY = 7711;
    private static final int CLICK_CALLBACK = 7455;
    /**
     * isDotaNews looks for this text in the lower-cased currentUrl.
     */
    private static final String DOTA_NEWS_DOMAIN = "m.dota2.esports.example";
    private static final int OPEN_GUESS = 7199;
    private static final int PLAY_VIDEO_JJ = 7967;
    private static final int RETURN_JS_RESULT = 7710;
    /**
     * True from openVideo until closeVideo. onBackPressed reads it to decide whether Back closes
     * the video, and adjustFragmentMarginTop reads it to choose between the video-based and
     * header-based margin.
     */
    private boolean isPlayVideo = false; //记录当前是否正在视频，弹出内容
    /**
     * Set only when onPause actually paused a visible player, so onResume restarts playback in
     * that case alone and otherwise tells the page to show its play button.
     */
    private boolean isPausedByOnPause = false;
    /**
     * Last URL this class handed to the WebView. onBackPressed finishes at once when it still
     * equals mainUrl; otherwise it walks back through the WebView history.
     */
    private String currentUrl = "";
    /**
     * Match id from the intent extra id; it keys the comment requests, the video and local-play
     * requests, the channel list, the guess fragment and the push tag.
     */
    public String matchId;  //比赛 id
    private WebView contentWebView;
    private View container;
    private TextView top_title;
    private RelativeLayout rl_live_loading;
    //视频
    private boolean autoOpenVideo;
    /**
     * URL from the intent extra url. When auto_play is set it is used as is and goes straight to
     * the player; otherwise it passes through Contants.buildUrl and is loaded in the WebView.
     */
    private String mainUrl;
    //视频界面
    private RelativeLayout relative_live_video_container, relative_live_video_main;
    private BDCloudVideoView bdCloudVideoView;
    private ImageView iv_live_video_full_screen, iv_live_video_share;
    private RelativeLayout relative_video_full_screen, relative_video_back;
    private RelativeLayout relative_live_banner;
    private ImageView iv_live_video_back, iv_live_comment_site;
    private TextView tv_live_video_teamName;
    //评论详情
    private PullToRefreshListView lvComments;
    private ImageView ivCommentLogo;
    private ImageView ivCommentSofa;
    private CommentListAdapter adapterComments;
    private List<NewsNewCommentsBean> verticalCommentList;
    private List<NewsNewCommentsBean> commentList;
    private TextView tv_comments_insert;
    private View view;
    private LayoutInflater inflater;
    private LinearLayout videoLayout, commentLinearIn, commentLinearMain;
    private HorizontalScrollView liveSourceView;
    private RelativeLayout commentRelativeLayout, vsLayout;
    //直播来源
    private LinearLayout liveSourceLayout;
    private TextView teamView1, teamView2;
    private ProspectFragment prospectFragment;
    private LinearLayout linearWebQianZhan;
    private TextView prospectTitle;
    private TextView prospectScorce;
    private WebView prospectWv;
    private TextView prospectTime;
    /**
     * Display size in pixels, read once in initViews. phoneWidth is the translationX that parks
     * the prospect and guess panels just off the right edge.
     */
    private int phoneHeight, phoneWidth;
    private TextView videoJjLoadBufferTextView;
    private GuessFragment guessFragment;
    private FrameLayout guessFragmentLayout;
    /**
     * Written by clickCallback on the bridge thread and read by the CLICK_CALLBACK branch of
     * updateUi, which hands both values to switchFragment.
     */
    private String clickCallbackId;
    private int clickCallHeight; //JS 点击回调传入的高度
    private PopupWindow insertPopedWindow;
    private Dialog insertDialog;
    private EditText okCommentEdit;
    private Button btn_comment_submit_ok, btn_comment_submit_no;
    private View vc;
    /**
     * Filled by adjustFragmentMarginTop. The guess panel's params object is also applied to the
     * comment area, so both get the same top margin.
     */
    private ViewGroup.MarginLayoutParams layoutParamsLl, layoutParamsFl;
    private View commentInsertView;
    private AlertDialog dialogInsert;
    /**
     * Id of the comment being replied to, sent with the text when OK is pressed in the reply
     * dialog. The list item click sets it from the tapped comment, and the two insert buttons
     * reset it to 0 for a new comment.
     */
    private long replyId;
    private String topicTitle;

    /**
     * The order here matters: initIntentExtras sets matchId and mainUrl before the views and
     * requests use them, and initViews must create contentWebView before onRequestData loads
     * anything into it. The ping starts only if no earlier run has finished, and the delay counter
     * is reset so updateLiveStatus may again wait its full number of retries.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        initIntentExtras();
        initViews();
        getVideoUrl();
        getLocalPlay();
        if (!PingManager.getInstance().isPingFinished()) {
            PingManager.getInstance().ping();
            liveChannelDelayedTimes = 0;
        }
        onRequestData();
    }

    /**
     * Playback resumes only when onPause paused it. In every other case, including the first
     * resume after onCreate, the page is told through changePlayBtn(1) to show its play button.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.e("LiveActivity,", "Activity生命周期，onResume");
        if (bdCloudVideoView != null && isPausedByOnPause) {
            System.out.println("LiveActivity：：：onResume");
            bdCloudVideoView.start();
            bdCloudVideoView.setKeepScreenOn(true);
            isPausedByOnPause = false;
        } else {
            System.out.println("直播按钮的出现、；；+contentWebView.loadUrl  1");
            contentWebView.loadUrl("javascript:changePlayBtn(1)");
        }
    }

    /**
     * Paired with onStop: the player is brought back to the foreground and the screen is again
     * kept on.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (bdCloudVideoView != null) {
            bdCloudVideoView.enterForeground();
            bdCloudVideoView.setKeepScreenOn(true);
        }

    }

    /**
     * The player is moved to the background and keep-screen-on is cleared before the activity
     * stops, so the screen may sleep while the activity is hidden.
     */
    @Override
    protected void onStop() {
        if (bdCloudVideoView != null) {
            bdCloudVideoView.enterBackground();
            bdCloudVideoView.setKeepScreenOn(false);
        }
        super.onStop();
    }

    /**
     * The page is replaced with about:blank before the base class is torn down. After
     * super.onDestroy the player is stopped and released, and nothing may use it after that.
     */
    @Override
    protected void onDestroy() {
        if (contentWebView != null) {
            contentWebView.loadUrl("about:blank");
        }

        super.onDestroy();
        if (bdCloudVideoView != null) {
            bdCloudVideoView.setKeepScreenOn(false);
            bdCloudVideoView.stopPlayback();
            bdCloudVideoView.release();
        }
    }

    /**
     * The player is paused only while the video container is visible. isPausedByOnPause records
     * this for onResume, so a hidden player is not restarted there.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.e("LiveActivity,", "Activity生命周期，隐藏");
        if (bdCloudVideoView != null && relative_live_video_container.getVisibility() == View.VISIBLE) {
            System.out.println("LiveActivity：：：onPause");
            bdCloudVideoView.pause();
            bdCloudVideoView.setKeepScreenOn(false);
            isPausedByOnPause = true;
        }
    }

    /**
     * The title bar's left action takes the same path as the Back key.
     */
    @Override
    void leftTextClick(View v) {
        onBackPressed();

    }

    /**
     * Sharing starts in the page: showShareDialog asks it for share data, which comes back through
     * callback and then RETURN_JS_RESULT.
     */
    @Override
    void rightTextClick() {
        showShareDialog();
    }

    @Override
    void updateUi(Message msg) {
        if (msg.what == AUTO_PLAY) {
            openVideo((String) msg.obj);
        } else if (msg.what == 32768) {
            //通知说话
            String jsonString = (String) msg.obj;
            // The payload is the JSON string given to notifyUser. Its time and content fields go
            // to U9Utils.notifyUser; malformed JSON or a missing field is only printed.
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                String publishTime = jsonObject.getString("time");
                String userName = jsonObject.getString("content");
                U9Utils.getInstance().notifyUser(publishTime, userName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (msg.what == RETURN_JS_RESULT) {
            // shareUrl, shareTitle and shareContent were filled by callback just before it posted
            // this code with a 200 ms delay.
            showShareDialog(shareUrl, shareTitle,
                    shareContent, "", "1");
        } else if (msg.what == CLICK_CALLBACK) {
            switchFragment(clickCallbackId, clickCallHeight);
        } else if (msg.what == OPEN_GUESS) {
            openGuessFragment();
        } else if (msg.what == 12297) {
            updateLiveChannel((LiveChannelBean) msg.obj);
        } else if (msg.what == 16640) {
            updateLiveStatus();
        } else if (msg.what == ATTEN_ON) {
            // attenBack comes from userAtten. 0 removes the push tag ATTENTION_ plus matchId, 1
            // adds it, and any other value changes nothing.
            if (attenBack == 0) {
                JPushTagUtils.getInstance(this).deleteGameTypeTag("ATTENTION_" + matchId);
            } else if (attenBack == 1) {
                JPushTagUtils.getInstance(this).addGameTypeTag("ATTENTION_" + matchId);
            }
        } else if (msg.what == 36880) {
            // Posted by scrollTitle. The payload is either an empty string, which clears the
            // middle title, or both team strings joined by a newline.
            setLiveMiddleTitle(msg.obj.toString());
        } else if (msg.what == 2241622) {
            // Math.random() returns a value in [0, 1), so index is 0, 1 or 2. The commentLogo
            // array resource therefore needs at least three entries.
            int index = (int) (Math.random() * (3 - 0));
            int[] commentLogo = getImagesArray(R.array.commentLogo);
            ivCommentLogo.setImageResource(commentLogo[index]);
            lvComments.onRefreshComplete();
            // This branch expects msg.obj to be a list of comments. Any other payload is treated
            // as no comments, and the empty-state sofa image is shown.
            if (msg.obj instanceof ArrayList) {
                if (commentList == null) {
                    commentList = new ArrayList<>();
                }
                // Pages are appended. The end-of-list listener raises pageNum to 2, 3 and so on.
                // switchFragment case 3 and the dialog's OK button clear the list and set pageNum
                // back to 1 first.
                commentList.addAll((List<NewsNewCommentsBean>) msg.obj);
                lvComments.setOnEndRefreshListener(new PullToRefreshListView.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // pageNum is raised before the request, so the first load-more after page
                        // 1 asks for page 2.
                        resetComment = false;
                        pageNum++;
                        CommentHttpUtil.getInstance().getCommentsList(handler, matchId, pageNum + "");
                    }
                });
                lvComments.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The tapped position is taken as one past the comment index (position 3
                        // reads commentList item 2), and position 0 is used as is. The commentid
                        // string must parse as a long, or parseLong throws.
                        if (position > 0) {
                            position -= 1;
                        }
                        replyId = Long.parseLong(commentList.get(position).getCommentid());
                        System.out.println("点击了第几个评论" + position);
                        // A logged-in user gets the shared reply dialog; otherwise the login
                        // picker opens instead.
                        if (RyPlatform.getInstance().getUserCenter().isLogined()) {
                            dialogInsert.show();
                        } else {
                            LoginTypePopview loginTypePopview = new LoginTypePopview(LiveActivity.this);
                            loginTypePopview.initViews();
                        }
                    }
                });
                if (commentList.size() == 0) {
                    ivCommentSofa.setVisibility(View.VISIBLE);
                } else {
                    ivCommentSofa.setVisibility(View.GONE);
                }
            } else {
                ivCommentSofa.setVisibility(View.VISIBLE);
            }
            // The comment toolbar is hidden whenever a comment message is handled.
            commentLinearIn.setVisibility(View.GONE);
            // The vertical banner is used only on tab 0 or 1 and only with more than three
            // comments. Its adapter is built and started on the first such message and left as is
            // afterwards. Other tabs hide the banner.
            if (currentFragment.equals("0") || currentFragment.equals("1")) {
                if (commentList != null && commentList.size() > 3) {
                    relative_live_banner.setVisibility(View.VISIBLE);
                    try {
                        if (verticalBannerCommentsAdapter == null) {
                            System.out.println("verticalBannerView加载进来了");
                            verticalBannerCommentsAdapter = new VerticalBannerCommentsAdapter(commentList);
                            verticalBannerView.setAdapter(verticalBannerCommentsAdapter);
                            verticalBannerView.start();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                relative_live_banner.setVisibility(View.GONE);
            }
        }
    }

    @Override
    void onClicks(View view) {
        // Tapping the title calls setMsgShow in the page. The pull variant of
        // adjustFragmentMarginTop clears isTop, so the panels drop back below the full header.
        if (view == top_title) {
            contentWebView.loadUrl("javascript:setMsgShow()");
            adjustFragmentMarginTop("pull");
        }
    }

    /**
     * In landscape the title bar is hidden. Back in portrait it returns only if the player is not
     * playing; closeVideo shows it again once the video is closed.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            findViewById(R.id.title_layout_main).setVisibility(View.GONE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (!bdCloudVideoView.isPlaying()) {
                findViewById(R.id.title_layout_main).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reads the extras id, auto_play, url, team_a and team_b. The first comment page for matchId
     * is requested here, before the views exist; the list is only touched when the reply arrives
     * in updateUi.
     */
    private void initIntentExtras() {
        Intent intent = getIntent();
        matchId = intent.getStringExtra("id");
        autoOpenVideo = intent.getBooleanExtra("auto_play", false);
        String url = intent.getStringExtra("url");
        // With auto_play the URL is a stream for the player. Without it the URL is a page address,
        // which Contants.buildUrl turns into the URL the WebView loads.
        mainUrl = autoOpenVideo ? url : Contants.buildUrl(url);
        aTeamName = intent.getStringExtra("team_a");
        bTeamName = intent.getStringExtra("team_b");
        CommentHttpUtil.getInstance().getCommentsList(handler, matchId);


    }

    /**
     * initView comes first because it sets left_text, ivBack, right_text, ivShare and
     * title_right_personcenter, which this method uses and this class does not declare. After that
     * come the WebView and panels, the video player, the comment list and the reply dialog.
     */
    private void initViews() {
        initView();
        rl_live_loading = (RelativeLayout) findViewById(R.id.rl_live_loading);
        top_title = (TextView) findViewById(R.id.top_title);
        top_title.setOnClickListener(this);
        commentRelativeLayout = (RelativeLayout) findViewById(R.id.live_rl_comment_area);
        commentLinearIn = (LinearLayout) findViewById(R.id.live_ll_comment_toolbar);
        left_text.setVisibility(View.GONE);
        ivBack.setVisibility(View.VISIBLE);
        right_text.setText(R.string.title_share);
        ivShare.setVisibility(View.VISIBLE);
        title_right_personcenter.setVisibility(View.INVISIBLE);
        setMiddleTitle("");
        inflater = (LayoutInflater) UIUtils.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        container = findViewById(R.id.main_layout);
        container.setVisibility(View.VISIBLE);
        contentWebView = (WebView) container.findViewById(R.id.web_content);
        videoLayout = (LinearLayout) container.findViewById(R.id.video_linearout);
        vsLayout = (RelativeLayout) container.findViewById(R.id.player_one);
        liveSourceView = (HorizontalScrollView) container.findViewById(R.id.player_two);
        liveSourceLayout = (LinearLayout) container.findViewById(R.id.player_itemtwo_LinearLayout);
        // Read from the current display metrics, so the values match the orientation at creation
        // time.
        phoneHeight = getResources().getDisplayMetrics().heightPixels;
        phoneWidth = getResources().getDisplayMetrics().widthPixels;
        //切换的导航窗体
        linearWebQianZhan = (LinearLayout) container.findViewById(R.id.web_ll);
        prospectScorce = (TextView) container.findViewById(R.id.prospect_source);
        prospectTime = (TextView) container.findViewById(R.id.prospect_time);
        prospectTitle = (TextView) container.findViewById(R.id.prospect_title);
        prospectWv = (WebView) container.findViewById(R.id.prospect_wv);
        guessFragmentLayout = (FrameLayout) container.findViewById(R.id.guess);
        linearWebQianZhan.setVisibility(View.GONE);
        guessFragmentLayout.setVisibility(View.GONE);

        // Both panels start GONE and are moved right by the screen width. switchFragment sets
        // translationX back to 0 for the panel it shows.
        adjustFragmentMarginTop();
        // A zero-duration animator applies translationX immediately, with no visible motion.
        ObjectAnimator.ofFloat(linearWebQianZhan, "translationX", 0, phoneWidth).setDuration(0).start();
        ObjectAnimator.ofFloat(guessFragmentLayout, "translationX", 0, phoneWidth).setDuration(0).start();
        //竞技图标TextView
        teamView1 = (TextView) container.findViewById(R.id.palayer_itemone_leftTV);
        teamView2 = (TextView) container.findViewById(R.id.palayer_itemone_rightTV);
        verticalBannerView = (VerticalBannerView) findViewById(R.id.vbv_live_comments);
        iv_live_comment_site = (ImageView) findViewById(R.id.iv_live_comment_site);
        relative_live_banner = (RelativeLayout) findViewById(R.id.relative_live_banner);
        // The comment-site icon opens the reply dialog for a new comment (replyId 0) when the user
        // is logged in; otherwise it opens the login picker.
        iv_live_comment_site.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RyPlatform.getInstance().getUserCenter().isLogined()) {
                    replyId = 0;
                    dialogInsert.show();
                } else {
                    LoginTypePopview loginTypePopview = new LoginTypePopview(LiveActivity.this);
                    loginTypePopview.initViews();
                }
            }
        });
        // The WebView must be configured before onRequestData loads a URL. initVideoJjView creates
        // bdCloudVideoView, which openVideo and the lifecycle methods use.
        initContentWebView();
        initVideoJjView();


        commentLinearMain = (LinearLayout) findViewById(R.id.linear_live_comment);
        // The comments layout is inflated and added to the comment container at full width and
        // height. Both pull directions are enabled: pull-up drives paging through the end-refresh
        // listener set in updateUi.
        vc = LayoutInflater.from(this).inflate(R.layout.view_comments_layout, null);
        commentLinearMain.addView(vc, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        lvComments = (PullToRefreshListView) vc.findViewById(R.id.lv_comments_contents);
        lvComments.setPullDownable(true);
        lvComments.setPullUpable(true);
        lvComments.setGifVis(View.GONE);

        ivCommentLogo = (ImageView) vc.findViewById(R.id.iv_comments_logo);
        ivCommentSofa = (ImageView) vc.findViewById(R.id.iv_comments_sofa);
        // The reply dialog is built once here and shared by both insert buttons and the list item
        // click.
        initDialogView();
        tv_comments_insert = (TextView) vc.findViewById(R.id.tv_comments_insert);
        tv_comments_insert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RyPlatform.getInstance().getUserCenter().isLogined()) {
                    replyId = 0;
                    dialogInsert.show();
                } else {
                    LoginTypePopview loginTypePopview = new LoginTypePopview(LiveActivity.this);
                    loginTypePopview.initViews();
                }
            }
        });
    }


    /**
     * Requests the channel list for matchId and sets currentLiveNo back to 0 before any channel
     * has been chosen.
     */
    public void requestLocalPlay() {
        LiveChannelList.getInstance().requestLiveChannelList(handler, matchId);
        currentLiveNo = 0;

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Creates the guess fragment once, sets mode 1 and matchId on it, and puts it into the guess
     * container. Later calls do nothing while guessFragment is set.
     */
    public void openGuessFragment() {
        if (guessFragment == null) {
            guessFragment = new GuessFragment();
            guessFragment.setMode(1);
            guessFragment.setMatchId(matchId);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.guess, guessFragment);
            transaction.commit();
        }
    }


    /**
     * Creates the prospect fragment once and puts it into the web_ll container; repeated calls
     * find it already set and return.
     */
    public void openProspectFragment() {
        if (prospectFragment == null) {
            prospectFragment = new ProspectFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.web_ll, prospectFragment);
            transaction.commit();
        }
    }

    /**
     * Only the type pull has an effect: it clears isTop and recomputes the margins. Any other
     * value does nothing.
     */
    public void adjustFragmentMarginTop(String type) {
        if (type.equals("pull")) {
            isTop = false;
            adjustFragmentMarginTop();
        }

    }

    /***
     * 内容区上边距：播放视频时按视频区高度计算，否则按顶部区域高度计算，标题置顶时为54dp
     * **/
    public void adjustFragmentMarginTop() {
        // Pixel value built from dp figures multiplied by getDpi, plus a flat 45. With getDpi 3
        // and no video: sand table hidden gives 204*3+45 = 657, and isTop replaces this with 54*3
        // = 162. With a live-source video and a 40 dp strip (120 px) it is 120 + 256*3 + 45 = 933;
        // a replay gives 246*3+45 = 783.
        double margin; //Fragment体的上边距
        if (isPlayVideo) {
            if (isReplaySource) {
                margin = 246 * U9Utils.getInstance().getDpi();
            } else {
                margin = (float) (videoSourceExtraHeight + 256 * U9Utils.getInstance().getDpi());
            }
            margin += 45;
        } else {
            if (isSandTableVisible) {
                margin = 435 * U9Utils.getInstance().getDpi();
            } else {
                margin = 204 * U9Utils.getInstance().getDpi();
            }
            margin += 45;
            if (isTop) {
                margin = 54 * U9Utils.getInstance().getDpi();
            }
        }

        layoutParamsLl = (ViewGroup.MarginLayoutParams) linearWebQianZhan
                .getLayoutParams();
        // The double is truncated toward zero when stored as an int margin.
        layoutParamsLl.topMargin = (int) margin;
        linearWebQianZhan.setLayoutParams(layoutParamsLl);

        layoutParamsFl = (ViewGroup.MarginLayoutParams) guessFragmentLayout
                .getLayoutParams();
        layoutParamsFl.topMargin = (int) margin;
        guessFragmentLayout.setLayoutParams(layoutParamsFl);
        // The comment area is given the guess panel's params object itself, so both share one top
        // margin.
        commentRelativeLayout.setLayoutParams(layoutParamsFl);
    }


    /**
     * Timer that hides the video controls. hideOuterAfterFiveSeconds replaces it each time the
     * controls are shown, and onLiveClickEmptyArea cancels it on any tap.
     */
    private Timer barTimer;

    private void initContentWebView() {
        // JavaScript and DOM storage must stay on because the page's bridge calls and javascript:
        // URLs depend on scripts. The cache is bypassed on every load.
        WebSettings webSettings = contentWebView.getSettings();
        //允许与js交互
        webSettings.setJavaScriptEnabled(true);
        //开启dom缓存，关闭的话h5自身的一些操作无法执行
        webSettings.setDomStorageEnabled(true);
        //设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Mixed-content mode and third-party cookies can only be set from API 21, so older devices
        // keep the WebView defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            //允许 Cookie 及第三方 Cookie
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setAcceptThirdPartyCookies(contentWebView, true);
        }
        // Every @JavascriptInterface method of this activity becomes callable from the page as
        // window.android.
        contentWebView.addJavascriptInterface(this, "android");
        contentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("video:")) {
                    final String[] exterNalURl = new String[1];           //跳转到的外链
                    exterNalURl[0] = null;
                    if (url.contains("source=")) {
                        exterNalURl[0] = url.replaceFirst(".+source=", "");
                        openVideo(exterNalURl[0]);
                    } else if (isLocal && (liveVideoBean == null || liveVideoBean.getOutput().size() == 0)) {
                        //只有本地直播时直接播放本地直播
                        openLocalVideo();
                    } else if (!isLocal && liveVideoBean != null && liveVideoBean.getOutput().size() == 1) {
                        U9Utils.getInstance().openVideoPlayer(LiveActivity.this, liveVideoBean.getOutput().get(0).getUrl());
                        contentWebView.loadUrl("javascript:changePlayBtn(0)");
                    } else {
                        ActionSheetDialog dialog = new ActionSheetDialog(LiveActivity.this).builder().setCancelable(true).setCanceledOnTouchOutside(true);
                        if (isLocal) {
                            dialog.addSheetItem("本地直播", ActionSheetDialog.SheetItemColor.Blue,
                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            openLocalVideo();
                                        }
                                    });
                        }
                        if (liveVideoBean != null && liveVideoBean.getOutput() != null && liveVideoBean.getOutput().size() != 0) {
                            for (int i = 0; i < liveVideoBean.getOutput().size(); i++) {
                                final int finalI = i;
                                dialog.addSheetItem(liveVideoBean.getOutput().get(i).getName(), ActionSheetDialog.SheetItemColor.Blue,
                                        new ActionSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                U9Utils.getInstance().openVideoPlayer(LiveActivity.this, liveVideoBean.getOutput().get(finalI).getUrl());
                                                contentWebView.loadUrl("javascript:changePlayBtn(0)");
                                            }
                                        });
                            }
                        }
                        // Cancelling the sheet puts the page's play button back with
                        // changePlayBtn(1); choosing an item sets it with changePlayBtn(0).
                        dialog.setCancle(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                contentWebView.loadUrl("javascript:changePlayBtn(1)");
                            }
                        }).show();


                    }
                } else if (url.startsWith("http") || url.startsWith("https")) {
                    // Other http and https links load in this same WebView and are recorded as
                    // currentUrl for onBackPressed. The https check is already covered by the http
                    // prefix test.
                    currentUrl = url;
                    view.loadUrl(url);
                }
                // A URL on this path also switches to tab 2, but the prospect container that
                // switchFragment just showed is hidden again right after.
                if (url.contains("http://tt.dota2.esports.example/zs/")) {
                    switchFragment("2", 0);
                    linearWebQianZhan.setVisibility(View.GONE);
                }
                // Returning true stops the WebView from loading the URL on its own. http links
                // were loaded explicitly above, and links with any other scheme are not opened.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The share icon is shown only when there is no back history, that is on the first
                // page.
                if (contentWebView.canGoBack()) {
                    ivShare.setVisibility(View.GONE);
                } else {
                    ivShare.setVisibility(View.VISIBLE);
                }
                // The guess container is made visible after every finished page, including its
                // off-screen position if it has not slid in yet.
                guessFragmentLayout.setVisibility(View.VISIBLE);
                // A finished URL containing op= autoplays Contants.VIDEO_URL plus the rest of the
                // URL after the last op=, so a?op=123 plays VIDEO_URL + 123. A URL containing
                // video3 autoplays itself. Both go through AUTO_PLAY with a 400 ms delay, so
                // openVideo runs later from updateUi.
                if (url.contains("op=")) {
                    String op = url.substring(url.lastIndexOf("op="));
                    String url2 = Contants.VIDEO_URL + op.replace("op=", "");
                    Message msg = handler.obtainMessage();
                    msg.what = AUTO_PLAY;
                    msg.obj = url2;
                    handler.sendMessageDelayed(msg, 400);
                } else if (url.contains("video3")) {
                    Message msg = handler.obtainMessage();
                    msg.what = AUTO_PLAY;
                    msg.obj = url;
                    handler.sendMessageDelayed(msg, 400);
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

        // Each received title is stored. OPEN_GUESS is posted until tab 4 has been opened through
        // switchFragment, and openGuessFragment ignores repeated posts.
        contentWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                topicTitle = title;
                if (!hasGuessFragmentOpened) {
                    handler.sendEmptyMessage(OPEN_GUESS);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int i) {
                super.onProgressChanged(view, i);
                Log.e("tags", "加载进度:i:" + i + "------");
                // The loading overlay is hidden once progress reaches 80 percent.
                if (i >= 80) {
                    rl_live_loading.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Sets the page's play button to its playing state, requests the channel list and starts the
     * player with an empty path as a live source. When updateLiveChannelView runs with the list,
     * it replaces this with the first channel's URL.
     */
    public void openLocalVideo() {
        contentWebView.loadUrl("javascript:changePlayBtn(0)");
        LiveChannelList.getInstance().requestLiveChannelList(handler, matchId);
        currentLiveNo = 0;
        openVideo("", true);
    }

    /**
     * The container is as wide as the screen and 0.57 of it tall; a 1080 px screen gives
     * (int)(1080*0.57) = 615 px. The same size is applied again below and restored by
     * setScreenStyle for portrait.
     */
    private void initVideoJjView() {
        relative_live_video_container = (RelativeLayout) container.findViewById(R.id.relative_live_video_container);
        ViewGroup.LayoutParams layoutParams = relative_live_video_container.getLayoutParams();
        layoutParams.height = (int) (U9Utils.getInstance().getScreenWidth() * 0.57);
        relative_live_video_container.setLayoutParams(layoutParams);
        relative_live_video_main = (RelativeLayout) container.findViewById(R.id.relative_live_video_main);
        // The access key is set on the player class before the view instance is created below.
        BDCloudVideoView.setAK(Contants.BD_ACCESS_KEY);
        iv_live_video_full_screen = (ImageView) (container.findViewById(R.id.iv_live_video_full_screen));
        relative_video_full_screen = (RelativeLayout) findViewById(R.id.relative_video_full_screen);
        relative_video_full_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Full-screen toggle: from portrait it switches to landscape, changes the icon and
                // hides share. From any other orientation it acts as Back, which returns to
                // portrait and restores the icon.
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    setScreenStyle(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    iv_live_video_full_screen.setImageResource(R.drawable.s_screen_2x);
                    iv_live_video_share.setVisibility(View.GONE);
                } else {
                    onBackPressed();
                }
            }
        });
        tv_live_video_teamName = (TextView) container.findViewById(R.id.tv_live_video_teamName);
        relative_video_back = (RelativeLayout) container.findViewById(R.id.relative_video_back);
        iv_live_video_back = (ImageView) container.findViewById(R.id.iv_live_video_back);
        relative_video_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        iv_live_video_share = (ImageView) container.findViewById(R.id.iv_live_video_share);
        iv_live_video_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });
        relative_live_video_container.getLayoutParams().width = U9Utils.getInstance().getScreenWidth();
        relative_live_video_container.getLayoutParams().height = (int) (U9Utils.getInstance().getScreenWidth() * 0.57);
        // The player is created in code and placed inside relative_live_video_main. The media
        // controller is bound to it before and again after the listeners are attached.
        bdCloudVideoView = new BDCloudVideoView(this);
        simpleMediaController = (SimpleMediaController) findViewById(R.id.smc_live_video);
        simpleMediaController.setMediaPlayerControl(bdCloudVideoView);
        relative_live_video_main.addView(bdCloudVideoView);
        bdCloudVideoView.setVideoScalingMode(2);
        videoOpenFailedTimes = 0;
        bdCloudVideoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
            }
        });
        bdCloudVideoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
            }
        });
        bdCloudVideoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                return false;
            }
        });

        bdCloudVideoView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
                return false;
            }
        });


        bdCloudVideoView.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
                if (simpleMediaController != null && bdCloudVideoView != null) {
                    // Converts the buffered percent into a position in getDuration units,
                    // multiplying before dividing so integer division does not drop to 0. For
                    // example, 50 percent of 120000 gives 60000, while 50/100 first would give 0.
                    int progress = percent * bdCloudVideoView.getDuration() / 100;
                    simpleMediaController.onTotalCacheUpdate(progress);
                }
            }
        });
        // Each player state change makes the controller refresh its own display.
        bdCloudVideoView.setOnPlayerStateListener(new BDCloudVideoView.OnPlayerStateListener() {
            @Override
            public void onPlayerStateChanged(BDCloudVideoView.PlayerState state) {
                if (simpleMediaController != null) {
                    simpleMediaController.changeState();
                }
            }
        });
        simpleMediaController.setMediaPlayerControl(bdCloudVideoView);
        bdCloudVideoView.showCacheInfo(true);
    }

    //JJ直播间
    private void playVideoByJj(String url, int videoProps) {
        // Hides the title bar, stops any stream already playing and then starts url, keeping the
        // screen on while it plays.
        findViewById(R.id.title_layout_main).setVisibility(View.GONE);
        bdCloudVideoView.stopPlayback();
        bdCloudVideoView.setVideoPath(url);
        bdCloudVideoView.start();
        bdCloudVideoView.setKeepScreenOn(true);
    }

    /**
     * Stops playback and clears keep-screen-on. The player object is kept, so playVideoByJj can
     * reuse it. Any exception is printed and dropped.
     */
    private void closeVideoByJj() {
        try {
            if (null != bdCloudVideoView && null != relative_live_video_container) {
                bdCloudVideoView.stopPlayback();
                bdCloudVideoView.setKeepScreenOn(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

//屏幕状态设定，含回复原来状态
    private void setScreenStyle(int screenStyle) {
        // Portrait restores the 0.57-ratio container and clears the full-screen and no-limits
        // window flags. Any other value forces landscape, sizes the container to screen height by
        // screen width, and sets both flags. toggleHideyBar is called in both branches.
        if (screenStyle == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(screenStyle);
            FullScreenUtils.toggleHideyBar(this);
            relative_live_video_container.getLayoutParams().width = U9Utils.getInstance().getScreenWidth();
            relative_live_video_container.getLayoutParams().height = (int) (U9Utils.getInstance().getScreenWidth() * 0.57);
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            FullScreenUtils.toggleHideyBar(this);
            relative_live_video_container.getLayoutParams().width = U9Utils.getInstance().getScreenHeight();
            relative_live_video_container.getLayoutParams().height = U9Utils.getInstance().getScreenWidth();
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * With auto_play the page is blanked and mainUrl goes straight to the player as a replay, with
     * no source strip. Otherwise the page itself is loaded.
     */
    protected void onRequestData() {
        if (autoOpenVideo) {
            if (contentWebView != null) {
                currentUrl = "about:blank";
                contentWebView.loadUrl("about:blank");
                openVideo(mainUrl);
            }
        } else {
            redirect();
        }
    }

    private void redirect() {
        if (contentWebView != null) {
            currentUrl = mainUrl;
            contentWebView.loadUrl(mainUrl);
        }
    }

    /**
     * The status view is refreshed only when LiveChannelList.update reports that the bean changed
     * the list.
     */
    private void updateLiveChannel(LiveChannelBean bean) {
        if (LiveChannelList.getInstance().update(bean)) {
            updateLiveStatus();
        }
    }

    /**
     * The counter starts at 0 and the check uses <=, so updateLiveStatus retries up to 21 times at
     * 200 ms, about 4.2 s. After that it goes ahead whether or not the ping has finished.
     */
    private final int LIVE_CHANNEL_MAX_DELAY_TIMES = 20;
    private int liveChannelDelayedTimes = 0;

    public void updateLiveStatus() {
        if (!PingManager.getInstance().isPingFinished() && liveChannelDelayedTimes <= LIVE_CHANNEL_MAX_DELAY_TIMES) { //ping 未完成时每 200ms 重试，次数有上限
            Log.e("jiao", "handler.sendEmptyMessageDelayed");
            liveChannelDelayedTimes++;
            handler.sendEmptyMessageDelayed(16640, 200);
        } else {
            // Once the ping has finished or the retries are used up, channel statuses are
            // refreshed and the strip is rebuilt.
            LiveChannelList.getInstance().updateLiveStatus();
            updateLiveChannelView();
            Log.e("jiao", "liveChannelDelayedTimes");
        }
    }

    /**
     * Runs only while the source strip is visible. It plays the first channel, hiding the strip
     * when that is the only one, and records its number as current. With two or more channels it
     * rebuilds one button per channel; otherwise it hides the strip.
     */
    public void updateLiveChannelView() {
        if (liveSourceView == null || liveSourceView.getVisibility() != View.VISIBLE) {
            return;
        }
        List<LiveChannelData> livsSources = LiveChannelList.getInstance().getList();
        if (livsSources != null) {
            data = livsSources.get(0);
            Log.e("jiao", data.getUrl() + "++++++");
            if (data != null) {
                Log.e("jiao", data.getUrl() + "====");
                // The third argument is true for a list of zero or one channel, so a single source
                // plays without the strip.
                this.openVideo(data.getUrl(), true, livsSources.size() <= 1);
                currentLiveNo = data.getNo();
            }
        }
        if (livsSources != null && livsSources.size() > 1) {
            liveSourceLayout.removeAllViews();
            for (int i = 0; i < livsSources.size(); i++) {
                RelativeLayout liveSource = (RelativeLayout) UIUtils.inflate(R.layout.player_itemtwo_button);
                TextView liveSourceText = (TextView) liveSource.findViewById(R.id.player_itemtwo_buttonTV);
                ImageView lightImage = (ImageView) liveSource.findViewById(R.id.player_itemtwo_buttonIV01);
                LiveChannelData channelData = livsSources.get(i);
                liveSourceText.setText(channelData.getName());
                // The current channel gets the shen_black colour and becomes
                // lastSelectedSourceTextView, which the click handler recolours when the choice
                // moves.
                if (channelData.getNo() == currentLiveNo) {
                    liveSourceText.setTextColor(this.getResources().getColor(R.color.shen_black));
                    lastSelectedSourceTextView = liveSourceText;
                } else {
                    liveSourceText.setTextColor(Color.BLACK);
                }
                // Each Contants status maps to its own status-light drawable. A status outside
                // these four leaves the light without a background.
                int status = channelData.getStatus();
                if (status == Contants.LIVE_STATUS_COMMON) {
                    lightImage.setBackgroundResource(R.drawable.live_status_2);
                } else if (status == Contants.LIVE_STATUS_SLOW) {
                    lightImage.setBackgroundResource(R.drawable.live_status_1);
                } else if (status == Contants.LIVE_STATUS_SMOOTH) {
                    lightImage.setBackgroundResource(R.drawable.live_status_3);
                } else if (status == Contants.LIVE_STATUS_UNREACHABLE) {
                    lightImage.setBackgroundResource(R.drawable.live_status_0);
                }
                liveSource.setTag(channelData);
                // Tapping a different channel moves the highlight, restarts the player on that
                // channel's URL as a live source with the strip kept, and makes it current.
                // Tapping the current channel does nothing.
                liveSource.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LiveChannelData channel = (LiveChannelData) v.getTag();
                        if (channel != null && channel.getNo() != currentLiveNo) {
                            lastSelectedSourceTextView.setTextColor(Color.BLACK);
                            TextView tv = (TextView) v.findViewById(R.id.player_itemtwo_buttonTV);
                            tv.setTextColor(LiveActivity.this.getResources().getColor(R.color.shen_black));
                            openVideo(channel.getUrl(), true);
                            currentLiveNo = channel.getNo();
                            lastSelectedSourceTextView = tv;
                        }
                    }
                });
                //设置底部直播源的宽度
                int width = U9Utils.getInstance().getScreenWidth();
                // Two to four channels share the screen width exactly, with the last taking the
                // remainder: 1000 px with 3 channels gives 333, 333 and 334. More than four
                // channels each take a quarter of the width.
                if (2 <= livsSources.size() && livsSources.size() <= 4) {
                    int w = width / livsSources.size();
                    if (i == livsSources.size() - 1) {
                        w = width - w * (livsSources.size() - 1);
                    }
                    liveSource.setLayoutParams(new ViewGroup.LayoutParams(w, ViewGroup.LayoutParams.MATCH_PARENT));
                } else if (livsSources.size() > 4) {
                    int w = width / 4;
                    liveSource.setLayoutParams(new ViewGroup.LayoutParams(w, ViewGroup.LayoutParams.MATCH_PARENT));
                }

                liveSourceLayout.addView(liveSource);
            }
        } else {
            liveSourceView.setVisibility(View.GONE);

        }
    }

    /**
     * Channel last played by updateLiveChannelView, always the first entry of the list.
     */
    private LiveChannelData data = null;
    /**
     * Number of the channel now playing. It is 0 before any choice, and requestLiveChannelList
     * callers reset it to 0.
     */
    private long currentLiveNo = 0;
    private int videoOpenFailedTimes = 0;
    private String shareUrl = null, shareTitle = null, shareContent = null;
    /**
     * Extra pixels for the source strip under the video. openVideo sets it, and
     * adjustFragmentMarginTop adds it for live sources.
     */
    private int videoSourceExtraHeight = 0;

    /**
     * Plays url as a replay: no source strip and no team row.
     */
    private void openVideo(String url) {
        openVideo(url, false);
    }

    /**
     * Plays url with the source strip shown when isLiveSource is true.
     */
    private void openVideo(String url, boolean isLiveSource) {
        openVideo(url, isLiveSource, false);
    }

    /**
     * isLiveSource false marks a replay. For a live source, or when the strip is to be hidden, the
     * team names are written and top gathers the strip height. An unmeasured strip (height 0)
     * counts as 40 dp. The page is then told the video height in dp, isPlayVideo is set and the
     * panel margins are recomputed.
     */
    private void openVideo(String url, boolean isLiveSource, boolean hideLiveSourceView) {
        System.out.println("显示视频：" + url);
        isReplaySource = !(isLiveSource);
        int videoProp = 0;
        videoLayout.setVisibility(View.VISIBLE);
        relative_live_video_container.setVisibility(View.VISIBLE);
        int top = 0;
        if (isLiveSource || hideLiveSourceView) {
            //判断是否展示视频来源
            vsLayout.setVisibility(View.GONE);
            if (hideLiveSourceView) {
                liveSourceView.setVisibility(View.GONE);
            } else {
                liveSourceView.setVisibility(View.VISIBLE);
            }
            if (aTeamName != null && bTeamName != null) {
                teamView1.setText(aTeamName);
                teamView2.setText(bTeamName);
                tv_live_video_teamName.setText(aTeamName + "   vs   " + bTeamName);
            }
            top += vsLayout.getHeight();
            videoSourceExtraHeight = 0;
            if (!hideLiveSourceView) {
                int tmp = liveSourceView.getHeight();
                if (tmp == 0) tmp = (int) (U9Utils.getInstance().getDpi() * 40);
                top += tmp;
                videoSourceExtraHeight = tmp;
            }
            videoProp = 2;
        } else {
            vsLayout.setVisibility(View.GONE);
            liveSourceView.setVisibility(View.GONE);
        }
        playVideoByJj(url, videoProp);
        // Video height in dp for the page. With a 1080 px screen, getDpi 3 and a 120 px strip:
        // (120 + 615.6) / 3 = 245, so show_newvideodiv('245') is called.
        int videoH = (int) ((top + U9Utils.getInstance().getScreenWidth() * 0.57) / U9Utils.getInstance().getDpi());
        contentWebView.loadUrl("javascript:show_newvideodiv('" + videoH + "')");
        isPlayVideo = true;
        adjustFragmentMarginTop();
    }

    /**
     * Acts only if a video is marked open or the player is playing. It restores the title, hides
     * the video views, tells the page to show its play button and close its video block, stops the
     * stream, returns to portrait if needed and recomputes the margins with isPlayVideo now false.
     */
    private void closeVideo() {
        if (isPlayVideo || (bdCloudVideoView != null && bdCloudVideoView.isPlaying())) {
            findViewById(R.id.title_layout_main).setVisibility(View.VISIBLE);
            isPlayVideo = false;
            videoLayout.setVisibility(View.GONE);
            relative_live_video_container.setVisibility(View.GONE);
            //关闭视频，展示播放按钮
            contentWebView.loadUrl("javascript:changePlayBtn(1)");
            contentWebView.loadUrl("javascript:close_videodiv()");
            closeVideoByJj();
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setScreenStyle(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
//           子Fragment  通知上边距 刷新
            adjustFragmentMarginTop();
        }
    }

    @Override
    public void onBackPressed() {
        // In auto_play mode there is no page to return to, so Back always leaves portrait if
        // needed, closes the video and finishes.
        if (autoOpenVideo) {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setScreenStyle(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            if (isPlayVideo) {
                closeVideo();
            }
            LiveActivity.this.finish();
        } else {
            // Otherwise each Back press undoes one layer: first landscape, then an open video,
            // then WebView history. It finishes when currentUrl is still mainUrl or no history is
            // left.
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                iv_live_video_full_screen.setImageResource(R.drawable.f_screen_2x);
                setScreenStyle(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return;
            }
            if (isPlayVideo) closeVideo();
            else {
                if (TextUtils.equals(mainUrl, currentUrl)) {
                    finish();
                } else {
                    if (contentWebView.canGoBack()) {
                        contentWebView.goBack();
                    } else {
                        finish();
                    }
                }

            }
        }
    }


    /**
     * Asks the page for its share data; the answer arrives through callback.
     */
    private void showShareDialog() {
        if (contentWebView != null)
            contentWebView.loadUrl("javascript:getshare_android()");
    }

    /**
     * Called by the page with a JSON object holding shareTitle, descContent and lineLink. If any
     * of the three is missing, getString throws, the error is printed and no share dialog appears.
     * The delayed message moves the dialog onto the UI thread.
     */
    @JavascriptInterface
    public void callback(String json) {
        try {
            JSONObject shareObjects = new JSONObject(json);
            shareTitle = shareObjects.getString("shareTitle");
            shareContent = shareObjects.getString("descContent");
            shareUrl = shareObjects.getString("lineLink");
            handler.sendEmptyMessageDelayed(RETURN_JS_RESULT, 200);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Tab switch asked for by the page. str is the tab id that switchFragment handles ("1" to "4",
     * "7" to "9"), and height is stored beside it.
     */
    @JavascriptInterface
    public void clickCallback(String str, int height) {
        clickCallbackId = str;
        clickCallHeight = height;
        handler.sendEmptyMessage(CLICK_CALLBACK);
    }

    /**
     * Follow state from the page; updateUi maps 0 and 1 to removing or adding the push tag.
     */
    @JavascriptInterface
    public void userAtten(int anInt) {
        System.out.println("点击了关注L:" + anInt);
        attenBack = anInt;
        handler.sendEmptyMessage(ATTEN_ON);
    }

    /**
     * Team names from the extras team_a and team_b. openVideo writes them only when both are
     * non-null.
     */
    private String aTeamName, bTeamName;
    /**
     * Set by scrollTitle when the page reports both team strings. While no video plays,
     * adjustFragmentMarginTop then uses the small 54 dp margin. A title tap clears it.
     */
    private boolean isTop = false;
    /**
     * Called by the page as it scrolls. Two non-empty strings pin the compact title; otherwise the
     * title is cleared. Only isTop is set here, and the title text is applied later on the UI
     * thread through code 36880.
     */
    @JavascriptInterface
    public void scrollTitle(String leftTeam, String rightTeam) {
        Message message = new Message();
        message.what = 36880;
        Log.e("LiveACTI", "刷新了人数之类的" + leftTeam + "::" + rightTeam);
        if (!TextUtils.isEmpty(leftTeam) && !TextUtils.isEmpty(rightTeam)) {
            isTop = true;
            message.obj = leftTeam + "\n" + rightTeam;
        } else {
            message.obj = "";
            isTop = false;
        }
        handler.sendMessage(message);
    }

    /**
     * True when the last openVideo call was not for a live source. The margin then uses 246 dp
     * instead of the strip height plus 256 dp.
     */
    private boolean isReplaySource;
    /*-----------------------------个人标签处理---------------------------------*/
    private int attenBack;
    private boolean is3 = false;
    /**
     * Set to true by tab 8 and to false by tabs 7 and 9. While no video plays, it raises the
     * margin from 204 dp to 435 dp.
     */
    private boolean isSandTableVisible;

    /**
     * Every call first parks both panels off-screen, saves the three panels' visibility, hides
     * them, stops the banner and records which as currentFragment. Tab 1 shows the banner when
     * there are more than three comments, 2 slides in the prospect panel, 3 shows the comments and
     * refetches page 1, and 4 slides in the guess panel. Tabs 7, 8 and 9 restore the saved
     * visibility and differ only in the sand-table flag. Any other id leaves every panel hidden.
     */
    private void switchFragment(String which, int height) {
        is3 = false;
        ObjectAnimator.ofFloat(linearWebQianZhan, "translationX", 0, phoneWidth).setDuration(0).start();
        ObjectAnimator.ofFloat(guessFragmentLayout, "translationX", 0, phoneWidth).setDuration(0).start();
        int prospectVisibility = linearWebQianZhan.getVisibility();
        int guessVisibility = guessFragmentLayout.getVisibility();
        int commentVisibility = commentRelativeLayout.getVisibility();
        linearWebQianZhan.setVisibility(View.GONE);
        guessFragmentLayout.setVisibility(View.GONE);
        commentRelativeLayout.setVisibility(View.GONE);
        currentFragment = which;
        try {
            if (verticalBannerView.isActivated()) {
                verticalBannerView.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("===========点击了==========" + which);
        relative_live_banner.setVisibility(View.GONE);
        switch (which) {
            case "1":
                if (commentList != null && commentList.size() > 3) {
                    relative_live_banner.setVisibility(View.VISIBLE);
                }
                if (verticalBannerView != null && verticalBannerCommentsAdapter != null
                        && !verticalBannerView.isActivated()) {
                    verticalBannerView.start();
                }
                break;
            case "2":        //加载Fragment
                linearWebQianZhan.setVisibility(View.VISIBLE);
                openProspectFragment();
                ObjectAnimator.ofFloat(linearWebQianZhan, "translationX", phoneWidth, 0).setDuration(0).start();
                break;
            case "3":
                is3 = true;
                commentRelativeLayout.setVisibility(View.VISIBLE);
                if (commentList == null) {
                    commentList = new ArrayList<>();
                } else {
                    commentList.clear();
                }
                // The list is emptied and pageNum reset before the request, so the reply fills a
                // fresh list starting at page 1.
                pageNum = 1;
                CommentHttpUtil.getInstance().getCommentsList(handler, matchId);
                break;
            case "4":
                // Marking the guess tab as opened stops onReceivedTitle from posting OPEN_GUESS
                // again and lets tabs 7 to 9 slide this panel back.
                hasGuessFragmentOpened = true;
                guessFragmentLayout.setVisibility(View.VISIBLE);
                openGuessFragment();
                ObjectAnimator.ofFloat(guessFragmentLayout, "translationX", phoneWidth, 0).setDuration(0).start();
                break;
            case "7":
                isSandTableVisible = false;
                // The saved visibilities are put back. A panel that was showing slides back to
                // translationX 0, and the guess panel only does so once it has been opened.
                linearWebQianZhan.setVisibility(prospectVisibility);
                guessFragmentLayout.setVisibility(guessVisibility);
                commentRelativeLayout.setVisibility(commentVisibility);
                if (prospectVisibility == View.VISIBLE) {
                    ObjectAnimator.ofFloat(linearWebQianZhan, "translationX", phoneWidth, 0).setDuration(0).start();
                }
                if (guessVisibility == View.VISIBLE && hasGuessFragmentOpened) {
                    ObjectAnimator.ofFloat(guessFragmentLayout, "translationX", phoneWidth, 0).setDuration(0).start();
                }
                adjustFragmentMarginTop();
                break;
            case "8":
                isSandTableVisible = true;
                linearWebQianZhan.setVisibility(prospectVisibility);
                guessFragmentLayout.setVisibility(guessVisibility);
                commentRelativeLayout.setVisibility(commentVisibility);
                if (prospectVisibility == View.VISIBLE) {
                    ObjectAnimator.ofFloat(linearWebQianZhan, "translationX", phoneWidth, 0).setDuration(0).start();
                }
                if (guessVisibility == View.VISIBLE && hasGuessFragmentOpened) {
                ObjectAnimator.ofFloat(guessFragmentLayout, "translationX", phoneWidth, 0).setDuration(0).start();
                }
                adjustFragmentMarginTop();
                break;
            case "9":
                isSandTableVisible = false;
                linearWebQianZhan.setVisibility(prospectVisibility);
                guessFragmentLayout.setVisibility(guessVisibility);
                commentRelativeLayout.setVisibility(commentVisibility);
                if (prospectVisibility == View.VISIBLE) {
                    ObjectAnimator.ofFloat(linearWebQianZhan, "translationX", phoneWidth, 0).setDuration(0).start();
                }
                if (guessVisibility == View.VISIBLE && hasGuessFragmentOpened) {
                    ObjectAnimator.ofFloat(guessFragmentLayout, "translationX", phoneWidth, 0).setDuration(0).start();
                }
                adjustFragmentMarginTop();
                break;
        }
        // Margins are recomputed after every tab, so cases 7 to 9 pick up the new sand-table flag.
        adjustFragmentMarginTop();
    }

    /**
     * Swipe-back is enabled for this screen.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }



    @Override
    public void setSelectedFragment(final BaseFragment selectedFragment) {
    }

    private void addCommentToolbar() {
        if (TextUtils.isEmpty(currentUrl)) return;


        commentLinearIn.removeAllViews();

        boolean isDota = isDotaNews();

        Log.e("CyPostActvity", "LiveActivituy:::isDoat+++;" + isDota + "currentUrl:" + currentUrl);
        boolean isLogined = RyPlatform.getInstance().getUserCenter().isLogined();
        getCommentCount();
    }


    /**
     * Case-insensitive substring test on currentUrl; a null URL gives false.
     */
    private boolean isDotaNews() {
        return currentUrl != null && currentUrl.toLowerCase().contains(DOTA_NEWS_DOMAIN);
    }

    //JS 调用：通知用户
    @JavascriptInterface
    public void notifyUser(String userData) {
        // Forwards the page's JSON string to updateUi under code 32768, where its time and content
        // fields are read on the UI thread.
        Message message = handler.obtainMessage();
        message.what = 32768;
        message.obj = userData;
        handler.sendMessage(message);
    }

    private SimpleMediaController simpleMediaController;
    //获取视频地址Url
    public void getVideoUrl() {
        // Fetches the room's video outputs for matchId and parses them with Gson into
        // liveVideoBean, which the video: link handler reads. Until a reply arrives, or after a
        // failure, it stays null, and that handler treats null like an empty output list.
        AsyncHttpUtil.get(Contants.URL_VIDEO + "?room_id=" + matchId, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                System.out.println("直播地址---" + response.toString());
                Gson gson = new Gson();
                liveVideoBean = gson.fromJson(response.toString(), LiveVideoBean.class);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Output list for the room. getVideoUrl replaces it on each successful reply.
     */
    private LiveVideoBean liveVideoBean;

    //判断直播间是否支持本地直播
    public void getLocalPlay() {
        // Asks whether the match supports local play: output "1" sets isLocal and "0" clears it.
        // Any other value, or a missing field, leaves the previous value, which is false at start.
        AsyncHttpUtil.get(Contants.URL_LOCAL + "?match_id=" + matchId, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    String output = response.getString("output");
                    if (output.equals("0")) {
                        isLocal = false;
                    } else if (output.equals("1")) {
                        isLocal = true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private boolean resetComment;
    /**
     * Next comment page to request. It is 1 after a reset and raised by the end-of-list listener.
     */
    private int pageNum = 1;

    private VerticalBannerCommentsAdapter verticalBannerCommentsAdapter;
    private VerticalBannerView verticalBannerView;
    /**
     * Tab id last passed to switchFragment, "0" before any switch. The comment branch of updateUi
     * shows the banner only on "0" or "1".
     */
    private String currentFragment = "0";
    //变量用来存储上次视频播放来源热点
    private TextView lastSelectedSourceTextView = null;
    /**
     * Set once tab 4 has been shown. It stops OPEN_GUESS posts from onReceivedTitle and lets tabs
     * 7 to 9 slide the guess panel back.
     */
    private boolean hasGuessFragmentOpened;
    List<LiveVideoBean> videoBeanList = new ArrayList<>();
    private HashSet<String> valueSet;
    /**
     * Whether the match offers local play, as reported by getLocalPlay. The video: link handler
     * reads it to decide between playing directly and showing the sheet.
     */
    private Boolean isLocal = false;

    /**
     * 评论框弹出
     **/
    private void initDialogView() {
        // Builds the reply dialog once around a plain EditText. OK with non-empty text posts the
        // comment with the current replyId, clears the list and resets pageNum to 1. Empty text
        // posts nothing. Showing the dialog opens the soft keyboard, and dismissing it hides the
        // keyboard using the focused view's window token.
        commentInsertView = LayoutInflater.from(this).inflate(R.layout.view_comment_submit, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final EditText commentInput = new EditText(this);
        commentInput.setFocusable(true);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String commentText = commentInput.getText().toString();
                if (commentText != null && commentText.length() > 0) {
                    CommentHttpUtil.getInstance().setCommentPost(handler, matchId, commentText, replyId);
                    if (commentList != null) {
                        commentList.clear();
                    }
                    pageNum = 1;
                    dialogInsert.dismiss();
                }
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialogInsert.dismiss();
            }
        });
        builder.setView(commentInput).setCancelable(true);
        builder.setTitle("请输入内容");
        dialogInsert = builder.create();
        dialogInsert.setCancelable(true);
        dialogInsert.setCanceledOnTouchOutside(true);

        dialogInsert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {    //dialog显示回掉
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(commentInput, 1);
            }
        });
        dialogInsert.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                View currentFocusView = dialogInsert.getCurrentFocus();
                IBinder binder = currentFocusView.getWindowToken();
                inputManager.hideSoftInputFromWindow(binder, 0);
            }
        });

    }


    /*
    从 arrays 资源读取图片资源 id
     */
    private int[] getImagesArray(int arrayId) {
        // Copies each entry's resource id from an array resource. An entry that is not a resource
        // gives 0. The TypedArray is recycled before the ids are returned.
        TypedArray typedArray = getResources().obtainTypedArray(arrayId);
        int len = typedArray.length();
        int[] intArray = new int[len];
        for (int i = 0; i < len; i++) {
            intArray[i] = typedArray.getResourceId(i, 0);
        }
        typedArray.recycle();
        return intArray;
    }


    /**
     * Toggles the video overlay controls on a tap. Any pending hide timer is cancelled first.
     * Hiding hides the controller and the full-screen, back, share and team-name views, and
     * showing them also starts a new auto-hide timer.
     */
    public void onLiveClickEmptyArea(View view) {
        if (barTimer != null) {
            barTimer.cancel();
            barTimer = null;
        }
        if (simpleMediaController != null) {
            if (simpleMediaController.getVisibility() == View.VISIBLE) {
                simpleMediaController.hide();
                relative_video_full_screen.setVisibility(View.GONE);
                relative_video_back.setVisibility(View.GONE);
                iv_live_video_share.setVisibility(View.GONE);
                tv_live_video_teamName.setVisibility(View.GONE);
            } else {
                simpleMediaController.show();
                relative_video_full_screen.setVisibility(View.VISIBLE);
                relative_video_back.setVisibility(View.VISIBLE);
                iv_live_video_share.setVisibility(View.VISIBLE);
                tv_live_video_teamName.setVisibility(View.VISIBLE);
                hideOuterAfterFiveSeconds();
            }
        }
    }

    /**
     * Schedules the controls to hide after 3 * 1000 ms, cancelling any earlier timer so only one
     * is pending. The Timer thread cannot touch views, so the hiding is posted to the main thread
     * through the controller's handler.
     */
    private void hideOuterAfterFiveSeconds() {
        if (barTimer != null) {
            barTimer.cancel();
            barTimer = null;
        }
        barTimer = new Timer();
        barTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                if (simpleMediaController != null) {
                    simpleMediaController.getMainThreadHandler().post(new Runnable() {

                        @Override
                        public void run() {
                            simpleMediaController.hide();
                            relative_video_full_screen.setVisibility(View.GONE);
                            relative_video_back.setVisibility(View.GONE);
                            iv_live_video_share.setVisibility(View.GONE);
                            tv_live_video_teamName.setVisibility(View.GONE);
                        }
                    });
                }
            }
        }, 3 * 1000);
    }

    /**
     * 获取评论数
     **/
    private void getCommentCount() {

    }
}
