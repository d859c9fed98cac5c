/*
 * Holds eight score and ranking strings that are set once through the constructor. There are no
 * setters, so an instance never changes after creation.
 */
package com.u9.ueslive.bean;

public class GameBenefitBean {
    private String last_week_score;
    private String score;
    private String moneny;
    private String rank;
    private String task_score;
    private String invest_score;
    private String bet_score;
    private String other_score;

    /**
     * Parameter order differs from field order: score, moneny and rank come first and
     * last_week_score fourth. Every parameter is a String, so a call written in field order would
     * still compile and store values in the wrong fields.
     */
    public GameBenefitBean(String score, String moneny, String rank, String last_week_score, String task_score,
                           String invest_score, String bet_score, String other_score) {
        this.score = score;
        this.moneny = moneny;
        this.rank = rank;
        this.last_week_score = last_week_score;
        this.task_score = task_score;
        this.invest_score = invest_score;
        this.bet_score = bet_score;
        this.other_score = other_score;
    }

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
