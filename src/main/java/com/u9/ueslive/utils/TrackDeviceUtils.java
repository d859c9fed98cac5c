/*
 * Collects page-visit records in memory, saves them as JSON in a key-value store, and uploads them
 * with device details to a tracking endpoint. initData restores the saved records and position,
 * starts an asynchronous position lookup, uploads any restored records and starts two timers: one
 * saves every 5 seconds, the other uploads every 10 minutes. The addData overloads append records,
 * and the one taking a Context initialises on first use. An upload answered with code 200 clears
 * the list and its saved copy.
 */
package com.u9.ueslive.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.u9.ueslive.bean.TrackBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.config.UserDefaltData;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class TrackDeviceUtils {

    /**
     * Created on the first getInstance call and returned on every later call.
     */
    private static TrackDeviceUtils g_instance = null;

    public static TrackDeviceUtils getInstance(){
        if (g_instance == null){
            g_instance = new TrackDeviceUtils();
        }
        return g_instance;
    }

    /**
     * Guards timer scheduling, because a java.util.Timer throws IllegalStateException if the same
     * TimerTask is scheduled twice, so a second initData call must skip it.
     */
    private boolean isInit = false;
    private List<TrackBean> trackBeanList = new ArrayList<>();

    /**
     * Returns an empty string for an empty list, which both upload methods use to skip the
     * request.
     */
    public synchronized String getData(){
        if (trackBeanList==null||trackBeanList.isEmpty())
            return "";
        Gson gson=new Gson();
        return gson.toJson(trackBeanList);
    }

    private  static  final String SAVE_TRACK = "save_track";
    private  static  final String SAVE_POSITION = "save_position";
    /**
     * Last JSON written to storage; saveData returns early when the new JSON matches it, so the
     * 5-second timer only writes after the list changes.
     */
    private String saveJsonS = "";


    public synchronized void saveData(){
        Gson gson=new Gson();
        String saveJson;
        if (trackBeanList==null||trackBeanList.isEmpty()){
            saveJson = "";
        }else {
            saveJson = gson.toJson(trackBeanList);
        }

        if (TextUtils.equals(saveJson,saveJsonS))
            return;
        saveJsonS = saveJson;
        UserDefaltData.getInstance().writeString(SAVE_TRACK,saveJson);
    }
    /**
     * Saving after clearing writes "", which initData reads back as having no saved records.
     */
    public synchronized void clear(){
        trackBeanList.clear();
        saveData();

    }

    /**
     * The timer runs saveData on its own background thread, which is why the list methods are
     * synchronized.
     */
    private final Timer timer = new Timer();
    private TimerTask timerTasks = new TimerTask() {
        @Override
        public void run() {
            saveData();
        }
    };

    private String androidIdS,versionS;
    public void initData(Context context){
        getIP();
        Gson gson=new Gson();
        String saveJson = UserDefaltData.getInstance().getStringByKey(SAVE_TRACK,"");
        // getIP answers asynchronously, so until its callback runs, the position is the value
        // saved on an earlier run.
        ipAddress = UserDefaltData.getInstance().getStringByKey(SAVE_POSITION,"");

        androidIdS = DeviceUtil2.getAndroidID(context);
        versionS = DeviceUtil2.getAppVersion(context);

        if (TextUtils.isEmpty(saveJson))
            trackBeanList = new ArrayList<TrackBean>();
        else {
            try {
                // If parsing throws, the previous list stays in place.
                trackBeanList = gson.fromJson(saveJson,new TypeToken<List<TrackBean>>(){}.getType());
            }catch (Exception e){
                e.printStackTrace();
            }
            // Uploads only when records were restored from storage.
            sendTrack(context);
        }
        // The first save runs after 10000 ms, then every 5000 ms.
        if (!isInit) timer.schedule(timerTasks, 10000, 5*1000);

        // 10*60*1000 = 600000 ms, so the first upload comes ten minutes after init and repeats
        // every ten minutes.
        if (!isInit) timer2.schedule(timerTasks2,10*60*1000,10*60*1000);

        isInit = true;
    }

    /**
     * Sends the list as a JSON string in the "data" form field, along with device, version, brand,
     * model, channel and the last known position.
     */
    public void sendTrack(Context context){
        if (TextUtils.isEmpty(getData()))
            return;
        Map<String, String> params = new HashMap<String, String>();
        params.put("device", androidIdS);
        params.put("system", "android");
        params.put("version", versionS);
        params.put("data", getData());
        params.put("brand", Build.BRAND);
        params.put("model", Build.MODEL);
        params.put("position", ipAddress);
        params.put("channel", UMConfigure.sChannel);

        OkGo.<String>post(Contants.TRACK_DATA)
                .params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson=new Gson();
                    JSONObject obj = new JSONObject(response.body());

                    if (obj.getInt("code")==200){
                        // After clearing, one new record is added and saved, so the list is not
                        // empty after this upload.
                        clear();

                        addData("59",System.currentTimeMillis(),0,"2","0");
                        saveData();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
    private final Timer timer2 = new Timer();
    private TimerTask timerTasks2 = new TimerTask() {
        @Override
        public void run() {
            sendTrackOnTime();
        }
    };

    /**
     * Same request as sendTrack, but a successful response only clears the list.
     */
    public void sendTrackOnTime(){
        if (TextUtils.isEmpty(getData()))
            return;
        Map<String, String> params = new HashMap<String, String>();
        params.put("device", androidIdS);
        params.put("system", "android");
        params.put("version", versionS);
        params.put("brand", Build.BRAND);
        params.put("model", Build.MODEL);
        params.put("data", getData());
        params.put("channel", UMConfigure.sChannel);
        params.put("position", ipAddress);
        OkGo.<String>post(Contants.TRACK_DATA)
                .params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson=new Gson();
                    JSONObject obj = new JSONObject(response.body());

                    if (obj.getInt("code")==200){
                        clear();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Times are stored as decimal strings; for example, an enter_time of 1234 becomes "1234".
     */
    public synchronized void addData(String page_id, long enter_time, long stay_time, String stay_second, String track_exception){
        if (trackBeanList==null)
            trackBeanList = new ArrayList<>();
        trackBeanList.add(new TrackBean(page_id,""+enter_time,""+stay_time,stay_second,track_exception));
    }
    /**
     * The first call runs initData, which may upload the saved records before this record is
     * appended.
     */
    public synchronized void  addData(String page_id, long enter_time, long stay_time, String stay_second, String track_exception,Context context){
        if (!isInit)
            initData(context);
        if (trackBeanList==null)
            trackBeanList = new ArrayList<>();
        trackBeanList.add(new TrackBean(page_id,""+enter_time,""+stay_time,stay_second,track_exception));
    }

    /**
     * JSON text taken from the lookup response, or restored from storage by initData.
     */
    private String ipAddress;

    public void getIP(){
        OkGo.<String>get("http://pv.sohu.com/cityjson?ie=utf-8")
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try{
                    String re = response.body();
                    // Keeps the text from the first '{' through the first '}', so "x = {\"a\":1};"
                    // gives {"a":1}. A response with no '{' makes substring throw; the exception
                    // is caught and the previous position is kept.
                    int lastsx = re.indexOf("{");
                    int lasthx = re.indexOf("}");
                    String json = re.substring(lastsx,lasthx+1);
                    UserDefaltData.getInstance().writeString(SAVE_POSITION,json);
                    ipAddress = json;
                }catch (Exception e){
                    e.printStackTrace();
                }


            }
        });
    }

}
