/*
 * Wraps a user's guess history in one Output that holds win and loss counts and a list of Lolist
 * rows, so a reader goes through output, then lolist, then a row. Every value, including the
 * counts, bo and odds, is a String, so comparisons or sums need parsing first.
 */
package com.u9.ueslive.bean;

import java.util.List;

public class MyGuessBean {
    private Output output;

    public Output getOutput() {
        return output;
    }

    public static class Output {
        private List<Lolist> lolist;
        private String wincount;
        private String lostcount;

        public List<Lolist> getLolist() {
            return lolist;
        }

        public String getWincount() {
            return wincount;
        }

        public String getLostcount() {
            return lostcount;
        }

        /**
         * Lolist is nested inside Output, so code elsewhere names it MyGuessBean.Output.Lolist.
         * Each row carries cid, match time, both side names, bo, lotype, target name, score,
         * target odds, status and result.
         */
        public static class Lolist {
            private String cid;
            private String matchtime;
            private String aname;
            private String bname;
            private String bo;
            private String lotype;
            private String targetname;
            private String score;
            private String targetodds;
            private String status;
            private String result;

            public String getCid() {
                return cid;
            }

            public String getMatchtime() {
                return matchtime;
            }

            public String getAname() {
                return aname;
            }

            public String getBname() {
                return bname;
            }

            public String getBo() {
                return bo;
            }

            public String getLotype() {
                return lotype;
            }

            public String getTargetname() {
                return targetname;
            }

            public String getScore() {
                return score;
            }

            public String getTargetodds() {
                return targetodds;
            }

            public String getStatus() {
                return status;
            }

            public String getResult() {
                return result;
            }
        }
    }
}
