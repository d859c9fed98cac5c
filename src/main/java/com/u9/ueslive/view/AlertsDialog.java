/*
 * Wraps AlertDialog.Builder with chained setters whose buttons take a View.OnClickListener.
 */
package com.u9.ueslive.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * 标题+内容+确认/取消 的提示框
 */
public class AlertsDialog {
    private final AlertDialog.Builder builder;

    public AlertsDialog(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public AlertsDialog builder() {
        return this;
    }

    public AlertsDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public AlertsDialog setMsg(String msg) {
        builder.setMessage(msg);
        return this;
    }

    public AlertsDialog setPositiveButton(String text, View.OnClickListener listener) {
        builder.setPositiveButton(text, (d, w) -> {
            // The listener receives the clicked button as its View. With a null listener the
            // button only closes the dialog.
            if (listener != null) listener.onClick(((AlertDialog) d).getButton(w));
        });
        return this;
    }

    public AlertsDialog setNegativeButton(String text, View.OnClickListener listener) {
        builder.setNegativeButton(text, (d, w) -> {
            if (listener != null) listener.onClick(((AlertDialog) d).getButton(w));
        });
        return this;
    }

    public void show() {
        // Each call creates and shows a new dialog from the builder's current settings.
        builder.show();
    }
}
