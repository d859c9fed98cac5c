/*
 * An alert with a title, a message and a single "确定" (OK) button that only dismisses it;
 * setDismisListener returns the dialog so the call can be chained before show().
 */
package com.u9.ueslive.view;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 只有“确定”按钮的提示框
 */
public class MyConfirmAlertDialog extends AlertDialog {

    public MyConfirmAlertDialog(Context context, String title, String msg) {
        super(context);
        setTitle(title);
        setMessage(msg);
        setButton(BUTTON_POSITIVE, "确定", (d, w) -> dismiss());
    }

    public MyConfirmAlertDialog setDismisListener(OnDismissListener listener) {
        setOnDismissListener(listener);
        return this;
    }
}
