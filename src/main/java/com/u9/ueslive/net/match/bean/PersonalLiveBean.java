/*
 * Gson model for a streamer live list that keeps rows in display order and supports paging in both
 * directions. getRefreshMark takes the startDate of the last or first row as the cursor for the
 * next request. pushBack and pushFront merge a newly fetched page at the tail or head, and after
 * each merge setDateVisible recomputes which rows show a date header. The list is changed in place
 * and returned to callers, so the returned list and this bean share one instance.
 */
package com.u9.ueslive.net.match.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * 主播直播列表
 */
public final class PersonalLiveBean {

    @SerializedName("output")
    @Expose
    private List<PersonalLiveData> personalLiveData;

    public List<PersonalLiveData> getPersonalLiveData() {
        return personalLiveData;
    }

    /**
     * @param direction "0"取最后一项，"1"取第一项
     * @return 该项的startDate，没有数据时为"0"
     */
    public String getRefreshMark(String direction) {
        PersonalLiveData data = null;
        if (personalLiveData != null && !personalLiveData.isEmpty()) {
            // Example: startDates [300, 200, 100] give "100" for direction "0" and "300" for "1".
            // Any other direction, a null list or an empty list gives "0".
            if ("0".equals(direction)) {
                data = personalLiveData.get(personalLiveData.size() - 1);
            } else if ("1".equals(direction)) {
                data = personalLiveData.get(0);
            }
        }
        return data == null ? "0" : String.valueOf(data.getStartDate());
    }

    /**
     * Gson does not call setDateVisible, so freshly parsed rows keep dateVisible false until this
     * method or a merge runs.
     */
    public void updateBean() {
        setDateVisible(personalLiveData);
    }

    /** 新数据追加到末尾 */
    public List<PersonalLiveData> pushBack(PersonalLiveBean bean) {
        if (personalLiveData != null) {
            // The incoming rows are appended as they are. When this bean has no list yet, it
            // adopts the incoming list object itself.
            personalLiveData.addAll(bean.getPersonalLiveData());
        } else {
            personalLiveData = bean.getPersonalLiveData();
        }
        setDateVisible(personalLiveData);
        return personalLiveData;
    }

    /** 新数据反转后插到开头 */
    public List<PersonalLiveData> pushFront(PersonalLiveBean bean) {
        List<PersonalLiveData> reversed = bean.getPersonalLiveData();
        // Reverses the incoming bean's own list in place. Example: existing [a, b] and incoming
        // [x, y, z] end as [z, y, x, a, b].
        Collections.reverse(reversed);
        if (personalLiveData != null) {
            personalLiveData.addAll(0, reversed);
        } else {
            personalLiveData = reversed;
        }
        setDateVisible(personalLiveData);
        return personalLiveData;
    }

    /** 同一天的只在第一项显示日期 */
    private void setDateVisible(List<PersonalLiveData> list) {
        if (list == null) return;
        String preDate = "";
        for (PersonalLiveData data : list) {
            // A row shows its date only when that date differs, ignoring case, from the previous
            // row's; dates [D1, D1, D2] give true, false, true. preDate starts empty, so the first
            // row is visible unless its own date is the empty string. A null date compares as
            // "null".
            data.setDateVisible(!preDate.equalsIgnoreCase(String.valueOf(data.getDate())));
            preDate = String.valueOf(data.getDate());
        }
    }

    public static class PersonalLiveData {
        @Expose
        private String id;
        @Expose
        private String name;
        @Expose
        private String title;
        @Expose
        private String level;
        @Expose
        private String icon;
        @Expose
        private long channel;
        @SerializedName("channelname")
        @Expose
        private String channelName;
        @Expose
        private long status;
        /**
         * startDate is the numeric value getRefreshMark returns as the paging cursor.
         */
        @SerializedName("startdate")
        @Expose
        private long startDate;
        /**
         * date (showdate) is the string compared when grouping rows under one date header.
         */
        @SerializedName("showdate")
        @Expose
        private String date;
        @SerializedName("friendlydate")
        @Expose
        private String time;
        @SerializedName("viewnum")
        @Expose
        private long viewCount;
        @SerializedName("attennum")
        @Expose
        private long followCount;
        @SerializedName("isatten")
        @Expose
        private boolean followed;
        @SerializedName("app")
        @Expose
        private String targetApp;
        @SerializedName("url")
        @Expose
        private String targetUrl;
        @SerializedName("param")
        @Expose
        private String params;

        private boolean dateVisible;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getLevel() {
            return level;
        }

        public String getIcon() {
            return icon;
        }

        public long getChannel() {
            return channel;
        }

        public String getChannelName() {
            return channelName;
        }

        /** 直播平台图标；资源里没有各平台图标，返回0（不显示） */
        public int getChannelIcon() {
            return 0;
        }

        public long getStatus() {
            return status;
        }

        public long getStartDate() {
            return startDate;
        }

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }

        public long getViewCount() {
            return viewCount;
        }

        public long getFollowCount() {
            return followCount;
        }

        /**
         * followCount and followed are the only server fields with setters, so a displayed row can
         * be changed without refetching it.
         */
        public void setFollowCount(long followCount) {
            this.followCount = followCount;
        }

        public boolean isFollowed() {
            return followed;
        }

        public void setFollowed(boolean followed) {
            this.followed = followed;
        }

        public String getTargetApp() {
            return targetApp;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public String getParams() {
            return params;
        }

        public boolean isDateVisible() {
            return dateVisible;
        }

        public void setDateVisible(boolean dateVisible) {
            this.dateVisible = dateVisible;
        }
    }
}
