/*
 * Holds a list of credit history entries. Each entry has an id, a reason, a whole-number credit
 * amount and a time kept as a string.
 */
package com.u9.ueslive.bean;

import java.util.List;

public class ScoreHistoryBean {
    /**
     * The field name matches the Contants.OUTPUT key. The list stays null until something assigns
     * it.
     */
    private List<Output> output;

    public List<Output> getOutput() {
        return output;
    }

    public static class Output {
        private String id;
        private String reason;
        private int credit;
        private String time;

        public String getId() {
            return id;
        }

        public String getReason() {
            return reason;
        }

        public int getCredit() {
            return credit;
        }

        public String getTime() {
            return time;
        }
    }
}
