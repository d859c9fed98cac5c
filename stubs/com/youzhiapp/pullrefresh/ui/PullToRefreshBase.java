// Stand-in for com.youzhiapp.pullrefresh.ui.PullToRefreshBase: same pull gesture as the handmark stand-in,
// with this library's listener and method names
package com.youzhiapp.pullrefresh.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class PullToRefreshBase<T extends View> extends com.handmark.pulltorefresh.library.PullToRefreshBase<T> {
    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private OnRefreshListener<T> refreshListener;

    public PullToRefreshBase(Context context) {
        super(context);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        refreshListener = listener;
    }

    @Override
    protected void onPull(boolean start) {
        if (refreshListener == null) return;
        if (start) refreshListener.onPullDownToRefresh(this);
        else refreshListener.onPullUpToRefresh(this);
    }

    public void setPullLoadEnabled(boolean enabled) {
        setMode(enabled ? Mode.BOTH : Mode.PULL_FROM_START);
    }

    // 滚到底部再上拉即加载更多
    public void setScrollLoadEnabled(boolean enabled) {
        setPullLoadEnabled(enabled);
    }

    public void onPullDownRefreshComplete() {
        onRefreshComplete();
    }

    public void onPullUpRefreshComplete() {
        onRefreshComplete();
    }
}
