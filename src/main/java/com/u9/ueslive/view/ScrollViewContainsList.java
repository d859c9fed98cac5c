/*
 * A ScrollView that leaves sideways drags to its children: it only lets the default interception
 * see a move once vertical travel reaches the touch slop and is at least as large as horizontal
 * travel.
 */
package com.u9.ueslive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * 内含横向列表的ScrollView：只拦截纵向滑动
 */
public class ScrollViewContainsList extends ScrollView {
    /**
     * Position of the last ACTION_DOWN, the origin for both travel distances.
     */
    private float downX, downY;
    private final int touchSlop;

    public ScrollViewContainsList(Context context) {
        this(context, null);
    }

    public ScrollViewContainsList(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = Math.abs(ev.getY() - downY);
            // Returning false keeps the gesture with the child; e.g. 30 px across and 10 px down
            // stays with a horizontal list, while 5 px across and 20 px down goes on to the
            // default check when the slop is under 20 px.
            if (dy < touchSlop || Math.abs(ev.getX() - downX) > dy) return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
