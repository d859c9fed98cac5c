/*
 * Shows a countdown on a skip button: each tick writes the remaining whole seconds, rounded up,
 * and finishing leaves just "跳过". init must be called before start(), since each tick writes to
 * the stored text view.
 */
package com.u9.ueslive.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 启动页“跳过”按钮上的倒计时
 */
public class StartCountDownTimer extends CountDownTimer {
    private TextView textView;

    public StartCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void init(Context context, TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Adding 999 before dividing rounds up; e.g. 2100 ms left shows 3 and exactly 1000 ms
        // shows 1.
        textView.setText("跳过 " + (millisUntilFinished + 999) / 1000);
    }

    @Override
    public void onFinish() {
        textView.setText("跳过");
    }
}
