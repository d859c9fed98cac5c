/*
 * Gson-mapped response whose single output field carries the tag data for a game.
 */
package com.u9.ueslive.bean;

import com.google.gson.annotations.Expose;

public class PersonalTagBean extends BaseBean {

    @Expose
    private PersonalTagData output;

    public PersonalTagData getOutput() {
        return output;
    }

    public void setOutput(PersonalTagData output) {
        this.output = output;
    }
}
