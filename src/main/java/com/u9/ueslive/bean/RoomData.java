package com.u9.ueslive.bean;

public class RoomData {
    private String team1;
    private String team2;
    private String icon1;
    private String score1;
    private String score2;
    private long startDate;
    private String icon2;
    private String name;
    private String targetUrl;
    private String liveType;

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

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getLiveType() {
        return liveType;
    }
}
