/*
 * Only nests Task: one task entry with an image source, instruction, credit, handled flag and URL,
 * all read-only strings.
 */
package com.u9.ueslive.bean;

public class EarnMoneyBean {
    public static class Task {
        private String src;
        private String instr;
        private String credit;
        private String is_handle;
        private String url;

        public String getSrc() {
            return src;
        }

        public String getInstr() {
            return instr;
        }

        public String getCredit() {
            return credit;
        }

        public String getIs_handle() {
            return is_handle;
        }

        public String getUrl() {
            return url;
        }
    }
}
