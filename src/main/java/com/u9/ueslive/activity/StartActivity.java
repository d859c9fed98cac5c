/*
 * Runs the launch screen that leads to MainActivity. In onCreate, if the user has already agreed,
 * it requests start-ad data through the shared handler, starts the analytics SDKs, waits for the
 * X5 web kernel to be ready, and then shows the ad image with a three-second countdown that moves
 * on unless the user taps the ad. If the user has not agreed, an agreement dialog runs the same
 * start-up once accepted. The handler, the callback Runnable and the isCanel and isOpenWeb flags
 * together make sure the move to MainActivity happens through one path. Database model classes are
 * registered on a background task in both cases.
 */
package com.u9.ueslive.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.u9.ueslive.adapter.ViewPagerAdapter;
import com.u9.ueslive.app.U9Application;
import com.u9.ueslive.bean.StartData;
import com.u9.ueslive.bean.UmTagBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.config.UserDefaltData;
import com.u9.ueslive.net.news.bean.HomeBean;
import com.u9.ueslive.net.news.bean.TypeBean;
import com.u9.ueslive.platform.core.database.DatabaseHelper;
import com.u9.ueslive.utils.TrackDeviceUtils;
import com.u9.ueslive.utils.U9Utils;
import com.u9.ueslive.utils.UIUtils;
import com.u9.ueslive.view.SpecViewPager;
import com.u9.ueslive.view.StartCountDownTimer;
import com.dalbevia.eslive.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the click listener for dot taps that carry a page index, and the page listener that
 * times the guide pager's last page.
 */
public class StartActivity extends Activity implements View.OnClickListener, ViewPager.OnPageChangeListener {


    /**
     * Set only in initSlideImg, so setCurView needs that method to have run first.
     */
    private SpecViewPager vp;

    private ViewPagerAdapter vpAdapter;

    private List<View> views;

    // 底部小点图片
    private ImageView[] dots;

    // 记录当前选中位置
    private int currentIndex;

    private Activity context = this;
    /**
     * Bound to the thread that creates the activity, which is the main thread. It has two jobs: it
     * receives the start-data reply as a Message, and it schedules callback. Cancelling the
     * scheduled run with removeCallbacks only works through this same instance.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 启动页数据请求成功
            if (msg.what == 12294) {
                System.out.println("get data sucess....");
                data = (StartData) msg.obj;
                if (null != data) {
                    System.out.println("get data sucess....2");
                    System.out.println("data2" + data.toString());
                    // startImg is only set in doX5WebViewConstruction. If the reply arrives before
                    // the X5 set-up has run, no image is loaded here.
                    if (null != startImg && !TextUtils.isEmpty(data.getAd_img())) {
                        // Glide refuses to load into an activity that has been destroyed, so a
                        // late reply after finish() must skip the load.
                        if (null != context && !context.isFinishing() && !context.isDestroyed()) {
                            Glide.with(context).load(data.getAd_img()).into(startImg);
                        }
                    }
                    // Both keys are written even when the values are empty or null, so they always
                    // hold the latest reply.
                    UserDefaltData.getInstance().writeString(Contants.START_IMG, data.getAd_img());
                    UserDefaltData.getInstance().writeString(Contants.START_URL, data.getUrl());
                }
            }
        }
    };


    private ImageView startImg;
    private RelativeLayout guideLayout, webLayout;
    TextView tv_start_jump;
    StartData data;


    /**
     * Called from onCreate in both the agreed and not-agreed paths, so the model classes are
     * registered before MainActivity opens.
     */
    public void initDatabase() {
        new DataBaseTask().execute();
    }

    /**
     * Needs doX5WebViewConstruction to have bound the views first; if either view is missing,
     * nothing is set up, including the auto-advance.
     */
    private void initStartImg() {
        if (null == startImg || null == webLayout) {
            return;
        }
        UIUtils.getBitmapUtils().configDefaultLoadingImage((Drawable) null);
        startImg.setVisibility(View.VISIBLE);
        TextUtils.isEmpty(UserDefaltData.getInstance().getStringByKey(Contants.START_IMG));
        // web stays null until this line runs, so the startImg click listener below only works
        // after this method has run.
        web = (WebView) findViewById(R.id.x5_web_webview);
        // 设置、可以访问网页中的Javascript
        web.getSettings().setJavaScriptEnabled(true);
        // 启用 DOM 存储
        web.getSettings().setDomStorageEnabled(true);
        // 支持 viewport，并以概述模式加载页面
        web.getSettings().setUseWideViewPort(true);
        web.getSettings().setLoadWithOverviewMode(true);

        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning false lets the web view follow links itself instead of passing them to
                // another app.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        web.setWebChromeClient(new WebChromeClient());

        ImageView closeImg = (ImageView) findViewById(R.id.web_close_title);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startNextActivity();
            }
        });

        // Does nothing until start data with a URL has arrived. Type "1" opens the URL in the
        // in-page web layout and hides the image; any other type goes to openAd. Both branches set
        // isOpenWeb so that leaving the screen continues to MainActivity.
        startImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null == data || TextUtils.isEmpty(data.getUrl())) {
                    return;
                }
                if ("1".equals(data.getType())) {
                    web.loadUrl(data.getUrl());
                    webLayout.setVisibility(View.VISIBLE);
                    isOpenWeb = true;
                    startImg.setVisibility(View.GONE);
                } else {
                    isOpenWeb = true;
                    U9Utils.getInstance().openAd(context, data.getType(), data.getPackage_name(), data.getUrl());
                }

                // Cancels the three-second auto-advance so the opened ad is not replaced by
                // MainActivity.
                handler.removeCallbacks(callback);
            }
        });
        // 3000 ms in total with a 1000 ms interval, the same span as the postDelayed below, so the
        // countdown and the auto-advance end together.
        startCountDownTimer = new StartCountDownTimer(3000L, 1000L);
        startCountDownTimer.init(context, tv_start_jump);
        startCountDownTimer.start();
        tv_start_jump.setOnClickListener(v -> {
            // The pending run is removed first so it does not start MainActivity a second time
            // after this tap.
            handler.removeCallbacks(callback);
            startNextActivity();
        });
        // If nothing cancels it, callback runs after 3000 ms and opens MainActivity.
        handler.postDelayed(callback, 3000L);
    }

    /**
     * Set when the ad is opened. After that, onBackPressed and onResume continue to MainActivity
     * instead of staying on this screen.
     */
    private boolean isOpenWeb = false;

    /**
     * Builds one full-screen page per entry in pics. Only the last page (index 3 for the four
     * images) reacts to a tap, and that tap continues to MainActivity.
     */
    private void initSlideImg() {
        if (guideLayout == null) {
            return;
        }
        guideLayout.setVisibility(View.VISIBLE);
        // 初始化引导页视图列表
        views = new ArrayList<View>();
        FrameLayout.LayoutParams mParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT,
                FrameLayout.LayoutParams.FILL_PARENT);
        for (int i = 0; i < pics.length; i++) {
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(mParams);
            if (i == pics.length - 1) {
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        handler.removeCallbacks(callback);
                        startNextActivity();
                    }
                });
            }
            iv.setImageResource(pics[i]);
            // FIT_XY stretches each image to fill the page whatever its aspect ratio.
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            views.add(iv);
        }
        vp = (SpecViewPager) findViewById(R.id.start_viewpager);
        // 初始化Adapter
        vpAdapter = new ViewPagerAdapter(views);
        vp.setAdapter(vpAdapter);
        // 绑定监听器
        vp.setOnPageChangeListener(this);
        vp.setScanScroll(true);
    }

    /**
     * 重启到app
     *
     */
    public void restartApp() {
        System.out.println("===restart app");
        //启动第一个Activity
        Intent intent = new Intent(getApplication(), StartActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplication().startActivity(intent);
        //杀死之前的进程
        android.os.Process.killProcess(android.os.Process.myPid());

    }

    /**
     * Reached in one of two ways: directly, when the X5 core is already initialised, or from
     * myCallback once QbSdk.preInit completes.
     */
    private void doX5WebViewConstruction() {
        startImg = (ImageView) findViewById(R.id.start_img);
        guideLayout = (RelativeLayout) findViewById(R.id.start_guide_layout);
        webLayout = (RelativeLayout) findViewById(R.id.start_web_layout);
        tv_start_jump = (TextView) findViewById(R.id.tv_start_jump);
        initStartImg();
    }

    /**
     * Creates a throwaway WebView. If it has an X5 extension, both U9Utils flags are recorded; if
     * not, the answer falls back to whatever U9Utils has already recorded.
     */
    private boolean isX5Inited() {
        WebView testWebview = new WebView(this);
        if (testWebview.getX5WebViewExtension() != null) {
            U9Utils.getInstance().setX5Inited();
            U9Utils.getInstance().setX5RealInited(true);
            return true;
        } else if (U9Utils.getInstance().isX5Inited()) {
            return true;
        }
        return false;
    }

    //x5内核初始化所需
    private QbSdk.PreInitCallback myCallback = new QbSdk.PreInitCallback() {

        @Override
        public void onViewInitFinished(boolean isX5) {
            doX5WebViewConstruction();
            Log.e("app", "onViewInitFinished:" + isX5);
        }

        @Override
        public void onCoreInitFinished() {
            Log.i("x5core", "onCoreInitFinished");
        }
    };

    /**
     * Makes callback navigate at most once per activity instance, even if it was posted more than
     * once.
     */
    private boolean isCanel = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied after super.onCreate but before setContentView, so the launcher theme affects
        // the inflated layout.
        this.setTheme(R.style.AppTheme_Launcher);
        setContentView(R.layout.activity_start);
        ImmersionBar.with(this)
                .fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
        if (U9Utils.isAgree()) {
            // The reply comes back to handler as a message with code 12294.
            U9Application.getTtApi().requestStartData(handler);
            //友盟
            U9Application.initUmPlatform(context);
            //TD
            TrackDeviceUtils.getInstance().initData(context);
            //腾讯x5内核初始化
            if (!QbSdk.isTbsCoreInited()) {
                QbSdk.preInit(this, myCallback);
            } else {
                doX5WebViewConstruction();
            }
        } else {
            // Nothing but the database task starts until the user accepts in the dialog.
            initAgreeDialog();
        }
        initDatabase();
    }

    /**
     * The length of this array, four, drives the page loop and the index bounds in setCurView,
     * setCurDot and onPageSelected.
     */
    private static final int[] pics = {R.drawable.open_img1,
            R.drawable.open_img2, R.drawable.open_img3, R.drawable.open_img4};

    private Runnable callback = new Runnable() {

        @Override
        public void run() {
            // After the first run, any later run does nothing, because finish() has already been
            // requested.
            if (!isCanel) {
                startNextActivity();
                isCanel = true;
            }
        }

    };

    long time = 60000L;


    /**
     * 设置当前view
     *
     * @param position
     */
    private void setCurView(int position) {
        // Valid positions are 0 to 3. Anything outside that range is ignored so vp is never given
        // an index it does not have.
        if (position < 0 || position >= pics.length) {
            return;
        }
        vp.setCurrentItem(position);
    }

    /**
     * 设置当前的小点的位置
     *
     * @param positon
     */
    private void setCurDot(int positon) {
        // Also returns when the dot is already current. Example: going from 0 to 2 sets dot 2 to
        // enabled, dot 0 to disabled, and currentIndex to 2.
        if (positon < 0 || positon > pics.length - 1 || currentIndex == positon) {
            return;
        }
        dots[positon].setImageResource(R.drawable.start_enable);
        dots[currentIndex].setImageResource(R.drawable.start_disable);

        currentIndex = positon;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Reaching the last page, index 3, schedules the three-second auto-advance. Swiping back
        // to pages 0 to 2 cancels it.
        if (position == pics.length - 1) {
            handler.postDelayed(callback, 3000L);
        } else {
            handler.removeCallbacks(callback);
        }
    }

    @Override
    public void onClick(View v) {
        // Every view registered with this listener must carry an Integer tag that holds a page
        // index.
        int position = (Integer) v.getTag();
        setCurView(position);
        setCurDot(position);
    }


    public void startNextActivity() {
        // An empty SP_TYPE_KEY marks the first run. The three default preference values are
        // written before MainActivity starts; the other branch starts it directly.
        String type = UserDefaltData.getInstance().getStringByKey(Contants.SP_TYPE_KEY);
        if (TextUtils.isEmpty(type)) {
            UserDefaltData.getInstance().writeString(Contants.SP_TYPE_KEY, "0");
            UserDefaltData.getInstance().writeString(Contants.GAME_BANNER_TOOL, "1");
            UserDefaltData.getInstance().writeString(Contants.SP_TYPE_POSITION, "0");
            startActivity(new Intent(this, MainActivity.class));
            // Must follow startActivity so the slide animation applies to this transition.
            this.overridePendingTransition(R.anim.start_in_from_right, R.anim.start_out_from_right);
            finish();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            this.overridePendingTransition(R.anim.start_in_from_right, R.anim.start_out_from_right);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // super is never called, so Back does nothing until the ad has been opened.
        if (isOpenWeb) {
            startNextActivity();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the user returns from an ad opened through openAd, the launch screen continues
        // straight to MainActivity.
        if (isOpenWeb) {
            startNextActivity();
        }

    }

    Dialog dialog;
    TextView tv_dialog_start_no, tv_dialog_start_start;
    TextView tv_dialog_start_agree;
    WebView web;
    StartCountDownTimer startCountDownTimer;

    /**
     * The dialog cannot be cancelled by Back or by tapping outside it. Declining finishes the
     * activity; accepting stores the agreement key and then runs the same start-up as the agreed
     * branch of onCreate.
     */
    private void initAgreeDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_view_start_agreement, null);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);

        tv_dialog_start_no = view.findViewById(R.id.tv_dialog_start_no);
        tv_dialog_start_start = view.findViewById(R.id.tv_dialog_start_start);
        tv_dialog_start_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_dialog_start_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserDefaltData.getInstance().writeString("agreement", "agreement");
                U9Application.initUmPlatform(context);
                U9Application.getTtApi().requestStartData(handler);
                //TD
                TrackDeviceUtils.getInstance().initData(context);

                // The dialog is dismissed before the X5 set-up, so the start image is shown
                // without the dialog covering it.
                dialog.dismiss();
                //腾讯x5内核初始化
                if (!QbSdk.isTbsCoreInited()) {
                    QbSdk.preInit(context, myCallback);
                } else {
                    doX5WebViewConstruction();
                }
            }
        });

        tv_dialog_start_agree = view.findViewById(R.id.tv_dialog_start_agree);

        String sb = "你可阅读《服务协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。";
        SpannableString spannableString = new SpannableString(sb);
        // Offsets 4 to 10 and 11 to 17 each cover one bracketed document title, brackets included.
        // Changing the prompt text moves these offsets.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebEmptyActivity.create(context, "http://esports.example/m/202011/55754.shtml");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#3a77cf"));
                ds.setUnderlineText(false);
            }
        }, 4, 10, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebEmptyActivity.create(context, "http://esports.example/202111/128386.shtml");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#3a77cf"));
                ds.setUnderlineText(false);
            }
        }, 11, 17, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3a77cf")), 4, 10, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3a77cf")), 11, 17, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        tv_dialog_start_agree.setText(spannableString);
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        tv_dialog_start_agree.setMovementMethod(LinkMovementMethod.getInstance());


        dialog.show();

    }

    @Override
    protected void onDestroy() {
        // Stops the countdown from ticking onto tv_start_jump after the activity is gone.
        if (startCountDownTimer != null) {
            startCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Reads the advertising ID off the main thread, as AdvertisingIdClient requires. If any of the
     * caught exceptions occurs, null is returned and stored in place of an ID.
     */
    private class GetAdvertisingIdAsyncTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... params) {
            AdvertisingIdClient.Info adInfo;
            try {
                // 获取广告ID信息
                adInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
                return adInfo.getId();
            } catch (IOException | GooglePlayServicesNotAvailableException |
                     IllegalStateException | GooglePlayServicesRepairableException e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(String adId) {
            // 取得广告ID
            U9Application.getInstance().setAppAdId(adId);
            System.out.println("获取 的广告id：" + adId);
        }
    }

    /**
     * Registers the three model classes with DatabaseHelper on a background thread, without
     * blocking the launch screen.
     */
    private class DataBaseTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            DatabaseHelper.addModelClass(TypeBean.TypeData.class);
            DatabaseHelper.addModelClass(HomeBean.NewsData.class);
            DatabaseHelper.addModelClass(UmTagBean.class);
            return null;
        }
    }

    public void queryAndDelete() {
    }
}
