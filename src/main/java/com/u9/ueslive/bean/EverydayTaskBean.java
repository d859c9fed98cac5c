/*
 * Wraps a list of daily-task Output entries.
 */
package com.u9.ueslive.bean;

import java.util.List;

public class EverydayTaskBean {
    private List<EverydayTaskBean.Output> output;

    public List<EverydayTaskBean.Output> getOutput() {
        return output;
    }

    /**
     * One daily task: text, credit, experience, status, finish and count, all kept as strings and
     * exposed only through getters.
     */
    public static class Output {
        private String txt;
        private String credit;
        private String exp;
        private String status;
        private String finish;
        private String num;

        public String getTxt() {
            return txt;
        }

        public String getCredit() {
            return credit;
        }

        public String getExp() {
            return exp;
        }

        public String getStatus() {
            return status;
        }

        public String getFinish() {
            return finish;
        }

        public String getNum() {
            return num;
        }
    }
}
