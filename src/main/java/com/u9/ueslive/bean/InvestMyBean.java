/*
 * Holds one club's name, score, income and wave as strings, plus a boolean read through isType, as
 * JavaBean style does for booleans.
 */
package com.u9.ueslive.bean;

public class InvestMyBean {
    private String clubname;
    private String score;
    private String income;
    private String wave;
    private boolean type;

    public String getClubname() {
        return clubname;
    }

    public String getScore() {
        return score;
    }

    public String getIncome() {
        return income;
    }

    public String getWave() {
        return wave;
    }

    public boolean isType() {
        return type;
    }
}
