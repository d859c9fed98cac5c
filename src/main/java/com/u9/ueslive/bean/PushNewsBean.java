/*
 * Holds the payload of a push message: a type string together with id, url and id_extra, all
 * read-only strings.
 */
package com.u9.ueslive.bean;

public class PushNewsBean {
    private String type;
    private String id;
    private String url;
    private String id_extra;

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getId_extra() {
        return id_extra;
    }
}
