/*
 * Shows one news article and its comments. onCreate reads the id, url, cms_id and type extras. It
 * fetches the article from the NEWS_INFO endpoint through OkGo, or from the CMS detail endpoint
 * through AsyncHttpUtil when type is "new_cms". It then renders the HTML body with an appended
 * script in the system WebView, or loads a page URL in the X5 video WebView. After a successful
 * fetch it requests the first page of comments. replyId and replyName are shared state: list and
 * dialog callbacks set them, the comment popup shows them, postNewsComments sends them, and they
 * are cleared once a post response arrives. onResume and onPause record a viewing interval through
 * TrackDeviceUtils.
 */
package com.u9.ueslive.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebViewClient;
import com.u9.ueslive.adapter.CommentInNewAdapter;
import com.u9.ueslive.adapter.recycle.CommentsNewsRecycleAdapter;
import com.u9.ueslive.app.U9Application;
import com.u9.ueslive.bean.NewsCommentsNewBeans;
import com.u9.ueslive.bean.NewsInfoBean;
import com.u9.ueslive.bean.NewsNewCommentsBean;
import com.u9.ueslive.bean.NewsTopicDetailBeans;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.config.UserDefaltData;
import com.u9.ueslive.fragment.dialog.NewsMenusFragmentDialog;
import com.u9.ueslive.fragment.dialog.NewsReplysFragment;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.platform.UserSessionGet;
import com.u9.ueslive.utils.AsyncHttpUtil;
import com.u9.ueslive.utils.ScreenUtil;
import com.u9.ueslive.utils.TaskUtils;
import com.u9.ueslive.utils.TrackDeviceUtils;
import com.dalbevia.eslive.R;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The four empty overrides below satisfy BaseActivity's hooks, and isSupportSwipeBack turns
 * swipe-back on for this screen.
 */
public class NewsNewActivity extends BaseActivity {
    /**
     * Starts as the "cms_id" extra and is replaced by the article's channel id when NEWS_INFO
     * returns one. It is sent as "channelid" and "cid" in every comment request and dialog.
     */
    private String cms_id;
    /**
     * Fixed at "newcms" and sent as the "site" parameter with comment fetches, posts, the replies
     * dialog and the long-press menu.
     */
    private String cms_site = "newcms";

    private Activity context = this;
    private TextView tv_news_new_title;
    private TextView tv_news_new_author;
    private TextView tv_news_new_time;
    private TextView tv_news_new_content;
    private ImageView iv_news_new_no_comments;
    private TextView tv_news_new_add_comment;
    private LinearLayout linear_news_new_comments;
    private TextView tv_news_new_count;
    private TextView tv_news_new_des;
    private ImageView iv_news_new_comments;
    private ImageView iv_news_new_share;
    private RecyclerView rv_news_comments_main;
    /**
     * Comes from the "url" extra, so it is null when the screen is opened through createAct. In
     * type-9 mode it is the page loaded and shared, and it is URL-encoded into the "url" parameter
     * of comment posts and reply dialogs.
     */
    private String url;
    /**
     * Holds the same "newsId" extra as new_open_id. newsId keys the NEWS_INFO request and tracking
     * events, while new_open_id is the "aid" for comments and fills the CMS detail URL.
     */
    private String newsId;
    private NewsInfoBean newsInfoBean;
    private List<NewsNewCommentsBean> newsNewCommentsBeanList;
    private CommentInNewAdapter commentInNewAdapter;
    /**
     * Guards the lazy construction of the comment popup. It is set true after the first build, so
     * later opens reuse the same window and views.
     */
    private boolean isInitComments = false;
    CommentsNewsRecycleAdapter commentsNewsRecycleAdapter;
    PopupWindow popWindowInsert;
    EditText et_pop_comments_insert;
    TextView tv_pop_comments_submit;
    TextView tv_pop_comments_cancle;
    /**
     * Appended after the article HTML so the img and iframe elements already exist when it runs.
     * It forces each one to full width with automatic height, which only works because JavaScript
     * is enabled before the content is loaded.
     */
    String js = "<script type=\"text/javascript\">var imgs = document.getElementsByTagName('img');for(var i = 0; i<imgs.length; i++){imgs[i].style.width = '100%';imgs[i].style.height = 'auto';}var iframes = document.getElementsByTagName('iframe');for(var i = 0; i<iframes.length; i++){iframes[i].style.width = '100%';iframes[i].style.height = 'auto';}</script>";
    private WebView x5wv_news_new;
    private ImageView iv_news_new_back;
    private NewsCommentsNewBeans newsNewCommentsBean2;
    private String title;
    private String shareUrl;
    private String shareContent;
    private String shareImage;
    private String image;
    long inCurrentTime;
    private RelativeLayout relative_news_new_author;
    private NestedScrollView sv_news_new_main;
    LinearLayout linear_pop_comments_reply;
    TextView tv_pop_comments_reply_name;
    /**
     * An empty string means a new top-level comment, and a comment id means a reply to that
     * comment. The value is sent as "pid", and the post success callback resets it to "".
     */
    private String replyId = "";
    private String replyName;
    /**
     * The page URL loaded by updateVideos. It takes the "url" extra in type-9 mode; otherwise it
     * takes the article's url, falling back to redirect_url when url is empty.
     */
    private String showWebUrl;
    private String new_open_id;
    NewsReplysFragment newsReplysFragment;
    /**
     * Filled only on the "new_cms" path. The share, reply-dialog and post code read it instead of
     * newsInfoBean when the type extra is "new_cms".
     */
    NewsTopicDetailBeans.News newsDetailBean;
    private String classId;

    com.tencent.smtt.sdk.WebView x5wv_news_new_video;
    private View view_news_new_divider;

    /**
     * Puts only "newsId" in the intent, so a screen started this way takes the NEWS_INFO path with
     * url, cms_id and type all null.
     */
    public static void createAct(Context context, String newsId) {
        Intent intent = new Intent(context, NewsNewActivity.class);
        intent.putExtra("newsId", newsId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_new);
        inCurrentTime = System.currentTimeMillis();
        newsId = getIntent().getStringExtra("newsId");
        url = getIntent().getStringExtra("url");
        cms_id = getIntent().getStringExtra("cms_id");
        // Reads the same extra as newsId; the two names feed different requests, as described at
        // the fields.
        new_open_id = getIntent().getStringExtra("newsId");
        // Records an open event for this article through TrackDeviceUtils; onPause later records
        // the visible interval under the same first code.
        TrackDeviceUtils.getInstance().addData("12", System.currentTimeMillis(), 0, "1", newsId, this);
        System.out.println("cms内容1：：" + new_open_id);
        initViews();
        if (!TextUtils.isEmpty(cms_id)) {
            TextUtils.isEmpty(cms_site);
        }
        // When the stored SP_TYPE_KEY value (default "0") is "9", the intent url is shown directly
        // in the video view and commenting is hidden. The article fetch below still runs
        // afterwards, so it can replace newsInfoBean and showWebUrl and redraw the page.
        if ("9".equals(UserDefaltData.getInstance().getStringByKey(Contants.SP_TYPE_KEY, "0"))) {
            showWebUrl = url;
            // A blank bean so that code which checks newsInfoBean for null sees it as present
            // until getNewsData overwrites it.
            newsInfoBean = new NewsInfoBean();
            updateVideos();
            iv_news_new_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TrackDeviceUtils.getInstance().addData("13", System.currentTimeMillis(), 0, "1", newsId);
                    showShareDialog(url, title, title, image, "1");
                }
            });
            // INVISIBLE rather than GONE keeps the space these views take in the layout.
            iv_news_new_comments.setVisibility(View.INVISIBLE);
            tv_news_new_add_comment.setVisibility(View.INVISIBLE);
        } else {
            tv_news_new_add_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initCommentsInsert();
                }
            });
            iv_news_new_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TrackDeviceUtils.getInstance().addData("13", System.currentTimeMillis(), 0, "1", newsId);
                    // On the CMS path the detail bean supplies the share data. Otherwise the
                    // fetched NewsInfoBean is used, and a tap before either has loaded does
                    // nothing.
                    if ("new_cms".equals(getIntent().getStringExtra("type")) && newsDetailBean != null) {
                        showShareDialog(newsDetailBean.getUrl(), newsDetailBean.getPost_title(), newsDetailBean.getPost_title(), newsDetailBean.getImg(), "1");
                        return;
                    }
                    if (newsInfoBean == null) {
                        return;
                    }
                    showShareDialog(newsInfoBean.getUrl(), newsInfoBean.getPost_title(), newsInfoBean.getPost_title(), newsInfoBean.getImg(), "1");
                }
            });
        }

        // Both branches end by calling getNewsComments after their own successful response, so
        // comments never load before the article data.
        if ("new_cms".equals(getIntent().getStringExtra("type"))) {
            getNewsDataCMS();
        } else {
            getNewsData();
        }

    }

    /**
     * Binds the fixed views and the back button. The X5 video view is looked up later, in
     * updateVideos, the first time it is needed.
     */
    private void initViews() {
        iv_news_new_back = (ImageView) findViewById(R.id.iv_news_new_back);
        iv_news_new_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewsNewActivity.this.onBackPressed();
            }
        });

        rv_news_comments_main = (RecyclerView) findViewById(R.id.rv_news_comments_main);

        tv_news_new_title = (TextView) findViewById(R.id.tv_news_new_title);
        tv_news_new_author = (TextView) findViewById(R.id.tv_news_new_author);
        tv_news_new_time = (TextView) findViewById(R.id.tv_news_new_time);
        tv_news_new_content = (TextView) findViewById(R.id.tv_news_new_content);
        iv_news_new_no_comments = (ImageView) findViewById(R.id.iv_news_new_no_comments);
        tv_news_new_add_comment = (TextView) findViewById(R.id.tv_news_new_add_comment);
        linear_news_new_comments = (LinearLayout) findViewById(R.id.linear_news_new_comments);
        tv_news_new_count = (TextView) findViewById(R.id.tv_news_new_count);
        tv_news_new_des = (TextView) findViewById(R.id.tv_news_new_des);
        iv_news_new_comments = (ImageView) findViewById(R.id.iv_news_new_comments);
        view_news_new_divider = findViewById(R.id.view_news_new_divider);
        iv_news_new_share = (ImageView) findViewById(R.id.iv_news_new_share);

        // This is android.webkit.WebView from the imports, unlike the Tencent X5 WebView used for
        // video pages.
        x5wv_news_new = (WebView) findViewById(R.id.x5wv_news_new);

        relative_news_new_author = findViewById(R.id.relative_news_new_author);

        sv_news_new_main = findViewById(R.id.sv_news_new_main);

    }


    @Override
    void updateUi(Message msg) {

    }

    @Override
    void onClicks(View v) {

    }

    @Override
    void leftTextClick(View v) {

    }

    @Override
    void rightTextClick() {

    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }


    /**
     * Shows a loading indicator and GETs NEWS_INFO with id=newsId. For example, with code 200 and
     * output {video:"0", post_content:"<p>..</p>"}, the body is rendered by updateNews. With video
     * "1", or with an empty post_content, showWebUrl (url or redirect_url) is loaded by
     * updateVideos instead. Any other code shows a toast containing the server's "message".
     */
    private void getNewsData() {
        showLoading("正在加载~");

        Map<String, String> params = new HashMap<>();
        params.put("id", newsId);
        OkGo.<String>get(Contants.NEWS_INFO)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> infos) {
                        try {
                            Gson gson = new Gson();
                            JSONObject jsonObj = new JSONObject(infos.body());
                            System.out.println("获取帖子想情---" + jsonObj);
                            // Dismissed before the code check so both the success and the toast
                            // branch clear the indicator once the body has parsed as JSON.
                            dismissLoading();
                            if (jsonObj.getInt("code") == 200) {
                                newsInfoBean = gson.fromJson(jsonObj.getString("output"), NewsInfoBean.class);
                                // On this path the comment icon scrolls the NestedScrollView to
                                // the top of the comment list rather than opening another screen.
                                iv_news_new_comments.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        sv_news_new_main.scrollTo(0, rv_news_comments_main.getTop());
                                    }
                                });
                                // Gson yields null when "output" holds no object, and the screen
                                // closes in that case.
                                if (newsInfoBean == null) {
                                    finish();
                                    return;
                                }
                                if (TextUtils.isEmpty(newsInfoBean.getUrl())) {
                                    showWebUrl = newsInfoBean.getRedirect_url();
                                } else {
                                    showWebUrl = newsInfoBean.getUrl();
                                }
                                if ("1".equals(newsInfoBean.getVideo())) {
                                    updateVideos();
                                } else {
                                    if (TextUtils.isEmpty(newsInfoBean.getPost_content())) {
                                        updateVideos();
                                    } else {
                                        updateNews();
                                    }
                                }

                                // The channel id must be in cms_id before getNewsComments runs,
                                // because that request and all later comment actions send it as
                                // "channelid".
                                if (!TextUtils.isEmpty(newsInfoBean.getChannel_id())) {
                                    cms_id = newsInfoBean.getChannel_id();
                                }
                                getNewsComments();
                            } else {
                                Toast.makeText(U9Application.getContext(), "失败:" + jsonObj.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoading();
                    }
                });
    }


    /**
     * The CMS variant substitutes new_open_id for the "XXXXXX" placeholder in the detail URL. It
     * treats error_code 0 as success and parses output.detail into newsDetailBean. A non-zero
     * error_code only dismisses the loading indicator.
     */
    private void getNewsDataCMS() {
        showLoading("正在加载");
        AsyncHttpUtil.get(Contants.NEWS_NEW_CMS_DETAIL.replace("XXXXXX", new_open_id), new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    dismissLoading();
                    System.out.println("返回的数据01:" + response.toString());
                    if (response.getInt("error_code") == 0) {
                        JSONObject data = response.getJSONObject("output");
                        Gson gson = new Gson();
                        newsDetailBean = gson.fromJson(data.getString("detail"), NewsTopicDetailBeans.News.class);
                        // On the CMS path the comment icon opens CommentsNewActivity with aid,
                        // site, cid, title and url instead of scrolling the page.
                        iv_news_new_comments.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent(NewsNewActivity.this, CommentsNewActivity.class);
                                intent.putExtra("aid", new_open_id);
                                intent.putExtra("site", cms_site);
                                intent.putExtra("cid", cms_id);
                                intent.putExtra("title", newsDetailBean.getPost_title());
                                intent.putExtra("url", newsDetailBean.getUrl());
                                startActivity(intent);
                            }
                        });

                        updateNewsCMS();

                        // This path does not fetch newsInfoBean, so the check passes only if an
                        // earlier assignment left a bean with a channel id; otherwise cms_id keeps
                        // its intent value.
                        if (newsInfoBean != null && !TextUtils.isEmpty(newsInfoBean.getChannel_id())) {
                            cms_id = newsInfoBean.getChannel_id();
                        }
                        getNewsComments();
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
        });
    }

    /**
     * Renders a text article: it shows the article WebView, fills the title, writer and date,
     * enables JavaScript for the appended script and loads the HTML. An empty post_content is
     * handed to updateVideos instead.
     */
    private void updateNews() {
        x5wv_news_new.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(newsInfoBean.getPost_content())) {
            updateVideos();
            return;
        } else {
            tv_news_new_title.setText(newsInfoBean.getPost_title());
            tv_news_new_author.setText(newsInfoBean.getPost_writer());
            tv_news_new_time.setText(newsInfoBean.getPost_date());
            x5wv_news_new.getSettings().setDefaultTextEncodingName("UTF -8");//设置默认为utf-8
            x5wv_news_new.getSettings().setJavaScriptEnabled(true);
            // A null base URL means the HTML is loaded without an origin, so relative links in the
            // body have nothing to resolve against.
            x5wv_news_new.loadDataWithBaseURL(null, newsInfoBean.getPost_content() + js, "text/html", "UTF-8", null);
        }
    }

    /**
     * The same rendering as updateNews, driven by newsDetailBean, but without the empty-body
     * fallback to the video view.
     */
    private void updateNewsCMS() {
        x5wv_news_new.setVisibility(View.VISIBLE);
        tv_news_new_title.setText(newsDetailBean.getPost_title());
        tv_news_new_author.setText(newsDetailBean.getPost_writer());
        tv_news_new_time.setText(newsDetailBean.getPost_date());
        x5wv_news_new.getSettings().setDefaultTextEncodingName("UTF -8");//设置默认为utf-8
        x5wv_news_new.getSettings().setJavaScriptEnabled(true);
        x5wv_news_new.loadDataWithBaseURL(null, newsDetailBean.getPost_content() + js, "text/html", "UTF-8", null);
    }

    /**
     * Switches the screen to page mode. It hides the title, the author row, the divider and the
     * article WebView, shows the X5 view stretched to the display size, and loads showWebUrl with
     * no caching. An empty showWebUrl gives a toast and finishes the activity.
     */
    private void updateVideos() {
        showLoading("视频加载中");
        if (TextUtils.isEmpty(showWebUrl)) {
            dismissLoading();
            Toast.makeText(context, "新闻已被删除", Toast.LENGTH_LONG).show();
            finish();
        }
        tv_news_new_title.setVisibility(View.GONE);
        relative_news_new_author.setVisibility(View.GONE);
        view_news_new_divider.setVisibility(View.GONE);
        System.out.println("加载url;" + showWebUrl);
        x5wv_news_new.setVisibility(View.GONE);
        x5wv_news_new_video = findViewById(R.id.x5wv_news_new_video);
        x5wv_news_new_video.setVisibility(View.VISIBLE);
        x5wv_news_new_video.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(com.tencent.smtt.sdk.WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                // Whichever comes first, progress above 90 or onPageFinished, dismisses the
                // indicator. For example, progress 95 dismisses it and 90 does not.
                if (newProgress > 90) {
                    dismissLoading();
                }
            }
        });
        x5wv_news_new_video.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String s) {
                // http and https links, which both match the "http" prefix, are loaded inside this
                // same view. Returning true for every other URL consumes it without loading
                // anything.
                if (s.startsWith("http") || s.startsWith("https")) {
                    webView.loadUrl(s);
                    return true;
                }
                return true;
            }

            @Override
            public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String s) {
                super.onPageFinished(webView, s);
                //播放器铺满整个屏幕
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
                WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics outMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(outMetrics);
                int width = outMetrics.widthPixels;
                int height = outMetrics.heightPixels;
                // Sets the view to the full display size in pixels. On a 1080x2340 display, for
                // example, both params become 1080 by 2340.
                linearParams.width = width;
                linearParams.height = height;
                x5wv_news_new_video.setLayoutParams(linearParams);
                dismissLoading();
            }

        });
        x5wv_news_new_video.getSettings().setJavaScriptEnabled(true);
        x5wv_news_new_video.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The wide viewport together with overview mode lays the page out at its own viewport
        // width, then zooms out to fit the view.
        x5wv_news_new_video.getSettings().setUseWideViewPort(true);
        x5wv_news_new_video.getSettings().setLoadWithOverviewMode(true);//自适应大小
        x5wv_news_new_video.getSettings().setSupportZoom(false);

        // The mixed-content and third-party-cookie calls are made only on Lollipop (API 21) and
        // later; earlier versions skip all three settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            x5wv_news_new_video.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            CookieManager.getInstance().setAcceptCookie(true);  // 允许接受 cookie
            CookieManager.getInstance().setAcceptThirdPartyCookies(x5wv_news_new_video, true);  // 允许接受三方 cookie
        }
        x5wv_news_new_video.loadUrl(showWebUrl);
    }


    /**
     * Rebuilds the comment list from newsNewCommentsBean2. With no data it hides the list and
     * shows the empty-state image. Otherwise it fills the header, creates a fresh adapter and
     * wires four callbacks: item and child taps open the popup as a reply, "more" opens the
     * replies dialog, and long-press opens the menu dialog.
     */
    private void updateComments() {
        if (newsNewCommentsBean2.getData() == null || newsNewCommentsBean2.getData().size() == 0) {
            rv_news_comments_main.setVisibility(View.GONE);
            iv_news_new_no_comments.setVisibility(View.VISIBLE);
        } else {
            // The total is substituted for the "X" placeholder, so a total of "12" gives
            // "全部评论12条".
            tv_news_new_des.setText("全部评论X条".replace("X", newsNewCommentsBean2.getTotal()));
            rv_news_comments_main.setVisibility(View.VISIBLE);
            iv_news_new_no_comments.setVisibility(View.GONE);
            // A new adapter is created on every refresh, including after each successful post, and
            // it replaces the previous one.
            commentsNewsRecycleAdapter = new CommentsNewsRecycleAdapter(newsNewCommentsBean2.getData(), context);
            rv_news_comments_main.setAdapter(commentsNewsRecycleAdapter);
            rv_news_comments_main.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

            commentsNewsRecycleAdapter.setOnItemClick(new CommentsNewsRecycleAdapter.onItemClick() {
                @Override
                public void onClick(String id, String name) {
                    replyId = id;
                    replyName = name;
                    initCommentsInsert();
                }
            });

            commentsNewsRecycleAdapter.setOnChildClick(new CommentsNewsRecycleAdapter.OnChildClick() {
                @Override
                public void onClick(String id, String name) {
                    replyId = id;
                    replyName = name;
                    initCommentsInsert();
                }
            });

            // Overwritten by a fresh instance in onMore before it is shown, so each "more" tap
            // gets its own dialog.
            newsReplysFragment = new NewsReplysFragment();
            commentsNewsRecycleAdapter.setOnMoreClick(new CommentsNewsRecycleAdapter.OnMoreClick() {
                @Override
                public void onMore(String pid, String name) {
                    newsReplysFragment = new NewsReplysFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("pid", pid);
                    bundle.putString("site", cms_site);
                    bundle.putString("channelid", cms_id);
                    bundle.putString("name", name);
                    bundle.putString("aid", new_open_id);
                    // The url and title are URL-encoded here just as postNewsComments encodes
                    // them; an empty url becomes "".
                    bundle.putString("url", urlEncode(url));
                    // Reads the bean that matches the type extra, so that bean must already be
                    // loaded when "more" is tapped.
                    if ("new_cms".equals(getIntent().getStringExtra("type"))) {
                        bundle.putString("title", urlEncode(newsDetailBean.getPost_title()));
                    } else {
                        bundle.putString("title", urlEncode(newsInfoBean.getPost_title()));
                    }
                    newsReplysFragment.setArguments(bundle);
                    newsReplysFragment.setOnReplyClick(new NewsReplysFragment.OnReplyClick() {
                        @Override
                        public void onReply(String id, String name) {
                            System.out.println("点击了更多-----");
                            replyId = id;
                            replyName = name;
                            initCommentsInsert();
                        }
                    });
                    newsReplysFragment.show(getSupportFragmentManager(), "dialogMore");
                }
            });

            commentsNewsRecycleAdapter.setOnViewLongClick(new CommentsNewsRecycleAdapter.OnViewLongClick() {
                @Override
                public void onClick(String id, String content) {
                    // The menu dialog receives the comment text and id together with the site and
                    // channel, so it can act on that comment.
                    NewsMenusFragmentDialog.newsInstance(content, id, cms_site, cms_id).show(getSupportFragmentManager(), "show1");
                }
            });
        }

    }

    /**
     * GETs only page "1" of the comments for aid/site/channelid, sending the user session in the
     * authorization header. On code 200 it stores the parsed "data" and redraws the list. There is
     * no error callback, so a failed request leaves the previous list on screen.
     */
    private void getNewsComments() {
        Map<String, String> params = new HashMap<>();
        params.put("site", cms_site);
        params.put("channelid", cms_id);
        params.put("p", "1");
        params.put("aid", new_open_id);

        OkGo.<String>get(Contants.GET_COMMENTS2)
                .headers(Contants.AUTHORIZATION, UserSessionGet.getInstance().getUserSession())
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> infos) {
                        try {
                            String infoss = infos.body();
                            JSONObject jsonObj = new JSONObject(infoss);
                            Gson gson = new Gson();
                            System.out.println("经验返回：" + infos.toString());
                            if (jsonObj.getInt("code") == 200) {
                                newsNewCommentsBean2 = gson.fromJson(jsonObj.getString("data"), NewsCommentsNewBeans.class);
                                // The count is set before updateComments, so it also updates when
                                // the list turns out to be empty.
                                tv_news_new_count.setText(newsNewCommentsBean2.getTotal());
                                updateComments();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends the comment, or a reply when replyId is set, with URL-encoded title, content and url;
     * an empty value is sent as "". It returns early only when neither article bean is loaded. On
     * code 200 the list is refetched, and a logged-in user also gets TaskUtils.submitTast("4"),
     * while others see a success toast. Other codes toast the response's "status" field.
     */
    private void postNewsComments(String commentsContent) {
        if (newsInfoBean == null && newsDetailBean == null) {
            return;
        }
        TrackDeviceUtils.getInstance().addData("14", System.currentTimeMillis(), 0, "1", newsId);

        Map<String, String> params = new HashMap<>();
        params.put("aid", new_open_id);
        params.put("channelid", cms_id);
        params.put("site", cms_site);
        // The guard above passes if either bean is set, but the title comes from the bean that
        // matches the type extra, so that one must be the loaded bean.
        if ("new_cms".equals(getIntent().getStringExtra("type"))) {
            params.put("title", urlEncode(newsDetailBean.getPost_title()));
        } else {
            params.put("title", urlEncode(newsInfoBean.getPost_title()));
        }
        params.put("content", urlEncode(commentsContent));
        params.put("url", urlEncode(url));
        params.put("pid", replyId);
        System.out.println("请求参数:" + params.toString());
        OkGo.<String>post(Contants.POST_COMMENTS2)
                .headers(Contants.AUTHORIZATION, UserSessionGet.getInstance().getUserSession())
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> infos) {
                        try {
                            // The reply target is cleared before the body is parsed, so the next
                            // popup opens as a top-level comment whatever the response code.
                            replyId = "";
                            replyName = "";
                            Gson gson = new Gson();
                            JSONObject jsonObj = new JSONObject(infos.body());
                            if (jsonObj.getInt("code") == 200) {
                                getNewsComments();
                                if (RyPlatform.getInstance().getUserCenter().isLogined()) {
                                    TaskUtils.getInstance().submitTast("4", NewsNewActivity.this);
                                } else {
                                    Toast.makeText(NewsNewActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(NewsNewActivity.this, jsonObj.getString("status"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Builds the comment popup on the first call. Later calls re-show it with the reply header
     * refreshed for the current replyId and replyName. Each open dims the activity background and
     * raises the keyboard; dismissing restores the background and clears the text.
     */
    private void initCommentsInsert() {
        if (isInitComments) {
            popWindowInsert.showAtLocation(tv_news_new_add_comment, Gravity.BOTTOM, 0, 0);
            if (TextUtils.isEmpty(replyId)) {
                linear_pop_comments_reply.setVisibility(View.GONE);
                tv_pop_comments_reply_name.setText("");
            } else {
                linear_pop_comments_reply.setVisibility(View.VISIBLE);
                tv_pop_comments_reply_name.setText(replyName);
            }
            showSoft(et_pop_comments_insert);
            ScreenUtil.setBackgroundAlphaBlack(false, context);
            return;
        }
        popWindowInsert = new PopupWindow(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_comments_insert, null);
        popWindowInsert.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        popWindowInsert.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popWindowInsert.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindowInsert.setContentView(view);
        // Being focusable, together with INPUT_METHOD_NEEDED and ADJUST_RESIZE, lets the EditText
        // take keyboard input and keeps the popup above the keyboard.
        popWindowInsert.setFocusable(true);
        popWindowInsert.setTouchable(true);
        // Touches outside the popup do not dismiss it; only Cancel, Submit or a back press close
        // it.
        popWindowInsert.setOutsideTouchable(false);
        popWindowInsert.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWindowInsert.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Both Cancel and Submit close the popup through dismiss, so this listener is the one
        // place that undims the screen and empties the input.
        popWindowInsert.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtil.setBackgroundAlphaBlack(true, context);
                et_pop_comments_insert.setText("");
            }
        });
        et_pop_comments_insert = (EditText) view.findViewById(R.id.et_pop_comments_insert);
        tv_pop_comments_submit = (TextView) view.findViewById(R.id.tv_pop_comments_submit);
        tv_pop_comments_cancle = (TextView) view.findViewById(R.id.tv_pop_comments_cancle);
        linear_pop_comments_reply = (LinearLayout) view.findViewById(R.id.linear_pop_comments_reply);
        tv_pop_comments_reply_name = (TextView) view.findViewById(R.id.tv_pop_comments_reply_name);
        tv_pop_comments_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindowInsert.dismiss();
            }
        });
        tv_pop_comments_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read and posted before dismiss runs, because the dismiss listener
                // clears the EditText.
                postNewsComments(et_pop_comments_insert.getText().toString());
                popWindowInsert.dismiss();
            }
        });
        // The reply header is visible only while a reply target is set; for a top-level comment it
        // is hidden and its name is blanked.
        if (TextUtils.isEmpty(replyId)) {
            linear_pop_comments_reply.setVisibility(View.GONE);
            tv_pop_comments_reply_name.setText("");
        } else {
            linear_pop_comments_reply.setVisibility(View.VISIBLE);
            tv_pop_comments_reply_name.setText(replyName);
        }
        popWindowInsert.showAtLocation(tv_news_new_add_comment, Gravity.BOTTOM, 0, 0);
        ScreenUtil.setBackgroundAlphaBlack(false, context);
        showSoft(et_pop_comments_insert);
        // Set only after the popup is fully wired, so every later call takes the quick re-show
        // path above.
        isInitComments = true;
    }

    /**
     * Classifies a category name. Empty or null gives false, a name containing "视频" gives true,
     * and an exact match with one of the six listed names gives true. For example, "比赛战事" gives
     * true and "新闻" gives false.
     */
    private boolean isVideo(String ids) {
        if (TextUtils.isEmpty(ids)) {
            return false;
        }
        if (ids.contains("视频")) {
            return true;
        }

        if (ids.equals("名嘴解说") || ids.equals("精彩集锦") || ids.equals("比赛战事") || ids.equals("媒体频道") || ids.equals("精彩击杀") || ids.equals("游久原创")) {
            return true;
        }
        return false;
    }

    /**
     * The 100 ms delay lets the popup window attach before focus is requested, so showSoftInput
     * has a focused view to open the keyboard for.
     */
    private void showSoft(final EditText editText) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        }, 100);
    }

    /**
     * Form-encodes the text as UTF-8, so "a b&c" becomes "a+b%26c". Null or empty input gives "".
     * Java platforms must support UTF-8, so the null fallback after the catch is not reached in
     * practice.
     */
    public String urlEncode(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        } else {
            try {
                return URLEncoder.encode(url, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        // When the screen was opened from a push notification and MainActivity reports it is not
        // available, MainActivity is started in a new, cleared task before this activity is
        // destroyed.
        if ("push".equals(getIntent().getStringExtra("source"))) {//从推送进入且主页已不存在时，重新启动 MainActivity
            if (!MainActivity.isActivityAvailable) {
                Intent intent2 = new Intent(this, MainActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent2);
            }
        }
        super.onDestroy();
    }

    /**
     * Copies the resource ids of the comment_heads array into an int array; an entry that is not a
     * resource reference becomes 0. The TypedArray is recycled only after every id has been read.
     */
    private int[] getImagesArray() {
        final TypedArray typedArray = getResources().obtainTypedArray(R.array.comment_heads);
        final int size = typedArray.length();
        final int[] imgs = new int[size];
        for (int i = 0; i < size; i++) {
            imgs[i] = typedArray.getResourceId(i, 0);
        }
        typedArray.recycle();
        return imgs;
    }


    /**
     * Wraps an HTML fragment in a full page whose style caps images at the page width with
     * automatic height.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><style>img{max-width: 100%; width:auto; height: auto;}</style></head><body>";
        String end = "</body></html>";
        String html = head + bodyHTML + end;
        return html;
    }

    /**
     * Reset on every onResume, so each resume and pause pair yields one interval record.
     */
    long startTime = 0;

    @Override
    protected void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        // Records the interval from the last resume until now for this article, before calling
        // super.onPause.
        TrackDeviceUtils.getInstance().addData("12", startTime, System.currentTimeMillis(), "3", newsId);
        super.onPause();
    }


    private VelocityTracker mVelocityTracker;


}
