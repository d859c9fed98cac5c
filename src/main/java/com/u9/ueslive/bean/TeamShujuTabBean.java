package com.u9.ueslive.bean;

import java.util.List;

public class TeamShujuTabBean {
    private List<TeamShujuTabBean.TabData> list;
    private List<Chart> chart;

    public List<TeamShujuTabBean.TabData> getList() {
        return list;
    }

    public List<Chart> getChart() {
        return chart;
    }

    public static class TabData {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    public static class Chart {
        private String value;
        private String name;
        private String type;
        private String kill;
        private String death;
        private String assist;

        public String getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getKill() {
            return kill;
        }

        public String getDeath() {
            return death;
        }

        public String getAssist() {
            return assist;
        }
    }
}
