/*
 * Holds one page of comments: a list of CommentsReplyData entries plus a total string, where each
 * entry carries author fields, content and its own nested list of replies of the same type. Every
 * field is private with only a getter, so each value stays null unless it is filled reflectively.
 */
package com.u9.ueslive.bean;

import java.util.List;

public class NewsCommentsNewBeans {
    private List<CommentsReplyData> data;
    /**
     * total is kept as a String, so a caller that needs a count must parse it and handle null.
     */
    private String total;

    public List<CommentsReplyData> getData() {
        return data;
    }

    public String getTotal() {
        return total;
    }

    public static class CommentsReplyData {
        private String a_avatar;
        private String a_nickname;
        private String writetime;
        private String content;
        /**
         * The type is recursive because replies use CommentsReplyData too, so a reply tree of any
         * depth fits; reply_count is a separate string, and nothing here ties it to replys.size().
         */
        private List<CommentsReplyData> replys;
        private String reply_count;
        private String commentid;
        private String b_nickname;
        private String b_uid;
        private String p_id;

        public String getA_avatar() {
            return a_avatar;
        }

        public String getA_nickname() {
            return a_nickname;
        }

        public String getWritetime() {
            return writetime;
        }

        public String getContent() {
            return content;
        }

        public List<CommentsReplyData> getReplys() {
            return replys;
        }

        public String getReply_count() {
            return reply_count;
        }

        public String getCommentid() {
            return commentid;
        }

        public String getB_nickname() {
            return b_nickname;
        }

        public String getB_uid() {
            return b_uid;
        }

        public String getP_id() {
            return p_id;
        }
    }
}
