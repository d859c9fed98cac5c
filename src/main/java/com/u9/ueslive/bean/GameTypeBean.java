/*
 * Response model that adds a list of GameTypeData, read from the key output, to the inherited
 * error fields.
 */
package com.u9.ueslive.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

public class GameTypeBean extends BaseBean {
    @Expose
    private List<GameTypeData> output;

    public List<GameTypeData> getOutput() {
        return output;
    }
}
