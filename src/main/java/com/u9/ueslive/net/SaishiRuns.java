/*
 * Fetches the match list for one game with an OkGo POST that sends no Authorization header. The
 * parsed SaishiNewBean is stored in SaishiCenter, and then a MatchEvent is posted with the reply's
 * status string and the game id. Callers use the shared instance from getInstance.
 */
package com.u9.ueslive.net;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.u9.ueslive.bean.SaishiNewBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.net.match.MatchEvent;
import com.u9.ueslive.net.news.NewsCenter;
import com.u9.ueslive.net.saishi.SaishiCenter;
import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.core.event.RyEvent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SaishiRuns {
    static SaishiRuns singletonInstance;

    public static SaishiRuns getInstance() {
        if (singletonInstance == null) {
            // 多线程保护。
            synchronized (NewsCenter.class) {
                if (singletonInstance == null) {
                    singletonInstance = new SaishiRuns();
                }
            }
        }
        return singletonInstance;
    }

    /**
     * 获取赛事列表数据
     */
    public void getSaishiData(final String game_id, String type, String handle, String start_time, String match_id, String date,final String dragType) {
        // All six filters go out as form fields; game_id is sent under the key gameId, and the
        // other keys match the parameter names.
        Map<String, String> options = new HashMap<>();
        options.put("gameId", game_id);
        options.put("type", type);
        options.put("handle", handle);
        options.put("start_time", start_time);
        options.put("match_id", match_id);
        options.put("date", date);
        System.out.println("赛事数据1:"+options);
        PostRequest postRequest = OkGo.<String>post(Contants.MAIN_SAISHI_LIST_MAIN)
                .params(options);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    System.out.println("赛事数据:" + game_id +"::"+ response.body());
                    Gson gson = new Gson();
                    JSONObject homeInforDataJsonObj = new JSONObject(response.body());
                    // The body is parsed twice: first as a JSONObject, later read for status, and
                    // then by Gson into the bean. A body that is not JSON fails before anything is
                    // stored. A missing status only throws when the event is built, after setMatch
                    // has already saved the bean.
                    SaishiNewBean newsNewsBeen = gson.fromJson(response.body(), SaishiNewBean.class);
                    SaishiCenter.getInstance().setMatch(game_id,newsNewsBeen,dragType);
                    RyEvent.post(new MatchEvent(MatchEvent.EventCode.MATCH, Constants.ErrorCodes.SUCCESS, homeInforDataJsonObj.getString("status"),game_id));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Errors only reach OkGo's default handling, and no MatchEvent is posted.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

}
