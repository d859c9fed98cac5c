package com.u9.ueslive.bean;

public class GameTypeData {
    private String id;
    private String tool_banner;
    private String name;
    private String img;

    public String getId() {
        return id;
    }

    public String getTool_banner() {
        return tool_banner;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
