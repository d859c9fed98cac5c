/*
 * Shows the detail screen for one match, identified by the fight id and game id passed in the
 * launching intent. onCreate checks the id and starts a header request; when the response parses,
 * initDatas fills the shared fightHeaderBean, builds the tab pager through initViews, and then
 * fills the header with logos, names, score and a video entry. The tabs, the share button, the
 * comment bar and the video controls all read that one bean, so they only work once the request
 * has succeeded. The embedded WebView follows the activity lifecycle through onPause, onResume and
 * onDestroy.
 */
package com.u9.ueslive.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.u9.ueslive.adapter.SaishiDetailVPAdapter;
import com.u9.ueslive.bean.FightHeaderBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.fragment.fightdetail.FightCommentsFragment;
import com.u9.ueslive.fragment.fightdetail.FightDataFragment;
import com.u9.ueslive.fragment.fightdetail.FightGuessFragment;
import com.u9.ueslive.fragment.fightdetail.FightPreViewFragment;
import com.u9.ueslive.utils.TrackDeviceUtils;
import com.u9.ueslive.view.DialogVideoList;
import com.u9.ueslive.view.FightShareFragmentDialog;
import com.umeng.socialize.UMShareAPI;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FightDetailActivity extends BaseActivity {

    /**
     * Held as a field so the callbacks and lambdas below can pass the activity to Glide and to
     * other activities' launch helpers.
     */
    private Context context = this;
    /**
     * Stays null until getDatas succeeds; onClick checks it before sharing, and initViews and
     * initDatas are only reached after it is assigned.
     */
    FightHeaderBean fightHeaderBean;
    private String fightid;
    private String gameId;
    @BindView(R.id.tb_fight_detail_header)
    RelativeLayout tbFightDetailHeader;
    @BindView(R.id.iv_fight_detail_back)
    ImageView ivFightDetailBack;
    @BindView(R.id.tv_fight_detail_title_visible)
    TextView tvFightDetailTitleVisible;
    @BindView(R.id.iv_fight_detail_share)
    ImageView ivFightDetailShare;
    @BindView(R.id.abl_fight_detail)
    AppBarLayout ablFightDetail;
    @BindView(R.id.iv_fight_detail_ateam_logo)
    ImageView ivFightDetailAteamLogo;
    @BindView(R.id.tv_fight_detail_ateam_name)
    TextView tvFightDetailAteamName;
    @BindView(R.id.tv_fight_detail_score_a)
    TextView tvFightDetailScoreA;
    @BindView(R.id.tv_fight_detail_score_middle)
    TextView tvFightDetailScoreMiddle;
    @BindView(R.id.tv_fight_detail_score_b)
    TextView tvFightDetailScoreB;
    @BindView(R.id.iv_fight_detail_bteam_logo)
    ImageView ivFightDetailBteamLogo;
    @BindView(R.id.tv_fight_detail_bteam_name)
    TextView tvFightDetailBteamName;
    @BindView(R.id.linear_fight_detail_t_m)
    LinearLayout linearFightDetailTM;
    @BindView(R.id.tv_fight_detail_time)
    TextView tvFightDetailTime;
    @BindView(R.id.linear_fight_detal_team_a)
    LinearLayout linear_fight_detal_team_a;
    @BindView(R.id.linear_fight_detal_team_b)
    LinearLayout linear_fight_detal_team_b;
    @BindView(R.id.ctl_fight_detail)
    CollapsingToolbarLayout ctlFightDetail;
    @BindView(R.id.tab_fight_detail_tabs2)
    TabLayout tabFightDetailTabs2;
    @BindView(R.id.vp_fight_detail_main)
    ViewPager vpFightDetailMain;
    @BindView(R.id.iv_fight_detail_web_back)
    ImageView ivFightDetailWebBack;
    @BindView(R.id.wv_fight_detail_webs)
    WebView wvFightDetailWebs;
    @BindView(R.id.tv_fight_detal_video)
    TextView tvFightDetalVideo;
    @BindView(R.id.relative_fight_detail_videos)
    RelativeLayout relativeFightDetailVideos;
    @BindView(R.id.relative_fight_detail_layout)
    RelativeLayout relativeFightDetailLayout;
    @BindView(R.id.iv_social_detail_commments_flag)
    ImageView ivSocialDetailCommmentsFlag;
    @BindView(R.id.tv_social_detail_add_new)
    TextView tvSocialDetailAddNew;
    @BindView(R.id.tv_social_detail_comments_num)
    TextView tvSocialDetailCommentsNum;
    @BindView(R.id.relative_fight_detail_comments_insert)
    RelativeLayout relativeFightDetailCommentsInsert;
    /**
     * Template for the in-app live page; the "xxx" placeholder is replaced with the fight's id
     * when the live button is tapped.
     */
    private String liveUrl = "http://live.example/h5/living?fight_id=xxx";
    private long currentTime;
    FightCommentsFragment fightCommentsFragment;
    FightShareFragmentDialog fightShareFragmentDialog;
    DialogVideoList dialogVideoList;
    /**
     * Launches this screen with no source extra, so changeSource uses its status-based default
     * page.
     */
    public static void createAct(Context context, String gameId, String fightid) {
        Intent intent = new Intent(context, FightDetailActivity.class);
        intent.putExtra("fightid", fightid);
        intent.putExtra("gameId", gameId);
        context.startActivity(intent);
    }
    /**
     * Passing "guess" as source makes changeSource open on the page just before the last
     * (comments) page.
     */
    public static void createAct(Context context, String gameId, String fightid, String source) {
        Intent intent = new Intent(context, FightDetailActivity.class);
        intent.putExtra("fightid", fightid);
        intent.putExtra("gameId", gameId);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fight_detail);
        ButterKnife.bind(this);
        // A missing or empty fight id ends the activity before any request is sent, because every
        // request and fragment is keyed by it.
        fightid = getIntent().getStringExtra("fightid");
        gameId = getIntent().getStringExtra("gameId");
        if (TextUtils.isEmpty(fightid)) {
            finish();
            return;
        }
        getDatas();
        currentTime = System.currentTimeMillis();
        setTitleToCollapsingToolbarLayout();

    }

    List<String> tabs;
    List<Fragment> fragmentList;

    /**
     * Builds pages and titles in matching order: preview always, data only when is_show is "1",
     * guess only when is_guess is "1", comments always last. The title list and fragment list must
     * stay index-aligned, because the loop below titles each tab by position.
     */
    private void initViews() {
        tabs = new ArrayList<>();
        fragmentList = new ArrayList<>();
        tabs.add("\u524d\u77bb");
        tabFightDetailTabs2.addTab(tabFightDetailTabs2.newTab());
        fragmentList.add(FightPreViewFragment.newInstance(fightid, gameId, fightHeaderBean));
        //是否有数据
        if ("1".equals(fightHeaderBean.getIs_show())) {
            tabs.add("数据");
            tabFightDetailTabs2.addTab(tabFightDetailTabs2.newTab());
            fragmentList.add(FightDataFragment.newInstance(fightid, gameId, fightHeaderBean));
        }
        //是否有竞猜
        if ("1".equals(fightHeaderBean.getFight_detail().getIs_guess())) {
            fragmentList.add(FightGuessFragment.newInstance(fightid, gameId, fightHeaderBean));
            tabs.add("竞猜");
            tabFightDetailTabs2.addTab(tabFightDetailTabs2.newTab());
        }
        tabs.add("评论");
        fightCommentsFragment = FightCommentsFragment.newInstance(fightid, gameId, fightHeaderBean);
        fragmentList.add(fightCommentsFragment);
        tabFightDetailTabs2.addTab(tabFightDetailTabs2.newTab());
        SaishiDetailVPAdapter adapter = new SaishiDetailVPAdapter(fragmentList, getSupportFragmentManager());
        vpFightDetailMain.setAdapter(adapter);
        // With at most four pages, a limit of 3 keeps every page alive while the user swipes
        // between them.
        vpFightDetailMain.setOffscreenPageLimit(3);
        tabFightDetailTabs2.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager rebuilds the tabs from the adapter, so the tab count here equals
        // fragmentList.size(). The loop then assigns each title from the same position in tabs.
        tabFightDetailTabs2.setupWithViewPager(vpFightDetailMain);
        for (int i = 0; i < tabFightDetailTabs2.getTabCount(); i++) {
            tabFightDetailTabs2.getTabAt(i).setText(tabs.get(i));
        }

        vpFightDetailMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Comments is always the last page, so the insert bar shows only there. For
                // example, with preview, data and comments the bar shows at position 2.
                if (position == fragmentList.size() - 1) {
                    relativeFightDetailCommentsInsert.setVisibility(View.VISIBLE);
                } else {
                    relativeFightDetailCommentsInsert.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The bar forwards taps to the comments fragment, which opens its input.
        relativeFightDetailCommentsInsert.setOnClickListener(view -> fightCommentsFragment.showInsert());
        changeSource();
    }

    /**
     * Picks the first page shown after the tabs are built. With all four pages, "guess" selects
     * index 2, the guess page. Without a guess page, size-2 falls on data or preview. A match
     * whose status equals "进行中" opens index 1, which is data when shown, otherwise guess or
     * comments.
     */
    private void changeSource() {
        if ("guess".equals(getIntent().getStringExtra("source"))) {
            vpFightDetailMain.setCurrentItem(fragmentList.size() - 2);
        } else {

            if ("进行中".equals(fightHeaderBean.getFight_detail().getStatus())) {
                vpFightDetailMain.setCurrentItem(1);
            }
        }
    }

    /**
     * Sends a GET with fight_id and gameId. On success, only the "data" member of the JSON body is
     * parsed into FightHeaderBean. Any parse or JSON error is printed and swallowed, leaving the
     * screen unfilled and the bean null.
     */
    private void getDatas() {
        Map<String, String> map = new HashMap<>();
        map.put("fight_id", fightid);
        map.put("gameId", gameId);
        OkGo.<String>get(Contants.SAISHI_FIGHT_HEADER).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    System.out.println("队员详情数据:" + response.body());
                    Gson gson = new Gson();
                    JSONObject jsonObject = new JSONObject(response.body());
                    fightHeaderBean = gson.fromJson(jsonObject.getString("data"), FightHeaderBean.class);
                    initDatas();


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * initViews runs first so the pager and tabs exist before the header fields are filled.
     */
    private void initDatas() {
        initViews();
        Glide.with(context).load(fightHeaderBean.getFight_detail().getA_team_image()).into(ivFightDetailAteamLogo);
        Glide.with(context).load(fightHeaderBean.getFight_detail().getB_team_image()).into(ivFightDetailBteamLogo);
        tvFightDetailAteamName.setText(fightHeaderBean.getFight_detail().getA_team_name());
        tvFightDetailBteamName.setText(fightHeaderBean.getFight_detail().getB_team_name());
        tvFightDetailTime.setText("BO" + fightHeaderBean.getFight_detail().getBo() + " " + fightHeaderBean.getFight_detail().getFormat_start_date());
        linear_fight_detal_team_a.setOnClickListener(view -> {
            TeamDetailActivity.create(context, fightHeaderBean.getFight_detail().getA_team_id());
        });
        linear_fight_detal_team_b.setOnClickListener(view -> {
            TeamDetailActivity.create(context, fightHeaderBean.getFight_detail().getB_team_id());
        });
        // A status of "未开始" shows VS and blank scores. The span range starts after the A name and
        // its space and covers two characters. For example, "Alpha VS Beta" has A name length 5,
        // so the span is 6..8, which is "VS".
        if ("未开始".equals(fightHeaderBean.getFight_detail().getStatus())) {
            tvFightDetailScoreMiddle.setText("VS");
            tvFightDetailScoreMiddle.setTextColor(Color.parseColor("#333333"));
            tvFightDetailScoreA.setText("");
            tvFightDetailScoreB.setText("");
            SpannableString spannableStringUp = new SpannableString(fightHeaderBean.getFight_detail().getA_team_name() + " VS " + fightHeaderBean.getFight_detail().getB_team_name());
            spannableStringUp.setSpan(new AbsoluteSizeSpan(36), fightHeaderBean.getFight_detail().getA_team_name().length() + 1, fightHeaderBean.getFight_detail().getA_team_name().length() + 1 + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableStringUp.setSpan(new ForegroundColorSpan(Color.parseColor("#ff3300")), fightHeaderBean.getFight_detail().getA_team_name().length() + 1, fightHeaderBean.getFight_detail().getA_team_name().length() + 1 + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            tvFightDetailScoreMiddle.setText(":");
            tvFightDetailScoreB.setText(fightHeaderBean.getFight_detail().getbTeam_score());
            tvFightDetailScoreA.setText(fightHeaderBean.getFight_detail().getaTeam_score());
            // For started matches the string is "A scoreA : scoreB B". With A name "Alpha" and
            // scores "2" and "1", the size span 6..11 covers "2 : 1". The A-win color span 6..8
            // covers "2 ", and the B-win span (length+5 to length+7, so 10..12) covers "1 ". These
            // offsets assume single-character scores.
            SpannableString spannableStringUp = new SpannableString(fightHeaderBean.getFight_detail().getA_team_name() + " " + fightHeaderBean.getFight_detail().getaTeam_score() + " : " + fightHeaderBean.getFight_detail().getbTeam_score() + " " + fightHeaderBean.getFight_detail().getB_team_name());
            spannableStringUp.setSpan(new AbsoluteSizeSpan(36), fightHeaderBean.getFight_detail().getA_team_name().length() + 1, fightHeaderBean.getFight_detail().getA_team_name().length() + 1 + 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // Scores are compared as strings with compareTo, character by character. "2" against
            // "1" gives a positive result, so team A is colored as leading. Equal strings leave
            // both scores grey.
            if (fightHeaderBean.getFight_detail().getaTeam_score().compareTo(fightHeaderBean.getFight_detail().getbTeam_score()) > 0) {
                tvFightDetailScoreA.setTextColor(Color.parseColor("#ff3300"));
                tvFightDetailScoreB.setTextColor(Color.parseColor("#333333"));
                spannableStringUp.setSpan(new ForegroundColorSpan(Color.parseColor("#ff3300")), fightHeaderBean.getFight_detail().getA_team_name().length() + 1, fightHeaderBean.getFight_detail().getA_team_name().length() + 1 + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else if (fightHeaderBean.getFight_detail().getaTeam_score().compareTo(fightHeaderBean.getFight_detail().getbTeam_score()) < 0) {
                tvFightDetailScoreB.setTextColor(Color.parseColor("#ff3300"));
                tvFightDetailScoreA.setTextColor(Color.parseColor("#333333"));
                spannableStringUp.setSpan(new ForegroundColorSpan(Color.parseColor("#ff3300")), fightHeaderBean.getFight_detail().getA_team_name().length() + 5, fightHeaderBean.getFight_detail().getA_team_name().length() + 5 + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                tvFightDetailScoreB.setTextColor(Color.parseColor("#333333"));
                tvFightDetailScoreA.setTextColor(Color.parseColor("#333333"));
            }
        }
        tvFightDetailTitleVisible.setText(fightHeaderBean.getFight_detail().getMatch_name());
        // The in-page live player is used only when gameId is "15" and the status is "进行中". Other
        // games or states fall back to a stream URL, then to the replay list, or hide the video
        // button.
        if ("15".equals(gameId) && "进行中".equals(fightHeaderBean.getFight_detail().getStatus())) {
            tvFightDetalVideo.setVisibility(View.VISIBLE);
            ivFightDetailWebBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Loading a blank page stops the live page's playback before the header is
                    // shown again and the video container is hidden.
                    wvFightDetailWebs.loadUrl("about:blank");
                    ctlFightDetail.setVisibility(View.VISIBLE);
                    relativeFightDetailVideos.setVisibility(View.GONE);
                }
            });
            // Hardware acceleration is turned on for the window before the WebView plays the live
            // page's video.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            WebViewClient webViewClient = new WebViewClient();
            wvFightDetailWebs.setWebViewClient(webViewClient);
            WebChromeClient webChromeClient = new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView webView, int i) {
                    super.onProgressChanged(webView, i);
                }
            };
            wvFightDetailWebs.setWebChromeClient(webChromeClient);

            // The live page needs JavaScript and DOM storage enabled. Caching is disabled so each
            // open fetches the current live page.
            WebSettings webSettings = wvFightDetailWebs.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 0: always allow mixed content
                webSettings.setMixedContentMode(0);
                // Third-party cookies are accepted for this WebView, alongside mixed content, only
                // on Lollipop and later, where these calls exist.
                CookieManager.getInstance().setAcceptThirdPartyCookies(wvFightDetailWebs, true);
            }
            webSettings.setUseWideViewPort(true);
            tvFightDetalVideo.setVisibility(View.VISIBLE);
            tvFightDetalVideo.setText("视频直播");
            tvFightDetalVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    relativeFightDetailVideos.setVisibility(View.VISIBLE);
                    // The video container is made visible and the header collapsed only when the
                    // user taps, so the page does not load until then.
                    wvFightDetailWebs.loadUrl(liveUrl.replace("xxx", fightHeaderBean.getFight_detail().getId()));
                    ctlFightDetail.setVisibility(View.GONE);
                }
            });
        } else {
            // A non-empty stream address opens the separate video player activity in place of the
            // embedded page.
            if (!TextUtils.isEmpty(fightHeaderBean.getFight_detail().getLive_stream_address())) {
                tvFightDetalVideo.setVisibility(View.VISIBLE);
                tvFightDetalVideo.setText("视频直播");
                tvFightDetalVideo.setOnClickListener(view -> {
                    VideoJZActivity.create(context, 1, fightHeaderBean.getFight_detail().getLive_stream_address());
                });
            } else {
                // Replays are offered only when the videos list is non-null and non-empty;
                // otherwise the button is hidden.
                if (fightHeaderBean.getFight_detail().getVideos() != null && !fightHeaderBean.getFight_detail().getVideos().isEmpty()) {
                    tvFightDetalVideo.setVisibility(View.VISIBLE);
                    tvFightDetalVideo.setText("视频回看");
                    tvFightDetalVideo.setOnClickListener(view -> {
                        showVideoDialog();
                    });
                } else {
                    tvFightDetalVideo.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * Hands the fight detail to the dialog as a serializable argument; the dialog reads the replay
     * list from it.
     */
    private void showVideoDialog() {
        dialogVideoList = new DialogVideoList();
        Bundle bundleShare = new Bundle();
        bundleShare.putSerializable("fight_detail", fightHeaderBean.getFight_detail());
        dialogVideoList.setArguments(bundleShare);
        dialogVideoList.show(getSupportFragmentManager(), "video");
    }

    private void setTitleToCollapsingToolbarLayout() {
        ablFightDetail.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            }
        });

    }


    @Override
    void rightTextClick() {
    }

    @Override
    void leftTextClick(View v) {

    }

    @Override
    void onClicks(View v) {

    }

    @Override
    @OnClick({R.id.iv_fight_detail_back, R.id.iv_fight_detail_share})
    public void onClick(View v) {
        // The ids handled here are the ones ButterKnife binds in the OnClick annotation above.
        switch (v.getId()) {
            case R.id.iv_fight_detail_back:
                onBackPressed();
                break;
            case R.id.iv_fight_detail_share:
                // Sharing needs the header data, so taps before the request succeeds do nothing.
                if (fightHeaderBean == null) {
                    break;
                }
                fightShareFragmentDialog = new FightShareFragmentDialog();
                Bundle bundleShare = new Bundle();
                bundleShare.putSerializable("fight_detail", fightHeaderBean.getFight_detail());
                bundleShare.putSerializable("fight_share", fightHeaderBean.getShare());
                fightShareFragmentDialog.setArguments(bundleShare);
                fightShareFragmentDialog.show(getSupportFragmentManager(), "share");
                // Records a share event with the current time and the fight's id through the
                // device tracking helper.
                TrackDeviceUtils.getInstance().addData("61", System.currentTimeMillis(), 0L, "1", fightHeaderBean.getFight_detail().getId(), this);
                break;
        }
    }

    @Override
    void updateUi(Message msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so share flows started from the share dialog receive
        // their outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void showShare() {
    }


    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy so its resources are released while the
        // activity is still alive.
        wvFightDetailWebs.destroy();

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView and its timers so the live page stops running scripts and playback
        // while the screen is hidden.
        wvFightDetailWebs.onPause();
        wvFightDetailWebs.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the timers paused in onPause before resuming the WebView itself.
        wvFightDetailWebs.resumeTimers();
        wvFightDetailWebs.onResume();
    }

}
