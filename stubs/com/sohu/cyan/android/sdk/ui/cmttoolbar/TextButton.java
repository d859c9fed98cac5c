// Stand-in for com.sohu.cyan.android.sdk.ui.cmttoolbar.TextButton: the comment button of the Changyan tool bar
package com.sohu.cyan.android.sdk.ui.cmttoolbar;

import android.content.Context;
import android.widget.TextView;

public class TextButton extends TextView {
    public TextButton(Context context) {
        super(context);
    }

    public void bindCLickListener(long topicId) {
    }
}
