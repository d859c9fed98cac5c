/*
 * A read-only pair of id and name, both strings that stay null unless filled reflectively.
 */
package com.u9.ueslive.bean;

public class NewsTitleBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
