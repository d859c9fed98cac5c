// Stand-in for com.handmark.pulltorefresh.library.PullToRefreshBase: pull down (start) / up (end) past a
// threshold to refresh; a header and a footer show the labels
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean start() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean end() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final Loading header, footer;
    private Mode mode = Mode.PULL_FROM_START, currentMode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> listener;
    private OnRefreshListener2<T> listener2;
    private boolean refreshing, built;
    private float downY, pulled;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new Loading(context);
        footer = new Loading(context);
        refreshableView = createRefreshableView(context, attrs);
        super.addView(header, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        super.addView(footer, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        built = true;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    // 布局里写在本控件下的子 View 放进可刷新的 View
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (!built) super.addView(child, index, params);
        else ((ViewGroup) refreshableView).addView(child, index, params);
    }

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    public void setCurrentMode(Mode mode) {
        currentMode = mode;
    }

    public Mode getCurrentMode() {
        return currentMode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        listener2 = listener;
    }

    public ILoadingLayout getLoadingLayoutProxy() {
        return getLoadingLayoutProxy(true, true);
    }

    public ILoadingLayout getLoadingLayoutProxy(boolean start, boolean end) {
        return start && end ? new Both() : start ? header : footer;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * doScroll is ignored here; in the library it decides whether the view scrolls to show the
     * refreshing header or footer.
     */
    public void setRefreshing(boolean doScroll) {
        if (!refreshing) startRefresh(mode.start() ? Mode.PULL_FROM_START : Mode.PULL_FROM_END);
    }

    /**
     * Hides at once, while the library scrolls the header or footer back out with an animation.
     */
    public void onRefreshComplete() {
        refreshing = false;
        header.hide();
        footer.hide();
    }

    protected void onPull(boolean start) {
        if (listener != null) listener.onRefresh(this);
        else if (listener2 != null) {
            if (start) listener2.onPullDownToRefresh(this);
            else listener2.onPullUpToRefresh(this);
        }
    }

    private void startRefresh(Mode which) {
        refreshing = true;
        currentMode = which;
        (which == Mode.PULL_FROM_START ? header : footer).show(2);
        onPull(which == Mode.PULL_FROM_START);
    }

    private float threshold() {
        return 60 * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        if (ev.getAction() != MotionEvent.ACTION_MOVE || refreshing) return false;
        float dy = ev.getY() - downY;
        if (Math.abs(dy) < 10 * getResources().getDisplayMetrics().density) return false;
        return dy > 0 ? mode.start() && !refreshableView.canScrollVertically(-1)
                : mode.end() && !refreshableView.canScrollVertically(1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        pulled = ev.getY() - downY;
        Loading l = pulled > 0 ? header : footer;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                (pulled > 0 ? footer : header).hide();
                // The header or footer only appears or hides here; nothing moves with the finger,
                // unlike the library, which slides the layout as the user pulls.
                l.show(Math.abs(pulled) > threshold() ? 1 : 0);
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(pulled) > threshold()) startRefresh(pulled > 0 ? Mode.PULL_FROM_START : Mode.PULL_FROM_END);
                else l.hide();
                return true;
            case MotionEvent.ACTION_CANCEL:
                l.hide();
                return true;
        }
        return true;
    }

    /** 头部/底部：0 下拉中, 1 松开刷新, 2 刷新中 */
    private static class Loading extends TextView implements ILoadingLayout {
        /**
         * Labels start as fixed Chinese text in this stub, while the library takes its defaults
         * from localised string resources.
         */
        private final CharSequence[] labels = {"下拉刷新", "松开刷新", "正在载入..."};
        private Drawable loading, refreshingIcon;
        private CharSequence updated;

        Loading(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            setPadding(0, pad, 0, pad);
            setVisibility(GONE);
        }

        void show(int state) {
            setText(updated == null || updated.length() == 0 ? labels[state] : labels[state] + "\n" + updated);
            setCompoundDrawablesWithIntrinsicBounds(state == 2 && refreshingIcon != null ? refreshingIcon : loading, null, null, null);
            setVisibility(VISIBLE);
        }

        void hide() {
            setVisibility(GONE);
        }

        public void setLastUpdatedLabel(CharSequence label) {
            updated = label;
        }

        public void setPullLabel(CharSequence label) {
            labels[0] = label;
        }

        public void setReleaseLabel(CharSequence label) {
            labels[1] = label;
        }

        public void setRefreshingLabel(CharSequence label) {
            labels[2] = label;
        }

        public void setLoadingDrawable(Drawable d) {
            loading = d;
        }

        public void setRefreshingDrawable(Drawable d) {
            refreshingIcon = d;
        }
    }

    private class Both implements ILoadingLayout {
        public void setLastUpdatedLabel(CharSequence label) {
            header.setLastUpdatedLabel(label);
            footer.setLastUpdatedLabel(label);
        }

        public void setPullLabel(CharSequence label) {
            header.setPullLabel(label);
            footer.setPullLabel(label);
        }

        public void setRefreshingLabel(CharSequence label) {
            header.setRefreshingLabel(label);
            footer.setRefreshingLabel(label);
        }

        public void setReleaseLabel(CharSequence label) {
            header.setReleaseLabel(label);
            footer.setReleaseLabel(label);
        }

        public void setLoadingDrawable(Drawable d) {
            header.setLoadingDrawable(d);
            footer.setLoadingDrawable(d);
        }

        public void setRefreshingDrawable(Drawable d) {
            header.setRefreshingDrawable(d);
            footer.setRefreshingDrawable(d);
        }
    }
}
