/*
 * Pairs a line id and url with a status code derived from a measured ping time.
 */
package com.u9.ueslive.bean;

import com.google.gson.annotations.Expose;
import com.u9.ueslive.config.Contants;

public class PingData {
    private String url;
    @Expose
    private long id;
    @Expose
    private int status;

    /**
     * The constructor does not set status, so it stays 0 until updateStatus runs.
     */
    public PingData(long id, String url) {
        this.id = id;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public long getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    /** 按 ping 平均耗时(ms)换算线路状态，-1 为不通 */
    public void updateStatus(float time) {
        // The bands are: negative means unreachable, 0 up to below 100 is smooth, 100 up to below
        // 300 is common, and 300 or more is slow; for example, 150 gives LIVE_STATUS_COMMON. NaN
        // fails every comparison, so it lands in the slow branch.
        if (time < 0) {
            status = Contants.LIVE_STATUS_UNREACHABLE;
        } else if (time < 100) {
            status = Contants.LIVE_STATUS_SMOOTH;
        } else if (time < 300) {
            status = Contants.LIVE_STATUS_COMMON;
        } else {
            status = Contants.LIVE_STATUS_SLOW;
        }
    }
}
