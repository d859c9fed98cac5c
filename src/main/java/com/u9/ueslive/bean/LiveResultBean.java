/*
 * A flat holder of nine values with matching getters and setters: seven int counts and two rates
 * kept as Strings. No value is computed or checked here.
 */
package com.u9.ueslive.bean;

public class LiveResultBean {

    private int a_count;
    private int a_win_count;
    /**
     * The rate is stored as given and is never derived from a_count and a_win_count, so nothing
     * keeps it consistent with those counts. b_winning_rate works the same way.
     */
    private String a_winning_rate;
    private int b_count;
    private int b_win_count;
    private String b_winning_rate;
    /**
     * The ab_ fields form a third group of counts, separate from the a_ and b_ groups.
     */
    private int ab_count;
    private int ab_a_win_count;
    private int ab_b_win_count;

    public int getA_count() {
        return a_count;
    }

    public void setA_count(int a_count) {
        this.a_count = a_count;
    }

    public int getA_win_count() {
        return a_win_count;
    }

    public void setA_win_count(int a_win_count) {
        this.a_win_count = a_win_count;
    }

    public String getA_winning_rate() {
        return a_winning_rate;
    }

    public void setA_winning_rate(String a_winning_rate) {
        this.a_winning_rate = a_winning_rate;
    }

    public int getB_count() {
        return b_count;
    }

    public void setB_count(int b_count) {
        this.b_count = b_count;
    }

    public int getB_win_count() {
        return b_win_count;
    }

    public void setB_win_count(int b_win_count) {
        this.b_win_count = b_win_count;
    }

    public String getB_winning_rate() {
        return b_winning_rate;
    }

    public void setB_winning_rate(String b_winning_rate) {
        this.b_winning_rate = b_winning_rate;
    }

    public int getAb_count() {
        return ab_count;
    }

    public void setAb_count(int ab_count) {
        this.ab_count = ab_count;
    }

    public int getAb_a_win_count() {
        return ab_a_win_count;
    }

    public void setAb_a_win_count(int ab_a_win_count) {
        this.ab_a_win_count = ab_a_win_count;
    }

    public int getAb_b_win_count() {
        return ab_b_win_count;
    }

    public void setAb_b_win_count(int ab_b_win_count) {
        this.ab_b_win_count = ab_b_win_count;
    }
}
