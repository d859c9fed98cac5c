/*
 * A selectable choice with id, head image, team, name and logo. isSelected is the only field that
 * can change after creation, via setIsSelected. U9Application keeps one selected instance.
 */
package com.u9.ueslive.bean;

public class FaithBean {
    private String id;
    private String head;
    private String team;
    private String name;
    private String logo;
    private boolean isSelected;

    public String getId() {
        return id;
    }

    public String getHead() {
        return head;
    }

    public String getTeam() {
        return team;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
