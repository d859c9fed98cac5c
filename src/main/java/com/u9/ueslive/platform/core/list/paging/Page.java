package com.u9.ueslive.platform.core.list.paging;

import com.u9.ueslive.platform.core.util.Utils;

import java.util.List;

/**
 * 单个页面。
 *
 * @param <T> 对象类型。
 */
public final class Page<T> {

    /**
     * 页面过期时间。
     */
    private static final int EXPIRES = 10;

    private long createdTime;

    private List<T> items;

    /**
     * 获取页面对象是否过期。
     *
     * @return 是/否。
     */
    public boolean isExpired() {
        return Utils.now() >= createdTime + EXPIRES;
    }

    /**
     * 获取页面上的数据列表。
     *
     * @return 实体列表。
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * 设置页面上的数据。
     *
     * @param items 实体列表。
     */
    public void setItems(List<T> items) {
        if (this.items == items) return;
        this.items = items;
        createdTime = Utils.now();
    }
}
