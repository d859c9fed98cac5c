/*
 * Runs a 60-second resend countdown on a button. init must be called before start, which disables
 * the button, updates its label each second and enables it again at the end.
 */
package com.u9.ueslive.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 获取验证码按钮的60秒倒计时，倒计时中不可点
 */
public class CountDownButton {
    private Button button;
    private CountDownTimer timer;

    public void init(Context context, Button button) {
        this.button = button;
    }

    public void start() {
        // Cancels any running countdown, so a restart does not leave two timers editing the label.
        if (timer != null) timer.cancel();
        button.setEnabled(false);
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up: 59001 ms shows 60 and 59000 ms shows 59.
                button.setText((millisUntilFinished + 999) / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText("重新获取");
            }
        }.start();
    }
}
