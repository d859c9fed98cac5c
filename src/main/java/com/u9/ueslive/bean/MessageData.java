/*
 * Holds one parsed response made of six lists of title, image and link entries, a num string and a
 * list of room entries, each field marked @Expose for Gson. InfoS1Entity is the element type
 * shared by all six lists, and RoomEntity describes one room with two sides (aname/aimg and
 * bname/bimg) plus status and date text. The types only carry data: getters and setters read and
 * write fields with no checks and no copying of the lists they are given.
 */
package com.u9.ueslive.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

public class MessageData {
    @Expose
    private List<InfoS1Entity> info_s1 = null;
    @Expose
    private List<InfoS1Entity> info_s2 = null;
    @Expose
    private List<InfoS1Entity> info_bzh = null;
    @Expose
    private List<InfoS1Entity> info_szh = null;
    @Expose
    private List<InfoS1Entity> info_b1 = null;
    @Expose
    private List<InfoS1Entity> info_b2 = null;
    @Expose
    private String num;
    @Expose
    private List<RoomEntity> room;

    public List<RoomEntity> getRoom() {
        return room;
    }

    public List<InfoS1Entity> getInfo_s1() {
        return info_s1;
    }

    public void setInfo_s1(List<InfoS1Entity> info_s1) {
        this.info_s1 = info_s1;
    }

    public List<InfoS1Entity> getInfo_s2() {
        return info_s2;
    }

    public void setInfo_s2(List<InfoS1Entity> info_s2) {
        this.info_s2 = info_s2;
    }


    public List<InfoS1Entity> getInfo_bzh() {
        return info_bzh;
    }


    public void setInfo_bzh(List<InfoS1Entity> info_bzh) {
        this.info_bzh = info_bzh;
    }

    public List<InfoS1Entity> getInfo_szh() {
        return info_szh;
    }

    public void setInfo_szh(List<InfoS1Entity> info_szh) {
        this.info_szh = info_szh;
    }

    public List<InfoS1Entity> getInfo_b1() {
        return info_b1;
    }

    public void setInfo_b1(List<InfoS1Entity> info_b1) {
        this.info_b1 = info_b1;
    }

    public List<InfoS1Entity> getInfo_b2() {
        return info_b2;
    }

    public void setInfo_b2(List<InfoS1Entity> info_b2) {
        this.info_b2 = info_b2;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setRoom(List<RoomEntity> room) {
        this.room = room;
    }

    public String getNum() {
        return num;
    }

    /**
     * One entry of any info_* list. The fields start as empty strings, so a new entry returns ""
     * from each getter until a setter or the parser writes another value, null included.
     */
    public static class InfoS1Entity {
        @Expose
        private String title = "";
        @Expose
        private String img = "";
        @Expose
        private String url = "";

        public void setTitle(String title) {
            this.title = title;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * 直播类
     */
    public static class RoomEntity {
        /**
         * Identifiers here are held as strings, so compare them with equals, not ==.
         */
        @Expose
        private String id;
        @Expose
        private String classid;
        @Expose
        private String name;
        @Expose
        private String aname;
        @Expose
        private String aimg;
        @Expose
        private String bname;
        @Expose
        private String bimg;
        /**
         * status is a boxed Long, so it is null when unset and unboxing it into a primitive would
         * throw; check for null or compare with equals.
         */
        @Expose
        private Long status;
        /**
         * startdate, friendlydate and statusmsg are stored as text exactly as received; nothing in
         * this class parses or formats them.
         */
        @Expose
        private String startdate;
        @Expose
        private String friendlydate;
        @Expose
        private String statusmsg;
        /**
         * showdate is declared as Object, so whatever value the parser produces is kept as is, and
         * callers must check its runtime type before casting.
         */
        @Expose
        private Object showdate;
        /**
         * lostatus is a primitive int, so it reads 0 when never set, unlike status, which stays
         * null.
         */
        @Expose
        private int lostatus;
        public void setId(String id) {
            this.id = id;
        }

        public void setClassid(String classid) {
            this.classid = classid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setAname(String aname) {
            this.aname = aname;
        }

        public void setAimg(String aimg) {
            this.aimg = aimg;
        }

        public void setBname(String bname) {
            this.bname = bname;
        }

        public void setBimg(String bimg) {
            this.bimg = bimg;
        }

        public void setStatus(Long status) {
            this.status = status;
        }

        public void setStartdate(String startdate) {
            this.startdate = startdate;
        }

        public void setFriendlydate(String friendlydate) {
            this.friendlydate = friendlydate;
        }

        public void setStatusmsg(String statusmsg) {
            this.statusmsg = statusmsg;
        }

        public void setShowdate(Object showdate) {
            this.showdate = showdate;
        }

        public String getId() {
            return id;
        }

        public String getClassid() {
            return classid;
        }

        public String getName() {
            return name;
        }

        public String getAname() {
            return aname;
        }

        public String getAimg() {
            return aimg;
        }

        public String getBname() {
            return bname;
        }

        public String getBimg() {
            return bimg;
        }

        public Long getStatus() {
            return status;
        }

        public String getStartdate() {
            return startdate;
        }

        public String getFriendlydate() {
            return friendlydate;
        }

        public String getStatusmsg() {
            return statusmsg;
        }

        public Object getShowdate() {
            return showdate;
        }

        public int getLostatus() {
            return lostatus;
        }

        public void setLostatus(int lostatus) {
            this.lostatus = lostatus;
        }
    }
}
