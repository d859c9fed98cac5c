/*
 * Read-only holder for one team honour row with thirteen string fields. They cover type, year,
 * month, title, gold, silver, bronze, match name, start time, honour, bonus, ranking and logo,
 * each with its own getter.
 */
package com.u9.ueslive.bean;

public class TeamRongyuBean {
    private String type;
    private String year;
    private String title;
    /**
     * gold, silver, bronze, year, bonus and ranking are strings, not numbers. Any sorting or
     * arithmetic on them needs parsing first, and blank or non-numeric text has to be handled at
     * that point.
     */
    private String gold;
    private String silver;
    private String bronze;
    private String month;
    private String match_name;
    private String start_time;
    private String honour;
    private String bonus;
    private String ranking;
    private String logo;

    public String getType() {
        return type;
    }

    public String getYear() {
        return year;
    }

    public String getTitle() {
        return title;
    }

    public String getGold() {
        return gold;
    }

    public String getSilver() {
        return silver;
    }

    public String getBronze() {
        return bronze;
    }

    public String getMonth() {
        return month;
    }

    public String getMatch_name() {
        return match_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getHonour() {
        return honour;
    }

    public String getBonus() {
        return bonus;
    }

    public String getRanking() {
        return ranking;
    }

    public String getLogo() {
        return logo;
    }
}
