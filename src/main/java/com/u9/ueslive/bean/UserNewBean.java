package com.u9.ueslive.bean;

import java.util.List;

public class UserNewBean {
    private List<UserNewBean.PersonalCenter> personalCenter;
    private List<UserNewBean.PersonalCenter> activity;

    public List<UserNewBean.PersonalCenter> getPersonalCenter() {
        return personalCenter;
    }

    public void setPersonalCenter(List<UserNewBean.PersonalCenter> personalCenter) {
        this.personalCenter = personalCenter;
    }

    public List<UserNewBean.PersonalCenter> getActivity() {
        return activity;
    }

    public static class PersonalCenter {
        private String id;
        private String pic;
        private String name;

        public String getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public String getName() {
            return name;
        }
    }
}
