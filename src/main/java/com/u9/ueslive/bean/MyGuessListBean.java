/*
 * Holds one row of a user's guess list: day, time, both team names, inning, type, choice, price,
 * status, bet credit and earned credit. All eleven fields are strings with getters only, so they
 * stay null until written directly, and callers must parse any number they need.
 */
package com.u9.ueslive.bean;

public class MyGuessListBean {
    private String day;
    private String fight_team_a;
    private String fight_team_b;
    private String time;
    private String inning;
    private String type;
    private String choose;
    private String price;
    private String status;
    private String earn_credit;
    private String bet_credit;

    public String getDay() {
        return day;
    }

    public String getFight_team_a() {
        return fight_team_a;
    }

    public String getFight_team_b() {
        return fight_team_b;
    }

    public String getTime() {
        return time;
    }

    public String getInning() {
        return inning;
    }

    public String getType() {
        return type;
    }

    public String getChoose() {
        return choose;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public String getEarn_credit() {
        return earn_credit;
    }

    public String getBet_credit() {
        return bet_credit;
    }
}
