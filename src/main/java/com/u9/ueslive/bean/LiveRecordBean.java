/*
 * Holds one past match record: a date, a name, and a score and image for each side, all as strings
 * that callers must parse to get numbers.
 */
package com.u9.ueslive.bean;

public class LiveRecordBean {
    private String date;
    private String name;
    private String ascore;
    private String bscore;
    private String aimg;
    private String bimg;

    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public String getAscore() {
        return ascore;
    }

    public String getBscore() {
        return bscore;
    }

    public String getAimg() {
        return aimg;
    }

    public String getBimg() {
        return bimg;
    }
}
