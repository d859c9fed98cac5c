/*
 * One team in a player's history: team name, joining date, team image and team id, all strings
 * read through getters only.
 */
package com.u9.ueslive.bean;

public class PlayerPersonBean {
    private String team_name;
    private String into_date;
    private String team_image;
    private String team_id;

    public String getTeam_name() {
        return team_name;
    }

    public String getInto_date() {
        return into_date;
    }

    public String getTeam_image() {
        return team_image;
    }

    public String getTeam_id() {
        return team_id;
    }
}
