/*
 * A menu entry pairing a menu_id and a name with a url; all three are strings left null unless set
 * reflectively.
 */
package com.u9.ueslive.bean;

public class NewsMenuBean {
    private String menu_id;
    private String name;
    private String url;

    public String getMenu_id() {
        return menu_id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
