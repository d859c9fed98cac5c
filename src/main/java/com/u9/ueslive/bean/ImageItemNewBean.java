package com.u9.ueslive.bean;

public class ImageItemNewBean {
    private String path;
    private String localPostion;
    private String type;

    public String getPath() {
        return path;
    }

    public String getLocalPostion() {
        return localPostion;
    }

    public String getType() {
        return type;
    }
}
