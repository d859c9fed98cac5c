/*
 * Adds to BaseBean one @Expose field, output, holding an ActionData value with plain accessors.
 */
package com.u9.ueslive.bean;

import com.google.gson.annotations.Expose;

public class ActionBean extends BaseBean {
    @Expose
    private ActionData output;

    public ActionData getOutput() {
        return output;
    }

    public void setOutput(ActionData output) {
        this.output = output;
    }
}
