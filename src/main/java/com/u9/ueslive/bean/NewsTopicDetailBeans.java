/*
 * Holds the detail view of one topic: its own title, introduction, author, creation time and
 * content, followed by a list of News articles that belong to it. Every field has only a getter,
 * so the object is read exactly as it was received.
 */
package com.u9.ueslive.bean;

import java.util.List;

public class NewsTopicDetailBeans {
    private String title;
    private String introduce;
    private String author;
    private String createtime;
    private String content;
    /**
     * Null when the payload omits the article list.
     */
    private List<News> news;
    private String id;

    public String getTitle() {
        return title;
    }

    public String getIntroduce() {
        return introduce;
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

    public List<News> getNews() {
        return news;
    }

    public String getId() {
        return id;
    }

    /**
     * An article entry inside a topic; it carries both post_title and title, and both classid and
     * channel_id, and this class does not reconcile either pair.
     */
    public static class News {
        private String post_title;
        private String url;
        private String post_writer;
        private String post_date;
        private String post_content;
        private String id;
        private String classid;
        private String title;
        private String channel_id;
        private String img;
        /**
         * commentCount is a string, so showing it as a number or comparing it requires parsing and
         * a null check.
         */
        private String commentCount;

        public String getPost_title() {
            return post_title;
        }

        public String getUrl() {
            return url;
        }

        public String getPost_writer() {
            return post_writer;
        }

        public String getPost_date() {
            return post_date;
        }

        public String getPost_content() {
            return post_content;
        }

        public String getId() {
            return id;
        }

        public String getClassid() {
            return classid;
        }

        public String getTitle() {
            return title;
        }

        public String getChannel_id() {
            return channel_id;
        }

        public String getImg() {
            return img;
        }

        public String getCommentCount() {
            return commentCount;
        }
    }
}
