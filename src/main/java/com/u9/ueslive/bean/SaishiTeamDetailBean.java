/*
 * Holds one team's descriptive fields as plain strings, each with a getter and a setter. It is the
 * type used for both aTeam and bTeam in SaishiTeamBaseDataBean.Recent_fight.
 */
package com.u9.ueslive.bean;

/**
 * Every field starts null. The class has no validation and does not override equals, so two
 * instances with the same id are still unequal to equals.
 */
public class SaishiTeamDetailBean {
    private String steam_id;
    private String team_name;
    private String abbre_name;
    private String image;
    private String national_flag;
    private String desc;
    private String game_id;
    /**
     * zl_tab is a single String, unlike the list-typed tab fields in SaishiTeamBaseDataBean.
     */
    private String zl_tab;
    /**
     * id and steam_id are separate fields, and nothing here keeps them related.
     */
    private String id;

    public String getZl_tab() {
        return zl_tab;
    }

    public void setZl_tab(String zl_tab) {
        this.zl_tab = zl_tab;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSteam_id() {
        return steam_id;
    }

    public void setSteam_id(String steam_id) {
        this.steam_id = steam_id;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public String getAbbre_name() {
        return abbre_name;
    }

    public void setAbbre_name(String abbre_name) {
        this.abbre_name = abbre_name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getNational_flag() {
        return national_flag;
    }

    public void setNational_flag(String national_flag) {
        this.national_flag = national_flag;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }
}
