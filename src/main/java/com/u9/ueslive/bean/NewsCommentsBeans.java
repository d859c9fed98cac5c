/*
 * Holds a page of comments: a count string and a list of Commentu items, each with author details,
 * its own UserInfo and a list of Replys. Data runs from lists to each Commentu and from there to
 * its replyLists, two levels deep with no further nesting. The setters for like_num and is_like on
 * Commentu are the only way to change a loaded comment.
 */
package com.u9.ueslive.bean;

import java.util.List;

public class NewsCommentsBeans {
    /**
     * count is stored separately and is not computed from the size of lists.
     */
    private String count;
    private List<Commentu> lists;

    public String getCount() {
        return count;
    }

    public List<Commentu> getLists() {
        return lists;
    }

    public static class Commentu {
        private String id;
        private String headIcon;
        private String author;
        private String createtime;
        private String content;
        private String parentAuthorT;
        private String ucredit_txt;
        /**
         * replyLists and replyCount are stored independently, and nothing here keeps replyCount
         * equal to the list size.
         */
        private List<NewsCommentsBeans.Replys> replyLists;
        private String replyCount;
        private String is_lz;
        private String parentAuthor;
        /**
         * Inside Commentu, UserInfo resolves to Commentu.UserInfo, which has level, head icon,
         * user id and nickname, not to Replys.UserInfo.
         */
        private UserInfo userInfo;
        private String friendlyDate;
        private String image;
        private String like_num;
        private String is_like;

        public String getId() {
            return id;
        }

        public String getHeadIcon() {
            return headIcon;
        }

        public String getAuthor() {
            return author;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getContent() {
            return content;
        }

        public String getParentAuthorT() {
            return parentAuthorT;
        }

        public String getUcredit_txt() {
            return ucredit_txt;
        }

        public List<NewsCommentsBeans.Replys> getReplyLists() {
            return replyLists;
        }

        public String getReplyCount() {
            return replyCount;
        }

        public String getIs_lz() {
            return is_lz;
        }

        public String getParentAuthor() {
            return parentAuthor;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public String getFriendlyDate() {
            return friendlyDate;
        }

        public String getImage() {
            return image;
        }

        public String getLike_num() {
            return like_num;
        }

        /**
         * Writable together with is_like, so the like count and flag can be updated on a loaded
         * comment. Both are strings, so incrementing the count means parsing it first.
         */
        public void setLike_num(String like_num) {
            this.like_num = like_num;
        }

        public String getIs_like() {
            return is_like;
        }

        public void setIs_like(String is_like) {
            this.is_like = is_like;
        }

        public static class UserInfo {
            private String level;
            private String authorHeadIcon;
            private String userId;
            private String nickname;

            public String getLevel() {
                return level;
            }

            public String getAuthorHeadIcon() {
                return authorHeadIcon;
            }

            public String getUserId() {
                return userId;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }

    public static class Replys {
        private String author;
        private String content;
        private String id;
        /**
         * Here UserInfo resolves to Replys.UserInfo, which holds only a nickname.
         */
        private UserInfo userInfo;
        /**
         * root_id is a plain string, and nothing in this class links it to a Commentu id.
         */
        private String root_id;

        public String getAuthor() {
            return author;
        }

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public String getRoot_id() {
            return root_id;
        }

        public static class UserInfo {
            private String nickname;

            public String getNickname() {
                return nickname;
            }
        }
    }
}
