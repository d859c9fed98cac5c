/*
 * Wraps a response whose output field, marked @Expose, is a list of PersonalLiveData entries, on
 * top of the fields of BaseBean.
 */
package com.u9.ueslive.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * 直播
 */
public class PersonalLiveBean extends BaseBean {
    @Expose
    private List<PersonalLiveData> output;

    public List<PersonalLiveData> getOutput() {
        return output;
    }

    public void setOutput(List<PersonalLiveData> output) {
        this.output = output;
    }
}
