/*
 * Wraps a list of tag strings; @Expose includes the field when Gson filters by exposure.
 */
package com.u9.ueslive.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

public class PersonalTagData {
    @Expose
    private List<String> tags;

    public List<String> getTags() {
        return tags;
    }
}
