/*
 * Pairs BaseBean with a single @Expose field, output, carrying a DetailData value through its
 * getter and setter.
 */
package com.u9.ueslive.bean;

import com.google.gson.annotations.Expose;

/**
 * 获取房间信息
 */
public class DetailBean extends BaseBean {
    @Expose
    private DetailData output;

    public DetailData getOutput() {
        return output;
    }

    public void setOutput(DetailData output) {
        this.output = output;
    }
}
