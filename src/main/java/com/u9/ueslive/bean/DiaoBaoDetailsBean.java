/*
 * Holds one article detail (title, writer, date, content, URL, image, channel id and id), all as
 * strings. There are no setters, so other code can only read the values.
 */
package com.u9.ueslive.bean;

public class DiaoBaoDetailsBean {
    private String post_title;
    private String post_writer;
    private String post_date;
    private String post_content;
    private String url;
    private String img;
    private String channel_id;
    private String id;

    public String getPost_title() {
        return post_title;
    }

    public String getPost_writer() {
        return post_writer;
    }

    public String getPost_date() {
        return post_date;
    }

    public String getPost_content() {
        return post_content;
    }

    public String getUrl() {
        return url;
    }

    public String getImg() {
        return img;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getId() {
        return id;
    }
}
