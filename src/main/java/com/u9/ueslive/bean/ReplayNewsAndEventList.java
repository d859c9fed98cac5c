/*
 * Holds the latest news and game-event data for replays of one game as a shared singleton.
 * requestNewsAndEventList asks the API for that data using the stored game id, and the handler is
 * told about failures. The parsed NewsAndEventBean must then be passed to update, which replaces
 * the stored data. The list getters read from it and return null until a response has been
 * accepted.
 */
package com.u9.ueslive.bean;

import android.os.Handler;
import android.os.Message;

import com.u9.ueslive.app.U9Application;
import com.u9.ueslive.utils.NetUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReplayNewsAndEventList {
    private static ReplayNewsAndEventList instance;
    private NewsAndEventData data = null;
    private String gameType = null; // 游戏id(cid)

    private ReplayNewsAndEventList() {
    }

    /**
     * Lazily created; all callers share one instance and so one gameType and one data set.
     */
    public static ReplayNewsAndEventList getInstance() {
        if (instance == null) {
            instance = new ReplayNewsAndEventList();
        }
        return instance;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void requestNewsAndEventList(Handler handler) {
        Map<String, String> map = new HashMap<>();
        try {
            // An unset or empty game type is sent as "0".
            map.put("cid", (gameType == null || gameType.isEmpty()) ? "0" : gameType);
            U9Application.getTtApi().requestReplayNewsAndEventList(handler, map);
        } catch (Exception ep) {
            // A failure building or sending the request is reported as message 12295.
            Message msg = handler.obtainMessage();
            msg.what = 12295;
            handler.sendMessage(msg);
            ep.printStackTrace();
        } finally {
            // Runs even after a successful send, so a disconnected device still gets message
            // 20480.
            if (!NetUtil.isNetworkConnected()) {
                // 设置网络未连接
                Message msg = handler.obtainMessage();
                msg.what = 20480;
                handler.sendMessage(msg);
            }
        }
    }

    /**
     * Overwrites the stored data with each accepted response; a null response or output keeps the
     * old data and returns false.
     */
    public boolean update(NewsAndEventBean data) {
        if (data == null || data.getOutput() == null) {
            return false;
        }
        NewsAndEventData eventData = data.getOutput();
        setData(eventData);
        return true;
    }

    /**
     * Null when nothing has been loaded yet; otherwise it is whatever list the stored data holds.
     */
    public List<NewsData> getNewsList() {
        return data == null ? null : data.getNewsList();
    }

    public List<String> getGameEventList() {
        return data == null ? null : data.getGameEventList();
    }

    public NewsAndEventData getData() {
        return data;
    }

    public void setData(NewsAndEventData data) {
        this.data = data;
    }

    public void printList() {
        System.out.println("=======printList========");
        System.out.println(getNewsList().toString());
        System.out.println(getGameEventList().toString());
        System.out.println("=======printList========");
    }

}
