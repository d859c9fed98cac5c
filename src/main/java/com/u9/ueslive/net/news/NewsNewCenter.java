/*
 * Fetches one page of news for a menu id over HTTP with OkGo, parses the "output" field of the
 * JSON reply into a NewsHomeBean, and keeps one bean per menu id in a map held by a lazily created
 * singleton. request takes the page number from the bean already stored for that menu. The reply
 * callback stores the parsed bean through setHome, then posts a HOME NewsEvent tagged with the
 * menu id. A network error posts NET_FAULT instead, and a parse failure is only printed, so no
 * event is posted.
 */
package com.u9.ueslive.net.news;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.u9.ueslive.bean.NewsHomeBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.core.event.RyEvent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsNewCenter {

    private static NewsNewCenter singletonInstance;

    /**
     * Holds one bean per menu id. It stays null until the first non-null setHome or a
     * setHomeBeanMap call.
     */
    private Map<String, NewsHomeBean> homeBeanMap;


    @Override
    public String toString() {
        return "NewsNewCenter{" +
                "homeBeanMap=" + homeBeanMap +
                '}';
    }

    public static NewsNewCenter getInstance() {
        // The outer test skips the lock once the instance exists. The inner test stops a thread
        // that waited on the lock from building a second instance.
        if (singletonInstance == null) {
            synchronized (NewsNewCenter.class) {
                if (singletonInstance == null)
                    singletonInstance = new NewsNewCenter();
            }
        }

        return singletonInstance;
    }
    /**
     * Private, so instances come only from getInstance.
     */
    private NewsNewCenter() {
    }

    /**
     * 请求资讯
     * @param menu_id
     * @param requestMore
     */
    public void request(String menu_id, boolean requestMore) {


        Map maps = new HashMap();
        maps.put("news_menu_id", menu_id);
        maps.put("system", "android");

        //是否加载更多内容判断
        NewsHomeBean newsHomeBean = getHome(menu_id);
        // A menu with nothing stored starts at page "1". Otherwise the stored bean's counter is
        // advanced when loading more, or reset for a fresh load.
        if (newsHomeBean != null) {
            if (requestMore) {
                maps.put("page", newsHomeBean.IncreaseRefreshMark());
            } else {
                maps.put("page", newsHomeBean.ResetRefreshMark());
            }
        } else {
            maps.put("page", "1");
        }

        GetRequest<String> request = OkGo.get(Contants.NEWS_MENUS_LIST);
        request.params(maps);
        // The callback runs after the request completes and uses the captured menu_id and
        // requestMore.
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                System.out.println("获取新闻详情；" + "maps" + maps+response.body().toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    String output = jsonObject.getString("output");
                    Gson gson = new Gson();
                    NewsHomeBean newsHomeBean = gson.fromJson(output,NewsHomeBean.class);
                    // Storing before posting means listeners that call getHome on the event
                    // already see the new data.
                    setHome(menu_id,newsHomeBean,requestMore);

                    RyEvent.post(new NewsEvent(NewsEvent.EventCode.HOME, Constants.ErrorCodes.SUCCESS, "",menu_id));
                } catch (JSONException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                System.out.println("错误；" + response.getException().toString());
                // The stored bean is left as it was, and listeners get the failure text with the
                // menu id.
                RyEvent.post(new NewsEvent(NewsEvent.EventCode.HOME, Constants.ErrorCodes.NET_FAULT, "获取失败", menu_id));
            }
        });
    }

    /**
     * A null bean is ignored. When loading more, the new bean is appended to the stored one, or
     * stored as-is if the menu has none. A fresh load replaces the stored bean outright.
     */
    public void setHome(String menu_id,NewsHomeBean newsHomeBean,boolean requestMore) {
        if (newsHomeBean == null)
            return;

        if (homeBeanMap == null)
            homeBeanMap = new HashMap<String, NewsHomeBean>();

        if (requestMore) {

            NewsHomeBean beanList = homeBeanMap.get(menu_id);
            if (beanList != null)
                beanList.append(newsHomeBean);
            else
                homeBeanMap.put(menu_id, newsHomeBean);
        } else {
            homeBeanMap.put(menu_id, newsHomeBean);
        }
    }

    public NewsHomeBean getHome(String menu_id) {
        // Returns null for a null or empty menu id, and for any id before the map exists.
        if (homeBeanMap == null || TextUtils.isEmpty(menu_id)) {
            return null;
        } else
            return homeBeanMap.get(menu_id);
    }

    /**
     * Returns the live map itself, so callers that change it change this cache.
     */
    public Map<String, NewsHomeBean> getHomeBeanMap() {
        return homeBeanMap;
    }

    public void setHomeBeanMap(Map<String, NewsHomeBean> homeBeanMap) {
        this.homeBeanMap = homeBeanMap;
    }
}
