/*
 * Read-only holder for one team entry: image, team_name, id, name and gameId. All are strings, and
 * team_name and name are separate fields.
 */
package com.u9.ueslive.bean;

public class ZhanduiBean {
    private String image;
    private String team_name;
    private String id;
    private String name;
    private String gameId;

    public String getImage() {
        return image;
    }

    public String getTeam_name() {
        return team_name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGameId() {
        return gameId;
    }
}
