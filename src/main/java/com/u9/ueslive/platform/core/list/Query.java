/*
 * Holds a list query's sort condition, its filters keyed by field name and a Pagination. Any
 * change to sorting or filters only sets a dirty flag, and the next execute call resets the
 * pagination before it asks the handler for data. On a cache hit, execute reports the hit and may
 * prefetch the next or the following page.
 */
package com.u9.ueslive.platform.core.list;

import com.u9.ueslive.platform.core.list.filtering.FilterCondition;
import com.u9.ueslive.platform.core.list.paging.Pagination;
import com.u9.ueslive.platform.core.list.sorting.SortCondition;
import com.u9.ueslive.platform.core.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 列表查询。
 *
 * @param <T> 类型。
 */
public class Query<T> {

    /**
     * Set by any change to sorting or filters and cleared by execute, so the pagination reset
     * happens lazily, once per batch of changes.
     */
    private boolean isDirty;
    private SortCondition sortCondition;
    private Map<String, FilterCondition> filters = new HashMap<String, FilterCondition>();
    private Pagination<T> pagination;

    public Query(int pageSize) {
        this.pagination = new Pagination<T>(pageSize);
    }

    /**
     * 执行查询。
     *
     * @param queryHandler 回调。
     */
    public void execute(QueryHandler queryHandler) {
        if (queryHandler == null) return;
        // Pages cached under the old sort or filters must be dropped before the page index is
        // read, or stale results would count as cache hits.
        if (isDirty) {
            pagination.reset();
            isDirty = false;
        }
        int pageIndex = pagination.getPageIndex();
        boolean needRefresh = pagination.needRefresh(pageIndex);
        if (!needRefresh) {
            queryHandler.hitCache();
            //检查下一页是否需要刷新
            int nextIndex = pageIndex + 1;
            // Example: page 2 is cached and page 3 is cached, so page 4 is checked; if page 4 is
            // stale it is fetched, and if it is fresh pageIndex stays at 2 and the check below
            // returns.
            if (!pagination.needRefresh(nextIndex)) {
                //检查下下页是否需要刷新
                nextIndex = pageIndex + 2;
                if (pagination.needRefresh(nextIndex)) {
                    pageIndex = nextIndex;
                }
            } else {
                pageIndex = nextIndex;
            }
            if (pageIndex == pagination.getPageIndex()) return;
        }
        // A stale page 0 requests 3 pages, a stale later page requests 1, and a prefetch after a
        // cache hit requests 1.
        queryHandler.refreshPage(pageIndex, needRefresh ? (pageIndex > 0 ? 1 : 3) : 1); //向后端申请1页或3页列表
    }

    public void sortBy(String field) {
        sortBy(field, true);
    }

    /**
     * 设置排序条件。
     *
     * @param field 排序属性。
     * @param isAsc 是否升序。
     */
    public void sortBy(String field, boolean isAsc) {
        if (field == null) return;
        if (sortCondition == null) sortCondition = new SortCondition();
        // On the first call the new condition has no name, so any non-null field marks the query
        // dirty; repeating the same field and direction keeps the cached pages.
        if (!field.equals(sortCondition.getName()) || isAsc != sortCondition.isAsc()) this.isDirty = true;
        sortCondition.setName(field);
        sortCondition.setIsAsc(isAsc);
    }

    /**
     * 添加过滤条件，移除之前相同属性的过滤条件。
     *
     * @param condition 过滤条件。
     */
    public void addFilter(FilterCondition condition) {
        if (condition == null) return;
        String fieldName = condition.getName();
        if (StringUtils.isNullOrEmpty(fieldName)) return;
        if (filters.containsKey(fieldName)) {
            FilterCondition oldCondition = filters.get(fieldName);
            // Re-adding an equal condition returns without setting the dirty flag.
            if (condition.equals(oldCondition)) return;
        }
        removeFilter(fieldName);
        filters.put(fieldName, condition);
        isDirty = true;
    }

    /**
     * 移除过滤条件。
     *
     * @param fieldName 属性名。
     */
    public void removeFilter(String fieldName) {
        if (StringUtils.isNullOrEmpty(fieldName)) return;
        if (filters.containsKey(fieldName)) {
            filters.remove(fieldName);
            isDirty = true;
        }
    }

    /**
     * 清空过滤条件。
     */
    public void clearFilters() {
        if (filters.size() > 0) {
            filters.clear();
            isDirty = true;
        }
    }

    /**
     * 获取排序条件，未设置排序时为null。
     *
     * @return 排序条件。
     */
    public SortCondition getSortCondition() {
        return sortCondition;
    }

    /**
     * 获取过滤条件，不可为null。
     *
     * @return 过滤条件集合。
     */
    public Map<String, FilterCondition> getFilters() {
        // Changes made through this live map do not set the dirty flag.
        return filters;
    }

    /**
     * 获取数据分页。
     *
     * @return 数据分页。
     */
    public Pagination<T> getPagination() {
        return pagination;
    }

    private String prepare() {
        return null;
    }
}
