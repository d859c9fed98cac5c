/*
 * Describes one list filter as a field name, a value and a relation, with constants for the
 * relation strings. Equality and hashing both use the text built by toString, where a null part
 * counts as empty, so two conditions with the same three parts are equal.
 */
package com.u9.ueslive.platform.core.list.filtering;

/**
 * 过滤条件。
 */
public final class FilterCondition {
    public static final String EQUAL = "==";
    public static final String LIKE = "like";
    public static final String IN = "in";
    public static final String BETWEEN = "between";

    private String name;
    private String value;
    private String relation;

    public String getName() {
        return name;
    }

    public FilterCondition(String fieldName, String value, String relation) {
        this.name = fieldName;
        this.value = value;
        this.relation = relation;
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public boolean equals(Object o) {
        FilterCondition condition = (FilterCondition) o;
        // A null argument returns false.
        return condition != null && toString().equals(condition.toString());
    }

    @Override
    public String toString() {
        // No separator goes between the parts, so name "a", relation "==" and value "b" give
        // "a==b".
        return new StringBuilder().append(name == null ? "" : name).append(relation == null ? "" : relation).append(value == null ? "" : value).toString();
    }
}
