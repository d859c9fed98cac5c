/*
 * Holds one of the user's comments with its parent comment and author, community title, image, day
 * and month text, and like and comment counts. All of these are strings that stay null until
 * written.
 */
package com.u9.ueslive.bean;

public class MyCommentsBean {
    private String object_id;
    private String community_title;
    private String parent_content;
    private String content;
    private String parent_author;
    private String image;
    private String day;
    private String mouth;
    private String txt;
    private String true_like_num;
    private String commentNum;
    private String gameImage;

    public String getObject_id() {
        return object_id;
    }

    public String getCommunity_title() {
        return community_title;
    }

    public String getParent_content() {
        return parent_content;
    }

    public String getContent() {
        return content;
    }

    public String getParent_author() {
        return parent_author;
    }

    public String getImage() {
        return image;
    }

    public String getDay() {
        return day;
    }

    public String getMouth() {
        return mouth;
    }

    public String getTxt() {
        return txt;
    }

    public String getTrue_like_num() {
        return true_like_num;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public String getGameImage() {
        return gameImage;
    }

    /**
     * Declares no members. It is a different type from MyExpBean.UserInfo and from the UserInfo
     * types in NewsCommentsBeans.
     */
    public static class UserInfo {
    }
}
