/*
 * Maps the response keys "news" and "tags" onto newsList and gameEventList through SerializedName,
 * so the Java fields can be renamed freely, but changing those strings changes which keys are
 * read.
 */
package com.u9.ueslive.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsAndEventData {
    @Expose
    @SerializedName("news")
    private List<NewsData> newsList;

    /**
     * Each tag arrives as a plain string entry.
     */
    @Expose
    @SerializedName("tags")
    private List<String> gameEventList;


    public List<NewsData> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<NewsData> newsList) {
        this.newsList = newsList;
    }


    public List<String> getGameEventList() {
        return gameEventList;
    }

    public void setGameEventList(List<String> gameEventList) {
        this.gameEventList = gameEventList;
    }
}
