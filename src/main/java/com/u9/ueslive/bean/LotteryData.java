package com.u9.ueslive.bean;

public class LotteryData {
    private int bo;
    private int type;
    private String aimg;
    private String bimg;
    private String aname;
    private String bname;
    private String apoint;
    private String bpoint;
    private String acount;
    private String bcount;
    private float aodds;
    private float bodds;
    private int status;
    private int betTarget;
    private int winner;
    private String matchId;
    private String betPoint;

    public int getBo() {
        return bo;
    }

    public int getType() {
        return type;
    }

    public String getAimg() {
        return aimg;
    }

    public String getBimg() {
        return bimg;
    }

    public String getAname() {
        return aname;
    }

    public String getBname() {
        return bname;
    }

    public String getApoint() {
        return apoint;
    }

    public String getBpoint() {
        return bpoint;
    }

    public String getAcount() {
        return acount;
    }

    public String getBcount() {
        return bcount;
    }

    public float getAodds() {
        return aodds;
    }

    public float getBodds() {
        return bodds;
    }

    public int getStatus() {
        return status;
    }

    public int getBetTarget() {
        return betTarget;
    }

    public int getWinner() {
        return winner;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getBetPoint() {
        return betPoint;
    }
}
