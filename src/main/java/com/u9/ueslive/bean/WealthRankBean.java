/*
 * Read-only holder for one wealth ranking row: rownum, username, score and moneny. All are
 * strings, so ordering rows by number needs parsing.
 */
package com.u9.ueslive.bean;

public class WealthRankBean {
    private String rownum;
    private String username;
    private String score;
    private String moneny;

    public String getRownum() {
        return rownum;
    }

    public String getUsername() {
        return username;
    }

    public String getScore() {
        return score;
    }

    public String getMoneny() {
        return moneny;
    }
}
