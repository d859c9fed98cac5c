/*
 * Serves as the shared base for the app's activities, setting up the tinted status and navigation
 * bars, a swipe-back helper, app-wide activity registration, session statistics and title bar
 * click routing. Subclasses must call initView after setting a layout that contains every title
 * bar id it looks up; clicks then go to the abstract leftTextClick, rightTextClick or onClicks
 * hooks. Messages posted to handler reach the abstract updateUi. Two share flows keep their url,
 * title, content, image and type in fields that the share callbacks read later: one opens the
 * library's board for five platforms, and one shows a custom bottom dialog. A lazily built
 * full-screen loading dialog is shown and hidden through showLoading and dismissLoading.
 */
package com.u9.ueslive.activity;

import android.app.Dialog;
import android.content.Intent;
import android.hardware.SensorEvent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.u9.ueslive.utils.AppManager;
import com.u9.ueslive.utils.ScreenUtil;
import com.u9.ueslive.utils.TaskUtils;
import com.u9.ueslive.utils.U9Utils;
import com.u9.ueslive.view.AlertsDialog;
import com.u9.ueslive.view.CustomProgress;
import com.u9.ueslive.view.MyToast;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.dalbevia.eslive.R;

/**
 * The abstract hooks are package-private, so a subclass must sit in this same package to implement
 * them.
 */
abstract class BaseActivity extends FragmentActivity implements View.OnClickListener, BGASwipeBackHelper.Delegate {
    private BGASwipeBackHelper bgaSwipeBackHelper;
    protected ImageView ivBack, ivMenu, ivType, iv_main_refresh;
    protected TextView left_text;
    protected TextView right_text;
    protected ImageView ivShare;
    protected FrameLayout title_middle_framelayout;        //标题栏中间布局
    protected TextView middle_persontext;      //标题栏中中间文字2
    protected TextView middle_text;      //标题栏中中间文字
    protected ImageView title_right_personcenter;
    private TextView top_title;                          //比赛主题描述
    private SHARE_MEDIA share_media;
    /**
     * shareDialog is built once on first use and then reused for every later custom share.
     */
    private Dialog shareDialog, shareLocalDialog;
    /**
     * These hold the data of the most recent share request, because the share callbacks and the
     * custom dialog's row clicks read them after the showing method has returned.
     */
    private String shareContent, shareTitle, shareUrl, shareTypes, shareImage;
    private Dialog loadDialog;
    private TextView loadTextView;
    /**
     * Set only by the six-argument showShareDialog; when it is true, a successful share is not
     * reported to TaskUtils.
     */
    private boolean isInvitings;
    private String shareImageType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The swipe-back helper is created before super.onCreate, so it already exists when the
        // activity and any subclass build their views.
        initSwipeBack();
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorPrimary)//状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.colorPrimary)
                .init();
        // Registers this activity with the app-wide AppManager when it is created.
        AppManager.getAppManager().addActivity(this);
        initUm();
    }

    /**
     * Empty hook that runs at the end of onCreate; subclasses override it for their own share SDK
     * setup.
     */
    protected void initUm() {
    }

    /**
     * Must run after setContentView, and the layout must contain every id below, because each view
     * found here is given a click listener straight away.
     */
    protected void initView() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Stores the screen size and density in the U9Utils singleton for other code to read, for
        // example 1080 by 1920 pixels at density 3.0.
        U9Utils.getInstance().setScreenHeight(dm.heightPixels);
        U9Utils.getInstance().setScreenWidth(dm.widthPixels);
        U9Utils.getInstance().setDpi(dm.density);

        left_text = (TextView) findViewById(R.id.title_left);
        right_text = (TextView) findViewById(R.id.title_right);
        top_title = (TextView) findViewById(R.id.top_title);      //比赛主题描述
        title_middle_framelayout = (FrameLayout) findViewById(R.id.title_middle_framelayout);
        middle_persontext = (TextView) findViewById(R.id.title_middle02);
        middle_text = (TextView) findViewById(R.id.title_middle);
        title_right_personcenter = (ImageView) findViewById(R.id.title_right_personcenter);
        ivBack = (ImageView) findViewById(R.id.title_back);
        ivShare = (ImageView) findViewById(R.id.title_share);
        ivMenu = (ImageView) findViewById(R.id.iv_title_menu);
        ivType = (ImageView) findViewById(R.id.iv_title_game_type);
        iv_main_refresh = (ImageView) findViewById(R.id.iv_main_refresh);
        left_text.setOnClickListener(this);
        ivMenu.setOnClickListener(this);
        ivType.setOnClickListener(this);
        right_text.setOnClickListener(this);
        middle_persontext.setOnClickListener(this);
        middle_text.setOnClickListener(this);
        title_right_personcenter.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        iv_main_refresh.setOnClickListener(this);

    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * updateUi runs on that thread. A NullPointerException thrown inside updateUi is printed and
     * the message is dropped instead of ending the app.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                updateUi(msg);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

    };

    private Animation animation;

    private void initSwipeBack() {
        bgaSwipeBackHelper = new BGASwipeBackHelper(this, this);

        // The helper is enabled here, but isSupportSwipeBack below returns false. Subclasses
        // override it to turn the gesture on.
        bgaSwipeBackHelper.setSwipeBackEnable(true);
        bgaSwipeBackHelper.setIsOnlyTrackingLeftEdge(false);
        bgaSwipeBackHelper.setIsWeChatStyle(true);
    }

    abstract void updateUi(Message msg);

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {
    }

    @Override
    public void onSwipeBackLayoutCancel() {
    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        // Runs once a swipe has finished and lets the helper close the activity.
        bgaSwipeBackHelper.swipeBackward();
    }

    public void onSensorChanged(SensorEvent event) {
    }

    public void setMiddleTitle(String context) {
        top_title.setText(context);
    }

    /**
     * Splits the title at the first newline and sizes the parts in pixels. For "Final\nRound 2",
     * the first newline is at index 5, so characters 0 to 5 get size 35 and characters 5 to 13 get
     * size 22. With no newline the whole text gets size 35 and the second span is empty.
     */
    public void setLiveMiddleTitle(String context) {
        if (TextUtils.isEmpty(context)) {
            top_title.setText("");
        } else {
            // Multi-line mode is needed so the part after the newline is shown on its own line.
            top_title.setSingleLine(false);
            top_title.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
            int firstLineEndIndex = context.indexOf("\n");        //确定标题栏第一行的结束index
            if (firstLineEndIndex < 0) {
                firstLineEndIndex = context.length();
            }
            int allTextLength = context.length();                    //问题描述总长度
            SpannableString spannableString = new SpannableString(context);
            spannableString.setSpan(new AbsoluteSizeSpan(35), 0, firstLineEndIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(22), firstLineEndIndex, allTextLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            top_title.setText(spannableString);
        }
    }

    // 弹出显示内容
    protected void toastMessage(String message) {
        Toast.makeText(BaseActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // Back arrow and left text both go to leftTextClick. The right text and the share icon
        // both go to rightTextClick. Every other registered view, such as the menu, game type,
        // middle titles, person center and refresh, falls through to onClicks.
        if (v == left_text) {
            leftTextClick(v);
            return;
        } else if (v == ivBack) {
            leftTextClick(v);
            return;
        } else if (v == right_text) {
            rightTextClick();
            return;
        } else if (v == ivShare) {
            rightTextClick();
            return;
        }
        onClicks(v);

    }

    abstract void rightTextClick();

    abstract void leftTextClick(View v);

    abstract void onClicks(View v);

    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause so the statistics SDK can time each visit to this
        // page.
        MobclickAgent.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    protected void toastMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 展示分享框
     *
     * @param shareurl          分享链接
     * @param sharetitle        分享标题
     * @param sharecontent      分享内容
     * @param shareimage        分享图片
     * @param sharesource       分享渠道String
     * @param shareImageType_id 分享类型
     */
    protected void showShareDialog(String shareurl, String sharetitle, String sharecontent, String
            shareimage, String sharesource, String shareImageType_id) {
        // Stores the image type, then opens the standard board as a non-inviting share.
        shareImageType = shareImageType_id;
        showShareDialog(shareurl, sharetitle, sharecontent, shareimage, false, sharesource);
    }

    protected void showShareDialog(String shareurl, String sharetitle, String sharecontent, String
            shareimage, String sharesource) {
        showShareDialog(shareurl, sharetitle, sharecontent, shareimage, false, sharesource);
    }

    /**
     * Fills the same share fields as showShareDialog but leaves isInvitings as the last call set
     * it (false on a new activity), then shows the custom bottom dialog instead of the library
     * board.
     */
    protected void showShareDialog2(String shareurl, String sharetitle, String sharecontent, String
            shareimage, String sharesource, boolean iscolsed) {
        shareTypes = sharesource;
        shareUrl = shareurl;
        shareTitle = sharetitle;
        shareImage = shareimage;

        // Empty content falls back to the title, so a share titled "Match" with empty content gets
        // the description "Match".
        if (TextUtils.isEmpty(sharecontent)) {
            shareContent = sharetitle;
        } else {
            shareContent = sharecontent;
        }
        showShareWithoutBorad(iscolsed);
    }

    protected void showShareDialog(String shareurl, String sharetitle, String sharecontent,
                                   String shareimage, final boolean isinviting, String sharesource) {
        Log.e("BaseActivity", "=========showShareDialogRunnning=========");
        // This final copy keeps the type given in this call for the callback, even if a later call
        // changes shareTypes.
        final String shareType = sharesource;
        shareTypes = sharesource;
        isInvitings = isinviting;
        shareUrl = shareurl;
        shareTitle = sharetitle;
        shareImage = shareimage;

        if (TextUtils.isEmpty(sharecontent)) {
            shareContent = sharetitle;
        } else {
            shareContent = sharecontent;
        }

        UMWeb web = new UMWeb(shareUrl);
        // An empty image path makes the share use a fixed hosted thumbnail.
        if (TextUtils.isEmpty(shareImage)) {
            web.setThumb(new UMImage(BaseActivity.this,
                    "http://share.example//Public/Uploads/3/5/0/5eb256d448328.png"));
        } else {
            web.setThumb(new UMImage(BaseActivity.this, shareImage));
        }
        web.setTitle(shareTitle);//标题
        web.setDescription(shareContent);//描述

        // setDisplayList and open show the library's own board for the five listed platforms; the
        // user's choice then drives the callbacks below.
        new ShareAction(this).withMedia(web).setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.
                QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE).setCallback(new
                UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                System.out.println("开始分享");
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                System.out.println("分享 onResult");
                //分享成功的统计
                if (!isInvitings) {
                    TaskUtils.getInstance().submitTast(shareType, BaseActivity.this);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                System.out.println("分享 onError");
                System.out.println("分享 onError" + throwable);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                System.out.println("分享 onCancel");
            }
        }).open();
    }

    private void showShareWithoutBorad(boolean iscolsed) {
        // The dialog is built and wired only on the first call. On later calls iscolsed is not
        // read again, so the edit row keeps the visibility chosen the first time.
        if (shareDialog == null) {
            shareDialog = new Dialog(this, R.style.laodingdialog);
            shareDialog.setContentView(R.layout.view_show_share_board);
            TextView shareCancle = (TextView) shareDialog.findViewById(R.id.tv_share_cancle);
            shareCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareDialog.cancel();
                }
            });

            RelativeLayout share_weibo = (RelativeLayout) shareDialog.findViewById(R.id.relative_share_weibo);
            share_weibo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each platform row shares directly to its own platform, using the fields
                    // stored by showShareDialog2.
                    shareWithoutBoard(SHARE_MEDIA.SINA);
                }
            });

            RelativeLayout share_qq = (RelativeLayout) shareDialog.findViewById(R.id.relative_share_qq);
            share_qq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareWithoutBoard(SHARE_MEDIA.QQ);
                }
            });

            RelativeLayout share_weixin = (RelativeLayout) shareDialog.findViewById(R.id.relative_share_weixin);
            share_weixin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareWithoutBoard(SHARE_MEDIA.WEIXIN);
                }
            });

            RelativeLayout share_py = (RelativeLayout) shareDialog.findViewById(R.id.relative_share_pengyouquan);
            share_py.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareWithoutBoard(SHARE_MEDIA.WEIXIN_CIRCLE);
                }
            });
            LinearLayout linear_edit_content = (LinearLayout) shareDialog.findViewById(R.id.linear_share_edit);
            // iscolsed decides whether the edit and delete row is shown in the dialog.
            if (iscolsed) {
                linear_edit_content.setVisibility(View.VISIBLE);
                RelativeLayout relativeDeleteWords = (RelativeLayout) shareDialog.findViewById(R.id.relative_share_delete);
                relativeDeleteWords.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                RelativeLayout relativeEditWords = (RelativeLayout) shareDialog.findViewById(R.id.relative_share_edit);

            } else {
                linear_edit_content.setVisibility(View.GONE);
            }

            shareDialog.setCanceledOnTouchOutside(true);
            // Stretches the dialog to full screen width and pins it to the bottom with a slide
            // animation, like a bottom sheet.
            WindowManager.LayoutParams p = shareDialog.getWindow().getAttributes();  //获取对话框当前的参数值
            p.width = ScreenUtil.getScreenWidth(BaseActivity.this);
            shareDialog.getWindow().setAttributes(p);
            Window win = shareDialog.getWindow();
            win.setGravity(Gravity.BOTTOM);
            win.setWindowAnimations(R.style.bottom_anim_style);
        }
        // 弹窗弹出
        shareDialog.show();
    }

    private void shareWithoutBoard(SHARE_MEDIA shareMedias) {
        final SHARE_MEDIA shareMedia = shareMedias;
        UMWeb web = new UMWeb(shareUrl);
        if (TextUtils.isEmpty(shareImage)) {
            web.setThumb(new UMImage(BaseActivity.this,
                    "http://share.example//Public/Uploads/3/5/0/5eb256d448328.png"));
        } else {
            web.setThumb(new UMImage(BaseActivity.this, shareImage));
        }
        web.setTitle(shareTitle);//标题
        web.setDescription(shareContent);//描述

        // setPlatform with share skips the library board and sends the content straight to the
        // chosen platform.
        new ShareAction(BaseActivity.this).withMedia(web).setPlatform(shareMedia).setCallback(new
                                                                                                      UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                System.out.println("开始分享");
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                System.out.println("分享 onResult");
                //分享成功的统计
                if (!isInvitings) {
                    TaskUtils.getInstance().submitTast(shareTypes, BaseActivity.this);
                }
                // The custom dialog closes after success or error, but stays open after a cancel
                // so the user can pick another platform.
                shareDialog.cancel();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                System.out.println("分享 onError");
                System.out.println("分享 onError" + throwable);
                shareDialog.cancel();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                System.out.println("分享 onCancel");
            }
        }).share();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results from the platform apps to the share SDK; without this its callbacks may
        // never fire after returning from those apps.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    protected void showLoading(String s) {
        // Built on first use with full-screen width and height; touching outside does not dismiss
        // it.
        if (loadDialog == null) {
            loadDialog = new Dialog(this, R.style.laodingdialog);
            loadDialog.setContentView(R.layout.dialog_loading);
            loadTextView = (TextView) loadDialog.findViewById(R.id.dl_loading_text);
            loadDialog.setCanceledOnTouchOutside(false);
            loadDialog.getWindow().setGravity(Gravity.CENTER);
            WindowManager.LayoutParams p = loadDialog.getWindow().getAttributes();  //获取对话框当前的参数值
            p.width = ScreenUtil.getScreenWidth(BaseActivity.this);
            p.height = ScreenUtil.getScreenHeight(BaseActivity.this);
            loadDialog.getWindow().setAttributes(p);
        }

        // Empty or null text shows the default loading message, so showLoading(null) displays
        // "加载中...".
        if (!TextUtils.isEmpty(s)) {
            loadTextView.setText(s);
        } else {
            loadTextView.setText("加载中...");
        }

        // Checking isShowing first means repeated calls only change the text and never stack
        // dialogs.
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    /**
     * Builds and shows the same shared loadDialog with the same steps as showLoading, so
     * dismissLoading hides either one.
     */
    protected void showLoading2(String s) {
        if (loadDialog == null) {
            loadDialog = new Dialog(this, R.style.laodingdialog);
            loadDialog.setContentView(R.layout.dialog_loading);
            loadTextView = (TextView) loadDialog.findViewById(R.id.dl_loading_text);
            loadDialog.setCanceledOnTouchOutside(false);
            loadDialog.getWindow().setGravity(Gravity.CENTER);
            WindowManager.LayoutParams p = loadDialog.getWindow().getAttributes();  //获取对话框当前的参数值
            p.width = ScreenUtil.getScreenWidth(BaseActivity.this);
            p.height = ScreenUtil.getScreenHeight(BaseActivity.this);
            loadDialog.getWindow().setAttributes(p);
        }
        if (!TextUtils.isEmpty(s)) {
            loadTextView.setText(s);
        } else {
            loadTextView.setText("加载中...");
        }

        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }

    }

    protected void dismissLoading() {
        // When no loading dialog has been built yet, this returns without doing anything, so it
        // can be called before any showLoading.
        if (loadDialog == null) {
            return;
        }
        if (loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        MyToast.showToast(this, msg);
    }

    public void showAppToast(String msg) {
        // Uses the application context, so the toast is not tied to this activity's lifetime.
        MyToast.showToast(getApplicationContext(), msg);
    }

    public void disProgressDialog() {
        CustomProgress.hideProgress();
    }

    /**
     * Both buttons run the given listeners; the button labels are fixed to confirm and cancel.
     */
    public void showAlertDialog(String title, String msg, View.OnClickListener sure, View.OnClickListener cancle) {
        new AlertsDialog(this).builder().setTitle(title).setMsg(msg).setPositiveButton("确认",
                sure).setNegativeButton("取消", cancle).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity when the activity is destroyed.
        UMShareAPI.get(this).release();
    }

}
