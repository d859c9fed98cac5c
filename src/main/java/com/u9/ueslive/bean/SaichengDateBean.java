/*
 * A date entry that carries time, date and week as separate strings, each null when absent.
 */
package com.u9.ueslive.bean;

public class SaichengDateBean {
    private String time;
    private String date;
    private String week;

    public String getTime() {
        return time;
    }

    public String getDate() {
        return date;
    }

    public String getWeek() {
        return week;
    }
}
