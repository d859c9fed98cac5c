/*
 * Shows a "not logged in" alert whose positive button opens the sign-in screen, picking how to
 * launch it by context type and request code. A request code set before the button is tapped is
 * passed on to the launch.
 */
package com.u9.ueslive.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.u9.ueslive.activity.SignLoginActivity;

/**
 * 未登录提示：点“去登录”进入登录页
 */
public class LoginTypePopview {
    private final Context context;
    /**
     * -1 means unset; getAcc passes the code on only when it is 0 or more.
     */
    private int requestCode = -1;

    public LoginTypePopview(Context context) {
        this.context = context;
    }

    public LoginTypePopview initViews() {
        new AlertDialog.Builder(context).setTitle("提示").setMessage("您还未登录，请先登录")
                .setPositiveButton("去登录", (d, w) -> getAcc())
                .setNegativeButton("取消", null).show();
        return this;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * 进入登录页
     */
    public void getAcc() {
        // A non-Activity context has no task of its own, so the new-task flag is required to start
        // an activity from it.
        if (!(context instanceof Activity)) {
            context.startActivity(new Intent(context, SignLoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (requestCode >= 0) {
            SignLoginActivity.createActivity((Activity) context, requestCode);
        } else {
            SignLoginActivity.createActivity((Activity) context);
        }
    }
}
