package com.u9.ueslive.bean;

import java.util.List;

public class SocialDetailsBean {
    private String id;
    private String title;
    private List<Content> content;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<Content> getContent() {
        return content;
    }

    public static class Content {
        private String type;
        private String text;
        private String url;
        private int width;
        private int height;

        public String getType() {
            return type;
        }

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
