/*
 * Read-only holder for one system message: its text and its time string.
 */
package com.u9.ueslive.bean;

public class SysMsgBean {
    private String msg_txt;
    private String time;

    public String getMsg_txt() {
        return msg_txt;
    }

    public String getTime() {
        return time;
    }
}
