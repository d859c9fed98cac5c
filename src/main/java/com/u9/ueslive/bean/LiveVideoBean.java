/*
 * Holds a list of output entries, each pairing a url with a name.
 */
package com.u9.ueslive.bean;

import java.util.List;

public class LiveVideoBean {
    /**
     * output is a list here, while LiveVideoBean2 wraps its entries in a single Output object.
     */
    private List<Output> output;

    public List<Output> getOutput() {
        return output;
    }

    public static class Output {
        private String url;
        private String name;

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }
    }
}
