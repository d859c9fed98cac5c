/*
 * Read-only holder for start-up data: an ad image, a url, a type and a package name, each a string
 * exposed by a getter.
 */
package com.u9.ueslive.bean;

public class StartData {
    private String ad_img;
    private String url;
    private String type;
    private String package_name;

    public String getAd_img() {
        return ad_img;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public String getPackage_name() {
        return package_name;
    }
}
