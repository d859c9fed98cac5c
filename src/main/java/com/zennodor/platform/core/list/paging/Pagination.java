/*
 * Caches pages by index along with the current index, page size and total count. setTotal derives
 * totalPage, where -1 means unknown. needRefresh, turnToPage and hasMore all compare against
 * totalPage. addItems spreads a loaded list over consecutive pages, and reset returns everything
 * to the unknown state.
 */
package com.zennodor.platform.core.list.paging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分页
 */
public final class Pagination<T> {
    public static final int DEFAULT_PAGE_SIZE = 10;

    private int total; //总条数
    private int totalPage = -1; //总页数
    private int pageSize; //每页显示的条目数
    private int pageIndex; //当前页码
    private Map<Integer, Page<T>> pages = new HashMap<Integer, Page<T>>();

    public Pagination(int pageSize, int total, int pageIndex) {
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        setTotal(total);
    }

    public Pagination(int pageSize, int total) {
        this(pageSize, total, 0);
    }

    public Pagination(int pageSize) {
        this(pageSize, -1);
    }

    public Pagination() {
        this(DEFAULT_PAGE_SIZE);
    }

    public void reset() {
        pages.clear();
        pageIndex = 0;
        setTotal(-1);
        // setTotal(-1) leaves totalPage untouched, so it is cleared explicitly here.
        totalPage = -1;
    }

    public Page<T> getPage(int pageIndex) {
        return pages.get(pageIndex);
    }

    public Page<T> current() {
        return pages.get(pageIndex);
    }

    public Page<T> turnToPage(int pageIndex) {
        // While totalPage is -1 no index passes, so the current page stays put and null is
        // returned.
        if (pageIndex < totalPage) {
            this.pageIndex = pageIndex;
            return getPage(pageIndex);
        } else
            return null;
    }

    /**
     * Returns true while the total is unknown, or when an in-range page is missing or expired.
     * Indexes at or past the last page never need loading.
     */
    public boolean needRefresh(int pageIndex) {
        if (totalPage < 0) {
            return true;
        } else if (pageIndex < totalPage) {
            Page<T> page = getPage(pageIndex);
            return page == null ? true : page.isExpired();
        } else {
            return false;
        }
    }

    public boolean hasMore() {
        return totalPage > pageIndex + 1;
    }

    public void addItems(int pageIndex, List<T> items) {
        if (items == null || items.size() <= 0)
            return;

        Page<T> page = newPage(pageIndex);
        // A list that fits becomes the page's items as is. A longer list has its first pageSize
        // items removed from the caller's list, and the rest goes to the next page: 25 items with
        // pageSize 10 fill three pages with 10, 10 and 5.
        if (items.size() <= pageSize) {
            page.setItems(items);
        } else {
            List<T> items1 = new ArrayList<T>();
            for (int i = 0; i < pageSize; i++) {
                items1.add(items.get(i));
            }
            items.removeAll(items1);
            page.setItems(items1);
            addItems(pageIndex + 1, items);
        }
    }

    private Page<T> newPage(int pageIndex) {
        // Reuses an existing page, so reloading an index overwrites its items.
        Page<T> page = getPage(pageIndex);
        if (page == null) {
            page = new Page<T>();
            pages.put(pageIndex, page);
        }
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
        if (total >= 0 && pageSize > 0)
            totalPage = (total + pageSize - 1) / pageSize;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
