/*
 * Mutable pair of a sort field name and a direction.
 */
package com.u9.ueslive.platform.core.list.sorting;

/**
 * 排序条件。
 */
public final class SortCondition {
    private String name;
    /**
     * Ascending unless setIsAsc(false) is called; name starts as null.
     */
    private boolean isAsc = true;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isAsc() {
        return isAsc;
    }

    public void setIsAsc(boolean isAsc) {
        this.isAsc = isAsc;
    }
}
