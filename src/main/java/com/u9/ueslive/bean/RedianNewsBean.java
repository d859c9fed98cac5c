/*
 * A news item with title, time, source, image, id and url, all plain strings exposed only through
 * getters, so each one is null when absent.
 */
package com.u9.ueslive.bean;

public class RedianNewsBean {
    private String title;
    private String time;
    private String source;
    private String image;
    private String id;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getSource() {
        return source;
    }

    public String getImage() {
        return image;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
