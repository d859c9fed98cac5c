/*
 * Holds the match module's in-memory results and sends its queries. Each request method packs its
 * arguments into a Bundle and submits a MatchTask as a GET through the stored TaskController and
 * Caller. MatchTask later hands parsed beans back through the setters. Results live in per-kind
 * maps keyed by k, or by type for categories. The stored bean's refresh mark for t is sent as
 * lastdate on the next request for the same k. init must run before any request, because
 * submitService reads the TaskController and Caller that init sets up.
 */
package com.u9.ueslive.net.match;

import android.content.Context;
import android.os.Bundle;

import com.u9.ueslive.bean.SaishiNewBean;
import com.u9.ueslive.net.match.bean.MatchBean;
import com.u9.ueslive.net.match.bean.PersonalLiveBean;
import com.u9.ueslive.net.match.bean.ReplayBean;
import com.u9.ueslive.net.match.bean.TypeBean;
import com.u9.ueslive.platform.Configuration;
import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.core.call.Caller;
import com.u9.ueslive.platform.core.call.CallerFactory;
import com.u9.ueslive.platform.core.task.ServiceTaskBase;
import com.u9.ueslive.platform.core.task.TaskController;
import com.u9.ueslive.utils.L;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 赛事信息模块
 * <p>
 * 获取赛事信息
 * 获取赛事录像
 * 获取个人直播
 * 获取赛事分类
 */
public class MatchCenter {

    /**
     * Created by the first getInstance call and then returned to every later caller.
     */
    private static MatchCenter singletonInstance;

    private WeakReference<Context> context;
    private WeakReference<TaskController> taskController;
    private WeakReference<Configuration> config;
    private Caller caller;
    private boolean isInitialized;

    /**
     * Results per k, created by the first setMatch call; until then it is null and getMatch
     * returns null.
     */
    private Map<String, MatchBean> match;

    private Map<String, ReplayBean> replay;

    private Map<String, PersonalLiveBean> personalLive;

    /**
     * Category results per type value; setTypes always replaces an entry and never merges.
     */
    private Map<String, TypeBean> types;
    private Map<String, SaishiNewBean> saishiNewBeanMap;


    /**
     * The lock is taken only while the instance is still null. The second check stops two threads
     * that both saw null from each creating an instance.
     */
    public static MatchCenter getInstance() {
        if (null == singletonInstance) {
            synchronized (MatchCenter.class) {
                if (null == singletonInstance) {
                    singletonInstance = new MatchCenter();
                }
            }
        }
        return singletonInstance;
    }

    private MatchCenter() {
    }

    public void init(TaskController taskController, Context context, Configuration config) {
        L.d("MatchCenter.init()");
        // A repeated init returns before the null check, so only the first call's arguments ever
        // count.
        if (isInitialized) {
            return;
        }
        if (null == taskController || null == context || null == config) {
            throw new NullPointerException("taskController or context or config is null");
        }
        // Only weak references are kept, so the TaskController must stay strongly held elsewhere
        // for submitService to reach it.
        this.context = new WeakReference<>(context);
        this.taskController = new WeakReference<>(taskController);
        this.config = new WeakReference<>(config);
        // Builds the Caller from the config's caller type and client settings; requests use it
        // until onCallerChanged replaces it.
        onCallerChanged(CallerFactory.createCaller(config.getCallerType(), config.getClientConfig(), config.getNoneCryptoConfig()));
        isInitialized = true;
    }

    /**
     * Swaps the Caller passed on by later submitService and submitPostService calls; the
     * comparison is by reference only.
     */
    public void onCallerChanged(Caller caller) {
        if (this.caller != caller) {
            this.caller = caller;
        }
    }

    /**
     * 获取赛事信息
     * 已有数据时带上 lastdate 刷新标记
     */
    public void requestMatch(String k, String map, String t) {
        L.d("MatchCenter.requestMatch");
        // MatchTask reads the keys cid, k and t back from this Bundle, both when building the
        // query and when storing the result.
        Bundle data = new Bundle();
        data.putString("cid", map);
        data.putString("k", k);
        data.putString("t", t);
        // 取已有数据的刷新标记
        MatchBean tmp = getMatch(k);
        if (tmp != null) {
            data.putString("lastdate", tmp.getRefreshMark(t));
        }
        // The same Bundle travels with the task, so the k and t given here decide where setMatch
        // stores the answer.
        submitService(new MatchTask(Constants.Services.U9_MATCH_MATCH, this, data));
    }

    /**
     * Packs the Bundle the same way as requestMatch, but takes the lastdate mark from the stored
     * replay bean for k.
     */
    public void requestReplay(String k, String map, String t) {
        L.d("MatchCenter.requestReplay");
        Bundle data = new Bundle();
        data.putString("cid", map);
        data.putString("k", k);
        data.putString("t", t);
        ReplayBean tmp = getReplay(k);
        if (tmp != null) {
            data.putString("lastdate", tmp.getRefreshMark(t));
        }
        submitService(new MatchTask(Constants.Services.U9_MATCH_REPLAY, this, data));
    }

    /**
     * Packs the Bundle the same way as requestMatch, taking lastdate from the stored personal live
     * bean for k.
     */
    public void requestPersonalLive(String k, String map, String t) {
        L.d("MatchCenter.requestPersonalLive");
        Bundle data = new Bundle();
        data.putString("cid", map);
        data.putString("k", k);
        data.putString("t", t);
        PersonalLiveBean tmp = getPersonalLive(k);
        if (tmp != null) {
            data.putString("lastdate", tmp.getRefreshMark(t));
        }
        submitService(new MatchTask(Constants.Services.U9_MATCH_PEERSONAL_LIVE, this, data));
    }

    /**
     * No lastdate is sent for categories, and the result is stored under type, not gameType.
     */
    public void requestTypes(String type, String gameType) {
        L.d("MatchCenter.requestTypes:" + type + ":gameType:" + gameType);
        Bundle data = new Bundle();
        data.putString("gid", gameType);
        data.putString("type", type);
        submitService(new MatchTask(Constants.Services.U9_MATCH_TYPE, this, data));
    }

    /**
     * Forces GET on the task and submits it with the current Caller. Before init, taskController
     * is still null.
     */
    public void submitService(ServiceTaskBase task) {
        L.d("MatchCenter.submit");
        task.setHttpMethod("get");
        taskController.get().submitService(task, caller);
    }

    /**
     * Works like submitService but forces POST.
     */
    public void submitPostService(ServiceTaskBase task) {
        L.d("MatchCenter.submit");
        task.setHttpMethod("post");
        taskController.get().submitService(task, caller);
    }

    /**
     * Returns null when no match result was ever set or none is stored for code.
     */
    public MatchBean getMatch(String code) {

        if (null == match) {
            return null;
        }
        MatchBean replay = match.get(code);

        return replay;
    }

    /**
     * Null input is ignored, so a failed parse leaves the stored bean unchanged. Example: with a
     * bean already stored for code, t "1" calls raw.pushFront(beanInput), t "0" calls
     * raw.pushBack(beanInput), and any other t, null included, replaces the entry.
     */
    public void setMatch(String code, MatchBean beanInput, String t) {

        if (null == beanInput) {
            return;
        }
        if (null == match) {
            match = new HashMap<>();
        }
        MatchBean raw = match.get(code);
        // updateBean runs only when beanInput itself becomes the stored entry; on a merge only
        // pushFront or pushBack is called on the existing bean.
        if ("1".equals(t)) {
            if (null != raw) {
                raw.pushFront(beanInput);
            } else if (null != beanInput) {
                beanInput.updateBean();
                match.put(code, beanInput);
            }
        } else if ("0".equals(t)) {
            if (null != raw) {
                raw.pushBack(beanInput);
            } else if (null != beanInput) {
                beanInput.updateBean();
                match.put(code, beanInput);
            }
        } else {
            if (null != beanInput) {
                beanInput.updateBean();
                match.put(code, beanInput);
            }
        }

    }

    public ReplayBean getReplay(String code) {

        if (null == replay) {
            return null;
        }
        ReplayBean replayBean = replay.get(code);

        return replayBean;
    }

    /**
     * Applies the same t-based merge rules as setMatch to the replay map.
     */
    public void setReplay(String code, ReplayBean beanInput, String t) {

        if (null == beanInput) {
            return;
        }
        if (null == replay) {
            replay = new HashMap<>();
        }
        ReplayBean raw = replay.get(code);
        if ("1".equals(t)) {
            if (null != raw) {
                raw.pushFront(beanInput);
            } else if (null != beanInput) {
                beanInput.updateBean();
                replay.put(code, beanInput);
            }
        } else if ("0".equals(t)) {
            if (null != raw) {
                raw.pushBack(beanInput);
            } else if (null != beanInput) {
                beanInput.updateBean();
                replay.put(code, beanInput);
            }
        } else {
            if (null != beanInput) {
                beanInput.updateBean();
                replay.put(code, beanInput);
            }
        }

    }

    public PersonalLiveBean getPersonalLive(String code) {

        if (null == personalLive) {
            return null;
        }
        PersonalLiveBean beanOuput = personalLive.get(code);

        return beanOuput;
    }

    /**
     * Applies the same t-based merge rules as setMatch to the personal live map.
     */
    public void setPersonalLive(String code, PersonalLiveBean beanInput, String t) {

        if (null == beanInput) {
            return;
        }
        if (null == personalLive) {
            personalLive = new HashMap<>();
        }
        PersonalLiveBean raw = personalLive.get(code);

        if ("1".equals(t)) {
            if (null != raw) {
                raw.pushFront(beanInput);
            } else if (null != beanInput) {
                beanInput.updateBean();
                personalLive.put(code, beanInput);
            }
        } else if ("0".equals(t)) {
            if (null != raw) {
                raw.pushBack(beanInput);
            } else if (null != beanInput) {
                beanInput.updateBean();
                personalLive.put(code, beanInput);
            }
        } else {
            if (null != beanInput) {
                beanInput.updateBean();
                personalLive.put(code, beanInput);
            }
        }
    }


    /**
     * Keyed by the type value that requestTypes sent.
     */
    public TypeBean getTypes(String code) {

        if (null == types) {
            return null;
        }
        TypeBean beanOuput = types.get(code);

        return beanOuput;
    }

    /**
     * Unlike the other setters, it takes no t, so a non-null bean always overwrites the entry for
     * code.
     */
    public void setTypes(String code, TypeBean beanInput) {

        if (null == beanInput) {
            return;
        }
        if (null == types) {
            types = new HashMap<>();
        }
        types.put(code, beanInput);
    }

    public static void initDatabase() {
    }
}
