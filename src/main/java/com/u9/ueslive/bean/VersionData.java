/*
 * Holds a version string and its list of update log lines, both marked @Expose for Gson.
 */
package com.u9.ueslive.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

public class VersionData {
    @Expose
    private String version;
    @Expose
    private List<String> updateLogs;

    public String getVersion() {
        return version;
    }

    public List<String> getUpdateLogs() {
        return updateLogs;
    }
}
