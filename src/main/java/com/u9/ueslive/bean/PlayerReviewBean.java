/*
 * Groups three lists about a player: base rows that reuse TeamShujuTabBean.TabData, history
 * entries with value, name and image, and ability name/value pairs. Each list is null when absent.
 */
package com.u9.ueslive.bean;

import java.util.List;

public class PlayerReviewBean {
    private List<TeamShujuTabBean.TabData> base;
    private List<PlayerReviewBean.ReviewHistory> history;
    private List<Ability> ability;

    public List<TeamShujuTabBean.TabData> getBase() {
        return base;
    }

    public List<PlayerReviewBean.ReviewHistory> getHistory() {
        return history;
    }

    public List<Ability> getAbility() {
        return ability;
    }

    /**
     * value in a history entry is a string, and nothing here converts or validates it.
     */
    public static class ReviewHistory {
        private String value;
        private String name;
        private String image;

        public String getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }

    /**
     * value is a string, so any chart or numeric use has to parse it first.
     */
    public static class Ability {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
