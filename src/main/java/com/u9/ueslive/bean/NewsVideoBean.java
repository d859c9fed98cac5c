/*
 * The outer class has no fields and only namespaces NewsVideoData, a video item with cover, url,
 * title, id and a nested UserInfo holding a nickname and head icon.
 */
package com.u9.ueslive.bean;

public class NewsVideoBean {
    public static class NewsVideoData {
        private String cover;
        private String url;
        private String title;
        private UserInfo userInfo;
        private String id;

        public String getCover() {
            return cover;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public String getId() {
            return id;
        }

        /**
         * This is distinct from NewsSocialBean.UserInfo, which also has a level field; the two are
         * not interchangeable.
         */
        public static class UserInfo {
            private String authorHeadIcon;
            private String nickname;

            public String getAuthorHeadIcon() {
                return authorHeadIcon;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
