/*
 * Read-only holder for a post's image, title, date and id; its fields carry the names Gson would
 * match to JSON keys.
 */
package com.u9.ueslive.bean;

public class DiaoBaoBean {
    private String img;
    private String post_title;
    private String post_date;
    private String id;

    public String getImg() {
        return img;
    }

    public String getPost_title() {
        return post_title;
    }

    public String getPost_date() {
        return post_date;
    }

    public String getId() {
        return id;
    }
}
