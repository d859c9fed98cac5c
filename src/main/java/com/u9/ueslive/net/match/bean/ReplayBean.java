/*
 * Keeps the replay list parsed by Gson from the "output" array and merges further pages into it.
 * pushBack appends a page and pushFront reverses a page and prepends it. Both of them, and
 * updateBean, re-run setDateVisible, which marks the first item of each run of equal dates.
 * getRefreshMark returns the startDate at the requested end of the list as the marker for the next
 * request. Unlike the match bean, there is no position calculation.
 */
package com.u9.ueslive.net.match.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * The list methods change replayData in place and return that same list to the caller.
 */
public final class ReplayBean {

    /**
     * Set from the "output" array by Gson; null until data is assigned, and each method checks for
     * that.
     */
    @SerializedName("output")
    @Expose
    private List<ReplayData> replayData;

    //region getter、setter
    public List<ReplayData> getReplayData() {
        return replayData;
    }

    public void setReplayData(List<ReplayData> replayData) {
        this.replayData = replayData;
    }
    //endregion

    /**
     * 根据direction获取ReplayData，从而拿到本次刷新数据的标记
     *
     * @param direction "0"取最后一项，"1"取第一项
     * @return 该项的startDate，没有数据时为"0"
     */
    public String getRefreshMark(String direction) {
        //region 准备ReplayData
        ReplayData replayData = null;
        // "0" selects the last item and "1" the first; an empty or null list or any other
        // direction leaves the marker "0".
        if (this.replayData != null && !this.replayData.isEmpty()) {
            if ("0".equals(direction)) {
                replayData = this.replayData.get(this.replayData.size() - 1);
            } else if ("1".equals(direction)) {
                replayData = this.replayData.get(0);
            }
        }
        //endregion

        String refreshMark = "0";
        if (replayData != null) {
            // Example: a first item with startDate 1600000000 and direction "1" returns
            // "1600000000".
            refreshMark = String.valueOf(replayData.getStartDate());
        }
        return refreshMark;
    }

    /**
     * 更新bean：重新判断日期显示
     */
    public void updateBean() {
        // Only recomputes the date flags, so it must be called after setReplayData for the flags
        // to match the new list.
        this.setDateVisible(this.replayData);
    }

    /**
     * 将新数据追加到末尾，并重新判断数据是否需要显示日期
     *
     * @param replayBean 新请求的数据
     * @return this.replayData
     */
    public List<ReplayData> pushBack(ReplayBean replayBean) {
        // When a list is already held, the incoming replayBean must carry a non-null list, because
        // it is passed straight to addAll.
        if (this.replayData != null) {
            this.replayData.addAll(replayBean.getReplayData());
        } else {
            // The incoming list is taken by reference, so this bean and replayBean then share one
            // list.
            this.replayData = replayBean.getReplayData();
        }
        this.setDateVisible(this.replayData);
        return this.replayData;
    }

    /**
     * 将新数据反转后插入到开头，并重新判断数据是否需要显示日期
     *
     * @param replayBean 新请求的数据
     * @return 成员变量this.replayData
     */
    public List<ReplayData> pushFront(ReplayBean replayBean) {
        // Reverses replayBean's list in place before inserting it, so the caller's bean is also
        // reordered.
        List<ReplayData> reversedReplayDataList = this.reverseList(replayBean.getReplayData());
        if (this.replayData != null) {
            // Example: held [C, D] and incoming [B, A] become [A, B, C, D], and the date flags are
            // then recomputed over all four.
            this.replayData.addAll(0, reversedReplayDataList);
        } else {
            this.replayData = reversedReplayDataList;
        }
        this.setDateVisible(this.replayData);
        return this.replayData;
    }

    /**
     * 将获得的集合反转
     *
     * @param replayDataList ReplayData集合
     * @return 经过反转的集合
     */
    private List<ReplayData> reverseList(List<ReplayData> replayDataList) {
        // Reversal is in place; any exception is printed and the list is returned unchanged from
        // that point.
        try {
            Collections.reverse(replayDataList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return replayDataList;
    }

    /**
     * Rescans the entire list because prepended items can change whether an existing item starts a
     * new date run.
     */
    private void setDateVisible(List<ReplayData> replayDataList) {
        if (replayDataList == null) {
            return;
        }

        String preDate = "";
        for (int i = 0; i < replayDataList.size(); i++) {
            ReplayData replayData = replayDataList.get(i);
            String curDate = replayData.getDate();
            // A case-insensitive equality with the previous item's date hides the date bar.
            // Example: [Mon, Mon, Tue] give false only for the second item, with both flags set
            // alike.
            if (preDate.compareToIgnoreCase(curDate) == 0) {
                //preDate与curDate相等
                replayData.setDateVisible(false);
                replayData.setDateShouldDisplay(false);
            } else {
                //preDate与curDate不相等
                replayData.setDateVisible(true);
                replayData.setDateShouldDisplay(true);
            }

            preDate = replayData.getDate();
        }
    }

    public static class ReplayData {

        @SerializedName("id")
        @Expose
        private String videoId;

        @SerializedName("rid")
        @Expose
        private String roomId;

        @SerializedName("videoname")
        @Expose
        private String videoName;

        @SerializedName("gamename")
        @Expose
        private String gameName;

        @SerializedName("aname")
        @Expose
        private String team1;

        @SerializedName("bname")
        @Expose
        private String team2;

        /**
         * The value that getRefreshMark turns into the paging marker.
         */
        @SerializedName("startdate")
        @Expose
        private long startDate;

        /**
         * The value compared between neighbours by setDateVisible; it needs to be non-null there.
         */
        @SerializedName("showdate")
        @Expose
        private String date;

        @SerializedName("friendlydate")
        @Expose
        private String time;

        @SerializedName("count")
        @Expose
        private long viewCount;

        @SerializedName("aimg")
        @Expose
        private String icon1;

        @SerializedName("bimg")
        @Expose
        private String icon2;

        @SerializedName("image")
        @Expose
        private String image;

        @Expose
        private String video;

        /**
         * Read through getTargetUrl; it has no separate getter.
         */
        @Expose
        private String source;

        // 是否显示日期栏
        private boolean isDateVisible;

        // 是否应该显示日期栏
        private boolean isDateShouldDisplay;

        /**
         * Returns the source field unchanged.
         */
        public String getTargetUrl() {
            return source;
        }

        //region getter、setter
        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public String getGameName() {
            return gameName;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public String getTeam1() {
            return team1;
        }

        public void setTeam1(String team1) {
            this.team1 = team1;
        }

        public String getTeam2() {
            return team2;
        }

        public void setTeam2(String team2) {
            this.team2 = team2;
        }

        public long getStartDate() {
            return startDate;
        }

        public void setStartDate(long startDate) {
            this.startDate = startDate;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public long getViewCount() {
            return viewCount;
        }

        public void setViewCount(long viewCount) {
            this.viewCount = viewCount;
        }

        public String getIcon1() {
            return icon1;
        }

        public void setIcon1(String icon1) {
            this.icon1 = icon1;
        }

        public String getIcon2() {
            return icon2;
        }

        public void setIcon2(String icon2) {
            this.icon2 = icon2;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public boolean isDateVisible() {
            return isDateVisible;
        }

        public void setDateVisible(boolean dateVisible) {
            isDateVisible = dateVisible;
        }

        public boolean isDateShouldDisplay() {
            return isDateShouldDisplay;
        }

        public void setDateShouldDisplay(boolean dateShouldDisplay) {
            isDateShouldDisplay = dateShouldDisplay;
        }
        //endregion

        @Override
        public String toString() {
            // Lists every field, including the derived date flags.
            return "ReplayData{" +
                    "videoId='" + videoId + '\'' +
                    ", roomId='" + roomId + '\'' +
                    ", videoName='" + videoName + '\'' +
                    ", gameName='" + gameName + '\'' +
                    ", team1='" + team1 + '\'' +
                    ", team2='" + team2 + '\'' +
                    ", startDate=" + startDate +
                    ", date='" + date + '\'' +
                    ", time='" + time + '\'' +
                    ", viewCount=" + viewCount +
                    ", icon1='" + icon1 + '\'' +
                    ", icon2='" + icon2 + '\'' +
                    ", video='" + video + '\'' +
                    ", source='" + source + '\'' +
                    ", image='" + image + '\'' +
                    ", isDateVisible=" + isDateVisible +
                    ", isDateShouldDisplay=" + isDateShouldDisplay +
                    '}';
        }
    }
}
