/*
 * Read-only holder for one player in a team's history: image, name, join date, country, status and
 * id. Every field is kept as a string, the date included.
 */
package com.u9.ueslive.bean;

public class TeamHistoryPlayerBean {
    private String image;
    private String name;
    private String into_date;
    private String country;
    private String status;
    private String id;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getInto_date() {
        return into_date;
    }

    public String getCountry() {
        return country;
    }

    public String getStatus() {
        return status;
    }

    public String getId() {
        return id;
    }
}
