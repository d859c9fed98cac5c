/*
 * Holds a single article: text fields such as title, writer, date, excerpt and content, plus an
 * optional Video_param that carries a video url and source. Only getters exist, so every value
 * remains null until it is filled reflectively.
 */
package com.u9.ueslive.bean;

public class NewsInfoBean {
    private String url;
    private String post_title;
    private String img;
    private String id;
    private String channel_id;
    /**
     * This is separate from the plain video string; either one may be null, and nothing here
     * relates the two.
     */
    private Video_param video_param;
    private String post_writer;
    private String post_date;
    private String post_excerpt;
    private String redirect_url;
    private String video;
    private String post_content;

    public String getUrl() {
        return url;
    }

    public String getPost_title() {
        return post_title;
    }

    public String getImg() {
        return img;
    }

    public String getId() {
        return id;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public Video_param getVideo_param() {
        return video_param;
    }

    public String getPost_writer() {
        return post_writer;
    }

    public String getPost_date() {
        return post_date;
    }

    public String getPost_excerpt() {
        return post_excerpt;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public String getVideo() {
        return video;
    }

    public String getPost_content() {
        return post_content;
    }

    /**
     * A nested video description that holds only a url string and a source string.
     */
    public static class Video_param {
        private String url;
        private String source;

        public String getUrl() {
            return url;
        }

        public String getSource() {
            return source;
        }
    }
}
