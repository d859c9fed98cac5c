/*
 * Shows one match, chosen by the "id" intent extra: a header with teams, scores, follow state and
 * two vote counters, and a bottom tab bar whose five panels (pre-match records and pie charts,
 * comments, video, news, guess) are built lazily when a tab is chosen. onCreate binds views, loads
 * the header and tab visibility, and builds the news panel. A status of 3 replaces the tabs with
 * one scrolling page built by initOverPage. Loaders post async requests and fill views from their
 * callbacks. Comment posting shares replyId, pageNum and commentList, while isPlaying and the
 * requested orientation decide what Back does.
 */
package com.u9.ueslive.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.baidu.cloud.media.player.IMediaPlayer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.u9.ueslive.adapter.CommentListAdapter;
import com.u9.ueslive.adapter.LiveGuessReAdapter;
import com.u9.ueslive.adapter.LiveHorizonAdapter;
import com.u9.ueslive.adapter.LiveNewChannelAdapter;
import com.u9.ueslive.adapter.LiveNewPreRecordAdapter;
import com.u9.ueslive.adapter.LiveRelatedNewsAdapter;
import com.u9.ueslive.app.U9Application;
import com.u9.ueslive.bean.LiveGuessBean;
import com.u9.ueslive.bean.LiveInfoBean;
import com.u9.ueslive.bean.LiveRecordBean;
import com.u9.ueslive.bean.LiveResultBean;
import com.u9.ueslive.bean.LiveVideoBean;
import com.u9.ueslive.bean.LiveVideoBean2;
import com.u9.ueslive.bean.LiveVideoHorizBean;
import com.u9.ueslive.bean.NewsNewCommentsBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.fragment.BaseFragment;
import com.u9.ueslive.fragment.GuessFragment;
import com.u9.ueslive.interfaces.BackHandledInterface;
import com.u9.ueslive.net.news.bean.HomeBean;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.utils.AsyncHttpUtil;
import com.u9.ueslive.utils.CommentHttpUtil;
import com.u9.ueslive.utils.FullScreenUtils;
import com.u9.ueslive.utils.TaskUtils;
import com.u9.ueslive.utils.U9Utils;
import com.u9.ueslive.utils.UIUtils;
import com.u9.ueslive.view.HorizontalListView;
import com.u9.ueslive.view.ListViewForScrollView;
import com.u9.ueslive.view.LoginTypePopview;
import com.u9.ueslive.view.PullToRefreshListView;
import com.u9.ueslive.view.ScrollViewContainsList;
import com.u9.ueslive.widget.BDCloudVideoView;
import com.u9.ueslive.widget.SimpleMediaController;
import com.dalbevia.eslive.R;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveNewActivity extends BaseActivity implements BackHandledInterface {

    private Activity context;
    private LinearLayout linear_live_new_pre1,linear_live_new_comment2,linear_live_new_live3,linear_live_new_news4,linear_live_new_guess5;
    /**
     * Tab buttons indexed 0 to 4 in the order pre, comment, video, news, guess;
     * LinearBottomListener indexes these three arrays and its switch with the same positions, so
     * adding or reordering a tab means changing all of them together.
     */
    private LinearLayout[] linearLayoutList = new LinearLayout[5];
    private ImageView[] imageViewBottomList = new ImageView[5];
    private TextView[] textViewBottomList = new TextView[5];
    private ImageView iv_live_new_shares;
    private LinearLayout linear_live_new_bottoms;
    private ScrollViewContainsList sv_live_new_main;
    private ImageView iv_live_new_ateam,iv_live_new_bteam,iv_live_new_flag_A,iv_live_new_flag_B;
    private TextView tv_live_new_care,tv_live_new_time,tv_live_new_care_num,tv_live_new_title,tv_live_new_name,tv_live_new_like_red,tv_live_new_like_blue;
    private ImageView iv_live_new_zan_a,iv_live_new_zan_b;
    private View v_live_new_linea,v_live_new_lineb;
    private ImageView iv_live_new_line_middle;
    /**
     * Copied from the "id" extra in onCreate; several loaders read the extra again instead of this
     * field, so both must carry the same value.
     */
    private String matchId;
    private long currentLiveNo;
    private LiveInfoBean liveInfoBean;
    /**
     * 0 while the match is not followed and 1 while it is; seeded from the room data, flipped
     * after each successful follow or unfollow, and read by the follow button to choose the next
     * request.
     */
    int requestAttenType;
    /**
     * Side of the last vote request, 1 or 2; the response handler in requestZan reads this field
     * rather than its argument to decide which counter to bump.
     */
    int zanType;
    /**
     * Local vote counters seeded from the room data and raised by one per successful vote;
     * refreshLines sizes the bar from them.
     */
    private int ateamZan;
    private int bteamZan;
    /**
     * Parsed from the room status string in getData; 3 switches to the over page and 1 shows the
     * online count in place of the follower count.
     */
    private int liveStatus;
    private TextView tv_live_new_over_teama,tv_live_new_over_teamb;
    private LinearLayout linear_over_results_match;
    ListView lv_live_new_pre_records;
    PieChartView pcv_live_new_recent,pcv_live_new_record,pcv_live_new_recent2;
    ListView lv_live_new_news;
    GuessFragment guessFragment;
    /**
     * Each flag is set once its tab's content is built or loaded; while a flag is false, selecting
     * that tab runs its init method again.
     */
    private boolean isPre1,isComments2,isLive3,isNews4,isGuess5;


    private PullToRefreshListView lvComments;
    private CommentListAdapter commentListAdapter;
    ImageView ivCommentLogo;
    ImageView ivCommentSofa;
    /**
     * Index of the highlighted bottom tab; starts at 3 because onCreate builds the news panel, and
     * the tab listener ignores taps on this index.
     */
    private int currentPage = 3;
    /**
     * 底部覆盖一个dialog，弹出时可见
     */
    Dialog dialogInsert,dialogInsert2;
    /**
     * 弹出dialog的内容
     */
    View commentInsertView,commentInsertView2;
    /**
     * Backing list for the comment tab's adapter; created on the first comment result, appended by
     * later pages, and cleared before a pull-down refresh or after a post.
     */
    private List<NewsNewCommentsBean> commentList;
    /**
     * 评论的pageNum
     */
    int pageNum;
    /**
     * 是否重置评论信息
     */
    boolean resetComment;
    HorizontalListView hlv_live_new_videos;
    ListViewForScrollView lvfsv_live_new_relate_news,lcfsv_live_news_comments,lvfsv_live_new_guess;
    TextView tv_live_new_my_score,tv_live_new_my_guess;
    LinearLayout linear_comment_insert;
    /**
     * 评论栏
     */
    EditText et_pop_comments_insert;
    /**
     * 评论栏的确定按钮
     */
    TextView tv_pop_comments_submit,tv_live_new_videos;
    /**
     * 评论栏的取消按钮
     */
    TextView tv_pop_comments_cancle;
    /**
     * 评论栏
     */
    PopupWindow popWindowInsert;
    TextView tv_comments_insert,tv_live_video_teamName;
    View vc;
    /**
     * 回复的评论id
     */
    long replyId;
    /**
     * Playback items for the over page, kept as a field so the item click listener can read the
     * URL of the tapped row.
     */
    List<LiveVideoHorizBean> liveVideoHorizBeanList;
    /**
     * newsDataList backs the news tab and newsOverDataList the over page's related news; each
     * click listener reads the row from its own list at tap time.
     */
    List<HomeBean.NewsData> newsDataList,newsOverDataList;
    List<NewsNewCommentsBean> newsNewCommentsBeanList;
    LiveResultBean liveResultBean;
    RelativeLayout relative_live_video_container,relative_live_video_main,relative_video_back,relative_video_full_screen;
    ImageView iv_live_video_full_screen,iv_live_video_back,iv_live_video_share;
    BDCloudVideoView bdCloudVideoView;
    /**
     * True between playVideoByJj and closeVideoByJj; while set, onBackPressed closes the video
     * instead of leaving the screen.
     */
    private Boolean isPlaying = false;
    /**
     * Set only by onPause when it pauses the player behind a visible container; onResume restarts
     * playback only when this is set, then clears it.
     */
    boolean isPausedByOnPause;
    /**
     * Channel list parsed by getVideoUrl; null until that response arrives, and updateViedoData
     * does nothing while it is null.
     */
    LiveVideoBean2 liveVideoBean;
    long videoOpenFailedTimes;
    List<LiveVideoBean> videoBeanList = new ArrayList<>();
    SimpleMediaController simpleMediaController;
    /**
     * Holds at most one pending hide task; every show or tap cancels the previous timer before
     * scheduling a new one.
     */
    private Timer barTimer;
    PopupWindow popBottomView;
    private boolean isLocalVideo = false;
    private boolean isOutVideo = false;

    /**
     * Order matters: initViews must bind the header and panel views before the loaders' callbacks
     * write to them, and initNewsPage runs here because the news tab, index 3, is the one selected
     * at start.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_new);
        context = this;
        matchId = getIntent().getStringExtra("id");
        initViews();
        getData();
        getTabDatas();
        initNewsPage();
    }

    /**
     * Binds the header, the five panel containers and the bottom tab arrays, and gives each tab
     * button a LinearBottomListener carrying its index; the array positions must match the switch
     * cases in that listener.
     */
    private void initViews() {
        RelativeLayout relative_live_new_back = (RelativeLayout) findViewById(R.id.relative_live_new_back);
        relative_live_new_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        iv_live_new_ateam = (ImageView) findViewById(R.id.iv_live_new_ateam);
        iv_live_new_bteam = (ImageView) findViewById(R.id.iv_live_new_bteam);
        iv_live_new_flag_A = (ImageView) findViewById(R.id.iv_live_new_flag_A);
        iv_live_new_flag_B = (ImageView) findViewById(R.id.iv_live_new_flag_B);
        iv_live_new_zan_a = (ImageView) findViewById(R.id.iv_live_new_zan_a);
        iv_live_new_zan_b = (ImageView) findViewById(R.id.iv_live_new_zan_b);
        v_live_new_linea = (View) findViewById(R.id.v_live_new_linea);
        v_live_new_lineb = (View) findViewById(R.id.v_live_new_lineb);
        iv_live_new_line_middle = (ImageView) findViewById(R.id.iv_live_new_line_middle);
        tv_live_new_care = (TextView) findViewById(R.id.tv_live_new_care);
        tv_live_new_time = (TextView) findViewById(R.id.tv_live_new_time);
        tv_live_new_care_num = (TextView) findViewById(R.id.tv_live_new_care_num);
        tv_live_new_title = (TextView) findViewById(R.id.tv_live_new_title);
        tv_live_new_name = (TextView) findViewById(R.id.tv_live_new_name);
        tv_live_new_like_red = (TextView) findViewById(R.id.tv_live_new_like_red);
        tv_live_new_like_blue = (TextView) findViewById(R.id.tv_live_new_like_blue);
        tv_live_new_over_teama = (TextView) findViewById(R.id.tv_live_new_over_teama);
        tv_live_new_over_teamb = (TextView) findViewById(R.id.tv_live_new_over_teamb);
        linear_live_new_pre1 = (LinearLayout) findViewById(R.id.linear_live_new_pre1);
        linear_live_new_comment2 = (LinearLayout) findViewById(R.id.linear_live_new_comment2);
        linear_live_new_live3 = (LinearLayout) findViewById(R.id.linear_live_new_live3);
        linear_live_new_news4 = (LinearLayout) findViewById(R.id.linear_live_new_news4);
        linear_live_new_guess5 = (LinearLayout) findViewById(R.id.linear_live_new_guess5);
        linearLayoutList[0] = (LinearLayout) findViewById(R.id.linear_live_new_bottmo_pre1);
        linearLayoutList[1] = (LinearLayout) findViewById(R.id.linear_live_new_bottmo_comment2);
        linearLayoutList[2] = (LinearLayout) findViewById(R.id.linear_live_new_bottmo_zb3);
        linearLayoutList[3] = (LinearLayout) findViewById(R.id.linear_live_new_bottmo_news4);
        linearLayoutList[4] = (LinearLayout) findViewById(R.id.linear_live_new_bottmo_guess5);
        // One listener per tab, each holding its own index, so a tap knows which panel to show
        // without any lookup.
        for (int i = 0; i < 5; i++) {
            linearLayoutList[i].setOnClickListener(new LinearBottomListener(i));
        }
        imageViewBottomList[0] = (ImageView) findViewById(R.id.iv_live_new_bottom1);
        imageViewBottomList[1] = (ImageView) findViewById(R.id.iv_live_new_bottom2);
        imageViewBottomList[2] = (ImageView) findViewById(R.id.iv_live_new_bottom3);
        imageViewBottomList[3] = (ImageView) findViewById(R.id.iv_live_new_bottom4);
        imageViewBottomList[4] = (ImageView) findViewById(R.id.iv_live_new_bottom5);
        textViewBottomList[0] = (TextView) findViewById(R.id.tv_live_new_bottom1);
        textViewBottomList[1] = (TextView) findViewById(R.id.tv_live_new_bottom2);
        textViewBottomList[2] = (TextView) findViewById(R.id.tv_live_new_bottom3);
        textViewBottomList[3] = (TextView) findViewById(R.id.tv_live_new_bottom4);
        textViewBottomList[4] = (TextView) findViewById(R.id.tv_live_new_bottom5);
        iv_live_new_shares = (ImageView) findViewById(R.id.iv_live_new_shares);
        iv_live_new_shares.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getShareDatas();
            }
        });
        linear_live_new_bottoms = (LinearLayout) findViewById(R.id.linear_live_new_bottoms);
        linear_over_results_match = (LinearLayout) findViewById(R.id.linear_over_results_match);
        sv_live_new_main = (ScrollViewContainsList) findViewById(R.id.sv_live_new_main);
    }


    /**
     * 获取全部信息
     */
    private void getData(){
        // A logged-in user adds a Base64-encoded "param" map with id and userid; an anonymous
        // request sends only the _secdata value.
        String id = getIntent().getStringExtra("id");
        RequestParams requestParams = new RequestParams();
        if (RyPlatform.getInstance().getUserCenter().isLogined()) {
            Map<String,String> param = new HashMap<>();
            param.put("id",id);
            param.put("userid",RyPlatform.getInstance().getUserCenter().getAccount().getUserId());
            requestParams.put("param",U9Utils.getBase64Code(param));
        }
        requestParams.put("_secdata", U9Application.value());
        System.out.println("Live:"+ U9Application.value());
        System.out.println("Live:"+ id);
        // The match id is spliced into the query by replacing the XXXXXX placeholder; a null id
        // makes String.replace throw before any request is sent.
        AsyncHttpUtil.post(Contants.LIVE_SERVER + "/api/Match/getMatchInfo?id=XXXXXX".replace("XXXXXX",id), requestParams, new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                System.out.println("Live基本数据:" + response.toString());
                try {
                    // Only an error code of 0 parses the room; any other value leaves the header
                    // untouched, and refreshLines below then returns at once because both counters
                    // are still 0.
                    if (response.getInt(Contants.ERROR_CODE)==0){
                        Gson gson = new Gson();
                        liveInfoBean = gson.fromJson(response.getString(Contants.OUTPUT), LiveInfoBean.class);
                        System.out.println("Live:New" + liveInfoBean.toString());
                        UIUtils.getBitmapUtils().display(iv_live_new_ateam,liveInfoBean.getRoom().getAimg());
                        UIUtils.getBitmapUtils().display(iv_live_new_bteam,liveInfoBean.getRoom().getBimg());
                        UIUtils.getBitmapUtils().display(iv_live_new_flag_A,liveInfoBean.getRoom().getAcountry());
                        UIUtils.getBitmapUtils().display(iv_live_new_flag_B,liveInfoBean.getRoom().getBcountry());
                        tv_live_new_time.setText(liveInfoBean.getRoom().getFriendlydate());
                        tv_live_new_title.setText(liveInfoBean.getRoom().getAname()+" VS "+liveInfoBean.getRoom().getBname());
                        tv_live_new_name.setText(liveInfoBean.getRoom().getName());
                        tv_live_new_care_num.setText(liveInfoBean.getRoom().getAttennum()+"人关注");
                        ateamZan = liveInfoBean.getRoom().getAteam();
                        bteamZan = liveInfoBean.getRoom().getBteam();
                        tv_live_new_like_red.setText(liveInfoBean.getRoom().getAteam()+"");
                        tv_live_new_like_blue.setText(liveInfoBean.getRoom().getBteam()+"");
                        // requestAttenType mirrors the room's attention flag so the follow
                        // button's first tap sends the opposite request.
                        if (liveInfoBean.getRoom().isattention()) {
                            tv_live_new_care.setText("已关注");
                            requestAttenType = 1;
                        } else {
                            requestAttenType = 0;
                        }
                        // Listeners are attached only after room data arrives, so taps on the
                        // follow and vote controls before the response do nothing.
                        tv_live_new_care.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestAtten(requestAttenType);
                            }
                        });
                        // Side 2 raises the blue counter and side 1 the red one in requestZan's
                        // handler.
                        iv_live_new_zan_b.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestZan(2);
                            }
                        });
                        iv_live_new_zan_a.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestZan(1);
                            }
                        });
                        // The higher score is drawn red; on a tie neither score changes color.
                        // Example: 2 to 1 colors team A's score red and leaves team B's as
                        // inflated.
                        if (liveInfoBean.getRoom().getAscore()>liveInfoBean.getRoom().getBscore()) {
                            tv_live_new_over_teama.setTextColor(Color.RED);
                        }else if (liveInfoBean.getRoom().getAscore()<liveInfoBean.getRoom().getBscore()) {
                            tv_live_new_over_teamb.setTextColor(Color.RED);
                        }
                        tv_live_new_over_teama.setText(liveInfoBean.getRoom().getAscore()+"");
                        tv_live_new_over_teamb.setText(liveInfoBean.getRoom().getBscore()+"");
                        // Status arrives as a string and is parsed to an int: 3 hides the tab bar
                        // and follow controls and builds the over page, 1 keeps the tabs but
                        // replaces the follower count with the online count, and any other value
                        // keeps the default layout.
                        liveStatus = Integer.parseInt(liveInfoBean.getRoom().getStatus());
                        if (liveStatus==3) {
                            sv_live_new_main.setVisibility(View.VISIBLE);
                            linear_live_new_bottoms.setVisibility(View.GONE);
                            tv_live_new_care_num.setVisibility(View.GONE);
                            linear_over_results_match.setVisibility(View.VISIBLE);
                            tv_live_new_care.setVisibility(View.GONE);
                            initOverPage();
                        }else if (liveStatus==1){
                            linear_over_results_match.setVisibility(View.VISIBLE);
                            tv_live_new_care.setVisibility(View.GONE);
                            tv_live_new_care_num.setText(liveInfoBean.getRoom().getLinenum()+"人在线");
                            tv_live_new_care_num.setBackgroundResource(R.drawable.g_gz_bg_2x);
                        }
                    }
                    // Runs for any parsed response, including a nonzero error code, so the bar
                    // reflects whatever the counters hold at that point.
                    refreshLines();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }


    /**
     * 获取tab状态值。
     */
    private void getTabDatas() {

        // Hides every tab button the server reports as 0; xinwen, jingcai and shipin also hide
        // sections of the over page, so this one response governs both layouts. A missing key
        // throws JSONException, which skips all remaining checks.
        RequestParams requestParams = new RequestParams();
        requestParams.put("_secdata", U9Application.value());
        System.out.println("Live:"+ U9Application.value());
        System.out.println("Live:"+ matchId);
        AsyncHttpUtil.post(Contants.LIVE_SERVER + "/api/Match/tabDisplay?id=XXXXXX".replace("XXXXXX",matchId), requestParams, new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                System.out.println("Liveshare:" + response.toString());
                try {
                    if (response.getInt(Contants.ERROR_CODE)==0){
                        System.out.println("Live:New" + response.getJSONObject(Contants.OUTPUT).getInt("qianzhan"));
                        if(response.getJSONObject(Contants.OUTPUT).getInt("qianzhan") ==0){
                            findViewById(R.id.linear_live_new_bottmo_pre1).setVisibility(View.GONE);
                        }
                        if(response.getJSONObject(Contants.OUTPUT).getInt("pinglun") ==0){
                            findViewById(R.id.linear_live_new_bottmo_comment2).setVisibility(View.GONE);
                        }
                        if(response.getJSONObject(Contants.OUTPUT).getInt("zhibo") ==0){
                            findViewById(R.id.linear_live_new_bottmo_zb3).setVisibility(View.GONE);
                        }
                        if(response.getJSONObject(Contants.OUTPUT).getInt("xinwen") ==0){
                            findViewById(R.id.linear_live_new_bottmo_news4).setVisibility(View.GONE);
                            findViewById(R.id.linear_live_new_over_xinwen3).setVisibility(View.GONE);
                        }
                        if(response.getJSONObject(Contants.OUTPUT).getInt("jingcai") ==0){
                            findViewById(R.id.linear_live_new_bottmo_guess5).setVisibility(View.GONE);
                            findViewById(R.id.linear_live_new_over_jingcai2).setVisibility(View.GONE);
                        }
                        if(response.getJSONObject(Contants.OUTPUT).getInt("shipin") ==0){
                            findViewById(R.id.linear_live_new_over_huigu1).setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }


    /**
     * 获取分享数据
     */
    private void getShareDatas() {
        // The loading indicator stays up until one of the three callbacks dismisses it: success or
        // either failure overload.
        showLoading("加载");
        RequestParams requestParams = new RequestParams();
        requestParams.put("_secdata", U9Application.value());
        System.out.println("Live:"+ U9Application.value());
        System.out.println("Live:"+ matchId);
        AsyncHttpUtil.post(Contants.LIVE_SERVER + "/api/Match/shareMatch?id=XXXXXX".replace("XXXXXX",matchId), requestParams, new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                System.out.println("Liveshare:" + response.toString());
                dismissLoading();
                try {
                    if (response.getInt(Contants.ERROR_CODE)==0){
                        Gson gson = new Gson();
                        JSONObject shareBean = response.getJSONObject(Contants.OUTPUT);
                        System.out.println("Live:New" + liveInfoBean);
                        // The five share fields come straight from the output object; if any one
                        // is missing, getString throws JSONException and no dialog opens, although
                        // the loading indicator was already dismissed.
                        showShareDialog(shareBean.getString("lineLink"),shareBean.getString("shareTitle"),shareBean.getString("descContent"),shareBean.getString("imgUrl"),"1");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissLoading();

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                dismissLoading();
            }
        });
    }




    /**
     * 初始化赛前图文直播
     */
    private void initPreViews() {
        // Inflates a fresh pre-match layout each time and removes any earlier one, so a repeat
        // call while isPre1 is false rebinds the list and the three charts before getPreDatas
        // fills them.
        linear_live_new_pre1.setVisibility(View.VISIBLE);
        View view = LayoutInflater.from(this).inflate(R.layout.view_live_new_pre1,null);
        linear_live_new_pre1.removeAllViews();
        linear_live_new_pre1.addView(view);
        lv_live_new_pre_records = (ListView) view.findViewById(R.id.lv_live_new_pre_records);
        pcv_live_new_recent = (PieChartView) view.findViewById(R.id.pcv_live_new_recent);
        pcv_live_new_record = (PieChartView) view.findViewById(R.id.pcv_live_new_record);
        pcv_live_new_recent2 = (PieChartView) view.findViewById(R.id.pcv_live_new_recent2);
        getPreDatas();
    }



    /**
     * 获取赛前图文直播的数据
     */
    private void getPreDatas() {
        // Sends two independent requests: one for the record list and one for the win statistics
        // behind the three pie charts. Their callbacks may finish in either order and each writes
        // only its own views; only the record list success sets isPre1, so a failed record request
        // makes the next tab tap rebuild the panel.
        String id = getIntent().getStringExtra("id");
        RequestParams requestParams = new RequestParams();
        requestParams.put("_secdata", U9Application.value());
        System.out.println("Live:"+ U9Application.value());
        System.out.println("Live:"+ id);
        AsyncHttpUtil.post(Contants.LIVE_SERVER + "/api/Match/matchLists?id=XXXXXX".replace("XXXXXX",id), requestParams, new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                System.out.println("Live:" + response.toString());
                try {
                    if (response.getInt(Contants.ERROR_CODE)==0){
                        Gson gson = new Gson();
                        List<LiveRecordBean> liveRecordBeanList;
                        // The TypeToken keeps the element type so Gson builds LiveRecordBean items
                        // rather than generic maps.
                        liveRecordBeanList = gson.fromJson(response.getString(Contants.OUTPUT),new TypeToken<List<LiveRecordBean>>(){}.getType());
                        LiveNewPreRecordAdapter liveNewPreRecordAdapter = new LiveNewPreRecordAdapter(liveRecordBeanList,LiveNewActivity.this);
                        lv_live_new_pre_records.setAdapter(liveNewPreRecordAdapter);
                        isPre1 = true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);

            }
        });
        RequestParams requestParams2 = new RequestParams();
        requestParams2.put("_secdata", U9Application.value());
        AsyncHttpUtil.post(Contants.LIVE_SERVER + "/api/Match/getGameResults?id=XXXXXX".replace("XXXXXX",id), requestParams2, new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                System.out.println("Live9:" + response.toString());
                try {
                    if (response.getInt(Contants.ERROR_CODE)==0){
                        Gson gson = new Gson();
                        liveResultBean = gson.fromJson(response.getString(Contants.OUTPUT),LiveResultBean.class);
                        // First ring: team A's wins against its total games. Example: 3 wins out
                        // of 5 gives centre text "3/5", a red slice of 3 and a grey slice of 2.
                        PieChartData data = new PieChartData(); // 设置第一个饼图的数据
                        data.setHasCenterCircle(true); // 是否是环形显示
                        data.setCenterCircleColor(Color.WHITE); // 设置环形中间的颜色
                        data.setCenterText1(liveResultBean.getA_win_count() + "/" + liveResultBean.getA_count()); // 环形中间的文字1
                        data.setCenterText1FontSize(12);
                        data.setCenterText1Color(Color.parseColor("#666666"));
                        data.setCenterText2(liveResultBean.getA_winning_rate());
                        data.setCenterText2FontSize(12);
                        data.setCenterText2Color(Color.parseColor("#666666"));
                        data.setCenterCircleScale((float) 0.9); // 设置环形的大小级别
                        List<SliceValue> values = new ArrayList<>();
                        SliceValue sliceValue = new SliceValue(liveResultBean.getA_win_count(), Color.parseColor("#ff3300"));
                        values.add(sliceValue);
                        SliceValue sliceValue1 = new SliceValue(liveResultBean.getA_count() - liveResultBean.getA_win_count(), Color.parseColor("#e2e2e2"));
                        values.add(sliceValue1);
                        data.setValues(values);
                        pcv_live_new_recent.setPieChartData(data);
                        pcv_live_new_recent.setChartRotation(60,false);
                        PieChartData data1 = new PieChartData(); // 设置第二个饼图的数据
                        data1.setHasCenterCircle(true);
                        data1.setCenterCircleColor(Color.WHITE);
                        data1.setCenterText1(liveResultBean.getAb_a_win_count() + "-" + liveResultBean.getAb_b_win_count());
                        data1.setCenterText1FontSize(12);
                        data1.setCenterText1Color(Color.parseColor("#666666"));
                        data1.setCenterCircleScale((float) 0.9); // 设置环形的大小级别
                        List<SliceValue> values1 = new ArrayList<>();
                        // A zero count is drawn as 1 so both slices stay visible, while the centre
                        // text keeps the real numbers. Example: 0 and 4 wins show "0-4" with
                        // slices of 1 and 4.
                        SliceValue sliceValue2 = new SliceValue(liveResultBean.getAb_a_win_count() == 0 ? 1 : liveResultBean.getAb_a_win_count(), Color.parseColor("#ff3300"));
                        values1.add(sliceValue2);
                        SliceValue sliceValue3 = new SliceValue(liveResultBean.getAb_b_win_count() == 0 ? 1 : liveResultBean.getAb_b_win_count(), Color.parseColor("#3b78ce"));
                        values1.add(sliceValue3);
                        data1.setValues(values1);
                        pcv_live_new_record.setPieChartData(data1);
                        pcv_live_new_record.setChartRotation(60,false);
                        PieChartData data2 = new PieChartData(); // 设置第三个饼图的数据
                        data2.setHasCenterCircle(true);
                        data2.setCenterCircleColor(Color.WHITE);
                        data2.setCenterText1(liveResultBean.getB_win_count() + "/" + liveResultBean.getB_count());
                        data2.setCenterText1FontSize(12);
                        data2.setCenterText1Color(Color.parseColor("#666666"));
                        data2.setCenterText2(liveResultBean.getB_winning_rate());
                        data2.setCenterText2FontSize(12);
                        data2.setCenterText2Color(Color.parseColor("#666666"));
                        data2.setCenterCircleScale((float) 0.9); // 设置环形的大小级别
                        List<SliceValue> values2 = new ArrayList<>();
                        // Third ring mirrors the first for team B, with the win slice in blue;
                        // unlike the first two charts, no rotation is set on it.
                        SliceValue sliceValue4 = new SliceValue(liveResultBean.getB_win_count(), Color.parseColor("#4d85d3"));
                        values2.add(sliceValue4);
                        SliceValue sliceValue5 = new SliceValue(liveResultBean.getB_count() - liveResultBean.getB_win_count(), Color.parseColor("#e2e2e2"));
                        values2.add(sliceValue5);
                        data2.setValues(values2);
                        pcv_live_new_recent2.setPieChartData(data2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);

            }
        });
    }

    /**
     * 请求关注
     */
    private void requestAtten(int attenType) {
        // Anonymous users get the login popup and no request is sent. attenType 0 picks the follow
        // endpoint and any other value the unfollow endpoint.
        if (!RyPlatform.getInstance().getUserCenter().isLogined()) {
            new LoginTypePopview(this).initViews();
            return;
        }
        this.requestAttenType = attenType;
        String attenUrl;
        if (attenType==0){
            //关注
            attenUrl = Contants.LIVE_SERVER + "/api/Match/follow?id=XXXXXX";
        }else{
            //取消关注
            attenUrl = Contants.LIVE_SERVER + "/api/Match/unFollow?id=XXXXXX";
        }
        Map<String,String> params = new HashMap<>();
        params.put("userid",RyPlatform.getInstance().getUserCenter().getAccount().getUserId());
        String id = getIntent().getStringExtra("id");
        RequestParams requestParams = new RequestParams();
        requestParams.put("_secdata", U9Application.value());
        requestParams.put("param",U9Utils.getBase64Code(params));
        System.out.println("Live:"+ U9Application.value());
        System.out.println("Live:"+ id);
        // The handler reads the field, not the argument, to pick the toast and label, then flips
        // it so the next tap sends the opposite request; on failure or a nonzero code the label
        // and field stay as they were.
        AsyncHttpUtil.post(attenUrl.replace("XXXXXX",id), requestParams, new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                System.out.println("Live:" + response.toString());
                try {
                    if (response.getInt(Contants.ERROR_CODE)==0){
                        if (requestAttenType==0){
                            Toast.makeText(LiveNewActivity.this,"关注成功",Toast.LENGTH_LONG).show();
                            tv_live_new_care.setText("已关注");
                            requestAttenType = 1;
                        }else{
                            Toast.makeText(LiveNewActivity.this,"取消关注成功",Toast.LENGTH_LONG).show();
                            tv_live_new_care.setText("关注");
                            requestAttenType = 0;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);

            }
        });
    }


    /**
     * 请求点赞
     * 1红；2蓝
     */
    private void requestZan(int zanType) {
        // No login check is made here, unlike requestAtten. On success the local counter for the
        // chosen side rises by one without re-reading the server total, then refreshLines resizes
        // the bar.
        this.zanType = zanType;
        String id = getIntent().getStringExtra("id");
        RequestParams requestParams = new RequestParams();
        requestParams.put("_secdata", U9Application.value());
        System.out.println("Live:"+ U9Application.value());
        System.out.println("Live:"+ id);
        AsyncHttpUtil.post(Contants.LIVE_SERVER + "/api/Match/like?id=XXXXXX&target=YY".replace("XXXXXX",id).replace("YY",zanType+""), requestParams, new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                System.out.println("Live:" + response.toString());
                try {
                    if (response.getInt(Contants.ERROR_CODE)==0){
                        if (LiveNewActivity.this.zanType==1) {
                            ++ateamZan;
                            tv_live_new_like_red.setText(""+ ateamZan);
                        }else{
                            ++bteamZan;
                            tv_live_new_like_blue.setText(""+bteamZan);
                        }
                        refreshLines();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);

            }
        });
    }

    /**
     * 刷新线条
     */
    private void refreshLines() {
        // With no votes on either side the bar is left as inflated. Only team A's line receives a
        // computed weight; team B's line keeps the weight from its layout.
        if (ateamZan==0&&bteamZan==0){
            return;
        }
        // When B has no votes, B's line and the middle marker hide; when A has none, A's line and
        // the marker hide.
        if (bteamZan==0) {
            v_live_new_lineb.setVisibility(View.GONE);
            iv_live_new_line_middle.setVisibility(View.GONE);
        } else {
            v_live_new_lineb.setVisibility(View.VISIBLE);
            iv_live_new_line_middle.setVisibility(View.VISIBLE);
            if (ateamZan == 0) {
                v_live_new_linea.setVisibility(View.GONE);
                iv_live_new_line_middle.setVisibility(View.GONE);
            } else {
                v_live_new_linea.setVisibility(View.VISIBLE);
                iv_live_new_line_middle.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                bteamZan = bteamZan == 0 ? 1 : bteamZan;
                ateamZan = ateamZan == 0 ? 1 : ateamZan;
                // The weight is A's count as a percentage of B's, in integer math. Example: 30 and
                // 20 give 3000 / 20 = 150; 10 and 30 give 1000 / 30 = 33.
                param.weight = (ateamZan * 100) /(bteamZan);
                v_live_new_linea.setLayoutParams(param);
            }
        }
    }

    /**
     * 初始化评论页
     */
    private void initCommentsView(){
        // Builds the comments tab: inflates the comments layout, enables pull in both directions,
        // creates the insert popup through initDialogView2, and asks CommentHttpUtil for the first
        // page with the activity's handler. isComments2 is set before any result arrives, so later
        // tab taps only toggle visibility.
        vc = LayoutInflater.from(this).inflate(R.layout.view_comments_layout, null);

        linear_live_new_comment2.addView(vc, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        linear_live_new_comment2.setVisibility(View.VISIBLE);
        lvComments = (PullToRefreshListView) vc.findViewById(R.id.lv_comments_contents);
        lvComments.setPullDownable(true);
        lvComments.setPullUpable(true);

        lvComments.setGifVis(View.GONE);
        ivCommentLogo = (ImageView) vc.findViewById(R.id.iv_comments_logo);
        ivCommentSofa = (ImageView) vc.findViewById(R.id.iv_comments_sofa);
        initDialogView2();
        tv_comments_insert = (TextView) vc.findViewById(R.id.tv_comments_insert);
        tv_comments_insert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RyPlatform.getInstance().getUserCenter().isLogined()) {
                    // replyId 0 marks a new top-level comment; the list item listener sets it to a
                    // comment id before opening the same popup as a reply.
                    replyId = 0l;
                    showInsert();
                } else {
                    new LoginTypePopview(LiveNewActivity.this).initViews();
                }
            }
        });
        CommentHttpUtil.getInstance().getCommentsList(handler, matchId);
        isComments2 = true;
    }

    /**
     * 弹出评论对话框的确认dialog
     */
    private void initDialogView() {
        // Builds an alert dialog around a plain EditText as a second input path; confirming
        // non-empty text posts it with the current replyId, clears commentList and resets pageNum
        // to 1 so the reload starts from the first page.
        commentInsertView = LayoutInflater.from(this).inflate(R.layout.view_comment_submit, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final EditText et = new EditText(this);
        et.setFocusable(true);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String comment = et.getText().toString();
                if (comment != null && comment.length() > 0) {
                    CommentHttpUtil.getInstance().setCommentPost(handler, matchId, comment, replyId);

                    commentList.clear();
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
        builder.setView(et).setCancelable(true);
        builder.setTitle("请输入内容");
        dialogInsert = builder.create();
        dialogInsert.setCancelable(true);
        dialogInsert.setCanceledOnTouchOutside(true);
        dialogInsert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The keyboard is requested from onShow because the EditText has no window to
                // receive input before the dialog is shown.
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et, 1);
            }
        });

        dialogInsert.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard using the window token of whatever view holds focus inside
                // the dialog at dismiss time.
                inputManager.hideSoftInputFromWindow(dialogInsert.getCurrentFocus().getWindowToken(), 0);
            }
        });
    }

    /**
     * 初始化视频播放窗口
     */
    private void initViedosView(){
        // Sizes the player container to the screen width and 0.57 of it in height; example: a
        // width of 1080 gives a height of 615. It then creates the video view in code, wires it to
        // the media controller, attaches listeners and starts getVideoUrl; playback begins only
        // once the user picks a channel.
        relative_live_video_container = (RelativeLayout) findViewById(R.id.relative_live_video_container);
        ViewGroup.LayoutParams layoutParams = relative_live_video_container.getLayoutParams();
        layoutParams.height = (int) (U9Utils.getInstance().getScreenWidth()*0.57);
        relative_live_video_container.setLayoutParams(layoutParams);
        relative_live_video_main = (RelativeLayout) findViewById(R.id.relative_live_video_main);
        // The access key is set statically before the video view is constructed below.
        BDCloudVideoView.setAK(Contants.BD_ACCESS_KEY);
        iv_live_video_full_screen = (ImageView) findViewById(R.id.iv_live_video_full_screen);
        relative_video_full_screen = (RelativeLayout) findViewById(R.id.relative_video_full_screen);
        relative_video_full_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Full-screen button: from portrait it switches to landscape and hides the share
                // icon; from any other orientation it goes through onBackPressed, whose first
                // branch restores portrait.
                if (getRequestedOrientation()== ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    setScreenStyle(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    iv_live_video_full_screen.setImageResource(R.drawable.s_screen_2x);
                    iv_live_video_share.setVisibility(View.GONE);
                }else{
                    onBackPressed();
                }
            }
        });
        tv_live_video_teamName = (TextView) findViewById(R.id.tv_live_video_teamName);
        relative_video_back = (RelativeLayout) findViewById(R.id.relative_video_back);
        iv_live_video_back = (ImageView) findViewById(R.id.iv_live_video_back);
        relative_video_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        iv_live_video_share = (ImageView) findViewById(R.id.iv_live_video_share);
        iv_live_video_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Writes width and height directly on the existing params object; setScreenStyle later
        // rewrites the same fields when rotating.
        relative_live_video_container.getLayoutParams().width = U9Utils.getInstance().getScreenWidth();
        relative_live_video_container.getLayoutParams().height = (int) (U9Utils.getInstance().getScreenWidth()*0.57);
        bdCloudVideoView = new BDCloudVideoView(this);
        simpleMediaController = (SimpleMediaController)findViewById(R.id.smc_live_video);
        simpleMediaController.setMediaPlayerControl(bdCloudVideoView);
        /**
         * 将视窗添加到布局容器
         */
        relative_live_video_main.addView(bdCloudVideoView);
        bdCloudVideoView.setVideoScalingMode(2);
        videoOpenFailedTimes = 0;
        // 注册listener
        bdCloudVideoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {

            }
        });
        bdCloudVideoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {


            }
        });
        bdCloudVideoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                return false;
            }
        });
        bdCloudVideoView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                return false;
            }
        });
        bdCloudVideoView.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
                // Converts the buffered percent into a position on the timeline. Example: 40
                // percent of a duration of 200000 gives 80000.
                if (simpleMediaController != null && bdCloudVideoView != null) {
                    // 更新总的缓冲时间
                    simpleMediaController.onTotalCacheUpdate(i * bdCloudVideoView.getDuration() / 100);
                }
            }
        });
        // Every player state change asks the controller to refresh its controls.
        bdCloudVideoView.setOnPlayerStateListener(new BDCloudVideoView.OnPlayerStateListener() {
            @Override
            public void onPlayerStateChanged(BDCloudVideoView.PlayerState playerState) {
                if (simpleMediaController != null) {
                    simpleMediaController.changeState();
                }
            }
        });
        simpleMediaController.setMediaPlayerControl(bdCloudVideoView);
        bdCloudVideoView.showCacheInfo(true);
        tv_live_new_videos = (TextView) findViewById(R.id.tv_live_new_videos);
        tv_live_new_videos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("直播按钮show---------------");
                updateViedoData();
            }
        });
        // The channel list is fetched now but shown only when tv_live_new_videos is tapped.
        getVideoUrl();
    }

    /**
     * 获取直播列表Url
     */
    private void getVideoUrl() {
        // A GET with room_id in the query; the whole response body, not an output field, is parsed
        // into LiveVideoBean2. A parse failure stores an empty bean instead of null, and a failed
        // request leaves liveVideoBean as it was.
        AsyncHttpUtil.get(Contants.URL_VIDEO+"?room_id="+matchId, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                System.out.println("直播地址---"+response.toString());
                try {
                    Gson gson = new Gson();
                    liveVideoBean = gson.fromJson(response.toString(),LiveVideoBean2.class);
                } catch (Exception e) {
                    liveVideoBean = new LiveVideoBean2();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Handles two message codes. The first expects a page of comments in msg.obj and fills the
     * comments tab; the second follows a successful post and reloads comments. Any other code is
     * ignored.
     */
    @Override
    void updateUi(Message msg) {
        switch (msg.what) {
            case 2241622:
                // Math.random() * 3 truncates to 0, 1 or 2, so one of the first three entries of
                // R.array.commentLogo is shown; that array must hold at least three entries.
                int random = (int) (Math.random() * 3);
                int logoNum[] = getImagesArray(R.array.commentLogo);
                ivCommentLogo.setImageResource(logoNum[random + 0]);
                lvComments.onRefreshComplete();
                if (msg.obj instanceof ArrayList) {
                    //拉到数据
                    if (commentListAdapter == null) {
                        // Both branches append the page to commentList and build a new adapter
                        // over it; only the first result also creates the list. Because pages
                        // append, a refresh must clear commentList first, as the pull-down
                        // listener and the post handler do.
                        commentList = new ArrayList<NewsNewCommentsBean>();
                        commentList.addAll((ArrayList<NewsNewCommentsBean>) msg.obj);
                        commentListAdapter = new CommentListAdapter(this, commentList, Long.parseLong(matchId));
                        lvComments.setAdapter(commentListAdapter, false);
                    } else {
                        System.out.println("commentList的大小0:" + commentList.size());
                        commentList.addAll((ArrayList<NewsNewCommentsBean>) msg.obj);
                        commentListAdapter = new CommentListAdapter(this, commentList, Long.parseLong(matchId));
                        lvComments.setAdapter(commentListAdapter, false);
                    }
                    System.out.println("commentList的大小1:" + commentList.size());
                    // Pull-down clears the list and fetches page 1; pull-up increments pageNum and
                    // fetches that page, which the next result appends. These listeners are
                    // registered again on every result, replacing the earlier ones.
                    lvComments.setOnStartRefreshListener(new PullToRefreshListView.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            commentList.clear();
                            pageNum = 1;
                            CommentHttpUtil.getInstance().getCommentsList(handler, matchId);
                        }
                    });
                    lvComments.setOnEndRefreshListener(new PullToRefreshListView.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            resetComment = false;
                            pageNum++;
                            CommentHttpUtil.getInstance().getCommentsList(handler, matchId, pageNum + "");
                        }
                    });
                    lvComments.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                            // Positions above zero shift down by one, so row 3 maps to commentList
                            // index 2 while rows 0 and 1 both map to index 0; the chosen comment's
                            // id becomes replyId for the popup.
                            if (position > 0) {
                                position -= 1;
                            }
                            replyId = Long.parseLong(commentList.get(position).getCommentid());
                            System.out.println("点击了第几个评论" + position);
                            if (RyPlatform.getInstance().getUserCenter().isLogined()) {
                                showInsert();
                            } else {
                                new LoginTypePopview(LiveNewActivity.this).initViews();
                            }
                        }
                    });
                    // The sofa image marks an empty list and is hidden again as soon as a page
                    // brings rows.
                    if (commentList.size() == 0) {
                        ivCommentSofa.setVisibility(View.VISIBLE);
                    } else {
                        ivCommentSofa.setVisibility(View.GONE);
                    }
                    // The list is sized to its full content height, so every loaded row is laid
                    // out at once inside the outer layout.
                    setListViewHeightBasedOnChildren(lvComments);
                } else {
                    //这条新闻没有评论
                    ivCommentSofa.setVisibility(View.VISIBLE);
                }
                break;
            // After a post, TaskUtils is told about task "7", then comments reload. lvComments is
            // null when the comments tab was never built, as on the over page, so getCommentsData
            // refreshes that list; otherwise commentList is cleared and page 1 is fetched,
            // matching pageNum being reset to 1 by the submit handlers.
            case 28674:
                System.out.println("评论成功-----------------------------------------");
                TaskUtils.getInstance().submitTast("7", this);
                if (lvComments == null) {
                    getCommentsData();
                } else {
                    if (commentList != null) {
                        commentList.clear();
                    }
                    CommentHttpUtil.getInstance().getCommentsList(handler, matchId);
                }


                break;
            default:
                break;
        }
    }


    /**
     * 播放视频
     */
    private void playVideoByJj(String url) {
        // Shows the video area and sets isPlaying, then stops any current stream so switching
        // channels replaces playback rather than layering it. Requires initViedosView to have
        // created bdCloudVideoView.
        findViewById(R.id.relative_videos).setVisibility(View.VISIBLE);
        isPlaying = true;
        bdCloudVideoView.stopPlayback();
        bdCloudVideoView.setVideoPath(url);
        bdCloudVideoView.start();
        bdCloudVideoView.setKeepScreenOn(true);
    }

    /**
     * 关闭视频
     */
    private void closeVideoByJj(){
        // Hides the video area and clears isPlaying first, then stops the player only when both
        // the view and its container exist; an exception while stopping is printed and swallowed.
        findViewById(R.id.relative_videos).setVisibility(View.GONE);
        isPlaying = false;
        try {
            if (bdCloudVideoView!=null&&relative_live_video_container!=null) {
                bdCloudVideoView.stopPlayback();
                bdCloudVideoView.setKeepScreenOn(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新直播列表
     */
    private void updateViedoData() {
        // Returns silently until a channel list is available, which covers a tap before
        // getVideoUrl's response. Each call builds a new bottom popup, dims the window to half
        // opacity and restores full opacity on dismiss.
        if (liveVideoBean == null || liveVideoBean.getOutput() == null) {
            return;
        }
        popBottomView = new PopupWindow(this);
        popBottomView.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popBottomView.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(this).inflate(R.layout.view_pop_bottom_layout, null);
        popBottomView.setContentView(view);
        popBottomView.setFocusable(true);
        popBottomView.setTouchable(true);
        popBottomView.setOutsideTouchable(true);
        PaintDrawable back=new PaintDrawable();
        popBottomView.setBackgroundDrawable(back);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = 0.5f;
        this.getWindow().setAttributes(lp);

        ListView lv_pop_bottom_list = (ListView) view.findViewById(R.id.lv_pop_bottom_list);
        TextView tv_live_new_cancle = (TextView) view.findViewById(R.id.tv_live_new_cancle);
        tv_live_new_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBottomView.dismiss();
            }
        });
        lv_pop_bottom_list.setAdapter(new LiveNewChannelAdapter(liveVideoBean.getOutput().getVideomsg(),this));

        popBottomView.showAtLocation(tv_live_new_videos, Gravity.BOTTOM,0,0);
        popBottomView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha=1.0f;
                getWindow().setAttributes(lp);
            }
        });
        lv_pop_bottom_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popBottomView.dismiss();
                // Channels of type 1 open through U9Utils.openVideoPlayer; any other type plays
                // inside this screen through playVideoByJj. The popup is dismissed first in both
                // cases.
                if (liveVideoBean.getOutput().getVideomsg().get(position).getType()==1) {
                    U9Utils.getInstance().openVideoPlayer(LiveNewActivity.this,liveVideoBean.getOutput().getVideomsg().get(position).getUrl());
                } else {
                    playVideoByJj(liveVideoBean.getOutput().getVideomsg().get(position).getUrl());
                }
            }
        });
    }


    /**
     * 初始化赛前新闻列表
     */
    private void initNewsPage() {
        // Shows the news panel and loads it; called from onCreate and again from the news tab
        // while isNews4 is still false.
        linear_live_new_news4.setVisibility(View.VISIBLE);
        lv_live_new_news = (ListView) findViewById(R.id.lv_live_new_news);
        getNewsData();
    }

    /**
     * 获取赛前新闻数据
     */
    private void getNewsData(){
        String id = getIntent().getStringExtra("id");
        RequestParams requestParams = new RequestParams();
        requestParams.put("_secdata", U9Application.value());
        System.out.println("LiveU9Application:"+ U9Application.value());
        System.out.println("LivematchId:"+ id);
        // Passes num=10; getRelatedNews reuses this same URL with num=2. isNews4 is set only on a
        // successful parse, so a failed load is retried on the next tab tap.
        AsyncHttpUtil.post(Contants.LIVE_SERVER + "/api/Match/getRelatedNewsV1?id=XXXXXX&num=10".replace("XXXXXX",id), requestParams, new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                System.out.println("Live新闻返回:" + response.toString());
                try {
                    if (response.getInt(Contants.ERROR_CODE)==0){
                        Gson gson = new Gson();
                        newsDataList = gson.fromJson(response.getString(Contants.OUTPUT),new TypeToken<List<HomeBean.NewsData>>(){}.getType());
                        LiveRelatedNewsAdapter liveRelatedNewsAdapter = new LiveRelatedNewsAdapter(newsDataList,LiveNewActivity.this);
                        lv_live_new_news.setAdapter(liveRelatedNewsAdapter);
                        isNews4 = true;
                        // Tapping a row opens NewsNewActivity with that item's fields as extras;
                        // the listener reads newsDataList at tap time.
                        lv_live_new_news.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                System.out.println("点击了------" + position);
                                Intent intent = new Intent(LiveNewActivity.this, NewsNewActivity.class);
                                intent.putExtra("newsId", newsDataList.get(position).getId());
                                intent.putExtra("open_id", newsDataList.get(position).getOpenid());
                                intent.putExtra("classId", newsDataList.get(position).getClassid());
                                intent.putExtra("image", newsDataList.get(position).getIcon());
                                intent.putExtra("url", newsDataList.get(position).getUrl());
                                intent.putExtra("title", newsDataList.get(position).getTitle());
                                intent.putExtra("cms_site", newsDataList.get(position).getCms_site());
                                intent.putExtra("cms_id", newsDataList.get(position).getChannel_id());
                                startActivity(intent);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }

    /**
     * 初始化竞猜页面
     */
    private void initGuessPage() {
        // Creates the GuessFragment once, sets mode 1 and the match id before the transaction
        // commits, and places it in the guess container; later calls only show the container.
        linear_live_new_guess5.setVisibility(View.VISIBLE);
        if (guessFragment==null){
            guessFragment = new GuessFragment();
            guessFragment.setMode(1);
            guessFragment.setMatchId(matchId);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.linear_live_new_guess5, guessFragment);
            transaction.commit();
        }
        isGuess5 = true;
    }


    /**
     * 初始化赛事结束状态显示
     */
    private void initOverPage() {
        // Builds the over page: binds its lists, wires the my-guess and comment entry points
        // behind a login check, prepares the insert popup, then loads playback, two related news
        // items and comments. Guess results and the score text load only for a logged-in user.
        hlv_live_new_videos = (HorizontalListView) findViewById(R.id.hlv_live_new_videos);
        lvfsv_live_new_relate_news = (ListViewForScrollView) findViewById(R.id.lvfsv_live_new_relate_news);
        lcfsv_live_news_comments = (ListViewForScrollView) findViewById(R.id.lcfsv_live_news_comments);
        lvfsv_live_new_guess = (ListViewForScrollView) findViewById(R.id.lvfsv_live_new_guess);
        tv_live_new_my_score = (TextView) findViewById(R.id.tv_live_new_my_score);
        tv_live_new_my_guess = (TextView) findViewById(R.id.tv_live_new_my_guess);
        tv_live_new_my_guess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RyPlatform.getInstance().getUserCenter().isLogined()) {
                    Intent intent = new Intent(LiveNewActivity.this, MyGuessActivity.class);
                    startActivity(intent);
                } else {
                    new LoginTypePopview(LiveNewActivity.this).initViews();
                }
            }
        });
        linear_comment_insert = (LinearLayout) findViewById(R.id.linear_comment_insert);
        linear_comment_insert.setVisibility(View.VISIBLE);
        linear_comment_insert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RyPlatform.getInstance().getUserCenter().isLogined()) {
                    replyId = 0l;
                    showInsert();
                } else {
                    new LoginTypePopview(LiveNewActivity.this).initViews();
                }
            }
        });
        // Must run before the insert bar is tapped, since it creates popWindowInsert, which
        // showInsert displays.
        initDialogView2();
        getVideosBackData();
        getRelatedNews();
        getCommentsData();
        if (RyPlatform.getInstance().getUserCenter().isLogined()) {
            getGuessData();
            tv_live_new_my_score.setText("U菜花："+ RyPlatform.getInstance().getUserCenter().getAccount().getScore());
        }
    }

    /**
     * Delegates to initCommentsInsert; the comments tab and the over page both call this, and each
     * call replaces popWindowInsert and its field-bound views.
     */
    private void initDialogView2() {
        initCommentsInsert();
    }

    /**
     * 初始化评论插入
     */
    private void initCommentsInsert() {
        // Builds the white bottom popup with an EditText and submit and cancel buttons; it is
        // focusable with INPUT_METHOD_NEEDED and ADJUST_RESIZE so the keyboard can open and push
        // it up, and outside touches do not dismiss it.
        popWindowInsert = new PopupWindow(context);
        View mPopView = LayoutInflater.from(context).inflate(R.layout.pop_comments_insert, null);
        popWindowInsert.setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        ViewGroup.LayoutParams lp_head = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopView.setLayoutParams(lp_head);

        popWindowInsert.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popWindowInsert.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindowInsert.setContentView(mPopView);
        popWindowInsert.setFocusable(true);
        popWindowInsert.setTouchable(true);
        popWindowInsert.setOutsideTouchable(false);
        popWindowInsert.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWindowInsert.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        //菜单关闭事件
        popWindowInsert.setOnDismissListener(new PopupWindow.OnDismissListener() {

            // Runs after et_pop_comments_insert is assigned below, so the reference is set by
            // then. Restores the window opacity dimmed by showInsert, hides the keyboard and
            // clears the text so the next open starts empty.
            public void onDismiss() {
                //关闭恢复
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1;
                getWindow().setAttributes(lp);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_pop_comments_insert.getWindowToken(), 0);
                et_pop_comments_insert.setText("");
            }
        });
        // 获取自定义布局中的控件
        et_pop_comments_insert = (EditText) mPopView.findViewById(R.id.et_pop_comments_insert);
        tv_pop_comments_submit = (TextView) mPopView.findViewById(R.id.tv_pop_comments_submit);
        tv_pop_comments_cancle = (TextView) mPopView.findViewById(R.id.tv_pop_comments_cancle);
        tv_pop_comments_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindowInsert.dismiss();
            }
        });
        tv_pop_comments_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The first check rejects empty text, the second text made only of whitespace;
                // example: three spaces pass the first check and fail the second.
                if (TextUtils.isEmpty(et_pop_comments_insert.getText().toString())) {
                    Toast.makeText(context, "内容不能为空", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(et_pop_comments_insert.getText().toString().trim())) {
                    Toast.makeText(context, "内容不能为空", Toast.LENGTH_LONG).show();
                    return;
                }

                // Posts the trimmed text with the current replyId, 0 for a new comment, and resets
                // pageNum to 1 for the reload that follows a successful post.
                CommentHttpUtil.getInstance().setCommentPost(handler, matchId, et_pop_comments_insert.getText().toString().trim(), replyId);
                pageNum = 1;
                popWindowInsert.dismiss();

            }
        });
    }

    /**
     * Dims the window, anchors the popup to the over page's insert bar when it exists or else to
     * the comments tab's insert text, and requests the keyboard after a short delay.
     */
    private void showInsert() {
        //显示窗口
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        if (linear_comment_insert!=null) {
            popWindowInsert.showAtLocation(linear_comment_insert, Gravity.BOTTOM, 0, 0);
        } else if (tv_comments_insert!=null) {
            popWindowInsert.showAtLocation(tv_comments_insert, Gravity.BOTTOM, 0, 0);
        }
        showSoft(et_pop_comments_insert);
    }

    /**
     * 获取直播的回顾数据
     */
    private void getVideosBackData() {
        // Fills the horizontal playback list; a tap opens WebActivity with the item's URL and a
        // "hidden" extra.
        String id = getIntent().getStringExtra("id");
        RequestParams requestParams = new RequestParams();
        requestParams.put("_secdata", U9Application.value());
        System.out.println("Live:"+ U9Application.value());
        System.out.println("Live:"+ id);
        AsyncHttpUtil.post(Contants.LIVE_SERVER + "/api/Match/getPlayBack?id=XXXXXX".replace("XXXXXX",id), requestParams, new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                System.out.println("Live:" + response.toString());
                try {
                    if (response.getInt(Contants.ERROR_CODE)==0){
                        Gson gson = new Gson();
                        liveVideoHorizBeanList = gson.fromJson(response.getString(Contants.OUTPUT),new TypeToken<List<LiveVideoHorizBean>>(){}.getType());
                        LiveHorizonAdapter liveHorizonAdapter = new LiveHorizonAdapter(liveVideoHorizBeanList,LiveNewActivity.this);
                        hlv_live_new_videos.setAdapter(liveHorizonAdapter);
                        hlv_live_new_videos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(LiveNewActivity.this,WebActivity.class);
                                intent.putExtra("url",liveVideoHorizBeanList.get(position).getUrl());
                                intent.putExtra("hidden","hidden");
                                startActivity(intent);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);

            }
        });
    }

    /**
     * 获取评论数据
     */
    private void getCommentsData() {
        // Loads the over page's comments with its own GET, not through CommentHttpUtil, sending
        // aid, site "live", channelid "1" and p "0". Success here is status 1 rather than
        // ERROR_CODE 0, and the sofa image appears for a null or empty result.
        RequestParams params = new RequestParams();
        params.put("aid", matchId);
        params.put("site", "live");
        params.put("channelid", "1");
        params.put("p", "0");
        System.out.println("获取评论请求参数:"+params.toString());
        AsyncHttpUtil.get(Contants.GET_COMMENTS, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                try {
                    System.out.println("获取评论返回的数据01:" + response.toString());
                    if (response.getInt("status") == 1) {
                        Gson gson = new Gson();
                        newsNewCommentsBeanList = gson.fromJson(response.getString("data"),new TypeToken<List<NewsNewCommentsBean>>(){}.getType());
                        CommentListAdapter commentListAdapter = new CommentListAdapter(LiveNewActivity.this, newsNewCommentsBeanList, Long.parseLong(matchId));
                        lcfsv_live_news_comments.setAdapter(commentListAdapter);
                        if (newsNewCommentsBeanList==null||newsNewCommentsBeanList.size()==0) {
                            findViewById(R.id.iv_live_comments_sofa).setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }


    /**
     * 获取竞猜数据
     */
    private void getGuessData() {
        // Returns for anonymous users, repeating the check initOverPage already makes. id and
        // userid go Base64-encoded in param, and no _secdata is sent on this request.
        if (!RyPlatform.getInstance().getUserCenter().isLogined()) {
            return;
        }
        Map<String,String> guessMap = new HashMap<>();
        guessMap.put("id",matchId);
        guessMap.put("userid",RyPlatform.getInstance().getUserCenter().getAccount().getUserId());
        RequestParams requestParams = new RequestParams();
        requestParams.put("param",U9Utils.getBase64Code(guessMap));
        System.out.println("Live1:"+requestParams.toString());
        AsyncHttpUtil.post(Contants.LIVE_SERVER + "/api/Match/getUserLottery", requestParams, new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                System.out.println("竞猜----:" + response.toString());
                try {
                    if (response.getInt(Contants.ERROR_CODE)==0){
                        Gson gson = new Gson();
                        List<LiveGuessBean> liveGuessBeanList = gson.fromJson(response.getString(Contants.OUTPUT),new TypeToken<List<LiveGuessBean>>(){}.getType());
                        LiveGuessReAdapter liveGuessReAdapter = new LiveGuessReAdapter(liveGuessBeanList,LiveNewActivity.this);
                        lvfsv_live_new_guess.setAdapter(liveGuessReAdapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }

    /**
     * 获取相关新闻
     */
    private void getRelatedNews() {
        // Reuses the news URL but swaps num=10 for num=2, giving the over page a short list;
        // clicks open NewsNewActivity from newsOverDataList.
        RequestParams requestParams = new RequestParams();
        requestParams.put("_secdata", U9Application.value());
        System.out.println("Live:"+ U9Application.value());
        System.out.println("Live:"+ matchId);
        AsyncHttpUtil.post(Contants.LIVE_SERVER + "/api/Match/getRelatedNewsV1?id=XXXXXX&num=10".replace("XXXXXX",matchId).replace("num=10","num=2"), requestParams, new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                System.out.println("Live:" + response.toString());
                try {
                    if (response.getInt(Contants.ERROR_CODE)==0){
                        Gson gson = new Gson();
                        newsOverDataList = gson.fromJson(response.getString(Contants.OUTPUT),new TypeToken<List<HomeBean.NewsData>>(){}.getType());
                        LiveRelatedNewsAdapter liveRelatedNewsAdapter = new LiveRelatedNewsAdapter(newsOverDataList,LiveNewActivity.this);
                        lvfsv_live_new_relate_news.setAdapter(liveRelatedNewsAdapter);
                        lvfsv_live_new_relate_news.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                System.out.println("点击了------" + position);
                                Intent intent = new Intent(LiveNewActivity.this, NewsNewActivity.class);
                                intent.putExtra("newsId", newsOverDataList.get(position).getId());
                                intent.putExtra("open_id", newsOverDataList.get(position).getOpenid());
                                intent.putExtra("classId", newsOverDataList.get(position).getClassid());
                                intent.putExtra("image", newsOverDataList.get(position).getIcon());
                                intent.putExtra("url", newsOverDataList.get(position).getUrl());
                                intent.putExtra("title", newsOverDataList.get(position).getTitle());
                                intent.putExtra("cms_site", newsOverDataList.get(position).getCms_site());
                                intent.putExtra("cms_id", newsOverDataList.get(position).getCms_channelid());
                                startActivity(intent);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);

            }
        });
    }


    /**
     * One instance per tab button, holding that button's index from 0 to 4.
     */
    class LinearBottomListener implements View.OnClickListener {

        /**
         * 点击的位置
         */
        int position;

        public LinearBottomListener(int position) {
            this.position = position;
        }

        /**
         * A tap on the current tab is ignored. Otherwise it recolors the old and new labels,
         * resets all five icons to their grey variants and hides all five panels, then highlights
         * and shows the chosen one, building it on first use; currentPage is updated last.
         */
        @Override
        public void onClick(View v) {
            if (currentPage==this.position) {
                return ;
            }

            // Only the previous and new labels change color, which relies on currentPage always
            // naming the highlighted label.
            textViewBottomList[currentPage].setTextColor(Color.parseColor("#888888"));
            textViewBottomList[this.position].setTextColor(Color.parseColor("#3b78ce"));

            imageViewBottomList[0].setImageResource(R.drawable.ico_sj_g_2x);
            imageViewBottomList[1].setImageResource(R.drawable.ico_pl_g_2x);
            imageViewBottomList[2].setImageResource(R.drawable.ico_zb_g_2x);
            imageViewBottomList[3].setImageResource(R.drawable.ico_xw_g_2x);
            imageViewBottomList[4].setImageResource(R.drawable.ico_jc_g_2x);
            linear_live_new_pre1.setVisibility(View.GONE);
            linear_live_new_comment2.setVisibility(View.GONE);
            linear_live_new_live3.setVisibility(View.GONE);
            linear_live_new_news4.setVisibility(View.GONE);
            linear_live_new_guess5.setVisibility(View.GONE);
            switch (this.position) {
                case 0:
                    imageViewBottomList[0].setImageResource(R.drawable.ico_sj_b_2x);
                    if (isPre1) {
                        linear_live_new_pre1.setVisibility(View.VISIBLE);
                    } else {
                        initPreViews();
                    }
                    break;
                case 1:
                    imageViewBottomList[1].setImageResource(R.drawable.ico_pl_b_2x);
                    if (isComments2) {
                        linear_live_new_comment2.setVisibility(View.VISIBLE);
                    } else {
                        initCommentsView();
                    }
                    break;
                case 2:
                    imageViewBottomList[2].setImageResource(R.drawable.ico_zb_b_2x);
                    // The live panel is made visible in both branches; while isLive3 is false,
                    // initViedosView runs to create and wire the player.
                    if (isLive3) {
                        linear_live_new_live3.setVisibility(View.VISIBLE);
                    } else {
                        linear_live_new_live3.setVisibility(View.VISIBLE);
                        initViedosView();
                    }
                    break;
                case 3:
                    imageViewBottomList[3].setImageResource(R.drawable.ico_xw_b_2x);
                    if (isNews4) {
                        linear_live_new_news4.setVisibility(View.VISIBLE);
                    } else {
                        initNewsPage();
                    }
                    break;
                case 4:
                    imageViewBottomList[4].setImageResource(R.drawable.ico_jc_b_2x);
                    if (isGuess5) {
                        linear_live_new_guess5.setVisibility(View.VISIBLE);
                    } else {
                        initGuessPage();
                    }
                    break;
                default:
                    break;
            }
            currentPage = this.position;
        }
    }

    /**
     * Base-class hooks left empty; this screen wires its own listeners in initViews and the panel
     * builders.
     */
    @Override
    void onClicks(View v) {

    }

    @Override
    void rightTextClick() {

    }

    @Override
    void leftTextClick(View v) {

    }


    /**
     * Copies the resource ids of a typed array resource into an int array, using 0 for entries
     * without an id, and recycles the TypedArray before returning.
     */
    private int[] getImagesArray(int id) {
        TypedArray startTypedArray = getResources().obtainTypedArray(id);
        int[] number = new int[startTypedArray.length()];
        for (int i = 0; i < number.length; i++) {
            number[i] = startTypedArray.getResourceId(i, 0);
        }
        startTypedArray.recycle();
        return number;
    }


    /**
     * Portrait restores the container to screen width by 0.57 of it and clears the full-screen
     * flags; any other type forces landscape, sizes the container to screen height by screen
     * width, and sets FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS. Both branches call
     * FullScreenUtils.toggleHideyBar, so the bars flip on every call.
     */
    private void setScreenStyle(int type){
        if (type==ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(type);
            FullScreenUtils.toggleHideyBar(this);
            relative_live_video_container.getLayoutParams().width = U9Utils.getInstance().getScreenWidth();
            relative_live_video_container.getLayoutParams().height = (int) (U9Utils.getInstance().getScreenWidth()*0.57);
            WindowManager.LayoutParams attr = getWindow().getAttributes();//设置是否全屏
            attr.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;//设置是否全屏
            getWindow().setAttributes(attr);//设置是否全屏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);//设置是否全屏
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            FullScreenUtils.toggleHideyBar(this);
            // Width and height take the two screen measures swapped, so the container fills the
            // rotated display.
            relative_live_video_container.getLayoutParams().width = U9Utils.getInstance().getScreenHeight();
            relative_live_video_container.getLayoutParams().height = U9Utils.getInstance().getScreenWidth();
            WindowManager.LayoutParams attr = getWindow().getAttributes();//设置是否全屏
            attr.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;//设置是否全屏
            getWindow().setAttributes(attr);//设置是否全屏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);//设置是否全屏
        }
    }

    /**
     * Back unwinds in steps: from any requested orientation other than portrait it returns to
     * portrait; in portrait with a video playing it closes the video; only then does the activity
     * handle Back normally.
     */
    @Override
    public void onBackPressed() {
        System.out.println("----"+getRequestedOrientation());
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            iv_live_video_full_screen.setImageResource(R.drawable.f_screen_2x);
            setScreenStyle(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        } else if (isPlaying) {
            closeVideoByJj();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Pairs with onStop: the player moves to the background on stop and back to the foreground on
     * restart, with the keep-screen-on flag following.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        if (bdCloudVideoView != null) {
            // 后台恢复播放
            bdCloudVideoView.enterForeground();
            bdCloudVideoView.setKeepScreenOn(true);
        }
    }

    @Override
    protected void onStop() {

        if (bdCloudVideoView != null) {
            // 切到后台
            bdCloudVideoView.enterBackground();
            bdCloudVideoView.setKeepScreenOn(false);
        }
        super.onStop();
    }

    /**
     * Restarts the player only when onPause set isPausedByOnPause, and clears the flag so a later
     * resume without such a pause does not start it again.
     */
    @Override
    protected void onResume() {
        super.onResume();

        Log.e("LiveActivity,", "Activity生命周期，onResume");

        // 从后台切回来
        // 但是要确保，onPause的时候有走释放分支，否则可能正在播放，就开始播放了
        if (bdCloudVideoView != null && isPausedByOnPause) {
            System.out.println("LiveActivity：：：onResume");
            bdCloudVideoView.start();
            bdCloudVideoView.setKeepScreenOn(true);
            isPausedByOnPause = false;
        }else{
            System.out.println("直播按钮的出现、；；+contentWebView.loadUrl  1");
        }
    }

    /**
     * Stops and releases the player before the base teardown; skipped when the video tab was never
     * opened, since bdCloudVideoView is then null.
     */
    @Override
    protected void onDestroy() {

        if (bdCloudVideoView != null) {
            bdCloudVideoView.setKeepScreenOn(false);
            bdCloudVideoView.stopPlayback();
            bdCloudVideoView.release();
        }
        super.onDestroy();
    }

    /**
     * bdCloudVideoView is created only by initViedosView, which also binds
     * relative_live_video_container, so the container check can run once the view exists. Pausing
     * happens only while the container is visible.
     */
    @Override
    protected void onPause() {

        super.onPause();

        Log.e("LiveActivity,", "Activity生命周期，隐藏");

        if (bdCloudVideoView != null) {
            //唯一让变true的地方在这里
            if(relative_live_video_container.getVisibility()==View.VISIBLE){
                System.out.println("LiveActivity：：：onPause");
                bdCloudVideoView.pause();
                bdCloudVideoView.setKeepScreenOn(false);
                isPausedByOnPause = true;
            }
        }
    }

    /**
     * 视频点击监听
     * click event for empty area
     * @param view
     */
    public void onLiveClickEmptyArea(View view) {
        // Toggles the media controller together with the full-screen, back, share and team-name
        // overlays. Any pending hide timer is cancelled first, and showing the overlays schedules
        // a new one.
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
     * Schedules a single hide 3000 ms from now. Timer runs its task on its own thread, so the view
     * changes are posted to the controller's main-thread handler.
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
        }, 3000);
    }

    /**
     * Measures every adapter row and sets the list height to their sum plus the dividers between
     * rows. Example: three rows of 100 px with a 2 px divider give 300 + 2 * 2 = 304. Returns
     * without change when the list or its adapter is null.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        if (listView == null) {
            return;
        }
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes an unspecified MeasureSpec on both axes, so each row reports
            // its natural size.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * Waits 100 ms before focusing the field and requesting the keyboard, giving the popup shown
     * just before it time to attach its window.
     */
    private void showSoft(final EditText editText) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) editText
                        .getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, 0);
            }
        }, 100);
    }

    /**
     * Required by BackHandledInterface; fragment selection is not tracked, and Back is handled
     * entirely by onBackPressed.
     */
    @Override
    public void setSelectedFragment(BaseFragment selectedFragment) {

    }

    /**
     * Reports swipe-back support as true to the base class.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }
}
