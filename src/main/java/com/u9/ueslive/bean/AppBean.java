/*
 * Gson-mapped response carrying the list of AppData under the JSON key "output", on top of the
 * fields inherited from BaseBean.
 */
package com.u9.ueslive.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * app模块bean
 */
public class AppBean extends BaseBean {
    /**
     * Expose matters only when Gson is built to skip fields that lack the annotation.
     */
    @Expose
    private List<AppData> output;

    public List<AppData> getOutput() {
        return output;
    }

    public void setOutput(List<AppData> output) {
        this.output = output;
    }
}
