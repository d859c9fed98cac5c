/*
 * Holds one message's time, type text and body text as strings, with getters only.
 */
package com.u9.ueslive.bean;

public class MessageDetailBean {
    private String time;
    private String msg_type_txt;
    private String msg_txt;

    public String getTime() {
        return time;
    }

    public String getMsg_type_txt() {
        return msg_type_txt;
    }

    public String getMsg_txt() {
        return msg_txt;
    }
}
