package com.u9.ueslive.bean;

public class ReplayData {
    private long startDate;
    private String date;
    private boolean dateVisible;
    private boolean dateShouldDisplay;

    public long getStartDate() {
        return startDate;
    }

    public String getDate() {
        return date;
    }

    public void setDateVisible(boolean dateVisible) {
        this.dateVisible = dateVisible;
    }

    public void setDateShouldDisplay(boolean dateShouldDisplay) {
        this.dateShouldDisplay = dateShouldDisplay;
    }
}
