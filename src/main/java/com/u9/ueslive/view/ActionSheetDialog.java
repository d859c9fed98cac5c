/*
 * Builds an AlertDialog list of colored options plus a cancel button, using chained setters. Items
 * and their listeners sit at matching indexes in two lists. show creates a new dialog from
 * whatever has been added so far. A tapped item passes its index plus one to its listener, so the
 * first item reports 1.
 */
package com.u9.ueslive.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部选项列表 + 取消
 */
public class ActionSheetDialog {
    public enum SheetItemColor {
        /**
         * The only color; a null color passed to addSheetItem falls back to this one.
         */
        Blue("#037BFF");
        final String color;

        SheetItemColor(String color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private final Context context;
    private boolean cancelable = true, cancelOutside = true;
    private View.OnClickListener cancelListener;
    private final List<CharSequence> names = new ArrayList<>();
    private final List<OnSheetItemClickListener> listeners = new ArrayList<>();

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    /**
     * Gives back the same object; no setup step happens here.
     */
    public ActionSheetDialog builder() {
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        cancelable = cancel;
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        cancelOutside = cancel;
        return this;
    }

    public ActionSheetDialog addSheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
        SpannableString s = new SpannableString(name);
        // The color span covers the whole label.
        s.setSpan(new ForegroundColorSpan(Color.parseColor((color == null ? SheetItemColor.Blue : color).color)), 0, s.length(), 0);
        names.add(s);
        // A null listener is allowed; tapping that item only closes the dialog.
        listeners.add(listener);
        return this;
    }

    public ActionSheetDialog setCancle(View.OnClickListener listener) {
        cancelListener = listener;
        return this;
    }

    public void show() {
        AlertDialog dialog = new AlertDialog.Builder(context).setCancelable(cancelable)
                .setItems(names.toArray(new CharSequence[0]), (d, w) -> {
                    // w is 0-based, so each listener receives w + 1.
                    if (listeners.get(w) != null) listeners.get(w).onClick(w + 1);
                })
                .setNegativeButton("取消", (d, w) -> {
                    // The View handed to the listener is the dialog's negative button.
                    if (cancelListener != null) cancelListener.onClick(((AlertDialog) d).getButton(w));
                }).create();
        dialog.setCanceledOnTouchOutside(cancelOutside);
        dialog.show();
    }
}
