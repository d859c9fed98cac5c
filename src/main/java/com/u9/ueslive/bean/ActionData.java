package com.u9.ueslive.bean;

public class ActionData {
    private String url;

    public String getUrl() {
        return url;
    }
}
