/*
 * Read-only holder for one shop top item: an image, a name and a url, exposed through getters
 * only.
 */
package com.u9.ueslive.bean;

public class ShopTopBean {
    private String image;
    private String name;
    private String url;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
