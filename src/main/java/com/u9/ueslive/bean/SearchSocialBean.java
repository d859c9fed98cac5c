/*
 * Read-only holder for one social search result: title, logo, name and id, all strings, with
 * getters and no setters.
 */
package com.u9.ueslive.bean;

public class SearchSocialBean {
    private String title;
    private String logo;
    private String name;
    private String id;

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
