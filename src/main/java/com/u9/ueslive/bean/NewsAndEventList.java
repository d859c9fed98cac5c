/*
 * Shared holder for the news list and tag list of the selected game type. requestNewsAndEventList
 * asks the application's API for them, passing the type as cid and a Handler for the reply. update
 * takes the parsed bean and stores only its output, which getNewsList and getGameEventList then
 * read. The flow matches MessageList except for the failure code, 12290.
 */
package com.u9.ueslive.bean;

import android.os.Handler;
import android.os.Message;

import com.u9.ueslive.app.U9Application;
import com.u9.ueslive.utils.NetUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsAndEventList {
    private static NewsAndEventList instance = null;
    private NewsAndEventData data = null;
    private String gameType = null;

    private NewsAndEventList() {
    }

    public static NewsAndEventList getInstance() {
        if (instance == null) {
            instance = new NewsAndEventList();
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
        Map<String, String> map = new HashMap<String, String>();
        try {
            // A null or empty gameType is sent as cid "0".
            map.put("cid", gameType == null || gameType.isEmpty() ? "0":gameType);
            U9Application.getTtApi().requestNewsAndEventList(handler, map);
        } catch (Exception e) {
            Message message = handler.obtainMessage();
            message.what = 12290;
            handler.sendMessage(message);
            e.printStackTrace();
        } finally {
            // This runs on both paths, so a failure while offline sends 12290 and then 20480 to
            // the same handler.
            boolean networkConnected = NetUtil.isNetworkConnected();
            if (!networkConnected) {
                Message messageEmpty = handler.obtainMessage();
                messageEmpty.what = 20480;
                handler.sendMessage(messageEmpty);
            }
        }
    }

    /**
     * Rejects a null bean and a bean with null output, leaving the old data in place; only the
     * output is kept, not the bean wrapper.
     */
    public boolean update(NewsAndEventBean newsAndEventBean) {
        if (newsAndEventBean == null || newsAndEventBean.getOutput() == null) {
            return false;
        }
        setData(newsAndEventBean.getOutput());
        return true;
    }

    /**
     * Both list getters return null until update or setData has stored data.
     */
    public List<NewsData> getNewsList() {
        if (data != null) {
            return data.getNewsList();
        }
        return null;
    }

    public List<String> getGameEventList() {
        if (data != null) {
            return data.getGameEventList();
        }
        return null;
    }

    public NewsAndEventData getData() {
        return data;
    }

    public void setData(NewsAndEventData data) {
        this.data = data;
    }

    /**
     * Writes both lists to standard output between marker lines. It calls toString on each list
     * directly, so call it only after data holding both lists has been stored.
     */
    public void printList() {
        System.out.println("=======printList========");
        System.out.println(getNewsList().toString());
        System.out.println(getGameEventList().toString());
        System.out.println("=======printList========");
    }

}
