package com.u9.ueslive.bean;

public class AppData {
    private String icon;
    private String name;
    private String packageName;
    private String url;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getUrl() {
        return url;
    }
}
