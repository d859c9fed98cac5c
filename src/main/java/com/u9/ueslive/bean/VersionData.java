package com.u9.ueslive.bean;

import java.util.List;

public class VersionData {
    private String version;
    private List<String> updateLogs;

    public String getVersion() {
        return version;
    }

    public List<String> getUpdateLogs() {
        return updateLogs;
    }
}
