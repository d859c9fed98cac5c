package com.u9.ueslive.bean;

import java.util.List;

public class FightShareBean {
    private String txt;
    private Match match;
    private List<SaishiNewBean.SaishiData> list;

    public String getTxt() {
        return txt;
    }

    public Match getMatch() {
        return match;
    }

    public List<SaishiNewBean.SaishiData> getList() {
        return list;
    }

    public static class Match {
        private String logo;
        private String match_name;
        private String start_date;
        private String end_date;

        public String getLogo() {
            return logo;
        }

        public String getMatch_name() {
            return match_name;
        }

        public String getStart_date() {
            return start_date;
        }

        public String getEnd_date() {
            return end_date;
        }
    }
}
