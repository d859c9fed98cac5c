/*
 * Builds a dialog holding a single-line text field for editing a nickname, set up through chained
 * calls and shown with show(). setPositiveButton both pre-fills the field with the current name
 * and wires the confirm check. The new name is delivered only when the context the dialog was
 * built with implements OnNicknameCallback itself.
 */
package com.u9.ueslive.view;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

/**
 * 修改昵称输入框，确定后回调OnNicknameCallback
 */
public class NicknameAlertDialog {
    public interface OnNicknameCallback {
        void setNickname(String newNickname);
    }

    private final Context context;
    private final AlertDialog.Builder builder;
    private final EditText editText;

    public NicknameAlertDialog(Context context) {
        this.context = context;
        editText = new EditText(context);
        editText.setSingleLine();
        builder = new AlertDialog.Builder(context).setView(editText);
    }

    /**
     * Returns this unchanged; it only lets callers start the chain in builder style.
     */
    public NicknameAlertDialog builder() {
        return this;
    }

    public NicknameAlertDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public NicknameAlertDialog setPositiveButton(String text, String nickname) {
        // Pre-fills the field with the current nickname, which is also the value the typed text is
        // compared against on confirm.
        editText.setText(nickname);
        builder.setPositiveButton(text, (d, w) -> {
            String s = editText.getText().toString().trim();
            // The callback is skipped when the trimmed text is empty, equals the current nickname,
            // or the context does not implement the callback; e.g. "  Tom " with current name
            // "Tom" sends nothing.
            if (!TextUtils.isEmpty(s) && !s.equals(nickname) && context instanceof OnNicknameCallback)
                ((OnNicknameCallback) context).setNickname(s);
        });
        return this;
    }

    public NicknameAlertDialog setNegativeButton(String text) {
        builder.setNegativeButton(text, null);
        return this;
    }

    public void show() {
        builder.show();
    }
}
