/*
 * Read-only holder for one tool entry: a target url, a title and a background image, each
 * available through a getter.
 */
package com.u9.ueslive.bean;

public class ToolDataBean {
    private String url;
    private String title;
    private String back_image;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getBack_image() {
        return back_image;
    }
}
