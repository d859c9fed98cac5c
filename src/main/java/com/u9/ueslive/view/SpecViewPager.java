/*
 * A ViewPager whose swipe paging can be switched off: while scanScroll is false it neither
 * intercepts nor handles touch events.
 */
package com.u9.ueslive.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可关闭手势滑动的ViewPager
 */
public class SpecViewPager extends ViewPager {
    private boolean scanScroll = true;

    public SpecViewPager(Context context) {
        super(context);
    }

    public SpecViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With the flag false the && short-circuits and super is never called, so the pager tracks
        // no drag at all.
        return scanScroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here also leaves the touch unconsumed by the pager.
        return scanScroll && super.onTouchEvent(ev);
    }
}
