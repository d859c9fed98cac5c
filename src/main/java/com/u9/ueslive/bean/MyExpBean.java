/*
 * Holds a user's experience summary in userInfo and a list of ExpData history rows with text, time
 * and credit_exp, all as strings.
 */
package com.u9.ueslive.bean;

import java.util.List;

public class MyExpBean {
    /**
     * Here UserInfo resolves to MyExpBean.UserInfo, which has level, exp, credit and nextlevel,
     * not to the empty MyCommentsBean.UserInfo.
     */
    private UserInfo userInfo;
    private List<MyExpBean.ExpData> list;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public List<MyExpBean.ExpData> getList() {
        return list;
    }

    public static class ExpData {
        private String txt;
        private String time;
        private String credit_exp;

        public String getTxt() {
            return txt;
        }

        public String getTime() {
            return time;
        }

        public String getCredit_exp() {
            return credit_exp;
        }
    }

    public static class UserInfo {
        private String nextlevel;
        private String exp;
        private String credit;
        private String level;

        public String getNextlevel() {
            return nextlevel;
        }

        public String getExp() {
            return exp;
        }

        public String getCredit() {
            return credit;
        }

        public String getLevel() {
            return level;
        }
    }
}
