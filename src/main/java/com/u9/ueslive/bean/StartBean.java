/*
 * Wraps a StartData payload in an output field that Gson maps through @Expose.
 */
package com.u9.ueslive.bean;

import com.google.gson.annotations.Expose;

public class StartBean {

    @Expose
    private StartData output;

    public StartData getOutput() {
        return output;
    }

    public void setOutput(StartData output) {
        this.output = output;
    }

}
