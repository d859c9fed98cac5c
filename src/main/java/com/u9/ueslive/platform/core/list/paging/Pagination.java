package com.u9.ueslive.platform.core.list.paging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 列表分页。
 *
 * @param <T> 对象类型。
 */
public final class Pagination<T> {
    public static final int DEFAULT_PAGE_SIZE = 10;

    private int pageSize;
    private int pageIndex;
    private int total;
    /**
     * -1 means the total is unknown; needRefresh then reports every page as needing a load.
     */
    private int totalPage = -1;

    private Map<Integer, Page<T>> pages = new HashMap<Integer, Page<T>>();

    /**
     * 获取某页的数据。
     *
     * @param pageIndex 页索引。
     * @return 如果第pageIndex页存在，则页面数据；如果不存在，null。
     */
    public Page<T> getPage(int pageIndex) {
        return pages.get(pageIndex);
    }

    /**
     * 获取当前页面对象。
     *
     * @return 页面对象。
     */
    public Page<T> current() {
        return pages.get(pageIndex);
    }

    /**
     * 指定第pageIndex页是否需要从后台刷新。
     *
     * @param pageIndex 页索引。
     * @return 需要/不需要。
     */
    public boolean needRefresh(int pageIndex) {
        if (totalPage < 0) return true;
        // Pages past the end never load, e.g. total 25, pageSize 10 gives totalPage 3, so index 3
        // returns false.
        if (pageIndex >= totalPage) return false;
        Page<T> page = getPage(pageIndex);
        if (page == null) return true;
        // A cached page is reloaded only after it expires.
        return page.isExpired();
    }

    /**
     * 构造分页。
     */
    public Pagination() {
        this(DEFAULT_PAGE_SIZE);
    }

    /**
     * 构造分页。
     *
     * @param pageSize 每页大小。
     */
    public Pagination(int pageSize) {
        // A total of -1 leaves totalPage at -1, so the total counts as unknown.
        this(pageSize, -1);
    }

    /**
     * 构造分页。
     *
     * @param pageSize 每页大小。
     * @param total    总数。
     */
    public Pagination(int pageSize, int total) {
        this(pageSize, total, 0);
    }

    /**
     * 构造分页。
     *
     * @param pageSize  每页大小。
     * @param total     总数。
     * @param pageIndex 当前页的页号。
     */
    public Pagination(int pageSize, int total, int pageIndex) {
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        setTotal(total);
    }

    /**
     * 总页数。
     *
     * @return 总页数。
     */
    public int getTotalPage() {
        return totalPage;
    }

    /**
     * 是否还有下页。
     *
     * @return 有/无。
     */
    public boolean hasMore() {
        return totalPage > pageIndex + 1;
    }

    /**
     * 跳转到第pageIndex页，返回第pageIndex页的页面对象。
     *
     * @param pageIndex 页号。
     * @return 页面对象。null若pageIndex >= totalPage。
     */
    public Page<T> turnToPage(int pageIndex) {
        // With an unknown total (-1), every index is rejected and the current index stays the
        // same.
        if (pageIndex >= totalPage) return null;
        this.pageIndex = pageIndex;
        return getPage(pageIndex);
    }

    /**
     * 重置。
     */
    public void reset() {
        pages.clear();
        pageIndex = 0;
        setTotal(-1);
        // setTotal ignores negative totals, so totalPage has to be cleared here.
        totalPage = -1;
    }

    /**
     * 添加数据。
     *
     * @param pageIndex 逻辑页号，从0开始。如果数据大于pageSize，数据分布在[pageIndex, pageIndex + 1, ...]上。
     * @param items     数据。
     */
    public void addItems(int pageIndex, List<T> items) {
        if (items == null || items.size() <= 0) return;
        Page<T> page = newPage(pageIndex);
        // A list that fits is stored as-is, not copied.
        if (items.size() <= pageSize) page.setItems(items);
        else {
            List<T> subItems = new ArrayList<T>();
            for (int i = 0; i < pageSize; i++) {
                subItems.add(items.get(i));
            }
            // This removes the split-off items from the caller's list itself, so the list is
            // changed. For example, 25 items at index 2 with pageSize 10 fill pages 2, 3 and 4
            // with 10, 10 and 5.
            items.removeAll(subItems);
            page.setItems(subItems);
            addItems(pageIndex + 1, items);
        }
    }

    /**
     * 获取页面，不存在时新建。
     *
     * @param pageIndex 页索引。
     * @return 页面对象。
     */
    private Page newPage(int pageIndex) {
        // An existing page is reused, so its items are replaced.
        Page<T> page = getPage(pageIndex);
        if (page == null) {
            page = new Page<T>();
            pages.put(pageIndex, page);
        }
        return page;
    }

    /**
     * 获取每页数据数量。
     *
     * @return 每页大小。
     */
    public int getPageSize() {
        return pageSize;
    }

    /**
     * 获取当前页的页号。
     *
     * @return 当前页的页号，从0开始。
     */
    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * 获取列表总数据。
     *
     * @return 列表总数。
     */
    public int getTotal() {
        return total;
    }

    /**
     * 设置列表总数据。
     *
     * @param total 列表总数。
     */
    public void setTotal(int total) {
        this.total = total;
        if (this.total >= 0 && this.pageSize > 0) {
            // Rounds up, e.g. 25 items at 10 per page is 3 pages, and 0 items is 0 pages. A
            // negative total or a pageSize of 0 or less leaves totalPage unchanged.
            totalPage = (this.total + this.pageSize - 1) / this.pageSize;
        }
    }

}
