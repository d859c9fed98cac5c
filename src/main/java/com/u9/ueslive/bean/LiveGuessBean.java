/*
 * Holds one guess entry's name, result and score as strings, with getters only.
 */
package com.u9.ueslive.bean;

public class LiveGuessBean {
    private String name;
    private String result;
    private String score;

    public String getName() {
        return name;
    }

    public String getResult() {
        return result;
    }

    public String getScore() {
        return score;
    }
}
