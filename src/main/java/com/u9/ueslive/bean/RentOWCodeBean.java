/*
 * Plain data holder for one code record with seven fields, filled either through the all-argument
 * constructor or field by field through setters after the empty constructor. It has no logic
 * beyond accessors and a readable toString.
 */
package com.u9.ueslive.bean;

public class RentOWCodeBean {
    /**
     * rid, userid, credit, timelen and code are kept as strings exactly as given; no parsing or
     * checks are done.
     */
    private String rid;
    private String userid;
    private String credit;
    private String timelen;
    private String code;
    /**
     * dateline and deadline are stored as raw long values with no conversion applied.
     */
    private long dateline;
    private long deadline;

    public RentOWCodeBean(String rid, String userid, String credit, String timelen, String code, long dateline, long deadline) {
        this.rid = rid;
        this.userid = userid;
        this.credit = credit;
        this.timelen = timelen;
        this.code = code;
        this.dateline = dateline;
        this.deadline = deadline;
    }

    /**
     * Leaves every field unset, null for the strings and 0 for the two longs, until the setters
     * fill them.
     */
    public RentOWCodeBean() {
    }

    @Override
    public String toString() {
        // Prints every field, wrapping even the two long values in single quotes, so dateline 5
        // shows as dateline='5'.
        return "RentOWCodeBean{" +
                "rid='" + rid + '\'' +
                ", userid='" + userid + '\'' +
                ", credit='" + credit + '\'' +
                ", timelen='" + timelen + '\'' +
                ", code='" + code + '\'' +
                ", dateline='" + dateline + '\'' +
                ", deadline='" + deadline + '\'' +
                '}';
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getTimelen() {
        return timelen;
    }

    public void setTimelen(String timelen) {
        this.timelen = timelen;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getDateline() {
        return dateline;
    }

    public void setDateline(long dateline) {
        this.dateline = dateline;
    }

    public long getDeadline() {
        return deadline;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }
}
