/*
 * A ScrollView that reports its new vertical scroll offset to a single optional listener each time
 * the scroll position changes.
 */
package com.u9.ueslive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 回调纵向滚动位置的ScrollView
 */
public class HoldScrollView extends ScrollView {
    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    private OnScrollListener listener;

    public HoldScrollView(Context context) {
        super(context);
    }

    public HoldScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // t is the new top scroll offset in pixels; horizontal offsets are not reported, and
        // nothing is sent while no listener is set.
        if (listener != null) listener.onScroll(t);
    }
}
