/*
 * Keeps one shared, paged list of replay entries and merges each API response into it.
 * requestReplayList builds the query from the stored game type, the event and the boundary entry's
 * start date, and records the drag direction in dragType. update must then receive that request's
 * parsed response, since it reads dragType to decide how to merge. Unlike the live list, the first
 * response is stored reversed, no entries are filtered out and no ended-match position is tracked;
 * only the date-header flags are recomputed.
 */
package com.u9.ueslive.bean;

import android.os.Handler;
import android.os.Message;

import com.u9.ueslive.app.U9Application;
import com.u9.ueslive.utils.NetUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReplayList {
    private static ReplayList instance;
    private List<ReplayData> list = null;
    private String gameType = null; // 游戏类型(游戏id - cid)
    private String gameEvent = null; // 赛事id(比赛id - k)
    private String dragType = null; // 上拉or下拉 0为上拉 1为下拉

    private ReplayList() {
    }

    /**
     * Lazily created; all callers share this instance's list, filters and drag state.
     */
    public static ReplayList getInstance() {
        if (instance == null) {
            instance = new ReplayList();
        }
        return instance;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getGameEvent() {
        return gameEvent;
    }

    public void setGameEvent(String gameEvent) {
        this.gameEvent = gameEvent;
    }

    public void requestReplayList(Handler handler, String adType) {
        Map<String, String> map = new HashMap<>();
        try {
            // Recorded before sending so that update can merge this request's response the right
            // way.
            dragType = adType;
            // An unset or empty game type is sent as "0".
            map.put("cid", (gameType == null || gameType.isEmpty()) ? "0" : gameType);
            long lastdate = 0;
            ReplayData data = null;
            // Paging anchor: the "0" branch uses the last entry's start date and the "1" branch
            // the first entry's; with no list, lastdate stays 0.
            if (list != null && !list.isEmpty()) {
                if (adType == "0") {
                    data = list.get(list.size() - 1);
                } else if (adType == "1") {
                    data = list.get(0);
                }
            }
            if (data != null) {
                lastdate = data.getStartDate();
            }
            map.put("lastdate", String.valueOf(lastdate));
            map.put("t", adType);
            if (gameEvent != null) {
                map.put("k", gameEvent);
            }
            U9Application.getTtApi().requestReplayList(handler, map);

        } catch (Exception ep) {
            // Any failure building or sending the request is reported as message 12289.
            Message msg = handler.obtainMessage();
            msg.what = 12289;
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
     * Returns false for a missing response or output, or for an unhandled dragType; otherwise it
     * merges and returns true.
     */
    public boolean update(ReplayBean data) {
        if (data == null || data.getOutput() == null) {
            return false;
        }
        List<ReplayData> addList = data.getOutput();
        if (dragType == null) { // 第一次调用
            // The first load is stored reversed: a response [a, b, c] becomes c, b, a.
            setList(reverseList(addList));
            return true;
        } else if (dragType == "0") {
            pushBack(addList);
            return true;
        } else if (dragType == "1") {
            // Also reversed before being inserted at the front, so it keeps the same direction as
            // the stored list.
            pushFront(reverseList(addList));
            return true;
        } else {
            return false;
        }
    }

    public List<ReplayData> getList() {
        return list;
    }

    public void setList(List<ReplayData> list) {
        // Takes the given list object itself, so later appends and inserts change the caller's
        // list too.
        this.list = list;
        setDateVisible(list);
    }

    public List<ReplayData> pushBack(List<ReplayData> addList) {
        if (list != null) {
            // Grows the existing list object in place; references returned earlier see the new
            // items.
            list.addAll(addList);
        } else {
            list = addList;
        }
        setDateVisible(list);
        return list;
    }

    public List<ReplayData> pushFront(List<ReplayData> addList) {
        if (list != null) {
            list.addAll(0, addList);
        } else {
            list = addList;
        }
        setDateVisible(list);
        return list;
    }

    /**
     * Reverses in place and returns the same object; an exception is printed and the list is
     * returned as it stands.
     */
    private List<ReplayData> reverseList(List<ReplayData> replayList) {
        try {
            Collections.reverse(replayList);
        } catch (Exception ep) {
            ep.printStackTrace();
        }
        return replayList;
    }

    /**
     * Hides an entry's date header when its date equals the previous entry's, ignoring case; for
     * dates D1, D1, D2 only the second is hidden. Dates must be non-null for compareToIgnoreCase.
     */
    private void setDateVisible(List<ReplayData> list) {
        if (list == null) {
            return;
        }
        String lastDate = "";
        for (int i = 0; i < list.size(); i++) {
            ReplayData data = list.get(i);
            if (lastDate.compareToIgnoreCase(data.getDate()) == 0) {
                data.setDateVisible(false);
                data.setDateShouldDisplay(false);
            } else {
                data.setDateVisible(true);
                data.setDateShouldDisplay(true);
            }
            lastDate = data.getDate();
        }
    }

    public void printList() {
        System.out.println("=======printList========");
        System.out.println(list.toString());
        System.out.println("=======printList========");
    }

}
