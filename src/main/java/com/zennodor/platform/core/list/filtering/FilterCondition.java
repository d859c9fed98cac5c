/*
 * Describes one filter as a property name, a comparison operator and a value. Equality and hashing
 * both use toString, which joins name, relation and value and writes a null part as empty text.
 */
package com.zennodor.platform.core.list.filtering;

/**
 * 过滤条件
 */
public final class FilterCondition {
    public String getName() {
        return name;
    }

    private String name; //属性名

    public FilterCondition(String name, String value, String relation) {
        this.name = name;
        this.value = value;
        this.relation = relation;
    }

    private String value; //属性值
    private String relation; //比较操作符

    //支持的比较操作符
    public static final String EQUAL = "=="; //等于
    public static final String BETWEEN = "between"; //介于

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        FilterCondition other = (FilterCondition)obj;
        // A null argument returns false before any field of it is read.
        if (other == null)
            return false;

        return toString().equals(other.toString());
    }

    @Override
    public String toString() {
        // For example, name age, relation == and value 18 give age==18, with no separator between
        // the parts.
        StringBuilder builder = new StringBuilder();
        builder.append(name != null ? name : "");
        builder.append(relation != null ? relation : "");
        builder.append(value != null ? value : "");

        return builder.toString();
    }

    public static final String LIKE = "like"; //模糊查询
    public static final String IN = "in";
}
