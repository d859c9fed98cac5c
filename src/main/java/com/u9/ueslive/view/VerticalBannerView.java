/*
 * A one-item banner that cycles through an adapter's items: a single view from the adapter is
 * reused, refilled with the next item every 3 seconds and slid in from below. setAdapter shows the
 * first item at once; start schedules the repeating runnable, and stop or detaching from the
 * window cancels it.
 */
package com.u9.ueslive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * 垂直滚动的轮播条：每3秒从下方滚入下一条
 */
public class VerticalBannerView extends FrameLayout {
    private static final long GAP = 3000;
    private BaseBannerAdapter adapter;
    private View item;
    private int position;
    /**
     * Reposts itself after each step, so one post keeps the cycle going until it is removed.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            showItem(position + 1);
            postDelayed(this, GAP);
        }
    };

    public VerticalBannerView(Context context) {
        super(context);
    }

    public VerticalBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(BaseBannerAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        item = adapter.getView(this);
        addView(item);
        showItem(0);
    }

    @SuppressWarnings("unchecked")
    private void showItem(int p) {
        if (adapter == null || adapter.getCount() == 0) return;
        // Wraps around; e.g. with 3 items, step 3 maps back to item 0.
        position = p % adapter.getCount();
        adapter.setItem(item, adapter.getItem(position));
        // Starts one full view height below and slides into place over 500 ms; before layout the
        // height is 0, so the first item appears without moving.
        TranslateAnimation anim = new TranslateAnimation(0, 0, getHeight(), 0);
        anim.setDuration(500);
        item.startAnimation(anim);
    }

    public void start() {
        // Removing any pending run first keeps a second start() from chaining two runnables and
        // doubling the pace.
        removeCallbacks(next);
        postDelayed(next, GAP);
        setActivated(true);
    }

    public void stop() {
        removeCallbacks(next);
        setActivated(false);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(next);
    }
}
