/*
 * Supplies VerticalBannerView with an item count, items and views: getView creates a view, and
 * setItem binds data to it.
 */
package com.u9.ueslive.view;

import android.view.View;

import java.util.List;

/**
 * VerticalBannerView 的数据适配器
 */
public abstract class BaseBannerAdapter<T> {
    private final List<T> list;

    public BaseBannerAdapter(List<T> list) {
        this.list = list;
    }

    public int getCount() {
        // A null list counts as empty. getItem still needs a valid position and a list that is not
        // null.
        return list == null ? 0 : list.size();
    }

    public T getItem(int position) {
        return list.get(position);
    }

    public abstract View getView(VerticalBannerView parent);

    public abstract void setItem(View view, T data);
}
