/*
 * Shows short toasts through one shared instance, cancelling the previous toast first so rapid
 * messages replace each other instead of queueing.
 */
package com.u9.ueslive.view;

import android.content.Context;
import android.widget.Toast;

/**
 * 复用同一个Toast，新消息替换旧消息
 */
public class MyToast {
    private static Toast toast;

    public static void showToast(Context context, String msg) {
        if (toast != null) toast.cancel();
        // The application context keeps the static toast from holding on to an activity.
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
