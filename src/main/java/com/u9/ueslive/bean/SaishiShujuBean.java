/*
 * Holds two filter lists side by side: matchName entries pair a name with an id, and matchType
 * entries pair a type with an id. The two lists are independent, and nothing links an entry in one
 * to an entry in the other.
 */
package com.u9.ueslive.bean;

import java.util.List;

public class SaishiShujuBean {
    private List<SaishiMatch> matchName;
    private List<SaishiMatchType> matchType;

    public List<SaishiMatch> getMatchName() {
        return matchName;
    }

    public List<SaishiMatchType> getMatchType() {
        return matchType;
    }

    public static class SaishiMatch {
        private String match_name;
        private String id;

        public String getMatch_name() {
            return match_name;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * Same shape as SaishiMatch except that the label field is type.
     */
    public static class SaishiMatchType {
        private String type;
        private String id;

        public String getType() {
            return type;
        }

        public String getId() {
            return id;
        }
    }
}
