/*
 * Adds a VersionData payload to BaseBean, held in an @Expose output field for Gson mapping.
 */
package com.u9.ueslive.bean;

import com.google.gson.annotations.Expose;

public class VersionBean extends BaseBean{

    @Expose
    private VersionData output;

    public VersionData getOutput() {
        return output;
    }

    public void setOutput(VersionData output) {
        this.output = output;
    }
}
