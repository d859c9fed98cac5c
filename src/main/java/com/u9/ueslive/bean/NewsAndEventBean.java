/*
 * Adds to BaseBean one @Expose output field holding the NewsAndEventData that
 * NewsAndEventList.update stores.
 */
package com.u9.ueslive.bean;

import com.google.gson.annotations.Expose;

public class NewsAndEventBean extends BaseBean {
    @Expose
    private NewsAndEventData output;

    public NewsAndEventData getOutput() {
        return output;
    }

    public void setOutput(NewsAndEventData output) {
        this.output = output;
    }
}
