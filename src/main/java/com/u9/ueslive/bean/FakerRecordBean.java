/*
 * Holds one game record's counts and a time string. It is filled either field by field through
 * setters or all at once through the seven-argument constructor, and toString renders every field
 * in declaration order.
 */
package com.u9.ueslive.bean;

/**
 * 战绩单Bean
 */
public class FakerRecordBean {
    private int gameIco; //游戏图标
    private int kill;    // 击杀次数
    private int death;   // 死亡次数
    private int assist;  // 助攻次数
    private String time; // 时间
    private int mvp;     // MVP次数
    /**
     * friend has no source comment; it is stored and printed like the other ints, and nothing here
     * reads it.
     */
    private int friend;

    /**
     * Leaves every int at 0 and time null until setters run.
     */
    public FakerRecordBean() {

    }

    /**
     * Arguments follow field order exactly. Six of the seven are ints and only time is a String,
     * so two int arguments swapped by mistake still compile.
     */
    public FakerRecordBean(int gameIco, int kill, int death, int assist, String time, int mvp, int friend) {
        this.gameIco = gameIco;
        this.kill = kill;
        this.death = death;
        this.assist = assist;
        this.time = time;
        this.mvp = mvp;
        this.friend = friend;
    }

    /**
     * Example output: FakerRecordBean{gameIco=1, kill=3, death=2, assist=5, time='12', mvp=1,
     * friend=0}. Only time is wrapped in quotes, and a null time prints as 'null'.
     */
    @Override
    public String toString() {
        return "FakerRecordBean{" +
                "gameIco=" + gameIco +
                ", kill=" + kill +
                ", death=" + death +
                ", assist=" + assist +
                ", time='" + time + '\'' +
                ", mvp=" + mvp +
                ", friend=" + friend +
                '}';
    }

    public int getGameIco() {
        return gameIco;
    }

    public void setGameIco(int gameIco) {
        this.gameIco = gameIco;
    }

    public int getKill() {
        return kill;
    }

    public void setKill(int kill) {
        this.kill = kill;
    }

    public int getDeath() {
        return death;
    }

    public void setDeath(int death) {
        this.death = death;
    }

    public int getAssist() {
        return assist;
    }

    public void setAssist(int assist) {
        this.assist = assist;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getMvp() {
        return mvp;
    }

    public void setMvp(int mvp) {
        this.mvp = mvp;
    }

    public int getFriend() {
        return friend;
    }

    public void setFriend(int friend) {
        this.friend = friend;
    }
}
