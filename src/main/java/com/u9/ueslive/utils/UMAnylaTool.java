/*
 * Singleton that builds key/value maps describing screen views, clicks, time spent and news
 * actions from the values callers pass in. showCount, clickCount and timeCount replace null or
 * empty strings with the placeholder "空". The news detail methods store their arguments exactly as
 * given. Event ID strings are grouped by screen as static fields.
 */
package com.u9.ueslive.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class UMAnylaTool {

    private static UMAnylaTool instance = null;

    private UMAnylaTool()
    {

    }
    public static UMAnylaTool getInstance()
    {
        // Creates the instance while holding the class lock, so callers racing on the first call
        // get the same object.
        synchronized (UMAnylaTool.class) {
            if (null == instance)
                instance = new UMAnylaTool();
            return instance;
        }
    }

    //新闻
    private static String newsShowEventID  ="n10001";//展示事件ID
    private static String newsClickEventID  ="n10002";//点击事件ID
    private static String newsTimeEventID  ="n10003";//时长事件ID

    //赛事
    private static String saishiShowEventID  ="s10001";//展示事件ID
    private static String saishiClickEventID  ="s10002";//点击事件ID
    private static String saishiTimeEventID  ="s10003";//时长事件ID

    //圈子
    private static String quanziShowEventID  ="q10001";//展示事件ID
    private static String quanziClickEventID  ="q10002";//点击事件ID
    private static String quanziTimeEventID  ="q10003";//时长事件ID

    //我的
    private static String wodeShowEventID  ="w10001";//展示事件ID
    private static String wodeClickEventID  ="w10002";//点击事件ID
    private static String wodeTimeEventID  ="w10003";//时长事件ID

    //登录页面
    private static String dengluShowEventID  ="d10001";//展示事件ID
    private static String dengluClickEventID  ="d10002";//点击事件ID

    public void showCount(Context context, int type, String gameId,String value,String label){
        Map<String,Object> data = new HashMap<String,Object>();
        // The "gameId" entry is filled from value, using "空" when value is null or empty.
        String mgameId=TextUtils.isEmpty(value)?"空":value;
        data.put("gameId",mgameId);

    }

    public void clickCount(Context context, int type, String cid,String game,String detail){
        Map<String,String> data = new HashMap<String,String>();
        // TextUtils.isEmpty is true for both null and "", so clickCount(ctx, 0, null, "lol", "")
        // gives cid="空", game="lol", detail="空".
        String mcid=TextUtils.isEmpty(cid)?"空":cid;
        String mgame=TextUtils.isEmpty(game)?"空":game;
        String mdetail=TextUtils.isEmpty(detail)?"空":detail;
        data.put("cid",mcid);
        data.put("game",mgame);
        data.put("detail",mdetail);

    }

    public void timeCount(Context context, int type, String tid, String game,String detail,long time){
        // Object-valued so that the long time can sit beside the string fields, which clickCount's
        // String map cannot hold.
        Map<String,Object> data = new HashMap<String,Object>();
        String mtid=TextUtils.isEmpty(tid)?"空":tid;
        String mgame=TextUtils.isEmpty(game)?"空":game;
        String mdetail=TextUtils.isEmpty(detail)?"空":detail;
        data.put("tid",mtid);
        data.put("game",mgame);
        data.put("detail",mdetail);
        data.put("time",time);

    }

    public void newsRedianShow(Context context,String newsid){
    }

    public void newDetailData(Context context ,String newsid, String channelId, long time){
        // No placeholder is applied here, so a null id is stored as null, which HashMap allows;
        // "type" marks the entry as a detail view.
        Map<String,Object> data = new HashMap<String,Object>();
        data.put("newsId",newsid);
        data.put("channelId",channelId);
        data.put("type","查看详情");
        data.put("time",time);
    }

    public void newDetailShare(Context context,String newsid, String channelId){
        // Uses the same id keys as newDetailData, with the type label "分享" and no time entry.
        Map<String,Object> data = new HashMap<String,Object>();
        data.put("newsId",newsid);
        data.put("channelId",channelId);
        data.put("type","分享");
    }
}
