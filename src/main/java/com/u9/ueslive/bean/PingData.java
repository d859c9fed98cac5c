package com.u9.ueslive.bean;

public class PingData {
    private String url;
    private String id;
    private String status;

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }
}
