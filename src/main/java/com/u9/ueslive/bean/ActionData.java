/*
 * Holds one url field, marked @Expose so Gson fills it.
 */
package com.u9.ueslive.bean;

import com.google.gson.annotations.Expose;

public class ActionData {
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }
}
