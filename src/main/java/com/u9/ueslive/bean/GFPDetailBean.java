package com.u9.ueslive.bean;

public class GFPDetailBean {
    public static class Detail {
        private String videos;

        public String getVideos() {
            return videos;
        }
    }
}
