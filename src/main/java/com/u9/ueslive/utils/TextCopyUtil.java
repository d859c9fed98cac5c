/*
 * Asks the user to confirm copying text to the system clipboard, copies it, and reads text back
 * from the clipboard, showing toasts. Both copyDialog overloads build, show and return a confirm
 * dialog whose copy button calls copy and then toasts. getPasteString returns the first clip
 * item's text, or an empty string with a toast.
 */
package com.u9.ueslive.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

public class TextCopyUtil {

    /**
     * The TextView's text is read when the copy button is pressed, not when the dialog is built,
     * so later edits to the view are what gets copied.
     */
    public static Dialog copyDialog(final Context context,final TextView copyText){
        Dialog dialog = new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("确定复制到粘贴板吗？")
                .setNegativeButton("取消",null)
                .setPositiveButton("复制",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        copy(copyText.getText().toString(),context);
                        Toast.makeText(context, "文本已复制到粘贴板", Toast.LENGTH_SHORT).show();
                    }
                }).create();
        // A touch outside does not close the dialog; it closes through its buttons or back.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        return dialog;
    }
    /**
     * Copies the given string exactly as it was when the dialog was built.
     */
    public static Dialog copyDialog(final Context context, final String strings){
        Dialog dialog = new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("确定复制到粘贴板吗？")
                .setNegativeButton("取消",null)
                .setPositiveButton("复制",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        copy(strings,context);
                        Toast.makeText(context, "文本已复制到粘贴板", Toast.LENGTH_SHORT).show();
                    }
                }).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        return dialog;
    }

    public static void copy(String copyText,Context context){
        ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip gets a null label and holds the text as plain text.
        clip.setPrimaryClip(ClipData.newPlainText(null, copyText));

    }


    public static String getPasteString(Context context) {
        String pasteText = "";
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);// 获取系统剪贴板
        if (cm != null) {
            // Gets the clipboard as text.
            //粘贴板内容不为空且是文本
            ClipData cd = cm.getPrimaryClip();
            // Only the first item is read. An item whose getText is null, such as one holding only
            // a URI or intent, leaves the result empty.
            if (cd != null && cd.getItemCount() > 0) {
                ClipData.Item item = cd.getItemAt(0);
                if (item != null) {
                    CharSequence text = item.getText();
                    if (text != null) {
                        pasteText = text.toString();
                    }
                }
            }
        }
        // The caller still receives the empty string after the toast.
        if (TextUtils.isEmpty(pasteText)) {
            Toast.makeText(context, "没有复制内容", Toast.LENGTH_SHORT).show();
        }
        return pasteText;
    }
}
