/*
 * Holds a post's id, its title and an ordered list of content blocks. Each block carries a type,
 * text, a media url with integer width and height, a location and a desc. Only the block's url and
 * location can change after construction.
 */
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
        private String location;
        private String desc;

        /**
         * The parameter order differs from the field order: url, width and height come before
         * desc, text and location. A positional call must follow this signature, or strings land
         * in the wrong fields without any compile error.
         */
        public Content(String type, String url, int width, int height, String desc, String text, String location) {
            this.type = type;
            this.url = url;
            this.width = width;
            this.height = height;
            this.desc = desc;
            this.text = text;
            this.location = location;
        }

        public String getType() {
            return type;
        }

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }

        /**
         * url and location are the only block fields with setters. desc and location have no
         * getter, so this class gives no way to read them back.
         */
        public void setUrl(String url) {
            this.url = url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public void setLocation(String location) {
            this.location = location;
        }
    }
}
