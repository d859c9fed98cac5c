/*
 * Describes one live channel by url, number, name, status and id. Every field carries Gson's
 * @Expose, so all of them are kept even when Gson excludes unannotated fields.
 */
package com.u9.ueslive.bean;

import com.google.gson.annotations.Expose;

public class LiveChannelData {
    @Expose
    private String url;
    @Expose
    private long no;
    @Expose
    private String name;
    @Expose
    private int status;
    @Expose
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

    /**
     * The only setter, so status alone can change after the object is filled.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public long getId() {
        return id;
    }
}
