/*
 * Holds one video's url, picture and name as strings, read-only once filled.
 */
package com.u9.ueslive.bean;

public class LiveVideoHorizBean {
    private String url;
    private String pic;
    private String name;

    public String getUrl() {
        return url;
    }

    public String getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }
}
