/*
 * Runs one match-module request. The service given at construction picks which query parameters
 * buildRequest copies from the Bundle and which handler onResponse runs. On a network failure,
 * each handler can substitute DataCache text for the response. It then parses the JSON into a
 * bean, passes the bean to MatchCenter's setter keyed by k or type, refreshes the cache after a
 * plain successful load, and posts MatchEvents through RyEvent. The same Bundle is read when
 * building the query and when storing the result, so its k and t drive both.
 */
package com.u9.ueslive.net.match;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.u9.ueslive.config.DataCache;
import com.u9.ueslive.net.match.bean.MatchBean;
import com.u9.ueslive.net.match.bean.PersonalLiveBean;
import com.u9.ueslive.net.match.bean.ReplayBean;
import com.u9.ueslive.net.match.bean.TypeBean;
import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.core.call.Response;
import com.u9.ueslive.platform.core.event.RyEvent;
import com.u9.ueslive.platform.core.task.ServiceTaskBase;
import com.u9.ueslive.utils.GsonUtil;
import com.u9.ueslive.utils.L;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询赛事直播任务
 */
public class MatchTask extends ServiceTaskBase {

    /**
     * Receives each parsed bean; data is the Bundle packed by MatchCenter's request methods.
     */
    private MatchCenter matchCenter;
    private Bundle data;

    public MatchTask(Constants.Services service, MatchCenter matchCenter, Bundle data) {
        super(service);
        this.matchCenter = matchCenter;
        this.data = data;
    }

    @Override
    protected Map<String, String> buildRequest() {
        L.d("MatchTask.buildRequest()");
        Map<String, String> ret = new HashMap<>();

        // Any service not listed yields an empty parameter map.
        switch (service) {
            case U9_MATCH_MATCH:
                buildMatchRequest(ret);
                break;
            case U9_MATCH_REPLAY:
                buildReplayRequest(ret);
                break;
            case U9_MATCH_PEERSONAL_LIVE:
                buildPersonalLiveRequest(ret);
                break;
            case U9_MATCH_TYPE:
                buildTypeRequest(ret);
                break;
            default:
                break;
        }
        return ret;
    }

    @Override
    protected void onResponse(Response response) {
        L.d("MatchTask.onResponse()");

        // There is no default branch, so other services produce no event.
        switch (service) {
            case U9_MATCH_MATCH:
                onMatchResponse(response);
                break;
            case U9_MATCH_REPLAY:
                onReplayResponse(response);
                break;
            case U9_MATCH_PEERSONAL_LIVE:
                onPersonalLiveResponse(response);
                break;
            case U9_MATCH_TYPE:
                onTypeResponse(response);
                break;
        }


    }

    /**
     * putRequest skips keys missing from the Bundle, so lastdate is sent only when MatchCenter
     * already held a bean for k.
     */
    private void buildMatchRequest(Map<String, String> ret) {
        L.d("MatchTask.buildMatchRequest()");
        putRequest(ret, "cid", data.getString("cid"));
        putRequest(ret, "t", data.getString("t"));
        // k is left out when it equals the literal 推荐. A null k passes this test, and putRequest
        // then drops it.
        if (!TextUtils.equals("推荐", data.getString("k"))) {
            putRequest(ret, "k", data.getString("k"));
        }

        putRequest(ret, "lastdate", data.getString("lastdate"));
    }

    /**
     * Applies the same parameter rules as buildMatchRequest.
     */
    private void buildReplayRequest(Map<String, String> ret) {
        L.d("MatchTask.buildReplayRequest()");
        putRequest(ret, "cid", data.getString("cid"));
        putRequest(ret, "t", data.getString("t"));
        if (!TextUtils.equals("推荐", data.getString("k"))) {
            putRequest(ret, "k", data.getString("k"));
        }

        putRequest(ret, "lastdate", data.getString("lastdate"));
    }

    /**
     * Applies the same parameter rules as buildMatchRequest.
     */
    private void buildPersonalLiveRequest(Map<String, String> ret) {
        L.d("MatchTask.buildPersonalLiveRequest()");
        putRequest(ret, "cid", data.getString("cid"));
        putRequest(ret, "t", data.getString("t"));
        if (!TextUtils.equals("推荐", data.getString("k"))) {
            putRequest(ret, "k", data.getString("k"));
        }

        putRequest(ret, "lastdate", data.getString("lastdate"));
    }


    /**
     * Sends only gid and type, with no lastdate.
     */
    private void buildTypeRequest(Map<String, String> ret) {
        L.d("MatchTask.buildTypeRequest()");

        putRequest(ret, "gid", data.getString("gid"));
        putRequest(ret, "type", data.getString("type"));

    }


    private void onMatchResponse(Response response) {
        L.d("MatchTask.onMatchResponse()");
        System.out.println("比赛数据response1:" + response.toString());
        System.out.println("比赛数据response2:" + response.getData());
        boolean match = false;
        String k = data.getString("k");
        String t = data.getString("t");
        // A t of "0" or "1" means the result is merged into a stored bean; such requests neither
        // read nor write the cache.
        boolean isRefresh = ("0".equals(t) || "1".equals(t));
        // On NET_DISCONNECT or NET_FAULT, a non-merge request swaps in the cached text for k, and
        // the flag makes parseResponse accept it despite the error code.
        if (response.getError() == Constants.ErrorCodes.NET_DISCONNECT
                || response.getError() == Constants.ErrorCodes.NET_FAULT) {
            if (isRefresh != true) {
                // 网络异常时改用缓存数据
                response.setData(DataCache.getInstance().getMatchCache(k));
                match = true;
            }
        }
        // Runs after the cache swap, so a missing cache entry also ends here with a FAILED event.
        if (TextUtils.isEmpty(response.getData())) {
            System.out.println("请求到0：" + response.getData());
            RyEvent.post(new MatchEvent(MatchEvent.EventCode.MATCH, Constants.ErrorCodes.FAILED, "", k));
            return;
        }
        // Short bodies are rejected too; for example "[]" has length 2, so only a FAILED event is
        // posted and nothing is stored.
        if (response.getData().length() < 4) {
            System.out.println("请求到0：" + response.getData());
            RyEvent.post(new MatchEvent(MatchEvent.EventCode.MATCH, Constants.ErrorCodes.FAILED, "", k));
            return;
        }
        MatchBean data = parseResponse(response, MatchBean.class, match);
        // A null bean from a failed parse is ignored by setMatch.
        matchCenter.setMatch(k, data, t);
        // When cached data was used, two events go out: this SUCCESS first, then the final one
        // still carrying the network error.
        if (match == true) {
            RyEvent.post(new MatchEvent(MatchEvent.EventCode.MATCH, Constants.ErrorCodes.SUCCESS, "", k));
        }
        // Only a plain load that stayed SUCCESS after parsing overwrites the cache, so a body that
        // failed to parse is not cached.
        if (isRefresh != true && response.getError() == Constants.ErrorCodes.SUCCESS) {
            // 成功时更新缓存
            DataCache.getInstance().setMatchCache(k, response.getData());
        }
        // Carries NET_DATA_ERROR if parsing failed, since parseResponse rewrites the error.
        RyEvent.post(new MatchEvent(MatchEvent.EventCode.MATCH, response.getError(), response.getErrorMessage(), k));
    }

    /**
     * Follows the same flow as onMatchResponse, but it has no empty or length check; the data goes
     * straight to parseResponse.
     */
    private void onReplayResponse(Response response) {
        L.d("MatchTask.onReplayResponse()");
        boolean match = false;
        String k = data.getString("k");
        String t = data.getString("t");
        boolean isRefresh = ("0".equals(t) || "1".equals(t));
        if (response.getError() == Constants.ErrorCodes.NET_DISCONNECT
                || response.getError() == Constants.ErrorCodes.NET_FAULT) {
            if (isRefresh != true) {
                // 网络异常时改用缓存数据
                response.setData(DataCache.getInstance().getReplayCache(k));
                match = true;
            }
        }
        ReplayBean data = parseResponse(response, ReplayBean.class, match);
        matchCenter.setReplay(k, data, t);
        if (match == true) {
            RyEvent.post(new MatchEvent(MatchEvent.EventCode.REPLAY, Constants.ErrorCodes.SUCCESS, "", k));
        }
        if (isRefresh != true && response.getError() == Constants.ErrorCodes.SUCCESS) {
            // 成功时更新缓存
            DataCache.getInstance().setReplayCache(k, response.getData());
        }
        RyEvent.post(new MatchEvent(MatchEvent.EventCode.REPLAY, response.getError(), response.getErrorMessage(), k));
    }

    /**
     * Follows the same flow as onReplayResponse, using the personal live cache and setter.
     */
    private void onPersonalLiveResponse(Response response) {
        L.d("MatchTask.onPersonalLiveResponse()");

        boolean match = false;
        String k = data.getString("k");
        String t = data.getString("t");
        boolean isRefresh = ("0".equals(t) || "1".equals(t));
        if (response.getError() == Constants.ErrorCodes.NET_DISCONNECT
                || response.getError() == Constants.ErrorCodes.NET_FAULT) {
            if (isRefresh != true) {
                // 网络异常时改用缓存数据
                response.setData(DataCache.getInstance().getPersonalLiveCache(k));
                match = true;
            }
        }
        PersonalLiveBean data = parseResponse(response, PersonalLiveBean.class, match);
        matchCenter.setPersonalLive(k, data, t);
        if (match == true) {
            RyEvent.post(new MatchEvent(MatchEvent.EventCode.PERSONAL_LIVE, Constants.ErrorCodes.SUCCESS, "", k));
        }
        if (isRefresh != true && response.getError() == Constants.ErrorCodes.SUCCESS) {
            // 成功时更新缓存
            DataCache.getInstance().setPersonalLiveCache(k, response.getData());
        }
        RyEvent.post(new MatchEvent(MatchEvent.EventCode.PERSONAL_LIVE, response.getError(), response.getErrorMessage(), k));
    }

    /**
     * Unlike the other handlers, it uses the cache on any network failure and updates it on any
     * SUCCESS, keyed by type alone, not gid.
     */
    private void onTypeResponse(Response response) {
        L.d("MatchTask.onReplayResponse()");
        boolean match = false;

        String type = data.getString("type");
        if (response.getError() == Constants.ErrorCodes.NET_DISCONNECT
                || response.getError() == Constants.ErrorCodes.NET_FAULT) {
            response.setData(DataCache.getInstance().getMatchTagCache(type));
            match = true;
        }
        TypeBean typeBean = parseResponse(response, TypeBean.class, match);
        matchCenter.setTypes(type, typeBean);
        if (match == true) {
            RyEvent.post(new MatchEvent(MatchEvent.EventCode.TYPE, Constants.ErrorCodes.SUCCESS, "", type));
        }
        if (response.getError() == Constants.ErrorCodes.SUCCESS) {
            DataCache.getInstance().setMatchTagCache(type, response.getData());
        }
        RyEvent.post(new MatchEvent(MatchEvent.EventCode.TYPE, response.getError(), response.getErrorMessage(), type));
    }

    /**
     * Only null values are skipped; an empty string is still sent.
     */
    private void putRequest(Map<String, String> ret, String key, String value) {
        if (null == value) {
            return;
        }
        ret.put(key, value);
    }


    /**
     * With isCache false, this overload parses only when the response is SUCCESS.
     */
    private <T> T parseResponse(Response response, Class<T> clazz) {
        return parseResponse(response, clazz, false);
    }

    private <T> T parseResponse(Response response, Class<T> clazz, boolean isCache) {
        Constants.ErrorCodes error = response.getError();
        T data = null;
        // Cached text is parsed even though the response still holds a network error.
        if (isCache || error == Constants.ErrorCodes.SUCCESS) {
            try {
                String jsonData = response.getData();
                //若数组转成对象
                if (null != jsonData && jsonData.startsWith("[")) {
                    jsonData = "{output:" + jsonData + "}";
                }
                data = GsonUtil.parseObjectFromJson(jsonData, clazz);
            } catch (JsonSyntaxException e) {
                L.e(e);
                error = Constants.ErrorCodes.NET_DATA_ERROR;
                response.setErrorMessage("数据格式错误");
            }
        }
        // Writes the error back, so handlers that read response.getError() afterwards see
        // NET_DATA_ERROR after a failed parse.
        response.setError(error);
        return data;
    }
}
