/*
 * Gson model for one app entry: icon, name, package name and url. The package name is read from
 * the JSON key package_name.
 */
package com.u9.ueslive.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppData {
    @Expose
    private String icon;
    @Expose
    private String name;
    @Expose
    @SerializedName("package_name")
    private String packageName;
    @Expose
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
