/*
 * Sorts medals into three lists that callers read only through getters. Each MedalDetailBean holds
 * one medal's id, icon, name, description, count and image list.
 */
package com.u9.ueslive.bean;

import java.util.ArrayList;
import java.util.List;

public class MedalDataBean {
    private List<MedalDetailBean> get_medals;
    private List<MedalDetailBean> notGet_medals;
    private List<MedalDetailBean> bind_medals;

    public List<MedalDetailBean> getGet_medals() {
        return get_medals;
    }

    public List<MedalDetailBean> getNotGet_medals() {
        return notGet_medals;
    }

    /**
     * Unlike the other two getters, this one never returns null: a missing list is replaced by an
     * empty one stored in the field. Items that callers add to it are therefore still there on the
     * next call.
     */
    public List<MedalDetailBean> getBind_medals() {
        if (bind_medals == null) {
            bind_medals = new ArrayList<>();
        }
        return bind_medals;
    }

    public static class MedalDetailBean {
        private String id;
        private String icon;
        private String name;
        private String description;
        private String count;
        private List<String> images;

        public String getId() {
            return id;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getCount() {
            return count;
        }

        public List<String> getImages() {
            return images;
        }
    }
}
