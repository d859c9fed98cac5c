/*
 * Gson-mapped response whose output field carries the list of replay entries.
 */
package com.u9.ueslive.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ReplayBean extends BaseBean {

    @Expose
    private List<ReplayData> output;

    public List<ReplayData> getOutput() {
        return output;
    }

    public void setOutput(List<ReplayData> output) {
        this.output = output;
    }
}
