package com.u9.ueslive.bean;

public class GameBenefitBean {
    private String last_week_score;
    private String score;
    private String moneny;
    private String rank;
    private String task_score;
    private String invest_score;
    private String bet_score;

    public String getLast_week_score() {
        return last_week_score;
    }

    public String getScore() {
        return score;
    }

    public String getMoneny() {
        return moneny;
    }

    public String getRank() {
        return rank;
    }

    public String getTask_score() {
        return task_score;
    }

    public String getInvest_score() {
        return invest_score;
    }

    public String getBet_score() {
        return bet_score;
    }
}
