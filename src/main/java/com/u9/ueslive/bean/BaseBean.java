/*
 * Carries the error_code and error_msg fields shared by response models such as GameTypeBean and
 * LiveChannelBean, which extend it and add their output.
 */
package com.u9.ueslive.bean;

import com.google.gson.annotations.Expose;

public class BaseBean {
    @Expose
    private int error_code;
    @Expose
    private String error_msg;

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }
}
