/*
 * Holds one page of list items and records when they were set, so isExpired can tell callers
 * whether the page is stale.
 */
package com.zennodor.platform.core.list.paging;

import com.zennodor.platform.core.util.Utils;

import java.util.List;

/**
 * 分页
 */
public final class Page<T> {

    private static final int EXPIRES = 10;

    private long createdTime;

    public boolean isExpired() {
        return Utils.now() >= createdTime + EXPIRES;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        // Setting the same list reference again does not renew the timestamp.
        if (this.items != items) {
            this.items = items;
            createdTime = Utils.now();
        }
    }

    private List<T> items;
}
