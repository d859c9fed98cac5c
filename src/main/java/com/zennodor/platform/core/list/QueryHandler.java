/*
 * Callback asked to load one page of data or told of a cache hit.
 */
package com.zennodor.platform.core.list;

/**
 * 数据查询回调
 */
public interface QueryHandler {
    void refreshPage(int pageIndex, int pageSize);
    void hitCache();
}
