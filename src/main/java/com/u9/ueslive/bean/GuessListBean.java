/*
 * Holds guess data: overall user and credit counts as strings, plus named groups that each hold a
 * list of two-sided entries with names, prices, status and result. Only a_choose and b_choose have
 * setters, so those two fields are the only state that can change once the object is filled.
 */
package com.u9.ueslive.bean;

import java.util.List;

public class GuessListBean {
    private String bet_user_count;
    private String bet_credit_count;
    private List<GuessListInnerBean> guess;

    public String getBet_user_count() {
        return bet_user_count;
    }

    public String getBet_credit_count() {
        return bet_credit_count;
    }

    public List<GuessListInnerBean> getGuess() {
        return guess;
    }

    /**
     * A named group. list stays null if it was never written, since nothing here initializes it.
     */
    public static class GuessListInnerBean {
        private List<GuessListInnerBean2> list;
        private String name;

        public List<GuessListInnerBean2> getList() {
            return list;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * One two-sided entry. The prices are doubles and read 0.0 when not written, while status,
     * type and result stay strings.
     */
    public static class GuessListInnerBean2 {
        private String a_name;
        private String b_name;
        private double a_current_price;
        private double b_current_price;
        private String type;
        private double a_price;
        private double b_price;
        private String status;
        private String a_choose;
        private String b_choose;
        private String result;
        private String id;

        public String getA_name() {
            return a_name;
        }

        public String getB_name() {
            return b_name;
        }

        public double getA_current_price() {
            return a_current_price;
        }

        public double getB_current_price() {
            return b_current_price;
        }

        public String getType() {
            return type;
        }

        public double getA_price() {
            return a_price;
        }

        public double getB_price() {
            return b_price;
        }

        public String getStatus() {
            return status;
        }

        public String getA_choose() {
            return a_choose;
        }

        /**
         * Writable, so the a side's choice can be updated on an entry that is already loaded,
         * without rebuilding it.
         */
        public void setA_choose(String a_choose) {
            this.a_choose = a_choose;
        }

        public String getB_choose() {
            return b_choose;
        }

        public void setB_choose(String b_choose) {
            this.b_choose = b_choose;
        }

        public String getResult() {
            return result;
        }

        public String getId() {
            return id;
        }
    }
}
