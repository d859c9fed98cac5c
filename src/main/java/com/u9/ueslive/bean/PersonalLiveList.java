/*
 * Keeps one shared, paged list of live-match entries, requests pages from the API and merges each
 * response back in. requestPersonalLiveList builds the query from the stored game type, the event
 * and the start date of the boundary entry, and records the drag direction in dragType. update
 * must then be given that request's parsed response, because it reads dragType to choose between
 * replacing, appending and prepending. Every merge drops stale entries that never started,
 * recomputes which entries show a date header, and sets showLocation.
 */
package com.u9.ueslive.bean;

import android.os.Handler;
import android.os.Message;

import com.u9.ueslive.app.U9Application;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.utils.NetUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalLiveList {
    private static PersonalLiveList instance;
    /**
     * Null until the first response is stored; after that pushBack and pushFront grow this same
     * list object in place.
     */
    private List<PersonalLiveData> list = null;
    private String gameType = null; // 游戏类型(游戏id - cid)
    private String gameEvent = null; // 赛事id(比赛id - k)
    private String dragType = null; // 上拉or下拉 0为上拉 1为下拉

    private int showLocation = -1; // 已结束比赛显示地址

    private PersonalLiveList() {
    }

    /**
     * Created lazily on first call; every later caller shares this instance, and so its list,
     * filters and drag state.
     */
    public static PersonalLiveList getInstance() {
        if (instance == null) {
            instance = new PersonalLiveList();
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

    public int getShowLocation() {
        return showLocation;
    }

    /**
     * Sends one page request whose result arrives on the handler; the response must be passed to
     * update afterwards to be merged.
     */
    public void requestPersonalLiveList(Handler handler, String adType) {
        Map<String, String> map = new HashMap<>();
        try {
            // Stored before sending so that update can later tell how to merge this request's
            // response.
            dragType = adType;
            // An unset or empty game type is sent as "0".
            map.put("cid", (gameType == null || gameType.isEmpty()) ? "0" : gameType);
            long lastdate = 0;
            PersonalLiveData data = null;
            // Paging anchor: the "0" branch takes the last entry's start date and the "1" branch
            // the first entry's; with no list yet, lastdate stays 0.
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
            // The event filter k is left out of the query when no event is set.
            if (gameEvent != null) {
                map.put("k", gameEvent);
            }
            U9Application.getTtApi().requestPersonalLiveList(handler, map);

        } catch (Exception ep) {
            // Any exception while building or sending the request is reported to the handler as
            // message 12292.
            Message msg = handler.obtainMessage();
            msg.what = 12292;
            handler.sendMessage(msg);
            ep.printStackTrace();
        } finally {
            // Runs whether or not the request went out, so a disconnected device also gets message
            // 20480, even after a 12292.
            if (!NetUtil.isNetworkConnected()) {
                // 设置网络未连接
                Message msg = handler.obtainMessage();
                msg.what = 20480;
                handler.sendMessage(msg);
            }
        }
    }

    /**
     * Returns false for a missing response or output, or when dragType holds none of the handled
     * values; otherwise it merges and returns true.
     */
    public boolean update(PersonalLiveBean data) {
        if (data == null || data.getOutput() == null) {
            return false;
        }
        List<PersonalLiveData> addList = data.getOutput();
        if (dragType == null) { // 第一次调用
            setList(addList);
            return true;
        } else if (dragType == "0") {
            pushBack(addList);
            return true;
        } else if (dragType == "1") {
            // Reversed before prepending, so a response [a, b, c] lands in front as c, b, a.
            pushFront(reverseList(addList));
            return true;
        } else {
            return false;
        }
    }

    public List<PersonalLiveData> getList() {
        return list;
    }

    /**
     * Adopts the given list object itself and then filters it in place, so the caller's list is
     * changed too.
     */
    public void setList(List<PersonalLiveData> list) {
        this.list = list;
        filterInvaidLive();
        setDateVisible(this.list);
        // Passing false makes the ended-match position be computed; the merge paths pass true,
        // which resets it to -1.
        setShowLocation(false);
    }

    public List<PersonalLiveData> pushBack(List<PersonalLiveData> addList) {
        if (list != null) {
            // Adds to the existing list object, so references returned earlier also see the new
            // items.
            list.addAll(addList);
        } else {
            list = addList;
        }
        filterInvaidLive();
        setDateVisible(list);
        setShowLocation(true);
        return list;
    }

    public List<PersonalLiveData> pushFront(List<PersonalLiveData> addList) {
        if (list != null) {
            // Inserts addList at index 0 in its current order.
            list.addAll(0, addList);
        } else {
            list = addList;
        }
        filterInvaidLive();
        setDateVisible(list);
        setShowLocation(true);
        return list;
    }

    /**
     * Reverses in place and returns the same object; an exception is printed and the list is
     * returned as it stands.
     */
    private List<PersonalLiveData> reverseList(List<PersonalLiveData> liveList) {
        try {
            Collections.reverse(liveList);
        } catch (Exception ep) {
            ep.printStackTrace();
        }
        return liveList;
    }

    /**
     * Sets the date-header flags from each entry's date compared with the entry before it,
     * ignoring case. For dates D1, D1, D2, the second entry is hidden and the third shown. Every
     * entry needs a non-null date, since compareToIgnoreCase rejects null.
     */
    private void setDateVisible(List<PersonalLiveData> list) {
        if (list == null) {
            return;
        }
        String lastDate = "";
        for (int i = 0; i < list.size(); i++) {
            PersonalLiveData data = list.get(i);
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

    /**
     * 计算已结束比赛的显示位置，追加数据时不显示（-1）
     */
    private void setShowLocation(boolean bool) {
        if (list == null || bool) {
            showLocation = -1;
            return;
        }
        int startEndLocation = -1;
        // Counts leading entries with the ended status but never looks at the last three. For ten
        // entries with statuses END, END, other, the loop stops at index 2, startEndLocation is 1
        // and showLocation becomes 2. A first entry that has not ended gives 0, and so does a list
        // of three or fewer entries.
        for (int i = 0; i < list.size() - 3; i++) {
            if (list.get(i).getStatus() == Contants.GAME_STATUS_END) {
                startEndLocation = i;
            } else {
                break;
            }
        }
        showLocation = startEndLocation + 1;
    }

    private void filterInvaidLive() {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Start dates are compared in seconds, so the millisecond clock is divided by 1000.
        long currentTime = System.currentTimeMillis() / 1000L;
        // Walks backwards so that removing index i does not shift any index still to be visited.
        for (int i = list.size() - 1; i >= 0; i--) {
            long status = list.get(i).getStatus();
            long provideEndDate = list.get(i).getStartDate();
            if (status == Contants.GAME_STATUS_BEFORE) {
                // Example: a start date of 1000 with the current time at 4601 is past 1000 + 3600,
                // so the entry is removed.
                if (currentTime > provideEndDate + 3600) { //未开赛一个小时没有点开赛清除数据
                    System.out.println("-----live deleted:" + i);
                    list.remove(i);
                }
            }
        }

    }

    public void printList() {
        System.out.println("=======printList01========");
        System.out.println(list.toString());
        System.out.println("=======printList02========");
    }

}
