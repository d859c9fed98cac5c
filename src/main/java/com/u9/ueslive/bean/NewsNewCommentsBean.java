/*
 * Holds one comment with nickname, time, content, image and label, plus a flat replaylist of
 * CommentReplay items that carry only nickname, time and content. Unlike a recursive reply tree,
 * these replies cannot nest any further.
 */
package com.u9.ueslive.bean;

import java.util.List;

public class NewsNewCommentsBean {
    private String nickname;
    private String writetime;
    private String content;
    private String img;
    /**
     * Null when the payload has no replies list.
     */
    private List<CommentReplay> replaylist;
    private String commentid;
    private String label;

    public String getNickname() {
        return nickname;
    }

    public String getWritetime() {
        return writetime;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public List<CommentReplay> getReplaylist() {
        return replaylist;
    }

    public String getCommentid() {
        return commentid;
    }

    public String getLabel() {
        return label;
    }

    /**
     * This reply shape has no id or image, so a single reply cannot be addressed from here.
     */
    public static class CommentReplay {
        private String nickname;
        private String writetime;
        private String content;

        public String getNickname() {
            return nickname;
        }

        public String getWritetime() {
            return writetime;
        }

        public String getContent() {
            return content;
        }
    }
}
