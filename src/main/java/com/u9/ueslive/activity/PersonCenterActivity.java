/*
 * Shows the personal center screen, whose content depends on login state. When logged out it shows
 * a default avatar and a login prompt; when logged in it shows the avatar, the nickname (with the
 * chosen team and name prepended), the score and a red dot. update() repaints on create, on a new
 * intent, on resume and on each successful UserInfoChangedEvent, and onResume also requests fresh
 * user info, which arrives back as that event. A RegisterEvent only raises a flag, and the next
 * successful user-info event consumes it to show the registration toasts. A second toast can be
 * delayed through the handler and updateUi.
 */
package com.u9.ueslive.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.u9.ueslive.app.U9Application;
import com.u9.ueslive.base.RoundImageView;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.config.UserDefaltData;
import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.platform.user.event.RegisterEvent;
import com.u9.ueslive.platform.user.event.UserInfoChangedEvent;
import com.u9.ueslive.platform.user.model.User;
import com.dalbevia.eslive.R;

import de.greenrobot.event.EventBus;

/**
 * 个人中心界面
 *
 */
public class PersonCenterActivity extends BaseActivity {
    /**
     * Message id for the delayed toast; updateUi acts only on messages with this what value.
     */
    private static final int SHOW_TOAST = 0x101a;
    RelativeLayout personLoginnoScore;
    RelativeLayout personLoginnoGuess;
    RelativeLayout personLoginnoTask;
    TextView personLoginnoHint;
    RelativeLayout personLoginInvite;
    RelativeLayout personLoginWeibo;
    RelativeLayout scoreStore;
    RelativeLayout myMatch;
    // 头像
    private RoundImageView headIv;
    private ImageView iv_personCenter_redPoint;
    private TextView scoreTv;
    /**
     * Written just before the delayed SHOW_TOAST message is sent and read when updateUi receives
     * it.
     */
    private String toastMsg;
    /**
     * Set by a successful REGISTER event and cleared by the next successful user-info event, so
     * the registration toasts appear once.
     */
    private boolean isNewRegistered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_personloginno);
        // Paired with unregister in onDestroy; the typed onEventMainThread handlers receive events
        // only while registered.
        EventBus.getDefault().register(this);
        initPersonCenterView();
        // Must follow initPersonCenterView, because update dereferences the views looked up there.
        update();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new one, then repaints.
        setIntent(intent);
        update();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repaints from cached account data first; the fresh data from the request below comes
        // back through onEventMainThread(UserInfoChangedEvent).
        update();
        // 请求最新用户信息
        RyPlatform.getInstance().getUserCenter().requestUserInfo();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEvent(Object object) {
    }

    /**
     * 初始化个人中心界面
     */
    public void initPersonCenterView() {
        initView();
        setMiddleTitle(getString(R.string.activity_personal_center_title));
        // The back arrow replaces the left text, which stays hidden even though its text is set
        // below.
        left_text.setVisibility(View.GONE);
        ivBack.setVisibility(View.VISIBLE);
        left_text.setText(R.string.title_left2);
        right_text.setText(R.string.title_right);
        right_text.setVisibility(View.VISIBLE);
        title_right_personcenter.setVisibility(View.INVISIBLE);


        // 头像
        headIv = (RoundImageView) findViewById(R.id.person_loginno_photo);
        iv_personCenter_redPoint = (ImageView) findViewById(R.id.iv_personCenter_redPoint);
        scoreTv = (TextView) findViewById(R.id.center_score);
        personLoginnoHint = (TextView) findViewById(R.id.person_loginno_hint);
        personLoginnoScore = (RelativeLayout) findViewById(R.id.person_loginno_score);
        personLoginnoGuess = (RelativeLayout) findViewById(R.id.person_loginno_guess);
        personLoginnoTask = (RelativeLayout) findViewById(R.id.person_loginno_task);

        personLoginInvite = (RelativeLayout) findViewById(R.id.rl_person_login_invite);
        personLoginWeibo = (RelativeLayout) findViewById(R.id.rl_person_login_weibo);
        // Assigns the field declared after this method; update shows it only when logged in.
        personNoLoginLine = (LinearLayout) findViewById(R.id.ll_shortLine);
        scoreStore = findViewById(R.id.person_score);
        myMatch = (RelativeLayout) findViewById(R.id.personal_match);
        // Every listener is this activity, and onClick tells the sources apart by comparing the
        // view reference.
        personLoginnoHint.setOnClickListener(this);
        scoreStore.setOnClickListener(this);
        personLoginnoScore.setOnClickListener(this);
        personLoginnoGuess.setOnClickListener(this);
        personLoginnoTask.setOnClickListener(this);
        personLoginInvite.setOnClickListener(this);
        personLoginWeibo.setOnClickListener(this);
        headIv.setOnClickListener(this);
        myMatch.setOnClickListener(this);

    }

    LinearLayout personNoLoginLine;

    /**
     * 更新界面内容
     */
    private void update() {
        // 根据登录状态隐藏或者显示菜单
        personNoLoginLine.setVisibility(isLogined() ? View.VISIBLE : View.GONE);
        // The invite row and the separator line exist only for logged-in users, which also keeps
        // the invite click unreachable when logged out.
        personLoginInvite.setVisibility(isLogined() ? View.VISIBLE : View.GONE);
        // The logged-out branch resets the avatar, score and hint and returns early, so the
        // account is never read without a login.
        if (!RyPlatform.getInstance().getUserCenter().isLogined()) {
            iv_personCenter_redPoint.setVisibility(View.GONE);
            headIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.background));
            scoreTv.setText("立即登录");
            personLoginnoHint.setText("立即登录");
            return;
        }
        // 获取头像地址
        System.out.println("head地址：" + RyPlatform.getInstance().getUserCenter().getAccount().getAvatar());
        // The image loader fetches the avatar URL and sets it on headIv.
        U9Application.getInstance().getImageLoader().displayImage(RyPlatform.getInstance().getUserCenter().getAccount().getAvatar(), headIv);
        // 获取用户昵称
        String nickname = RyPlatform.getInstance().getUserCenter().getAccount().getNickName();
        personLoginnoHint.setText(nickname);
        User.FaithBean faithBean = RyPlatform.getInstance().getUserCenter().getAccount().getFaithBean();
        // If the IS_FAITH_SET entry is null or empty, the red dot shows and the hint keeps the
        // plain nickname. Otherwise the dot hides, and with a faith bean the hint becomes team +
        // name + "、" + nickname; for example team "A", name "B" and nickname "C" give "AB、C".
        if (TextUtils.isEmpty(UserDefaltData.getInstance().getStringByKey(Contants.IS_FAITH_SET))) {
            iv_personCenter_redPoint.setVisibility(View.VISIBLE);
        } else {
            if (faithBean != null) {
                personLoginnoHint.setText(faithBean.getTeam() + faithBean.getName() + "、" + nickname);
                iv_personCenter_redPoint.setVisibility(View.GONE);
            } else {
                iv_personCenter_redPoint.setVisibility(View.GONE);
            }
        }
        // 获取用户积分
        scoreTv.setText(RyPlatform.getInstance().getUserCenter().getAccount().getScore() + "分");

    }

    @Override
    public void onClick(View v) {
        // Each if compares v with one field. Because the views are distinct, at most one branch
        // runs, even though only the weibo branch returns early.
        super.onClick(v);
        if (v == personLoginnoHint) {
            if (RyPlatform.getInstance().getUserCenter().isLogined()) {
                Intent intent = new Intent(PersonCenterActivity.this, CompileDataActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(PersonCenterActivity.this, SignLoginActivity.class);
                startActivity(intent);
            }

        }
        // Task and guess only show a toast when logged out, while the hint, score and avatar
        // branches open SignLoginActivity instead.
        if (v == personLoginnoTask) {
            if (RyPlatform.getInstance().getUserCenter().isLogined()) {
                Intent intent = new Intent(PersonCenterActivity.this, EverydayTaskActivity.class);
                startActivity(intent);
            } else {
                showToast("请先登录");
            }

        }
        if (v == personLoginnoGuess) {
            if (RyPlatform.getInstance().getUserCenter().isLogined()) {
                Intent intent = new Intent(PersonCenterActivity.this, MyGuessActivity.class);
                startActivity(intent);
            } else {
                showToast("请先登录");
            }
        }
        if (v == personLoginnoScore) {
            if (RyPlatform.getInstance().getUserCenter().isLogined()) {
                Intent intent = new Intent(PersonCenterActivity.this, ScoreActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(PersonCenterActivity.this, SignLoginActivity.class);
                startActivity(intent);
            }

        }
        // No login check here; update hides this row when logged out.
        if (v == personLoginInvite) {
            Intent intent = new Intent(PersonCenterActivity.this, InviteActivity.class);
            startActivity(intent);
        }

        if (v == personLoginWeibo) {
            Intent intent = new Intent(PersonCenterActivity.this, WebActivity.class);
            // WebActivity receives the page address under the "url" extra key.
            intent.putExtra("url", "http://m.weibo.cn/d/sample_account?plg_nld=1&jumpfrom=weibocom&plg_uin=1&plg_auth=1&plg_usr=1&plg_dev=1&plg_vkey=1&plg_nld=1");
            startActivity(intent);

            return;
        }

        if (v == headIv) {
            if (RyPlatform.getInstance().getUserCenter().isLogined()) {
                Intent intent = new Intent(PersonCenterActivity.this, CompileDataActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(PersonCenterActivity.this, SignLoginActivity.class);
                startActivity(intent);
            }
        }

        // The score store and my-match entries open whatever the login state.
        if (v == scoreStore) {
            Intent intent = new Intent(this, ScoreStoreActivity.class);
            startActivity(intent);
        }

        if (v == myMatch) {
            Intent intent = new Intent(this, MyMatch.class);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // 清理掉自身
        finish();
    }

    @Override
    void onClicks(View v) {

    }

    /**
     * 左侧点击事件触发函数
     */
    @Override
    void leftTextClick(View v) {
        // Goes through onBackPressed, which finishes this activity.
        onBackPressed();
    }

    /**
     * 右侧点击事件触发函数
     */
    @Override
    void rightTextClick() {
        Intent intent = new Intent(this, SettingActivity.class);
        startActivity(intent);
        // Applied after startActivity so the settings screen uses the slide transition.
        overridePendingTransition(R.anim.start_in_from_right, R.anim.start_out_from_right);
    }

    /**
     * 更新UI数据
     */
    @Override
    void updateUi(Message msg) {
        // Any other what value is ignored.
        if (msg.what == SHOW_TOAST) {
            showAppToast(toastMsg);
        }
    }


    /**
     * 用户信息改变时触发该函数, 可能会有登录,注销,登录其他账号等操作
     *
     * @param event 用户信息改变事件
     */
    public void onEventMainThread(UserInfoChangedEvent event) {
        // Logs the error message at error level for every event, successful or not.
        Log.e("UserInfoChangedEvent", event.getErrorMessage());
        if (event.getErrorCode() == Constants.ErrorCodes.SUCCESS) {

            update();
            // The flag raised by a successful RegisterEvent is consumed here, on the first
            // successful user-info refresh after registration.
            if (isNewRegistered) {
                // 提示注册送礼
                if (RyPlatform.getInstance().getUserCenter().getAccount().getScore() < 150) {
                    showAppToast("注册成功 +100U菜花");
                } else {
                    showAppToast("注册成功 +100U菜花");
                    toastMsg = "使用邀请码注册 +50U菜花";
                    handler.sendEmptyMessageDelayed(SHOW_TOAST, 2000);
                }

                // Reset so later refreshes, such as the one onResume requests, do not repeat the
                // toasts.
                isNewRegistered = false;
            }
        } else {
            // On failure the screen is not repainted; only the error message is shown.
            showToast(event.getErrorMessage());
        }
    }


    /**
     * 注册事件
     *
     * @param event 注册事件
     */
    public void onEventMainThread(RegisterEvent event) {
        Log.e("RegisterEvent", event.getErrorMessage());
        if (event.getErrorCode() == Constants.ErrorCodes.SUCCESS) {

            // Only REGISTER is handled; other event codes leave the flag unchanged.
            switch (event.getEventCode()) {
                case REGISTER:
                    // 返回注册成功
                    isNewRegistered = true;
                    break;

            }
        }
    }


    // *****************************************处理用户中心的api******************************//

    /**
     * 是否登录
     */
    private boolean isLogined() {
        // Delegates to the user center, so update always sees the current login state.
        return RyPlatform.getInstance().getUserCenter().isLogined();
    }

}
