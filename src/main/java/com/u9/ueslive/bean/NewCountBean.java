/*
 * Adds to BaseBean a single @Expose output field carrying one NewCountData object.
 */
package com.u9.ueslive.bean;

import com.google.gson.annotations.Expose;

public class NewCountBean extends BaseBean {
    @Expose
    private NewCountData output;

    public NewCountData getOutput() {
        return output;
    }

    public void setOutput(NewCountData output) {
        this.output = output;
    }
}
