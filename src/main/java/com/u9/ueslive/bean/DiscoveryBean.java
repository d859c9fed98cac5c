/*
 * One discovery-list entry. DiscoveryWebsAdapter reads its image and title; url and type are
 * read-only here.
 */
package com.u9.ueslive.bean;

public class DiscoveryBean {
    private String url;
    private int type;
    private String img;
    private String title;

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }
}
