/*
 * Keeps one shared loading dialog: show dismisses any current dialog before opening a new one, and
 * hideProgress dismisses it and clears the reference.
 */
package com.u9.ueslive.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 全局加载框
 */
public class CustomProgress {
    private static ProgressDialog dialog;

    public static void show(Context context, CharSequence msg) {
        hideProgress();
        dialog = ProgressDialog.show(context, null, msg);
    }

    public static void hideProgress() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        // Cleared even when the dialog was not showing, so a later show starts fresh.
        dialog = null;
    }
}
