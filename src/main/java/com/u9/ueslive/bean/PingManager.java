/*
 * Checks a fixed set of live-streaming channels by pinging each channel's URL through the API,
 * staggered over time, and counts the replies. ping() schedules one request per entry of the
 * channel list, and replies with message code 16384 raise a shared counter that isPingFinished
 * compares against the list size. Per-channel results are read back through getStatusById or
 * serialized to JSON with only @Expose fields.
 */
package com.u9.ueslive.bean;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.u9.ueslive.app.U9Application;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class PingManager {
    private static PingManager instance;
    private List<PingData> list = null;
    /**
     * Static, so replies from every ping round add to one total; only update changes it.
     */
    private static int respCount = 0;
    private Gson gson;

    private PingManager() {
        init();
    }

    public static PingManager getInstance() {
        if (instance == null) {
            instance = new PingManager();
        }
        return instance;
    }

    /**
     * Builds six entries, each pairing a channel id constant with its URL constant; the list order
     * sets the ping schedule.
     */
    private void init() {
        list = new ArrayList<>();
        list.add(new PingData(Contants.LIVE_CHANNEL_DOUYU, Contants.DOUYU_LIVE_URL));
        list.add(new PingData(Contants.LIVE_CHANNEL_HUOMAO, Contants.HUOMAO_LIVE_URL));
        list.add(new PingData(Contants.LIVE_CHANNEL_LONGZHU, Contants.LONGZHU_LIVE_URL));
        list.add(new PingData(Contants.LIVE_CHANNEL_HUYA, Contants.HUYA_LIVE_URL));
        list.add(new PingData(Contants.LIVE_CHANNEL_ZHANQI, Contants.ZHANQI_LIVE_URL));
        list.add(new PingData(Contants.LIVE_CHANNEL_KK, Contants.KK_LIVE_URL));
    }

    public void ping() {
        System.out.println("===ping");
        UIUtils.runInMainThread(new Runnable() {
            // Created when ping() builds this Runnable, so it is tied to the Looper of the thread
            // that calls ping().
            final Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    update(msg);
                }
            };

            @Override
            public void run() {
                System.out.println("===ping run");
                Handler delayHandler = new Handler();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        PingData data = list.get(i);
                        // Offsets are 200 + i * 300 ms, so the six channels go out at 200, 500,
                        // 800, 1100, 1400 and 1700 ms rather than all at once.
                        delayHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                System.out.println("===ping delay run");
                                U9Application.getTtApi().ping(handler, data);
                            }
                        }, 200 + i * 300);
                    }
                } catch (Exception ep) {
                    ep.printStackTrace();
                }
            }
        });
    }

    /**
     * Pings one channel directly; replies go to the caller's handler, not to update, so they do
     * not count toward isPingFinished.
     */
    public void ping(Handler handler, PingData data) {
        U9Application.getTtApi().ping(handler, data);
    }

    private void update(Message msg) {
        // Only messages with code 16384 count as replies; any other code is ignored.
        if (msg.what == 16384) {
            respCount++;
        }
    }

    /**
     * True once the accumulated reply count reaches the number of channels, e.g. 6 of 6.
     */
    public boolean isPingFinished() {
        return respCount >= list.size();
    }

    public List<PingData> getList() {
        return list;
    }

    public void setList(List<PingData> list) {
        this.list = list;
    }

    /**
     * Linear search by id; returns 0 when no entry has that id.
     */
    public int getStatusById(long id) {
        for (int i = 0; i < list.size(); i++) {
            PingData pingData = list.get(i);
            if (pingData.getId() == id) {
                return pingData.getStatus();
            }
        }
        return 0;
    }

    public String getJsonDataList() {
        String json = buildGson().toJson(list);
        System.out.println("===listjson:" + json);
        return json;
    }

    private Gson buildGson() {
        if (gson == null) {
            GsonBuilder builder = new GsonBuilder();
            builder.excludeFieldsWithoutExposeAnnotation(); // 不导出实体中没有用@Expose注解的属性
            gson = builder.create();
        }
        return gson;
    }
}
