// Stand-in for com.sohu.cyan.android.sdk.ui.cmttoolbar.ToolBarLayout: the Changyan comment tool bar
package com.sohu.cyan.android.sdk.ui.cmttoolbar;

import android.content.Context;
import android.widget.LinearLayout;

public class ToolBarLayout extends LinearLayout {
    public ToolBarLayout(Context context) {
        super(context);
    }

    public void init(String topicSourceId, String topicUrl, String topicTitle) {
    }
}
