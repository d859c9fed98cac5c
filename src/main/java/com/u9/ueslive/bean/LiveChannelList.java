/*
 * Holds one shared, lazily created instance that keeps the current live channel list.
 * requestLiveChannelList passes the match id and the handler to the application API, and results
 * or errors reach the caller as handler messages. update swaps in the list from a response bean,
 * updateLiveStatus then writes each channel's status from PingManager into it, and clear resets to
 * an empty list.
 */
package com.u9.ueslive.bean;

import android.os.Handler;
import android.os.Message;

import com.u9.ueslive.app.U9Application;
import com.u9.ueslive.utils.NetUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveChannelList {
    private List<LiveChannelData> list = null;
    private List<PingData> pingList = null;
    private LiveChannelBean lastBean = null;

    private String matchId = "";


    private static LiveChannelList instance = null;

    private LiveChannelList() {

    }

    /**
     * The instance is created on the first call with a plain null check and no locking.
     */
    public static LiveChannelList getInstance() {
        if (instance == null) {
            instance = new LiveChannelList();
        }
        return instance;
    }

    public void clear() {
        // The list becomes empty rather than null, so updateLiveStatus returns early and printList
        // prints [] instead of failing.
        this.setList(new ArrayList<LiveChannelData>());
        this.lastBean = null;

    }

    public void requestLiveChannelList(Handler handler, String matchId) {
        Map<String, String> params = new HashMap<>();
        try {
            this.matchId = matchId;
            params.put("id", matchId);
            U9Application.getTtApi().requestLiveChannelList(handler, params);
        } catch (Exception e) {
            // request failed
            Message msg = handler.obtainMessage();
            msg.what = 12297;
            handler.sendMessage(msg);
            e.printStackTrace();
        } finally {
            // This runs after the try or the catch. When the call throws and the network is also
            // down, the handler gets both messages, 12297 first and then 20480.
            if (!NetUtil.isNetworkConnected()) {
                // no network
                Message msg = handler.obtainMessage();
                msg.what = 20480;
                handler.sendMessage(msg);
            }
        }
    }


    public boolean update(LiveChannelBean liveChannelBean) {
        // A null bean or a null output leaves the previous list and lastBean as they were, and
        // returns false.
        if (liveChannelBean == null || liveChannelBean.getOutput() == null) {
            return false;
        }

        lastBean = liveChannelBean;

        setList(liveChannelBean.getOutput());

        return true;
    }

    public List<LiveChannelData> getList() {
        return list;
    }

    public void setList(List<LiveChannelData> list) {
        this.list = list;
    }

    public void updateLiveStatus() {
        if (list == null || list.isEmpty()) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            LiveChannelData channel = list.get(i);
            long id = channel.getId();
            // Each channel is looked up by its id and its status is overwritten in place, so the
            // same LiveChannelData objects that update stored now carry the status.
            int status = PingManager.getInstance().getStatusById(id);
            channel.setStatus(status);
        }

    }

    public void printList() {
        // The list must be non-null here. That holds after clear or a successful update, but not
        // on a fresh instance.
        System.out.println(list.toString());
    }

}
