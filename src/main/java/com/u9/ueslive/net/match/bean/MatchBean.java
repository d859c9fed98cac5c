/*
 * Keeps the match list parsed by Gson from the "output" array and adjusts it as more pages arrive.
 * pushBack and pushFront merge a newly requested MatchBean into this list, and updateBean is
 * called after a full replacement. Each of them re-runs setDateVisible, which sets the per-item
 * date flags by comparing each item's date with the previous item's date. updateBean also computes
 * showLocation, the index of the first match that has not ended, and the push methods reset it to
 * -1. getRefreshMark reads the startDate at either end of the list and returns it as the marker
 * for the next request.
 */
package com.u9.ueslive.net.match.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.u9.ueslive.config.Contants;

import java.util.Collections;
import java.util.List;

/**
 * Every list method mutates matchData in place, and the caller receives that same list, so the
 * bean and the caller share one list.
 */
public final class MatchBean {

    /**
     * Filled by Gson from "output"; it can be null before the first assignment, which is why every
     * method checks for null first.
     */
    @SerializedName("output")
    @Expose
    private List<MatchData> matchData;

    /**
     * Meaningful only after updateBean: it holds the first index whose match has not ended, and it
     * is -1 initially or after any pushBack/pushFront.
     */
    private int showLocation = -1;

    //region getter、setter
    public List<MatchData> getMatchData() {
        return matchData;
    }

    public void setMatchData(List<MatchData> matchData) {
        this.matchData = matchData;
    }

    public int getShowLocation() {
        return showLocation;
    }
    //endregion

    /**
     * 根据direction获取MatchData，从而拿到本次刷新数据的标记
     *
     * @param direction "0"取最后一项，"1"取第一项
     * @return 该项的startDate，没有数据时为"0"
     */
    public String getRefreshMark(String direction) {
        //region 准备MatchData
        MatchData matchData = null;
        // A null or empty list, or a direction other than "0" or "1", leaves matchData null, so
        // the method returns the string "0".
        if (this.matchData != null && !this.matchData.isEmpty()) {
            if ("0".equals(direction)) {
                matchData = this.matchData.get(this.matchData.size() - 1);
            } else if ("1".equals(direction)) {
                matchData = this.matchData.get(0);
            }
        }
        //endregion

        String refreshMark = "0";
        if (matchData != null) {
            // The marker is the raw startDate long as text; for example, a last item with
            // startDate 1500000000 gives "1500000000" for direction "0".
            refreshMark = String.valueOf(matchData.getStartDate());
        }
        return refreshMark;
    }

    /**
     * 更新bean：重新判断日期显示，并计算显示位置
     */
    public void updateBean() {
        // Flags are recomputed before the position because both depend on the current contents;
        // passing false selects the scanning branch of setShowLocation.
        this.setDateVisible(this.matchData);
        this.setShowLocation(false);
    }

    /**
     * 将新数据追加到末尾，并重新判断数据是否需要显示日期
     *
     * @param matchBean 新请求的数据
     * @return this.matchData
     */
    public List<MatchData> pushBack(MatchBean matchBean) {
        // When the list already exists, the incoming bean's list must be non-null, because addAll
        // is given it directly.
        if (this.matchData != null) {
            this.matchData.addAll(matchBean.getMatchData());
        } else {
            // The incoming list object itself is adopted, not copied, so later appends also change
            // matchBean's list.
            this.matchData = matchBean.getMatchData();
        }
        this.setDateVisible(this.matchData);
        this.setShowLocation(true);
        return this.matchData;
    }

    /**
     * 将新数据反转后插入到开头，并重新判断数据是否需要显示日期
     *
     * @param matchBean 新请求的数据
     * @return 成员变量this.matchData
     */
    public List<MatchData> pushFront(MatchBean matchBean) {
        // reverseList reverses matchBean's own list in place, so the argument bean's order changes
        // as a side effect.
        List<MatchData> reversedMatchDataList = this.reverseList(matchBean.getMatchData());
        if (this.matchData != null) {
            // Example: existing [C, D] and incoming [B, A] become [A, B, C, D], because the
            // incoming page arrives in the opposite order to the display order.
            this.matchData.addAll(0, reversedMatchDataList);
        } else {
            this.matchData = reversedMatchDataList;
        }
        this.setDateVisible(this.matchData);
        this.setShowLocation(true);
        return this.matchData;
    }

    /**
     * 将获得的集合反转
     *
     * @param matchDataList MatchData集合
     * @return 经过反转的集合
     */
    private List<MatchData> reverseList(List<MatchData> matchDataList) {
        // Collections.reverse works in place; any exception is printed and the list is returned in
        // whatever order it then has.
        try {
            Collections.reverse(matchDataList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return matchDataList;
    }

    /**
     * Only neighbouring items are compared, so a date that occurs again after a different date is
     * shown again. The whole list is rescanned on every call because an insert at the front can
     * change the flags of existing items.
     */
    private void setDateVisible(List<MatchData> matchDataList) {
        if (matchDataList == null) {
            return;
        }

        String preDate = "";
        for (int i = 0; i < matchDataList.size(); i++) {
            MatchData matchData = matchDataList.get(i);
            String curDate = matchData.getDate();
            // Dates are compared case-insensitively. Example: dates [Mon, Mon, Tue] give flags
            // true, false, true, and both flags always receive the same value.
            if (preDate.compareToIgnoreCase(curDate) == 0) {
                //preDate与curDate相等
                matchData.setDateVisible(false);
                matchData.setDateShouldDisplay(false);
            } else {
                //preDate与curDate不相等
                matchData.setDateVisible(true);
                matchData.setDateShouldDisplay(true);
            }

            // preDate takes the current item's date whether or not it was shown, so runs of equal
            // dates collapse to their first item.
            preDate = matchData.getDate();
        }
    }

    /**
     * With refreshMode false, the method counts the leading run of ended matches; with true, or
     * with a null list, it stores -1.
     */
    private void setShowLocation(boolean refreshMode) {
        if (matchData != null && !refreshMode) {
            int location = -1;
            // The bound size - 3 means the last three items are never examined, so the result is
            // at most size - 3. A list of three or fewer items gives 0.
            for (int i = 0; i < matchData.size() - 3; i++) {
                // Compares the long status with Contants.GAME_STATUS_END; the first match that has
                // not ended stops the scan.
                if (matchData.get(i).getStatus() == Contants.GAME_STATUS_END) {
                    location = i;
                } else {
                    break;
                }
            }
            // Turns the index of the last leading ended match into the index just after it.
            // Example: statuses END, END, LIVE give location 1 and then 2, while a first item that
            // has not ended gives -1 + 1 = 0.
            location += 1;
            this.showLocation = location;
        } else {
            this.showLocation = -1;
        }
    }

    public static class MatchData {

        @Expose
        private String id;

        @Expose
        private String name;

        /**
         * Checked against Contants.GAME_STATUS_END by setShowLocation.
         */
        @Expose
        private long status;

        @SerializedName("statusmsg")
        @Expose
        private String statusMsg;

        @SerializedName("aname")
        @Expose
        private String team1;

        @SerializedName("bname")
        @Expose
        private String team2;

        /**
         * Returned as text by getRefreshMark for paging.
         */
        @SerializedName("startdate")
        @Expose
        private long startDate;

        /**
         * The string that setDateVisible compares; it must not be null, because
         * compareToIgnoreCase is called with it.
         */
        @SerializedName("showdate")
        @Expose
        private String date;

        @SerializedName("friendlydate")
        @Expose
        private String time;

        @SerializedName("attennum")
        @Expose
        private long followCount;

        @SerializedName("linenum")
        @Expose
        private long onlineCount;

        @SerializedName("aimg")
        @Expose
        private String icon1;

        @SerializedName("bimg")
        @Expose
        private String icon2;

        @SerializedName("lostatus")
        @Expose
        private int lotterySwitch;

        @SerializedName("form")
        @Expose
        private int liveType;

        @Expose
        private String front_report;

        @Expose
        private String weekdate;

        @Expose
        private String monthdate;

        /**
         * Set by MatchBean.setDateVisible and not sent by the server; it is true for the first
         * item of each run of equal dates.
         */
        private boolean isDateVisible;

        /**
         * Always written together with isDateVisible and given the same value.
         */
        private boolean isDateShouldDisplay;

        //region getter、setter
        public String getWeekdate() {
            return weekdate;
        }

        public void setWeekdate(String weekdate) {
            this.weekdate = weekdate;
        }

        public String getMonthdate() {
            return monthdate;
        }

        public void setMonthdate(String monthdate) {
            this.monthdate = monthdate;
        }

        public String getFront_report() {
            return front_report;
        }

        public void setFront_report(String front_report) {
            this.front_report = front_report;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getStatus() {
            return status;
        }

        public void setStatus(long status) {
            this.status = status;
        }

        public String getStatusMsg() {
            return statusMsg;
        }

        public void setStatusMsg(String statusMsg) {
            this.statusMsg = statusMsg;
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

        public long getFollowCount() {
            return followCount;
        }

        public void setFollowCount(long followCount) {
            this.followCount = followCount;
        }

        public long getOnlineCount() {
            return onlineCount;
        }

        public void setOnlineCount(long onlineCount) {
            this.onlineCount = onlineCount;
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

        public int getLotterySwitch() {
            return lotterySwitch;
        }

        public void setLotterySwitch(int lotterySwitch) {
            this.lotterySwitch = lotterySwitch;
        }

        public int getLiveType() {
            return liveType;
        }

        public void setLiveType(int liveType) {
            this.liveType = liveType;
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
            // Lists every field, including the two derived flags, for logging.
            return "MatchData{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", status=" + status +
                    ", statusMsg='" + statusMsg + '\'' +
                    ", team1='" + team1 + '\'' +
                    ", team2='" + team2 + '\'' +
                    ", startDate=" + startDate +
                    ", date='" + date + '\'' +
                    ", time='" + time + '\'' +
                    ", followCount=" + followCount +
                    ", onlineCount=" + onlineCount +
                    ", icon1='" + icon1 + '\'' +
                    ", icon2='" + icon2 + '\'' +
                    ", lotterySwitch=" + lotterySwitch +
                    ", liveType=" + liveType +
                    ", front_report='" + front_report + '\'' +
                    ", weekdate='" + weekdate + '\'' +
                    ", monthdate='" + monthdate + '\'' +
                    ", isDateVisible=" + isDateVisible +
                    ", isDateShouldDisplay=" + isDateShouldDisplay +
                    '}';
        }
    }
}
