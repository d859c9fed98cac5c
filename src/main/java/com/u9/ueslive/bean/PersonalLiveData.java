package com.u9.ueslive.bean;

public class PersonalLiveData {
    private long startDate;
    private String date;
    private boolean dateVisible;
    private boolean dateShouldDisplay;
    private long status;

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

    public long getStatus() {
        return status;
    }
}
