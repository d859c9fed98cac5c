/*
 * Holds a response whose output payload is a list of MatchData, alongside the fields inherited
 * from BaseBean.
 */
package com.u9.ueslive.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

public class MatchBean extends BaseBean {


    @Expose private List<MatchData> output;

    public List<MatchData> getOutput() {
        return output;
    }

    public void setOutput(List<MatchData> output) {
        this.output = output;
    }
}
