/*
 * A ListView with pull-down refresh, load-more at the bottom, and an optional pinned section title
 * drawn over the list. A zero-height header bar at position 0 grows with the finger in
 * onTouchEvent; releasing past refreshHeight sets the refreshing flag and calls the start
 * listener, while a scroll that settles on the last row sets the loading flag, shows the footer
 * and calls the end listener. Callers must call onRefreshComplete when either job ends; it clears
 * both flags and collapses both bars. The title is a detached TextView, placed by updateTitle or
 * moveTitle and painted in dispatchDraw once position 0 has scrolled off.
 */
package com.u9.ueslive.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、滑到底加载更多的ListView；顶部有一个刷新头（占position 0），可显示悬停的日期标题
 */
public class PullToRefreshListView extends ListView implements AbsListView.OnScrollListener {
    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * header and footer are added as list rows; title is never added to the list, it is only
     * measured, laid out and drawn by hand.
     */
    private final TextView header, footer, title;
    /**
     * 50dp in pixels: the pull needed to trigger a refresh, the height of either bar while busy,
     * and the base for the title height.
     */
    private final int refreshHeight;
    private OnRefreshListener startListener, endListener;
    /**
     * The list registers itself as its own scroll listener, so a caller's listener is kept here
     * and called from this class's callbacks.
     */
    private OnScrollListener userScrollListener;
    private boolean pullDownable = true, pullUpable = true, refreshing, loading, titleShown;
    /**
     * Y where the current pull began, or -1 while no pull is being tracked.
     */
    private float downY = -1;
    /**
     * Vertical shift used when drawing the title; always zero or negative, so the title only ever
     * slides upward.
     */
    private int titleOffset;

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeight = (int) (50 * getResources().getDisplayMetrics().density);
        header = bar(context);
        footer = bar(context);
        title = bar(context);
        title.setBackgroundColor(Color.parseColor("#F2F2F2"));
        // Marked not selectable so the bar is not clicked or selected as an item; it still counts
        // in getHeaderViewsCount.
        addHeaderView(header, null, false);
        addFooterView(footer, null, false);
        // super is called because the override below only stores a caller's listener.
        super.setOnScrollListener(this);
    }

    private TextView bar(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.GRAY);
        // Bars start at zero height, so they are invisible until pulled or loading.
        tv.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        return tv;
    }

    private void setBarHeight(TextView bar, int height) {
        bar.getLayoutParams().height = height;
        // Setting the params again requests a new layout; changing the height field alone would
        // not show on screen.
        bar.setLayoutParams(bar.getLayoutParams());
    }

    /**
     * 设置数据，showTitle：是否一开始就显示悬停的标题
     */
    public void setAdapter(ListAdapter adapter, boolean showTitle) {
        // Only sets the flag; the title has no text or size until updateTitle or moveTitle fills
        // and lays it out.
        titleShown = showTitle;
        setAdapter(adapter);
    }

    public void setPullDownable(boolean pullDownable) {
        this.pullDownable = pullDownable;
    }

    public void setPullUpable(boolean pullUpable) {
        this.pullUpable = pullUpable;
    }

    public void setOnStartRefreshListener(OnRefreshListener listener) {
        startListener = listener;
    }

    public void setOnEndRefreshListener(OnRefreshListener listener) {
        endListener = listener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        // Overridden so a caller's listener never replaces the list's own; both receive every
        // scroll event.
        userScrollListener = listener;
    }

    /**
     * 刷新/加载结束，收起头尾
     */
    public void onRefreshComplete() {
        refreshing = false;
        loading = false;
        setBarHeight(header, 0);
        setBarHeight(footer, 0);
    }

    /**
     * 刷新头里的加载动画显示与否
     */
    public void setGifVis(int visibility) {
        header.setVisibility(visibility);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A pull is only tracked when the press lands while the header row is in view.
                downY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag that began lower down starts tracking once it scrolls back to the top,
                // measuring from the finger's current position.
                if (downY < 0 && getFirstVisiblePosition() == 0) downY = ev.getY();
                // Pull height is half the finger travel and never negative; e.g. 240 px of travel
                // gives 120 px, which passes refreshHeight at density 2 (100 px).
                int h = downY < 0 ? 0 : (int) Math.max(0, ev.getY() - downY) / 2;
                // Also runs with h at 0 while the header is still open, so dragging back up
                // shrinks it all the way closed.
                if (pullDownable && !refreshing && (h > 0 || header.getLayoutParams().height > 0)) {
                    header.setText(h >= refreshHeight ? "松开刷新" : "下拉刷新");
                    setBarHeight(header, h);
                    if (h > 0) {
                        // Pins the list to the top and consumes the move, so the list does not
                        // scroll while the header grows.
                        setSelection(0);
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                // On release a header opened to refreshHeight or more starts a refresh and is held
                // at exactly refreshHeight; a shorter pull, or one with no start listener,
                // collapses back to 0.
                if (!refreshing && header.getLayoutParams().height > 0) {
                    if (header.getLayoutParams().height >= refreshHeight && startListener != null) {
                        refreshing = true;
                        header.setText("正在刷新...");
                        setBarHeight(header, refreshHeight);
                        startListener.onRefresh();
                    } else {
                        setBarHeight(header, 0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Load-more fires only when scrolling stops with the last row (the footer) in view, no
        // refresh or load running, and at least one real item besides header and footer.
        if (scrollState == SCROLL_STATE_IDLE && pullUpable && !loading && !refreshing && endListener != null
                && getLastVisiblePosition() >= getCount() - 1 && getCount() > getHeaderViewsCount() + getFooterViewsCount()) {
            // Blocks further load-more calls until onRefreshComplete clears it.
            loading = true;
            footer.setText("正在加载...");
            setBarHeight(footer, refreshHeight);
            endListener.onRefresh();
        }
        if (userScrollListener != null) userScrollListener.onScrollStateChanged(view, scrollState);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (userScrollListener != null)
            userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    /**
     * 悬停标题：显示text，位置贴顶
     */
    public void updateTitle(String text) {
        showTitle(text, 0);
    }

    /**
     * 悬停标题：显示text，被下一分组顶上去
     */
    public void moveTitle(String text) {
        View first = getChildAt(0);
        // When the first visible row's bottom is above the title's bottom the title moves up by
        // the gap; e.g. a row bottom of 30 px and a 60 px title give an offset of -30, otherwise
        // 0.
        showTitle(text, first == null ? 0 : Math.min(0, first.getBottom() - title.getHeight()));
    }

    private void showTitle(String text, int offset) {
        title.setText(text);
        titleOffset = offset;
        titleShown = true;
        // Measured and laid out by hand because the title has no parent; its height is three
        // fifths of refreshHeight, i.e. 30dp.
        title.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(refreshHeight * 3 / 5, MeasureSpec.EXACTLY));
        title.layout(0, 0, getWidth(), title.getMeasuredHeight());
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children so it sits on top, and skipped while position 0, the refresh
        // header, is visible.
        if (titleShown && getFirstVisiblePosition() > 0) {
            canvas.save();
            canvas.translate(0, titleOffset);
            title.draw(canvas);
            canvas.restore();
        }
    }
}
