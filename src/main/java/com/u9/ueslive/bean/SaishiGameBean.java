/*
 * A game entry with id, image, game_name and name, all strings exposed through getters only.
 */
package com.u9.ueslive.bean;

public class SaishiGameBean {
    private String id;
    private String image;
    private String game_name;
    private String name;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getName() {
        return name;
    }
}
