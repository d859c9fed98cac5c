/*
 * Holds a RoomData and a list of ScoreData. With Gson, scoreList is filled from the JSON key
 * result rather than from its field name.
 */
package com.u9.ueslive.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 获取房间信息
 */
public class DetailData {

    @Expose
    private RoomData room;
    @SerializedName("result")
    @Expose
    private List<ScoreData> scoreList;

    public RoomData getRoom() {
        return room;
    }

    public void setRoom(RoomData room) {
        this.room = room;
    }

    public List<ScoreData> getScoreList() {
        return scoreList;
    }

    public void setScoreList(List<ScoreData> scoreList) {
        this.scoreList = scoreList;
    }
}
