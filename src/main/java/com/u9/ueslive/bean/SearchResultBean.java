/*
 * Holds one search response split into six lists, one per kind of result: news, fights, matches,
 * teams, players and cms entries. Each list has a plain getter and setter. No list is created
 * here, so every getter returns null until its setter has run.
 */
package com.u9.ueslive.bean;

import java.util.List;

public class SearchResultBean {
    /**
     * The element types come from other beans, so one response can reuse the same item classes as
     * those beans.
     */
    private List<NewsHomeBean.HomeData> news;
    private List<SaishiNewBean.SaishiData> fights;
    private List<SaishiListBean> matchs;
    private List<ZhanduiBean> teams;
    private List<SaishiTeamBaseDataBean.Player> players;
    private List<SearchSocialBean> cms;

    public List<NewsHomeBean.HomeData> getNews() {
        return news;
    }

    public void setNews(List<NewsHomeBean.HomeData> news) {
        this.news = news;
    }

    public List<SaishiNewBean.SaishiData> getFights() {
        return fights;
    }

    public void setFights(List<SaishiNewBean.SaishiData> fights) {
        this.fights = fights;
    }

    public List<SaishiListBean> getMatchs() {
        return matchs;
    }

    public void setMatchs(List<SaishiListBean> matchs) {
        this.matchs = matchs;
    }

    public List<ZhanduiBean> getTeams() {
        return teams;
    }

    public void setTeams(List<ZhanduiBean> teams) {
        this.teams = teams;
    }

    public List<SaishiTeamBaseDataBean.Player> getPlayers() {
        return players;
    }

    public void setPlayers(List<SaishiTeamBaseDataBean.Player> players) {
        this.players = players;
    }

    public List<SearchSocialBean> getCms() {
        return cms;
    }

    public void setCms(List<SearchSocialBean> cms) {
        this.cms = cms;
    }
}
