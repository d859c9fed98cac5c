/*
 * Plain data object for the newer user API. Field names must match the JSON keys Gson reads, so
 * renaming a field, for example followers_count against User's follower_count, stops it from being
 * filled. Only followed can be changed after parsing.
 */
package com.u9.ueslive.platform.user.model;

import java.util.List;

/**
 * 新接口返回的用户数据（Gson解析）
 */
public class UserNew {
    private String id;
    private String image;
    private String nickname;
    private String realname;
    private String last_login_date;
    private String created_at;
    private String exp;
    /**
     * The only numeric field besides followed; a missing key leaves it 0.
     */
    private int status;
    private String level;
    private String credit;
    /**
     * Null when the key is absent, as is bind; callers must check before iterating.
     */
    private List<Medal> medals;
    private String phone;
    private String like_num;
    private String followers_count;
    private String fans_count;
    private List<BindData> bind;
    /**
     * Local state that can be changed after parsing through setFollowed.
     */
    private boolean followed;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRealname() {
        return realname;
    }

    public String getLast_login_date() {
        return last_login_date;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getExp() {
        return exp;
    }

    public int getStatus() {
        return status;
    }

    public String getLevel() {
        return level;
    }

    public String getCredit() {
        return credit;
    }

    public List<Medal> getMedals() {
        return medals;
    }

    public String getPhone() {
        return phone;
    }

    public String getLike_num() {
        return like_num;
    }

    public String getFollowers_count() {
        return followers_count;
    }

    public String getFans_count() {
        return fans_count;
    }

    public List<BindData> getBind() {
        return bind;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    /** 勋章 */
    public static class Medal {
        private String id;
        private String icon;

        public String getId() {
            return id;
        }

        public String getIcon() {
            return icon;
        }
    }

    /** 第三方账号绑定状态，type: 2 QQ、3 微信、4 微博、7 苹果 */
    public static class BindData {
        /**
         * Both values are strings, so compare them as text, not as numbers.
         */
        private String type;
        private String status;

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }
    }
}
