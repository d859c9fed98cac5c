/*
 * A data holder that wraps a single Room, whose string, int and boolean fields are exposed through
 * plain getters and setters. Neither class computes or checks anything. The two toString methods
 * nest, so printing a LiveInfoBean prints every Room field inline.
 */
package com.u9.ueslive.bean;

public class LiveInfoBean {

    /**
     * room stays null until setRoom is called. toString then shows room=null, and callers of
     * getRoom must check for null.
     */
    private Room room;

    public Room getRoom() {
        return room;
    }

    public void setRoom(Room room) {
        this.room = room;
    }

    /**
     * The concatenation calls Room.toString on the nested object, or writes "null" when room is
     * unset.
     */
    @Override
    public String toString() {
        return "LiveInfoBean{" +
                "room=" + room +
                '}';
    }

    /**
     * Room is a non-static inner class, so each instance needs an enclosing LiveInfoBean. Code
     * outside must create one as outer.new Room(), and every Room holds a reference to that outer
     * object.
     */
    public class Room {
        private String name;
        private String aname;
        private String bname;
        private String aimg;
        private String bimg;
        /**
         * ascore and bscore are ints that default to 0 when never set, so a score of 0 cannot be
         * told apart from a value that was never filled in.
         */
        private int ascore;
        private int bscore;
        /**
         * status is free text and nothing here limits which values it may take.
         */
        private String status;
        private String acountry;
        private String bcountry;
        private String startdate;
        private String statusmsg;
        private String friendlydate;
        private int ateam;
        private int bteam;
        /**
         * attennum is stored as a String, like linenum below, so a caller that needs it as a
         * number must parse it and handle null or non-numeric text.
         */
        private String attennum;
        /**
         * The boolean defaults to false until setIsattention is called.
         */
        private boolean isattention;
        private String linenum;

        /**
         * String fields are wrapped in single quotes while the ints and the boolean are not, e.g.
         * name='x', ascore=2, isattention=false. A null string prints as 'null'.
         */
        @Override
        public String toString() {
            return "Room{" +
                    "name='" + name + '\'' +
                    ", aname='" + aname + '\'' +
                    ", bname='" + bname + '\'' +
                    ", aimg='" + aimg + '\'' +
                    ", bimg='" + bimg + '\'' +
                    ", ascore=" + ascore +
                    ", bscore=" + bscore +
                    ", status='" + status + '\'' +
                    ", acountry='" + acountry + '\'' +
                    ", bcountry='" + bcountry + '\'' +
                    ", startdate='" + startdate + '\'' +
                    ", statusmsg='" + statusmsg + '\'' +
                    ", friendlydate='" + friendlydate + '\'' +
                    ", ateam=" + ateam +
                    ", bteam=" + bteam +
                    ", attennum='" + attennum + '\'' +
                    ", isattention=" + isattention +
                    ", linenum='" + linenum + '\'' +
                    '}';
        }

        /**
         * The getter is named isattention() while the setter is setIsattention, so the two names
         * do not form a matching bean pair.
         */
        public boolean isattention() {
            return isattention;
        }

        public void setIsattention(boolean attention) {
            isattention = attention;
        }

        public String getLinenum() {
            return linenum;
        }

        public void setLinenum(String linenum) {
            this.linenum = linenum;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAname() {
            return aname;
        }

        public void setAname(String aname) {
            this.aname = aname;
        }

        public String getBname() {
            return bname;
        }

        public void setBname(String bname) {
            this.bname = bname;
        }

        public String getAimg() {
            return aimg;
        }

        public void setAimg(String aimg) {
            this.aimg = aimg;
        }

        public String getBimg() {
            return bimg;
        }

        public void setBimg(String bimg) {
            this.bimg = bimg;
        }

        public int getAscore() {
            return ascore;
        }

        public void setAscore(int ascore) {
            this.ascore = ascore;
        }

        public int getBscore() {
            return bscore;
        }

        public void setBscore(int bscore) {
            this.bscore = bscore;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAcountry() {
            return acountry;
        }

        public void setAcountry(String acountry) {
            this.acountry = acountry;
        }

        public String getBcountry() {
            return bcountry;
        }

        public void setBcountry(String bcountry) {
            this.bcountry = bcountry;
        }

        public String getStartdate() {
            return startdate;
        }

        public void setStartdate(String startdate) {
            this.startdate = startdate;
        }

        public String getStatusmsg() {
            return statusmsg;
        }

        public void setStatusmsg(String statusmsg) {
            this.statusmsg = statusmsg;
        }

        public String getFriendlydate() {
            return friendlydate;
        }

        public void setFriendlydate(String friendlydate) {
            this.friendlydate = friendlydate;
        }

        public int getAteam() {
            return ateam;
        }

        public void setAteam(int ateam) {
            this.ateam = ateam;
        }

        public int getBteam() {
            return bteam;
        }

        public void setBteam(int bteam) {
            this.bteam = bteam;
        }

        public String getAttennum() {
            return attennum;
        }

        public void setAttennum(String attennum) {
            this.attennum = attennum;
        }
    }
}
