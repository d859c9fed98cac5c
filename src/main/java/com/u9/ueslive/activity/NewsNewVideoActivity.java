/*
 * Shows one news item whose body is a web-hosted video. onCreate reads the "newsId" extra and
 * binds the views, then getNewsData fetches the item, fills the header texts and loads the video
 * page into a WebView; getNewsComments then fetches and lists the comments. The fields new_open_id
 * and cms_id are set from the fetched item and used by the comment fetch, the comment post and the
 * comment-screen launch, so those calls carry real ids only after the item request succeeds. A
 * bottom popup, built on first use, takes comment text and posts it, and the list is refetched on
 * success. InsideWebChromeClient moves the player into a frame in landscape for fullscreen, and
 * onConfigurationChanged switches the window's fullscreen flags to match the orientation.
 */
package com.u9.ueslive.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.u9.ueslive.adapter.CommentInNewAdapter;
import com.u9.ueslive.bean.NewsInfoBean;
import com.u9.ueslive.bean.NewsNewCommentsBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.utils.AsyncHttpUtil;
import com.u9.ueslive.utils.TaskUtils;
import com.u9.ueslive.view.ListViewForScrollView;
import com.dalbevia.eslive.R;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsNewVideoActivity extends BaseActivity {
    private ImageView iv_news_new_back,iv_news_new_no_comments,iv_news_new_share,iv_news_new_comments;
    private TextView tv_news_new_title,tv_news_new_author,tv_news_new_time,tv_news_new_content,tv_news_new_add_comment,tv_news_new_count,
            tv_news_new_des,tv_news_new_source;
    private ListViewForScrollView lvfsv_news_new_comments;
    private LinearLayout linear_news_new_comments;
    private NestedScrollView sv_news_new_main;
    private View view_news_new_divider;
    /**
     * Ids and URLs taken from the fetched item. new_open_id and cms_id stay null until getNewsData
     * succeeds; showWebUrl is the page the WebView loads.
     */
    private String newsId,url,classId,shareUrl,shareTitle,shareContent,image,shareImage,title,new_open_id,showWebUrl,cms_id;
    private List<NewsNewCommentsBean> newsNewCommentsBeanList;
    private NewsInfoBean newsInfoBean;
    /**
     * Set once the comment popup has been built, so later taps only show it again instead of
     * inflating a new one.
     */
    private boolean isInitComments = false;
    /**
     * Site value sent with every comment fetch and post; the comment-screen launch passes the same
     * literal separately.
     */
    private String cms_site="newcms";
    private RelativeLayout relative_news_new_author;
    private CommentInNewAdapter commentInNewAdapter;
    WebView x5wv_news_new_video;
    private FrameLayout linear_news_new_video_frame;
    private InsideWebChromeClient mInsideWebChromeClient;
    /**
     * The activity itself, kept as a Context for inflating and building the comment popup.
     */
    private  Activity context = this;
    private VelocityTracker mVelocityTracker;
    /**
     * Overrides of BaseActivity hooks, left empty on this screen.
     */
    @Override
    void leftTextClick(View view) {}
    @Override
    void onClicks(View view) { }
    @Override
    void rightTextClick() { }
    /**
     * Inline script that sets every img and iframe on a page to full width and automatic height.
     */
    String  js = "<script type=\"text/javascript\">" +
            "var imgs = document.getElementsByTagName('img');" +
            "for(var i = 0; i<imgs.length; i++){" +
            "imgs[i].style.width = '100%';" +
            "imgs[i].style.height = 'auto';" +
            "}"+
            "var iframes = document.getElementsByTagName('iframe');" +
            "for(var i = 0; i<iframes.length; i++){" +
            "iframes[i].style.width = '100%';" +
            "iframes[i].style.height = 'auto';" +
            "}"+
            "</script>";
    /**
     * Built lazily in initCommentsInsert and reused on each later opening.
     */
    PopupWindow popWindowInsert;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_new_video);
        newsId = getIntent().getStringExtra("newsId");
        System.out.println("cms内容1：："+new_open_id);
        initViews();
        // Tapping the add-comment text opens, or reopens, the comment input popup.
        tv_news_new_add_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initCommentsInsert();
            }
        });
        iv_news_new_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Share is ignored until the item has loaded. The post title is passed both as the
                // share title and as the share content.
                if (newsInfoBean == null) {
                    return;
                }
                showShareDialog(newsInfoBean.getUrl(),newsInfoBean.getPost_title(),newsInfoBean.getPost_title(),newsInfoBean.getImg(),"1");

            }
        });

        // Starts the load chain: item first, then video page and comments from its response.
        getNewsData();
    }

    private void initViews() {
        iv_news_new_back = (ImageView) findViewById(R.id.iv_news_new_back);
        iv_news_new_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        tv_news_new_title = (TextView)findViewById(R.id.tv_news_new_title);
        tv_news_new_author = (TextView)findViewById(R.id.tv_news_new_author);
        tv_news_new_time = (TextView)findViewById(R.id.tv_news_new_time);
        tv_news_new_content = (TextView)findViewById(R.id.tv_news_new_content);
        iv_news_new_no_comments = (ImageView) this.findViewById(R.id.iv_news_new_no_comments);
        lvfsv_news_new_comments = (ListViewForScrollView) findViewById(R.id.lvfsv_news_new_comments);
        // A null divider removes the separator lines between comment rows.
        lvfsv_news_new_comments.setDivider(null);
        tv_news_new_add_comment = (TextView)findViewById(R.id.tv_news_new_add_comment);
        linear_news_new_comments = (LinearLayout)findViewById(R.id.linear_news_new_comments);
        tv_news_new_count = (TextView)findViewById(R.id.tv_news_new_count);
        tv_news_new_des = (TextView)findViewById(R.id.tv_news_new_des);
        iv_news_new_comments = (ImageView)findViewById(R.id.iv_news_new_comments);
        view_news_new_divider = (View)findViewById(R.id.view_news_new_divider);
        iv_news_new_share = (ImageView)findViewById(R.id.iv_news_new_share);
        relative_news_new_author = (RelativeLayout)findViewById(R.id.relative_news_new_author);
        sv_news_new_main = (NestedScrollView) findViewById(R.id.sv_news_new_main);
        linear_news_new_video_frame = (FrameLayout)findViewById(R.id.linear_news_new_video_frame);
        tv_news_new_source = (TextView)findViewById(R.id.tv_news_new_source);

    }
    /**
     * Shows the loading dialog and GETs the item by id. Only error_code 0 is treated as success;
     * any other code just closes the dialog and leaves the screen empty.
     */
    private void getNewsData() {
        showLoading("正在加载~");
        RequestParams params = new RequestParams();
        params.put("id",newsId);
        System.out.println("请求参数11:"+params.toString());
        System.out.println("请求参数12:"+ Contants.NEWS_INFO);
        AsyncHttpUtil.get(Contants.NEWS_INFO, params, new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    // The dialog is dismissed before parsing, so a JSONException caught below
                    // cannot leave it showing.
                    dismissLoading();
                    System.out.println("返回的数据01:"+response.toString());
                    if (response.getInt("error_code")==0){
                        Gson gson = new Gson();
                        newsInfoBean = gson.fromJson(response.getString("output"),NewsInfoBean.class);
                        // The click handler reads new_open_id and cms_id when tapped, so it picks
                        // up the values assigned a few lines below.
                        iv_news_new_comments.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent commentIntent = new Intent(NewsNewVideoActivity.this, CommentsNewActivity.class);
                                commentIntent.putExtra("aid", new_open_id);
                                commentIntent.putExtra("site", "newcms");
                                commentIntent.putExtra("cid", cms_id);
                                commentIntent.putExtra("title", newsInfoBean.getPost_title());
                                commentIntent.putExtra("url", newsInfoBean.getUrl());
                                startActivity(commentIntent);
                            }
                        });
                        // Gson returns null when "output" holds JSON null; the screen then closes
                        // itself, since nothing can be shown.
                        if (newsInfoBean==null){
                            finish();
                            return;
                        }
                        url = newsInfoBean.getUrl();
                        new_open_id = newsInfoBean.getId();
                        cms_id = newsInfoBean.getChannel_id();
                        // The item must carry video params. Their URL is the page that
                        // updateVideos loads.
                        showWebUrl = newsInfoBean.getVideo_param().getUrl();
                        updateNews();
                        if (!TextUtils.isEmpty(newsInfoBean.getChannel_id())){
                            cms_id = newsInfoBean.getChannel_id();
                        }
                        // The comment fetch runs only after new_open_id and cms_id are set,
                        // because it sends both.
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
     * Copies the item's title, writer, date, excerpt and video source into the header, then loads
     * the video page.
     */
    private void updateNews() {
        tv_news_new_title.setText(newsInfoBean.getPost_title());
        tv_news_new_author .setText(newsInfoBean.getPost_writer());
        tv_news_new_time .setText(newsInfoBean.getPost_date());
        tv_news_new_content.setText(newsInfoBean.getPost_excerpt());
        tv_news_new_source.setText(newsInfoBean.getVideo_param().getSource());
        updateVideos();
    }

    /**
     * Looks up the WebView and assigns the field here, so it stays null until an item has loaded;
     * onDestroy checks for that. A fresh chrome client is created on each call.
     */
    private void updateVideos() {
        System.out.println("加载url;"+showWebUrl);
        mInsideWebChromeClient = new InsideWebChromeClient();
        x5wv_news_new_video = (WebView)findViewById(R.id.x5wv_news_new_video);
        x5wv_news_new_video.setVisibility(View.VISIBLE);
        //设置WebChromeClient
        x5wv_news_new_video.setWebChromeClient(mInsideWebChromeClient);
        x5wv_news_new_video.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // The "http" prefix also matches "https" links. Those load inside the same
                // WebView. Every other scheme returns true without loading, so the WebView never
                // follows it.
                if (s.startsWith("http") || s.startsWith("https")) {
                    webView.loadUrl(s);
                    return true;
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);

            }
        });
        x5wv_news_new_video.getSettings().setJavaScriptEnabled(true);
        // No cache, so each opening fetches the video page fresh.
        x5wv_news_new_video.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        x5wv_news_new_video.getSettings().setUseWideViewPort(true);
        x5wv_news_new_video.getSettings().setLoadWithOverviewMode(true);
        x5wv_news_new_video.getSettings().setSupportZoom(false);
        // Mixed-content mode and third-party cookies are set only from API 21, the level these
        // settings need.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            x5wv_news_new_video.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            CookieManager.getInstance().setAcceptCookie(true);
            CookieManager.getInstance().setAcceptThirdPartyCookies(x5wv_news_new_video,true);
        }
        x5wv_news_new_video.loadUrl(showWebUrl);
    }
    private void updateComments() {

        // A null or empty list hides the list and shows the no-comments image instead.
        if (newsNewCommentsBeanList==null||newsNewCommentsBeanList.size()==0){
            lvfsv_news_new_comments.setVisibility(View.GONE);
            iv_news_new_no_comments.setVisibility(View.VISIBLE);
            return;
        }else {
            lvfsv_news_new_comments.setVisibility(View.VISIBLE);
            iv_news_new_no_comments.setVisibility(View.GONE);
            // A new adapter is built on every refresh, with the head image resource ids from
            // getImagesArray.
            commentInNewAdapter = new CommentInNewAdapter(newsNewCommentsBeanList,this,getImagesArray());
            lvfsv_news_new_comments.setAdapter(commentInNewAdapter);
        }
    }
    /**
     * Fetches page "0" of comments for this item and channel. On status 1 it parses "data" into
     * the list, redraws it and shows "count"; failures and other statuses leave the previous list
     * in place.
     */
    private void getNewsComments(){
        RequestParams params  = new RequestParams();
        params.put("aid",new_open_id);
        params.put("site",cms_site);
        params.put("channelid",cms_id);
        params.put("p","0");

        AsyncHttpUtil.get(Contants.GET_COMMENTS, params, new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    if (response.getInt("status")==1){
                        Gson gson = new Gson();
                        newsNewCommentsBeanList = gson.fromJson(response.getString("data"), new TypeToken<List<NewsNewCommentsBean>>() {
                        }.getType());
                        System.out.println("新的评论数据~；"+response);
                        updateComments();

                        tv_news_new_count.setText(response.getString("count"));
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
     * Does nothing until the item has loaded. Title, content and URL go through urlEncode, so null
     * or empty values are sent as "". Nickname and avatar are added only for a logged-in user.
     */
    private void postNewsComments(String content){
        if (newsInfoBean == null) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("aid",new_open_id);
        params.put("channelid",cms_id);
        params.put("site",cms_site);
        params.put("title",urlEncode(newsInfoBean.getPost_title()));
        params.put("content",urlEncode(content));
        params.put("url",urlEncode(url));

        if (RyPlatform.getInstance().getUserCenter().isLogined()){
            params.put("nickname",urlEncode(RyPlatform.getInstance().getUserCenter().getAccount().getNickName()));
            params.put("img",urlEncode(RyPlatform.getInstance().getUserCenter().getAccount().getAvatar()));
        }

        AsyncHttpUtil.post(Contants.POST_COMMENTS, params, new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    System.out.println("返回的数据02:"+response.toString());
                    // On status 1 the comments are refetched so the new one appears. Logged-in
                    // users get the task submission call, and others get a plain toast.
                    if (response.getInt("status")==1){
                        Gson gson = new Gson();
                        getNewsComments();
                        if (RyPlatform.getInstance().getUserCenter().isLogined()){
                            TaskUtils.getInstance().submitTast("4",NewsNewVideoActivity.this);
                        }else {
                            Toast.makeText(NewsNewVideoActivity.this,"评论成功",Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The remaining overloads cover plain-string and non-object responses and only log
            // them.
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
                System.out.println("返回的失败数据01-1:"+responseString.toString());
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                System.out.println("返回的失败数据01:"+errorResponse);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                System.out.println("返回的失败数据02:"+errorResponse.toString());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                System.out.println("返回的失败数据03:"+responseString);
            }
        });
    }
    EditText et_pop_comments_insert;
    TextView tv_pop_comments_submit,tv_pop_comments_cancle;
    /**
     * On first call this builds the popup, wires its buttons and shows it; later calls only show
     * it again and raise the keyboard.
     */
    private void initCommentsInsert(){
        if (isInitComments){
            popWindowInsert.showAtLocation(tv_news_new_add_comment, Gravity.BOTTOM, 0, 0);
            showSoft(et_pop_comments_insert);
            return;
        }
        popWindowInsert = new PopupWindow(context);
        View popView = null;
        popView = LayoutInflater.from(context).inflate(R.layout.pop_comments_insert,
                null);
        popWindowInsert.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        popWindowInsert.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popWindowInsert.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindowInsert.setContentView(popView);
        // Focusable lets the EditText receive the keyboard, and ADJUST_RESIZE keeps the popup
        // above the keyboard.
        popWindowInsert.setFocusable(true);
        popWindowInsert.setTouchable(true);
        popWindowInsert.setOutsideTouchable(false);
        popWindowInsert.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWindowInsert.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 当popwindow销毁的时候将popwindow的透明度设置为不透明
        popWindowInsert.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
                // 把Edittext内容冲洗掉
                et_pop_comments_insert.setText("");
            }
        });
        et_pop_comments_insert = (EditText)popView.findViewById(R.id.et_pop_comments_insert);
        tv_pop_comments_submit = (TextView)popView.findViewById(R.id.tv_pop_comments_submit);
        tv_pop_comments_cancle = (TextView)popView.findViewById(R.id.tv_pop_comments_cancle);
        tv_pop_comments_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindowInsert.dismiss();
            }
        });
        tv_pop_comments_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is read before dismiss, because the dismiss listener clears the
                // EditText.
                postNewsComments(et_pop_comments_insert.getText().toString());
                popWindowInsert.dismiss();

            }
        });
        popWindowInsert.showAtLocation(tv_news_new_add_comment, Gravity.BOTTOM, 0, 0);
        showSoft(et_pop_comments_insert);
        isInitComments = true;

    }
    /**
     * Returns false for null or empty tags. Otherwise true when the tag contains a fixed
     * substring, or equals one of six fixed labels.
     */
    private boolean isVideo(String mTag) {
        if (TextUtils.isEmpty(mTag)) return false;
        if (mTag.contains("视频")) {
            return true;
        } else {
            return mTag.equals("名嘴解说") || mTag.equals("精彩集锦")
                    || mTag.equals("比赛战事") || mTag.equals("媒体频道")
                    || mTag.equals("精彩击杀") || mTag.equals("游久原创");
        }
    }


    /**
     *  弹出输入法
     * @param mEditText
     */
    private void showSoft(final EditText mEditText){
        // Posted with a 100 ms delay, so focus and the keyboard request run after the popup has
        // been shown by the caller.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mEditText.setFocusable(true);
                mEditText.setFocusableInTouchMode(true);
                mEditText.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEditText, 0);
            }
        }, 100);
    }

    /**
     * Returns "" for null or empty input. Otherwise UTF-8 form-encodes it, so "a b&c" becomes
     * "a+b%26c". Returns null if the UTF-8 charset is not supported.
     */
    public String urlEncode(String str){
        if (TextUtils.isEmpty(str)){
            return "";
        }
        try {
            return URLEncoder.encode(str, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Handles fullscreen video. mCustomView is non-null exactly while a fullscreen view is in the
     * frame.
     */
    private class InsideWebChromeClient extends WebChromeClient {
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            //如果当前处于全屏模式，则直接返回
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            //进入全屏模式
            mCustomView = view;
            // The player view goes into the frame, the inline WebView is hidden, and landscape is
            // requested. The orientation change then triggers the fullscreen window flags.
            linear_news_new_video_frame.addView(mCustomView);
            mCustomViewCallback = callback;
            x5wv_news_new_video.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @Override
        public void onHideCustomView() {
            // The WebView is made visible again even when no fullscreen view is active.
            x5wv_news_new_video.setVisibility(View.VISIBLE);
            if (mCustomView == null) {
                return;
            }
            //退出全屏
            mCustomView.setVisibility(View.GONE);
            linear_news_new_video_frame.removeView(mCustomView);
            // The callback is told the view is hidden before the field is cleared and portrait is
            // requested.
            mCustomViewCallback.onCustomViewHidden();

            mCustomView = null;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            super.onHideCustomView();
        }
    }

    @Override
    protected void onDestroy() {
        // When opened from a push and MainActivity is not available, it is started, so closing
        // this screen still leaves the app open.
        if  ("push".equals(getIntent().getStringExtra("source"))&&!MainActivity.isActivityAvailable){
            Intent mainIntent = new Intent(this,MainActivity.class);
            startActivity(mainIntent);
        }
        // The WebView exists only if an item loaded, so it is destroyed only when assigned.
        if (x5wv_news_new_video != null) {
            x5wv_news_new_video.destroy();
        }
        super.onDestroy();
    }

    @Override
    void updateUi(Message msg) {

    }

    /**
     * Reads the comment_heads array into resource ids; entries that are not resources become 0.
     * recycle releases the TypedArray once copied.
     */
    private int[] getImagesArray() {
        TypedArray array = getResources().obtainTypedArray(R.array.comment_heads);

        int length = array.length();
        int[] headResIds = new int[length];

        for (int i = 0; i < length; i++) {
            headResIds[i] = array.getResourceId(i, 0);
        }
        array.recycle();
        return headResIds;
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait restores the status bar and system-window fitting; landscape sets fullscreen
        // flags and hides the bars. Other orientations change nothing.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                ImmersionBar.with(this).fullScreen(false).fitsSystemWindows(true).hideBar(BarHide.FLAG_SHOW_BAR).init();
                break;
            //横向
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                ImmersionBar.with(this).fullScreen(true).fitsSystemWindows(false).hideBar(BarHide.FLAG_HIDE_BAR).init();
                break;
        }
    }
    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }
}
