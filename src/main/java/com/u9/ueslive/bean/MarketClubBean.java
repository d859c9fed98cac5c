/*
 * Holds one market club entry: identifiers, text, a numeric index and wave, two integer
 * timestamps, an invested flag and a separate display string for the wave. Values go in through
 * the eleven-argument constructor or through the no-argument constructor and setters. Nothing is
 * validated or derived between fields.
 */
package com.u9.ueslive.bean;

public class MarketClubBean {
    private String id;
    private String name;
    private String title;
    private String content;
    private String cid;
    /**
     * Double values; any rounding for display is left to the caller.
     */
    private double cindex;
    private double wave;
    /**
     * Both time fields are int, not long.
     */
    private int modifytime;
    private int dateline;
    /**
     * Kept as a String, so the caller compares the text rather than reading a boolean.
     */
    private String isInvested;//是否被投资
    /**
     * Held apart from wave and never updated from it; setting wave leaves this display text
     * unchanged, and the reverse is also true.
     */
    private String show_wave;


    /**
     * Eleven positional arguments in the order id, name, title, content, cid, cindex, wave,
     * modifytime, dateline, isInvested, show_wave; the adjacent String and int pairs compile even
     * when swapped.
     */
    public MarketClubBean(String id, String name, String title, String content, String cid, double cindex, double wave, int modifytime, int dateline, String isInvested, String show_wave) {
        this.id = id;
        this.name = name;
        this.title = title;
        this.content = content;
        this.cid = cid;
        this.cindex = cindex;
        this.wave = wave;
        this.modifytime = modifytime;
        this.dateline = dateline;
        this.isInvested = isInvested;
        this.show_wave = show_wave;
    }

    /**
     * Leaves the object references null and the numbers at zero until setters run.
     */
    public MarketClubBean() {

    }


    public String getShow_wave() {
        return show_wave;
    }

    public void setShow_wave(String show_wave) {
        this.show_wave = show_wave;
    }


    public String getIsInvested() {
        return isInvested;
    }

    public void setIsInvested(String isInvested) {
        this.isInvested = isInvested;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public double getCindex() {
        return cindex;
    }

    public void setCindex(double cindex) {
        this.cindex = cindex;
    }

    public double getWave() {
        return wave;
    }

    public void setWave(double wave) {
        this.wave = wave;
    }

    public int getModifytime() {
        return modifytime;
    }

    public void setModifytime(int modifytime) {
        this.modifytime = modifytime;
    }

    public int getDateline() {
        return dateline;
    }

    public void setDateline(int dateline) {
        this.dateline = dateline;
    }


}
