/*
 * An event list row whose check flag is the only writable field, so selection state can be toggled
 * on the object itself. check is a primitive boolean and is therefore false unless the payload or
 * setCheck sets it.
 */
package com.u9.ueslive.bean;

public class SaishiListBean {
    private String id;
    private String match_name;
    private boolean check;
    private String image;
    private String game_id;
    private String logo;
    private String level;

    public String getId() {
        return id;
    }

    public String getMatch_name() {
        return match_name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getImage() {
        return image;
    }

    public String getGame_id() {
        return game_id;
    }

    public String getLogo() {
        return logo;
    }

    public String getLevel() {
        return level;
    }
}
