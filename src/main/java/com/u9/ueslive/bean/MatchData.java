package com.u9.ueslive.bean;

public class MatchData {
    private long startDate;
    private String date;
    private boolean dateVisible;
    private boolean dateShouldDisplay;
    private String status;
    private String icon1;
    private String team1;
    private String name;
    private String time;
    private String statusMsg;
    private String icon2;
    private String followCount;
    private String team2;

    public long getStartDate() {
        return startDate;
    }

    public String getDate() {
        return date;
    }

    public void setDateVisible(boolean dateVisible) {
        this.dateVisible = dateVisible;
    }

    public boolean isDateVisible() {
        return dateVisible;
    }

    public void setDateShouldDisplay(boolean dateShouldDisplay) {
        this.dateShouldDisplay = dateShouldDisplay;
    }

    public String getStatus() {
        return status;
    }

    public String getIcon1() {
        return icon1;
    }

    public String getTeam1() {
        return team1;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public String getIcon2() {
        return icon2;
    }

    public String getFollowCount() {
        return followCount;
    }

    public String getTeam2() {
        return team2;
    }
}
