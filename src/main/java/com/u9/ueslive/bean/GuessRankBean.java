/*
 * Holds a ranked list of users, each with credit, rank, name and image, plus one more entry of the
 * same type in current, stored outside the list.
 */
package com.u9.ueslive.bean;

import java.util.List;

public class GuessRankBean {
    private List<GuessRankBean.GuessRankDetailBean> list;
    private GuessRankBean.GuessRankDetailBean current;

    public List<GuessRankBean.GuessRankDetailBean> getList() {
        return list;
    }

    public GuessRankBean.GuessRankDetailBean getCurrent() {
        return current;
    }

    public static class GuessRankDetailBean {
        private String credit;
        /**
         * rank is an int and reads 0 if never written, while credit stays a string.
         */
        private int rank;
        private String user_name;
        private String user_image;

        public String getCredit() {
            return credit;
        }

        public int getRank() {
            return rank;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_image() {
            return user_image;
        }
    }
}
