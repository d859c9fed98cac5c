/*
 * A delete-confirmation dialog with a fixed title and message. Its buttons use default labels when
 * the given text is null or empty.
 */
package com.u9.ueslive.view;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

/**
 * 删除确认框，按钮文字为空时用“确定/取消”
 */
public class ConfirmDialog {
    private final AlertDialog.Builder builder;

    public ConfirmDialog(Context context) {
        builder = new AlertDialog.Builder(context).setTitle("提示").setMessage("确定删除吗？");
    }

    public ConfirmDialog build() {
        return this;
    }

    public ConfirmDialog setPositiveButton(String text, View.OnClickListener listener) {
        // listener must not be null; it receives the clicked button's view.
        builder.setPositiveButton(TextUtils.isEmpty(text) ? "确定" : text, (d, w) -> listener.onClick(((AlertDialog) d).getButton(w)));
        return this;
    }

    public ConfirmDialog setNegativeButton(String text, View.OnClickListener listener) {
        builder.setNegativeButton(TextUtils.isEmpty(text) ? "取消" : text, (d, w) -> listener.onClick(((AlertDialog) d).getButton(w)));
        return this;
    }

    public void show() {
        builder.show();
    }
}
