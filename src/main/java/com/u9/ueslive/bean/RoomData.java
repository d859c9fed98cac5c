/*
 * Describes a match room read by Gson: @SerializedName maps payload keys such as aname and bname
 * onto team1 and team2, and @Expose marks each field for exposure-filtered parsing.
 */
package com.u9.ueslive.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RoomData {
    @Expose
    @SerializedName("aname")
    private String team1;
    @Expose
    @SerializedName("bname")
    private String team2;
    @Expose
    @SerializedName("aimg")
    private String icon1;
    @Expose
    @SerializedName("ascore")
    private String score1;
    @Expose
    @SerializedName("bscore")
    private String score2;
    /**
     * startDate is a primitive long, so a missing key leaves it at 0 rather than null.
     */
    @Expose
    @SerializedName("startdate")
    private long startDate;
    @Expose
    @SerializedName("bimg")
    private String icon2;
    @Expose
    private String name;
    /**
     * The payload key form fills liveType as an int, which defaults to 0 when absent.
     */
    @Expose
    @SerializedName("form")
    private int liveType;
    /**
     * url is exposed but has no plain getter and is read only through getTargetUrl.
     */
    @Expose
    private String url;

    public String getTeam1() {
        return team1;
    }

    public String getTeam2() {
        return team2;
    }

    public String getIcon1() {
        return icon1;
    }

    public String getScore1() {
        return score1;
    }

    public String getScore2() {
        return score2;
    }

    public long getStartDate() {
        return startDate;
    }

    public String getIcon2() {
        return icon2;
    }

    public String getName() {
        return name;
    }

    public int getLiveType() {
        return liveType;
    }

    /**
     * The domPosition argument is ignored, so the stored url comes back unchanged whatever
     * position is passed.
     */
    public String getTargetUrl(String domPosition) {
        return url;
    }
}
