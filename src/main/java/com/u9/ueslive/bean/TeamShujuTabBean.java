/*
 * Holds team stat tabs as name and value string pairs in list. It also holds chart entries, each
 * with a name, a value, a type and float kill, death and assist figures; both lists stay null
 * until assigned.
 */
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
        /**
         * kill, death and assist are floats, so a fresh Chart holds 0.0 for each until set. The
         * value field beside them stays a string.
         */
        private float kill;
        private float death;
        private float assist;

        public String getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public float getKill() {
            return kill;
        }

        public float getDeath() {
            return death;
        }

        public float getAssist() {
            return assist;
        }
    }
}
