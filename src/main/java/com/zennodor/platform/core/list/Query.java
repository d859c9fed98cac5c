/*
 * Keeps the sort order and filters of a paged list, and decides which page a handler should load.
 * Any change to sort or filters only sets a dirty flag. The next execute() clears that flag,
 * resets the pagination, and then either refreshes the current page or, on a cache hit, prefetches
 * a nearby page.
 */
package com.zennodor.platform.core.list;

import com.zennodor.platform.core.list.filtering.FilterCondition;
import com.zennodor.platform.core.list.paging.Pagination;
import com.zennodor.platform.core.list.sorting.SortCondition;
import com.zennodor.platform.core.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据列表查询
 */
public class Query<T> {
    public Query(int pageSize) {
        pagination = new Pagination<T>(pageSize);
    }

    private boolean isDirty; //是否已过期
    private SortCondition sortCondition; //排序方式
    private Map<String, FilterCondition> filters = new HashMap<String, FilterCondition>(); //过滤条件
    private Pagination<T> pagination; //分页信息

    public void execute(QueryHandler handler) {
        if (handler == null)
            return;

        // The reset happens lazily, so several filter or sort changes before one execute() cause a
        // single reset.
        if (isDirty) {
            pagination.reset();
            isDirty = false;
        }

        int pageIndex = pagination.getPageIndex();
        if (pagination.needRefresh(pageIndex)) {
            // Page 0 passes 3 as the second argument and later pages pass 1.
            handler.refreshPage(pageIndex, pageIndex > 0 ? 1 : 3);
        } else {
            handler.hitCache();
            // If page 2 is cached, page 3 loads when it needs a refresh, otherwise page 4 does; if
            // both are current, nothing loads.
            pageIndex = pagination.needRefresh(pageIndex + 1) ? pageIndex + 1 :
                    pagination.needRefresh(pageIndex + 2) ? pageIndex + 2 : pageIndex;
            if (pageIndex == pagination.getPageIndex())
                return;
            handler.refreshPage(pageIndex, 1);
        }
    }

    private String prepare() {
        return null;
    }

    public void sortBy(String name) {
        sortBy(name, true);
    }

    public void sortBy(String name, boolean isAsc) {
        if (name == null)
            return;

        if (sortCondition == null)
            sortCondition = new SortCondition();

        // Only a real change of name or direction marks the query dirty, so repeating the current
        // sort keeps the pagination.
        if (!name.equals(sortCondition.getName())
                || isAsc != sortCondition.isAsc()) {
            isDirty = true;
        }

        sortCondition.setName(name);
        sortCondition.setIsAsc(isAsc);
    }

    public void addFilter(FilterCondition filter) {
        if (filter == null)
            return;

        String name = filter.getName();
        if (StringUtils.isNullOrEmpty(name))
            return;

        // An equal filter already stored under the same name is ignored, which avoids a needless
        // reset.
        if (filters.containsKey(name) && filter.equals(filters.get(name)))
            return;

        removeFilter(name);
        filters.put(name, filter);
        isDirty = true;
    }

    public void removeFilter(String name) {
        if (StringUtils.isNullOrEmpty(name))
            return;

        if (filters.containsKey(name)) {
            filters.remove(name);
            isDirty = true;
        }
    }

    public void clearFilters() {
        if (filters.size() > 0) {
            filters.clear();
            isDirty = true;
        }
    }

    public SortCondition getSortCondition() {
        return sortCondition;
    }

    /**
     * The live map is returned, so edits made through it do not set the dirty flag.
     */
    public Map<String, FilterCondition> getFilters() {
        return filters;
    }

    public Pagination<T> getPagination() {
        return pagination;
    }
}
