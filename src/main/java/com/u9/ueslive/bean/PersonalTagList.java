/*
 * Holds the most recently loaded tag data for one game as a shared singleton.
 * requestPersonalTagList asks the API for tags filtered by the stored game id, and the handler is
 * told about failures. The parsed PersonalTagBean must then be passed to update, which replaces
 * the stored data wholesale.
 */
package com.u9.ueslive.bean;

import android.os.Handler;
import android.os.Message;

import com.u9.ueslive.app.U9Application;
import com.u9.ueslive.utils.NetUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalTagList {
    private static PersonalTagList instance;
    private PersonalTagData data = null;
    private String gameType = null; // 游戏id(cid)

    private PersonalTagList() {
    }

    /**
     * Lazily created; every caller shares one instance and therefore one gameType and one data
     * set.
     */
    public static PersonalTagList getInstance() {
        if (instance == null) {
            instance = new PersonalTagList();
        }
        return instance;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void requestPersonalTagList(Handler handler) {
        Map<String, String> map = new HashMap<>();
        try {
            // An unset or empty game type is sent as "0".
            map.put("cid", (gameType == null || gameType.isEmpty()) ? "0" : gameType);
            U9Application.getTtApi().requestPersonalTagList(handler, map);
        } catch (Exception ep) {
            // A failure while building or sending the request is reported to the handler as
            // message 12293.
            Message msg = handler.obtainMessage();
            msg.what = 12293;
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
     * Replaces rather than merges: each accepted response overwrites the previous tags. A null
     * response or output leaves the old data and returns false.
     */
    public boolean update(PersonalTagBean data) {
        if (data == null || data.getOutput() == null) {
            return false;
        }
        PersonalTagData tagData = data.getOutput();
        setData(tagData);
        return true;
    }

    public PersonalTagData getData() {
        return data;
    }

    public void setData(PersonalTagData data) {
        this.data = data;
    }

    public List<String> getTagList() {
        // Null until a response has been accepted.
        return data == null ? null : data.getTags();
    }

    public void printList() {
        System.out.println("=======printList========");
        System.out.println(getTagList().toString());
        System.out.println("=======printList========");
    }

}
