/*
 * A player profile header: tab text, player image, national_flag, position, name and game id. All
 * six values are strings with getters only, so each one is null until filled.
 */
package com.u9.ueslive.bean;

public class SaishiPlayerDetailsBean {
    private String zl_tab;
    private String player_img;
    private String national_flag;
    private String position;
    private String player_name;
    private String game_id;

    public String getZl_tab() {
        return zl_tab;
    }

    public String getPlayer_img() {
        return player_img;
    }

    public String getNational_flag() {
        return national_flag;
    }

    public String getPosition() {
        return position;
    }

    public String getPlayer_name() {
        return player_name;
    }

    public String getGame_id() {
        return game_id;
    }
}
