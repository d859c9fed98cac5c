/*
 * Response model that adds an output list of LiveChannelData to the error_code and error_msg
 * inherited from BaseBean.
 */
package com.u9.ueslive.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

public class LiveChannelBean extends BaseBean {
    @Expose
    private List<LiveChannelData> output;

    public List<LiveChannelData> getOutput() {
        return output;
    }
}
