/*
 * One history entry with image, name, code and time, all read-only strings.
 */
package com.u9.ueslive.bean;

public class EarnMoneyHistoryBean {
    private String image;
    private String name;
    private String code;
    private String time;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getTime() {
        return time;
    }
}
