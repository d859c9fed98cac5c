package com.u9.ueslive.bean;

public class LiveChannelData {
    private String url;
    private long no;
    private String name;
    private int status;
    private long id;

    public String getUrl() {
        return url;
    }

    public long getNo() {
        return no;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getId() {
        return id;
    }
}
