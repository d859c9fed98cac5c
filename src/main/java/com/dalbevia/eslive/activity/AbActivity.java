/*
 * Builds a vertical screen in code: a title bar, holding a logo that finishes the activity when
 * clicked and a centred title, sits above the layout inflated from the caller's resource id.
 * setAbContentView must run first, because the setters below write into views it creates and these
 * fields are null until then.
 */
package com.dalbevia.eslive.activity;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 带标题栏的基础Activity：标题栏(返回logo + 标题) + setAbContentView 的内容
 */
public class AbActivity extends Activity {
    private LinearLayout titleLayout;
    private ImageView logoView;
    private TextView titleView;

    /**
     * Each call builds a new view tree and replaces the content view, so settings made through the
     * setters before a second call are lost.
     */
    public void setAbContentView(int layoutResID) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleLayout = new LinearLayout(this);
        titleLayout.setGravity(Gravity.CENTER_VERTICAL);
        logoView = new ImageView(this);
        logoView.setOnClickListener(v -> finish());
        titleView = new TextView(this);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(18);
        titleLayout.addView(logoView);
        // Zero width with weight 1 gives the title all the space right of the logo, so its text
        // centres in that remainder, not across the whole bar.
        titleLayout.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(titleLayout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Inflating with root as parent but not attached only borrows root for layout params; the
        // content then gets height 0 with weight 1, so it fills whatever height the wrap-content
        // title bar leaves.
        View content = getLayoutInflater().inflate(layoutResID, root, false);
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    public void setLogo(int resId) {
        logoView.setImageResource(resId);
    }

    public void setTitleText(String text) {
        titleView.setText(text);
    }

    public void setTitleLayoutBackground(int resId) {
        titleLayout.setBackgroundResource(resId);
    }

    public void setTitleTextMargin(int left, int top, int right, int bottom) {
        ((LinearLayout.LayoutParams) titleView.getLayoutParams()).setMargins(left, top, right, bottom);
        titleView.requestLayout();
    }
}
