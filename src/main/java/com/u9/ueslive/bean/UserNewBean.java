/*
 * Holds two lists of the same PersonalCenter item type, personalCenter and activity. Each item has
 * an id, a picture and a name, all readable through getters only.
 */
package com.u9.ueslive.bean;

import java.util.List;

public class UserNewBean {
    private List<PersonalCenter> personalCenter;
    private List<PersonalCenter> activity;

    public List<PersonalCenter> getPersonalCenter() {
        return personalCenter;
    }

    /**
     * personalCenter is the only list that can be replaced after creation; activity has a getter
     * only.
     */
    public void setPersonalCenter(List<PersonalCenter> personalCenter) {
        this.personalCenter = personalCenter;
    }

    public List<PersonalCenter> getActivity() {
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
