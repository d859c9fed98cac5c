/*
 * Wraps a single Output object whose videomsg list holds entries with a name, an int type and a
 * url. Reading one entry goes through output, then videomsg, then an element of that list.
 */
package com.u9.ueslive.bean;

import java.util.List;

public class LiveVideoBean2 {
    private Output output;

    public Output getOutput() {
        return output;
    }

    public static class Videomsg {
        private String name;
        private int type;
        private String url;

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class Output {
        private List<Videomsg> videomsg;

        public List<Videomsg> getVideomsg() {
            return videomsg;
        }
    }
}
