/*
 * Keeps one shared MessageList that holds the selected game type and the last accepted
 * MessageBean. requestMessageList sends the game-message request through the application's API
 * with the type as cid, and the reply goes to the given Handler; update then stores a non-null
 * bean for later getData calls.
 */
package com.u9.ueslive.bean;

import android.os.Handler;
import android.os.Message;

import com.u9.ueslive.app.U9Application;
import com.u9.ueslive.utils.NetUtil;

import java.util.HashMap;
import java.util.Map;

public class MessageList {
    private static MessageList instance = null;
    private MessageBean data = null;
    private String gameType = null;

    private MessageList() {
    }

    public static MessageList getInstance() {
        if (instance == null) {
            instance = new MessageList();
        }
        return instance;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void requestMessageList(Handler handler) {
        Map<String, String> map = new HashMap<String, String>();
        try {
            // An unset or empty gameType is sent as cid "0".
            map.put("cid", gameType == null || gameType.isEmpty() ? "0":gameType);
            U9Application.getTtApi().requestGameMessage(handler, map);
        } catch (Exception e) {
            Message message = handler.obtainMessage();
            message.what = 12304;
            handler.sendMessage(message);
            e.printStackTrace();
        } finally {
            // The finally block runs after both the success and the failure path, so with no
            // network the handler can receive 20480 right after 12304.
            boolean networkConnected = NetUtil.isNetworkConnected();
            if (!networkConnected) {
                Message messageEmpty = handler.obtainMessage();
                messageEmpty.what = 20480;
                handler.sendMessage(messageEmpty);
            }
        }
    }

    /**
     * Returns false and keeps the previous data when given null; otherwise replaces it.
     */
    public boolean update(MessageBean messageBean) {
        if (messageBean == null) {
            return false;
        }
        setData(messageBean);
        return true;
    }

    public void setData(MessageBean data) {
        this.data = data;
    }

    public MessageBean getData() {
        return data;
    }
}
