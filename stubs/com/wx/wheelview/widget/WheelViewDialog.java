// Stand-in for com.wx.wheelview.widget.WheelViewDialog: a dialog with a wheel (NumberPicker) and one button
package com.wx.wheelview.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.NumberPicker;

import java.util.List;

public class WheelViewDialog {
    public interface OnDialogItemClickListener {
        void onItemClick(int position, String text);
    }

    private final AlertDialog.Builder builder;
    private final NumberPicker picker;
    private String[] items = {};
    private OnDialogItemClickListener listener;
    private AlertDialog dialog;

    public WheelViewDialog(Context context) {
        picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        builder = new AlertDialog.Builder(context).setView(picker);
    }

    public WheelViewDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public WheelViewDialog setItems(String[] items) {
        this.items = items;
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(items.length - 1);
        picker.setDisplayedValues(items);
        return this;
    }

    public WheelViewDialog setItems(List<String> items) {
        return setItems(items.toArray(new String[0]));
    }

    public WheelViewDialog setButtonText(String text) {
        builder.setPositiveButton(text, (d, w) -> {
            if (listener != null) listener.onItemClick(picker.getValue(), items[picker.getValue()]);
        });
        return this;
    }

    // NumberPicker 固定显示 3 行
    public WheelViewDialog setCount(int count) {
        return this;
    }

    public WheelViewDialog setLoop(boolean loop) {
        picker.setWrapSelectorWheel(loop);
        return this;
    }

    public WheelViewDialog setSelection(int position) {
        picker.setValue(position);
        return this;
    }

    public void setOnDialogItemClickListener(OnDialogItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (dialog == null) dialog = builder.create();
        dialog.show();
    }
}
