/*
 * Holds one topic summary: id, order, title, introduce, images, popular and lifting, all strings
 * with getters only. Because order and popular are strings, any sorting or numeric comparison
 * needs the caller to parse them.
 */
package com.u9.ueslive.bean;

public class NewsTopicBeans {
    private String id;
    private String order;
    private String title;
    private String introduce;
    private String images;
    private String popular;
    private String lifting;

    public String getId() {
        return id;
    }

    public String getOrder() {
        return order;
    }

    public String getTitle() {
        return title;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getImages() {
        return images;
    }

    public String getPopular() {
        return popular;
    }

    public String getLifting() {
        return lifting;
    }
}
