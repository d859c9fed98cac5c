/*
 * Gson model for one live entry. startdate, showdate and status are read from JSON, while two
 * boolean flags are set by callers.
 */
package com.u9.ueslive.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PersonalLiveData {
    @Expose
    @SerializedName("startdate")
    private long startDate;
    @Expose
    @SerializedName("showdate")
    private String date;
    private boolean dateVisible;
    private boolean dateShouldDisplay;
    @Expose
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
