package com.u9.ueslive.bean;

public class PersonalTagData {
    private String tags;

    public String getTags() {
        return tags;
    }
}
