// Stand-in for cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper: when the delegate supports it, the
// activity's content follows a rightward drag and the delegate is told to go back past a third of the width
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BGASwipeBackHelper {
    public interface Delegate {
        boolean isSupportSwipeBack();

        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }

    private final Activity activity;
    private final Delegate delegate;
    private boolean enable = true, onlyLeftEdge;

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        this.activity = activity;
        this.delegate = delegate;
        if (delegate.isSupportSwipeBack()) {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            View content = decor.getChildAt(0);
            decor.removeView(content);
            SwipeLayout layout = new SwipeLayout(activity);
            layout.addView(content);
            decor.addView(layout);
        }
    }

    public BGASwipeBackHelper setSwipeBackEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public BGASwipeBackHelper setIsOnlyTrackingLeftEdge(boolean onlyLeftEdge) {
        this.onlyLeftEdge = onlyLeftEdge;
        return this;
    }

    // 仿微信的联动效果需要上一页的截图，这里不做
    public BGASwipeBackHelper setIsWeChatStyle(boolean weChatStyle) {
        return this;
    }

    public void swipeBackward() {
        // No exit animation in this stub, unlike the library, which plays its backward slide
        // transition after finish().
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    private class SwipeLayout extends FrameLayout {
        private final int slop;
        private float downX, downY;

        SwipeLayout(Context context) {
            super(context);
            slop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        private View content() {
            return getChildAt(0);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                downX = ev.getX();
                downY = ev.getY();
                return false;
            }
            float dx = ev.getX() - downX;
            return enable && ev.getAction() == MotionEvent.ACTION_MOVE && dx > slop && dx > 2 * Math.abs(ev.getY() - downY)
                    && (!onlyLeftEdge || downX < 20 * getResources().getDisplayMetrics().density)
                    && !canScrollLeft(content(), (int) downX, (int) downY);
        }

        // 手指下能向左回滚的子 View（ViewPager、横向列表）优先
        private boolean canScrollLeft(View v, int x, int y) {
            if (v.canScrollHorizontally(-1)) return true;
            if (!(v instanceof ViewGroup)) return false;
            ViewGroup g = (ViewGroup) v;
            x += g.getScrollX();
            y += g.getScrollY();
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = g.getChildAt(i);
                if (c.getVisibility() == VISIBLE && x >= c.getLeft() && x < c.getRight() && y >= c.getTop() && y < c.getBottom()
                        && canScrollLeft(c, x - c.getLeft(), y - c.getTop())) return true;
            }
            return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            float dx = Math.max(0, ev.getX() - downX);
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    content().setTranslationX(dx);
                    delegate.onSwipeBackLayoutSlide(dx / getWidth());
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (ev.getAction() == MotionEvent.ACTION_UP && dx > getWidth() / 3f) {
                        delegate.onSwipeBackLayoutExecuted();
                    } else {
                        content().animate().translationX(0).start();
                        delegate.onSwipeBackLayoutCancel();
                    }
                    break;
            }
            return true;
        }
    }
}
