/*
 * Describes one image item by path, url, type, local position and selected flag, all fixed by the
 * constructor.
 */
package com.u9.ueslive.bean;

public class ImageItemNewBean {
    private String path;
    private int localPostion;
    private String type;
    private String url;
    private boolean isSelected;

    /**
     * Argument order is path, url, type, then position and flag, which differs from field order.
     * path and url are both Strings, so swapping them still compiles.
     */
    public ImageItemNewBean(String path, String url, String type, int localPostion, boolean isSelected) {
        this.path = path;
        this.url = url;
        this.type = type;
        this.localPostion = localPostion;
        this.isSelected = isSelected;
    }

    public String getPath() {
        return path;
    }

    public int getLocalPostion() {
        return localPostion;
    }

    public String getType() {
        return type;
    }
}
