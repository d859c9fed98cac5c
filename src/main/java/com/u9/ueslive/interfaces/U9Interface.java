/*
 * Declares the app's network calls as one contract. Every method returns void and takes an android
 * Handler, so an implementation passes its results back through that Handler rather than as a
 * return value. Most calls carry their parameters in a string map, and a few take a plain id, time
 * or data object instead.
 */
package com.u9.ueslive.interfaces;

import android.os.Handler;

import com.u9.ueslive.bean.PingData;

import java.util.Map;

/**
 * U9Run 实现的网络接口
 */
public interface U9Interface {

    void submitFacebook(String content, String number, Handler handler);

    void appList(Handler handler);

    void requestGameMessage(Handler handler, Map<String, String> getMap);

    void requestMatchList(Handler handler, Map<String, String> getMap);

    void requestReplayList(Handler handler, Map<String, String> getMap);

    void requestNewsAndEventList(Handler handler, Map<String, String> getMap);

    void requestReplayNewsAndEventList(Handler handler, Map<String, String> getMap);

    void requestMatchDetail(Handler handler, Map<String, String> getMap);

    void requestPersonalLiveList(Handler handler, Map<String, String> getMap);

    void requestPersonalTagList(Handler handler, Map<String, String> getMap);

    void requestStartData(Handler handler);

    void requestGameTypeList(Handler handler);

    void requestLiveChannelList(Handler handler, Map<String, String> getMap);

    void notifyFollowPersonalLive(Handler handler, String id);

    void notifyViewPersonalLive(Handler handler, String id);

    /**
     * The three lottery calls take a postMap, while the list requests above take a getMap.
     */
    void requestLotteryList(Handler handler, Map<String, String> postMap);

    void requestLotteryMine(Handler handler, Map<String, String> postMap);

    void requestLotteryBet(Handler handler, Map<String, String> postMap);

    void updateVersion(Handler handler);

    void newNumber(Handler handler, String time, int type);

    void actionInfo(Handler handler);

    /**
     * Takes a PingData object rather than a parameter map.
     */
    void ping(Handler handler, PingData data);
}
