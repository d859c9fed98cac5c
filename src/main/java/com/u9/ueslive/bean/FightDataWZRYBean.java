/*
 * Holds one game's data in the same shape as FightDataLolBean, reusing its Teams and LolData types
 * for the summary and the rows, plus an extra inning of type FightPreviewDetailBean.Inning. The
 * ban and pick lists for each side are plain String lists, and every accessor only stores or
 * returns references.
 */
package com.u9.ueslive.bean;

import java.util.List;

public class FightDataWZRYBean {

    private List<String> a_ban;//ban
    private List<String> b_ban;
    private FightPreviewDetailBean.Inning inning;
    private List<String> a_pick;//pick
    private List<String> b_pick;
    /**
     * Teams and LolData are inner classes of FightDataLolBean, so creating them with new needs an
     * instance of that outer class, even from here.
     */
    private FightDataLolBean.Teams teams;
    private List<FightDataLolBean.LolData> datas;

    public FightDataLolBean.Teams getTeams() {
        return teams;
    }

    public List<FightDataLolBean.LolData> getDatas() {
        return datas;
    }

    public void setTeams(FightDataLolBean.Teams teams) {
        this.teams = teams;
    }

    public void setDatas(List<FightDataLolBean.LolData> datas) {
        this.datas = datas;
    }

    public FightPreviewDetailBean.Inning getInning() {
        return inning;
    }

    public void setInning(FightPreviewDetailBean.Inning inning) {
        this.inning = inning;
    }

    public List<String> getA_ban() {
        return a_ban;
    }

    public void setA_ban(List<String> a_ban) {
        this.a_ban = a_ban;
    }

    public List<String> getB_ban() {
        return b_ban;
    }

    public void setB_ban(List<String> b_ban) {
        this.b_ban = b_ban;
    }

    public List<String> getA_pick() {
        return a_pick;
    }

    public void setA_pick(List<String> a_pick) {
        this.a_pick = a_pick;
    }

    public List<String> getB_pick() {
        return b_pick;
    }

    public void setB_pick(List<String> b_pick) {
        this.b_pick = b_pick;
    }
}
