/*
 * Holds one social feed post with a nested UserInfo for the author, counters, text and date parts.
 * Every field is a string except headIcon, which is a list of strings, and userInfo. Only the like
 * count and islike have setters, so a like toggle can update the shown state in place while every
 * other field keeps its deserialized value.
 */
package com.u9.ueslive.bean;

import java.util.List;

public class NewsSocialBean {
    private String id;
    private List<String> headIcon;
    private UserInfo userInfo;
    /**
     * The count is kept as a string, so a caller changing it through setTrue_like_num must format
     * the new number itself.
     */
    private String true_like_num;
    private String commentNum;
    private String title;
    private String introduce;
    private String gameImage;
    /**
     * setIslike stores whatever string it is given without checking it, so the form the flag takes
     * is left to the caller.
     */
    private String islike;
    private String jinghua;
    private String time;
    private String txt;
    private String flag;
    private String channel_id;
    private String friendlyDate;
    /**
     * day, mouth, time and friendlyDate are stored independently, and nothing here derives one
     * from another.
     */
    private String day;
    private String mouth;
    private String flag_text;
    private String collecttime;
    private String type;

    public String getId() {
        return id;
    }

    public List<String> getHeadIcon() {
        return headIcon;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public String getTrue_like_num() {
        return true_like_num;
    }

    public void setTrue_like_num(String true_like_num) {
        this.true_like_num = true_like_num;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public String getTitle() {
        return title;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getGameImage() {
        return gameImage;
    }

    public String getIslike() {
        return islike;
    }

    public void setIslike(String islike) {
        this.islike = islike;
    }

    public String getJinghua() {
        return jinghua;
    }

    public String getTime() {
        return time;
    }

    public String getTxt() {
        return txt;
    }

    public String getFlag() {
        return flag;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getFriendlyDate() {
        return friendlyDate;
    }

    public String getDay() {
        return day;
    }

    public String getMouth() {
        return mouth;
    }

    public String getFlag_text() {
        return flag_text;
    }

    public String getCollecttime() {
        return collecttime;
    }

    public String getType() {
        return type;
    }

    /**
     * Author details nested under userInfo, which is null if the payload omits it.
     */
    public static class UserInfo {
        private String nickname;
        private String level;
        private String authorHeadIcon;

        public String getNickname() {
            return nickname;
        }

        public String getLevel() {
            return level;
        }

        public String getAuthorHeadIcon() {
            return authorHeadIcon;
        }
    }
}
