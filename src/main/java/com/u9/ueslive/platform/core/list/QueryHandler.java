package com.u9.ueslive.platform.core.list;

/**
 * 列表查询。
 */
public interface QueryHandler {
    /**
     * 请求第pageIndex页的数据（从0开始），后台请求pageCount页。
     *
     * @param pageIndex 页索引。
     * @param pageCount 请求页数。
     */
    void refreshPage(int pageIndex, int pageCount);

    /**
     * 命中缓存。
     */
    void hitCache();
}
