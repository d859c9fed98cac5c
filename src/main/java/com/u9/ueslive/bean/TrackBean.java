/*
 * Records one page visit: page id, enter time, stay time, stay seconds and an exception note, all
 * strings set once in the constructor. There are no getters, so the fields can only be read by
 * reflection, for example by a serializer reading private fields.
 */
package com.u9.ueslive.bean;

public class TrackBean {
    private String page_id;
    private String enter_time;
    private String stay_time;
    private String stay_second;
    private String track_exception;

    public TrackBean(String page_id, String enter_time, String stay_time, String stay_second, String track_exception) {
        this.page_id = page_id;
        this.enter_time = enter_time;
        this.stay_time = stay_time;
        this.stay_second = stay_second;
        this.track_exception = track_exception;
    }
}
