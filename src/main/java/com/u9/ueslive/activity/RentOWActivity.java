/*
 * Runs the account-rental flow as one screen with three fragments. The choose-time fragment is the
 * base screen. The confirm or history fragment is added on top of it, and each of those adds a
 * back-stack entry. The int state field (0, 1 or 2) records which fragment is on top. It drives
 * the title bar through setMiddleRightText and decides what the back and right-hand buttons do.
 * Requests go out through the platform user center, and their results come back as RentOWEvent
 * objects on the EventBus main thread, where Gson turns them into beans for the matching fragment.
 */
package com.u9.ueslive.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.u9.ueslive.bean.RentOWCodeBean;
import com.u9.ueslive.bean.RentOWCreditBean;
import com.u9.ueslive.fragment.RentOWChooseTimeFragment;
import com.u9.ueslive.fragment.RentOWConfirmFragment;
import com.u9.ueslive.fragment.RentOWHistoryFragment;
import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.platform.user.event.RentOWEvent;
import com.u9.ueslive.platform.user.event.UserInfoChangedEvent;
import com.dalbevia.eslive.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class RentOWActivity extends BaseActivity {

    private ImageView iv_rentOW_back;
    private TextView tv_rentOW_middleTitle;
    private TextView tv_rentOW_rightText;
    private LinearLayout linear_rentOw_main;

    private RentOWChooseTimeFragment rentOWChooseTimeFragment;
    private RentOWConfirmFragment rentOWConfirmFragment;
    private RentOWHistoryFragment rentOWHistoryFragment;

    // 0: choose time, 1: confirm, 2: history
    private int state = 0;

    private RentOWCreditBean rentOWCreditBean;
    private RentOWCodeBean rentOWCodeBean;
    private List<RentOWCodeBean> rentOWCodeBeanList;

    /**
     * Message 109 switches to the confirm fragment and then shows loading, which the RENT_OW_CODE
     * event later dismisses. Message 201 only shows a login loading indicator, and any other code
     * is ignored.
     */
    public Handler handlers = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 109:
                    jumpToConfirmFragment();
                    showLoading("正在获取数据");
                    break;
                case 201:
                    showLoading("正在登录");
                    break;
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_ow);
        // Registration comes before initDatas, because initDatas calls getRentCredit and its
        // result arrives as an event on this bus.
        EventBus.getDefault().register(this);
        initViews();
        initDatas();
    }

    private void initViews() {
        iv_rentOW_back = (ImageView) findViewById(R.id.iv_rentOW_back);
        tv_rentOW_middleTitle = (TextView) findViewById(R.id.tv_rentOW_middleTitle);
        tv_rentOW_rightText = (TextView) findViewById(R.id.tv_rentOW_rightText);
        linear_rentOw_main = (LinearLayout) findViewById(R.id.linear_rentOw_main);
    }

    private void initDatas() {
        // The activity is the listener for both views, and onClicks tells them apart by comparing
        // view identity.
        tv_rentOW_rightText.setOnClickListener(this);
        iv_rentOW_back.setOnClickListener(this);
        rentOWChooseTimeFragment = new RentOWChooseTimeFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Replace, with no back-stack entry, makes the choose-time fragment the base screen that
        // the later hide-and-add transactions return to when popped.
        transaction.replace(linear_rentOw_main.getId(), rentOWChooseTimeFragment);
        transaction.commit();
        setMiddleRightText();
        // Credit is only requested when logged in. Otherwise the fragment gets no data until
        // onActivityResult checks login again.
        if (RyPlatform.getInstance().getUserCenter().isLogined()) {
            showLoading("正在获取数据");
            RyPlatform.getInstance().getUserCenter().getRentCredit();
        } else {
            showToast("请登录后使用");
        }

    }

    @Override
    void updateUi(Message msg) {

    }

    @Override
    void onClicks(View view) {
        // The right-hand button means history in state 0 and share in state 1. State 2 hides the
        // button, so it has no case.
        if (view == tv_rentOW_rightText) {
            if (RyPlatform.getInstance().getUserCenter().isLogined()) {
                switch (state) {
                    case 0: {
                        jumpToHistoryFragment();
                    }
                    break;
                    case 1: {
                        showShareDialog("http://ow.share.example/201608/1345329.shtml", "乐玩守望先锋助手 全网独家免费试玩！", "快来获取免费的守望先锋账号和密码，我要去游戏了，你也来试试吧", "", "999");
                    }
                    break;
                }
            } else {
                showToast("请登录");
            }
        }
        if (view == iv_rentOW_back) {
            this.onBackPressed();
        }
    }

    /**
     * Creates the history fragment on first use and reuses it after that. Each call hides the base
     * fragment, adds history on top and pushes a back-stack entry, so super.onBackPressed can pop
     * it later.
     */
    private void jumpToHistoryFragment() {
        if (rentOWHistoryFragment == null) {
            rentOWHistoryFragment = new RentOWHistoryFragment();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.start_in_from_right,R.anim.start_out_from_right);
        transaction.hide(rentOWChooseTimeFragment);
        transaction.add(linear_rentOw_main.getId(), rentOWHistoryFragment);
        transaction.addToBackStack("历史");
        transaction.commit();
        state = 2;
        setMiddleRightText();
    }

    /**
     * Syncs the title bar with state: the title, whether the right button has a label or the share
     * icon, and whether it is visible at all. setBackgroundResource(0) clears the share icon left
     * over from state 1.
     */
    private void setMiddleRightText() {
        switch (state) {
            case 0: {
                tv_rentOW_middleTitle.setText("选择时长");
                tv_rentOW_rightText.setText("租号历史");
                tv_rentOW_rightText.setBackgroundResource(0);
                tv_rentOW_rightText.setVisibility(View.VISIBLE);
            }
            break;
            case 1: {
                tv_rentOW_middleTitle.setText("租号成功");
                tv_rentOW_rightText.setText("");
                tv_rentOW_rightText.setBackgroundResource(R.drawable.bg_personcenter_share);
                tv_rentOW_rightText.setVisibility(View.VISIBLE);
            }
            break;
            case 2: {
                tv_rentOW_middleTitle.setText("租号历史");
                tv_rentOW_rightText.setText("");
                tv_rentOW_rightText.setBackgroundResource(0);
                tv_rentOW_rightText.setVisibility(View.GONE);
            }
            break;

        }
    }

    /**
     * Same hide, add and back-stack pattern as the history jump, but it sets state 1, which turns
     * the right button into share.
     */
    private void jumpToConfirmFragment() {
        if (rentOWConfirmFragment == null) {
            rentOWConfirmFragment = new RentOWConfirmFragment();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.start_in_from_right,R.anim.start_out_from_right);
        transaction.hide(rentOWChooseTimeFragment);
        transaction.add(linear_rentOw_main.getId(), rentOWConfirmFragment);
        transaction.addToBackStack("确认");
        transaction.commit();
        state = 1;
        setMiddleRightText();
    }

    @Override
    void leftTextClick(View v) {

    }

    @Override
    void rightTextClick() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A successful user-info change re-fetches credit so the choose-time screen gets current data.
     * Failures only show the message.
     */
    public void onEventMainThread(UserInfoChangedEvent event) {
        Log.e("UserInfoChangedEvent","租号更改用户信息"+event.getErrorMessage());
        if (event.getErrorCode() == Constants.ErrorCodes.SUCCESS) {
            if (rentOWChooseTimeFragment != null) {
                RyPlatform.getInstance().getUserCenter().getRentCredit();
            }
        } else {
            showToast(event.getErrorMessage());
        }
    }

    /**
     * Dispatches on the event code. Each successful branch parses the output with Gson, dismisses
     * loading and passes the result to its fragment. A JsonSyntaxException is only printed.
     */
    public void onEventMainThread(RentOWEvent event) {
        Log.e("RentOwActivity","接受EVENT:"+event.getErrorMessage());
        if (event.getErrorCode() == Constants.ErrorCodes.SUCCESS) {
            switch (event.getEventCode()) {
                case RENT_OW_CREDIT: {
                    try {
                        Gson gson = new Gson();
                        rentOWCreditBean = gson.fromJson(event.getOutput(), RentOWCreditBean.class);
                        dismissLoading();
                        // A count of 0 means no accounts are left: a warning dialog shows and the
                        // fragment gets mode 1. Any other count passes mode 0.
                        if (rentOWCreditBean.getCount() == 0) {
                            showAlertDialogWarning();
                            rentOWChooseTimeFragment.update(rentOWCreditBean, 1);
                        } else {
                            rentOWChooseTimeFragment.update(rentOWCreditBean, 0);
                        }

                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
                break;
                case RENT_OW_CODE: {
                    try {
                        // User info is refreshed on every rental-code result, before the output is
                        // parsed.
                        RyPlatform.getInstance().getUserCenter().requestUserInfo();
                        System.out.println("输出code："+event.getOutput());
                        Gson gson = new Gson();
                        rentOWCodeBean = gson.fromJson(event.getOutput(), RentOWCodeBean.class);
                        dismissLoading();
                        rentOWConfirmFragment.upDate(rentOWCodeBean);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
                break;
                case RENT_OW_HISTORY: {
                    try {
                        System.out.println("输出历史code："+event.getOutput());
                        Gson gson = new Gson();
                        // A TypeToken is needed because List<RentOWCodeBean> is generic. A class
                        // literal would lose the element type to erasure.
                        rentOWCodeBeanList = gson.fromJson(event.getOutput(), new TypeToken<List<RentOWCodeBean>>() {
                        }.getType());
                        dismissLoading();
                        rentOWHistoryFragment.update(rentOWCodeBeanList);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        } else {
            // Any non-success result, whatever its event code, dismisses loading and shows the
            // returned message.
            System.out.println("返回失败");
            dismissLoading();
            showToast(event.getErrorMessage());
        }
    }

    /**
     * Runs when any launched activity returns, without checking requestCode or resultCode. If now
     * logged in it re-fetches credit. Otherwise it refreshes the fragment with the last credit
     * bean, which is still null if no credit has arrived.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        dismissLoading();
        if (RyPlatform.getInstance().getUserCenter().isLogined()) {
            showLoading("正在获取数据");
            RyPlatform.getInstance().getUserCenter().getRentCredit();
        } else {
            rentOWChooseTimeFragment.update(rentOWCreditBean, 0);
        }
    }

    /**
     * Back follows state rather than the fragment count. State 0 finishes the activity. States 1
     * and 2 let super pop the top transaction and restore state 0's title. Leaving the confirm
     * screen also re-fetches credit so the choose-time screen gets fresh counts.
     */
    @Override
    public void onBackPressed() {
        switch (state) {
            case 0:
                this.finish();
                break;
            case 1:
                super.onBackPressed();
                state=0;
                setMiddleRightText();
                showLoading("加载数据");
                RyPlatform.getInstance().getUserCenter().getRentCredit();
                break;
            case 2:
                super.onBackPressed();
                state=0;
                setMiddleRightText();
                break;
        }
    }

    private void showAlertDialogWarning() {

        new AlertDialog.Builder(this).setTitle("详情").setMessage("目前账号已经租借完毕，请过段时间再来租借").setNegativeButton("确定", null).show();
    }

    /**
     * On each touch-down, hides the soft keyboard when a focused EditText is touched outside. The
     * event is always passed on so normal dispatch still happens.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // True when the focused view is an EditText and the touch lies outside it
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Example: an EditText at window position (100, 200) sized 300x50 spans x 100..400 and y
        // 200..250, so a touch at x 50 returns true. The bounds are exclusive, so a touch exactly
        // at x 100 also counts as outside.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getRawX() > left && event.getRawX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    private void hideSoftInput(IBinder token) {
        // getWindowToken gives null for a view not attached to a window, and then there is nothing
        // to hide.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops the bus from delivering further events to this destroyed activity
        // and from holding a reference to it.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
