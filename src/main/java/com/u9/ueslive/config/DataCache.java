/*
 * Session gate in front of UserDefaltData. Each kind of payload has either one boolean flag or a
 * Bundle of flags per caller key. The setter writes the string to preferences only the first time
 * it is called in a process, then raises the flag. The getter returns the stored string only while
 * the flag is still down, and returns null after that. The flags live only in this object, so they
 * start lowered again in each new process. News read markers are stored separately and are not
 * gated.
 */
package com.u9.ueslive.config;

import android.os.Bundle;

/**
 *
 * 缓存控制器
 *  让对应的请求在一个会话期间只发送一次请求，其它时候都是从UserDeafult里读取上次的数据
 */
public class DataCache {
    /**
     * Each flag starts false in a new process and is raised by the first call to its unkeyed
     * setter.
     */
    private boolean isMatchCached = false;
    private boolean isReplayCached = false;
    private boolean isNewsAndEventCached = false;
    private boolean isPersonalLiveCached = false;
    private boolean isPersonalTagCached = false;
    private boolean isGameTypeCached = false;
    private boolean isMessageCached = false;

    /**
     * Each Bundle maps a caller key to true once the keyed setter has written it. Absent keys read
     * as false.
     */
    private Bundle newsCachedBundle = new Bundle(); // 新闻请求只保存是否请求过，UserDeafult里还会按个人信息保存一份
    private Bundle matchCachedBundle = new Bundle();
    private Bundle replayCachedBundle = new Bundle();
    private Bundle personalLiveCachedBundle = new Bundle();
    private Bundle matchTagCachedBundle = new Bundle();

    private static DataCache instance = null;

    // cached key
    private static final String NEWS_CACHE = "news_cache_";
    private static final String NEWS_READ_CACHE = "news_read_cache_";
    private static final String NEWS_READ_VALUE = "1";
    private static final String MRACH_CACHE = "match_cache_";
    private static final String REPLAY_CACHE = "replay_cache_";
    private static final String PERSONAL_LIVE_CACHE = "personal_cache_";
    private static final String MATCH_TAG_CACHE = "match_tag_";

    private DataCache() {}

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static DataCache getInstance() {
        if (instance == null) {
            synchronized (DataCache.class) {
                if (instance == null) {
                    instance = new DataCache();
                }
            }
        }
        return instance;
    }

    /**
     * 缓存消息数据
     */
    public void setMessageCache(String messageData) {
        // Unlike the other kinds, nothing sets isMessageCached. So every call writes, and
        // getMessageCache always returns the stored value.
        if (isMessageCached) {
            return;
        } else {
            UserDefaltData.getInstance().writeString(Contants.MESSAGE_CACHE_KEY, messageData);
        }
    }

    public String getMessageCache() {
        if (isMessageCached) {
            return null;
        } else {
            return UserDefaltData.getInstance().getStringByKey(Contants.MESSAGE_CACHE_KEY);
        }
    }

    /**
     * 缓存赛程数据
     */
    public void setMatchCache(String matchData) {
        // Only the first call in a session writes. Later calls drop their data, so preferences
        // keep the first payload written in the session.
        if (isMatchCached) {
            return;
        } else {
            UserDefaltData.getInstance().writeString(Contants.MATCH_CACHE_KEY, matchData);
            isMatchCached = true;
        }
    }

    /**
     * 获取赛程缓存
     */
    public String getMatchCache() {
        // Before setMatchCache has run, this returns the stored string, or "" when nothing is
        // stored. After it has run, this returns null until the process restarts.
        if (isMatchCached) {
            return null;
        } else {
            return UserDefaltData.getInstance().getStringByKey(Contants.MATCH_CACHE_KEY);
        }
    }

    /**
     * 缓存回放数据
     */
    public void setReplayCache(String replayData) {
        if (isReplayCached) {
            return;
        } else {
            UserDefaltData.getInstance().writeString(Contants.REPLAY_CACHE_KEY, replayData);
            isReplayCached = true;
        }
    }

    /**
     * 获取回放数据缓存
     */
    public String getReplayCache() {
        if (isReplayCached) {
            return null;
        } else {
            return UserDefaltData.getInstance().getStringByKey(Contants.REPLAY_CACHE_KEY);
        }
    }

    /**
     * Follows the same write-once pattern as setMatchCache, under its own flag and key.
     */
    public void setNewsAndEventCache(String data) {
        if (isNewsAndEventCached) {
            return;
        } else {
            UserDefaltData.getInstance().writeString(Contants.NEWS_EVENT_CACHE_KEY, data);
            isNewsAndEventCached = true;
        }
    }

    public String getNewsAndEventCache() {
        if (isNewsAndEventCached) {
            return null;
        } else {
            return UserDefaltData.getInstance().getStringByKey(Contants.NEWS_EVENT_CACHE_KEY);
        }
    }

    /**
     * Follows the same write-once pattern, gated by isPersonalLiveCached.
     */
    public void setPersonalLiveCache(String data) {
        if (isPersonalLiveCached) {
            return;
        } else {
            UserDefaltData.getInstance().writeString(Contants.PERSONAL_LIVE_CACHE_KEY, data);
            isPersonalLiveCached = true;
        }
    }

    public String getPersonalLiveCache() {
        if (isPersonalLiveCached) {
            return null;
        } else {
            return UserDefaltData.getInstance().getStringByKey(Contants.PERSONAL_LIVE_CACHE_KEY);
        }
    }

    /**
     * Follows the same write-once pattern, gated by isPersonalTagCached.
     */
    public void setPersonalTagCache(String data) {
        if (isPersonalTagCached) {
            return;
        } else {
            UserDefaltData.getInstance().writeString(Contants.PERSONAL_TAG_CACHE_KEY, data);
            isPersonalTagCached = true;
        }
    }

    public String getPersonalTagCache() {
        if (isPersonalTagCached) {
            return null;
        } else {
            return UserDefaltData.getInstance().getStringByKey(Contants.PERSONAL_TAG_CACHE_KEY);
        }
    }

    /**
     * Follows the same write-once pattern, gated by isGameTypeCached.
     */
    public void setGameTypeCache(String data) {
        if (isGameTypeCached) {
            return;
        } else {
            UserDefaltData.getInstance().writeString(Contants.GAME_TYPE_CACHE_KEY, data);
            isGameTypeCached = true;
        }
    }

    public String getGameTypeCache() {
        if (isGameTypeCached) {
            return null;
        } else {
            return UserDefaltData.getInstance().getStringByKey(Contants.GAME_TYPE_CACHE_KEY);
        }
    }

    /**
     * Keyed version: each key is gated on its own, so writing key "a" does not block a later first
     * write of key "b".
     */
    public void setNewsCache(String key, String data) {
        if (isNewCached(key)) {
            return;
        } else {
            UserDefaltData.getInstance().writeString(getNewsCacheKey(key), data);
            newsCachedBundle.putBoolean(key, true);
        }
    }

    public String getNewsCache(String key) {
        if (isNewCached(key)) {
            return null;
        } else {
            return UserDefaltData.getInstance().getStringByKey(getNewsCacheKey(key));
        }
    }

    /**
     * getBoolean returns the false default for a key never put, so every key starts out uncached.
     */
    private boolean isNewCached(String key) {
        return newsCachedBundle.getBoolean(key, false);
    }

    /**
     * For example, key "12" is stored under the preference key "news_cache_12".
     */
    private String getNewsCacheKey(String key) {
        return NEWS_CACHE + key;
    }

    /**
     * This overload uses matchCachedBundle and the "match_cache_" prefix. It is independent of the
     * isMatchCached flag and of Contants.MATCH_CACHE_KEY used by the unkeyed version.
     */
    public void setMatchCache(String key, String data) {
        if (isMatchCached(key)) {
            return;
        } else {
            UserDefaltData.getInstance().writeString(getMatchCacheKey(key), data);
            matchCachedBundle.putBoolean(key, true);
        }
    }

    public String getMatchCache(String key) {
        if (isMatchCached(key)) {
            return null;
        } else {
            return UserDefaltData.getInstance().getStringByKey(getMatchCacheKey(key));
        }
    }

    /**
     * Shares its name with the isMatchCached field but reads only the per-key Bundle.
     */
    private boolean isMatchCached(String key) {
        return matchCachedBundle.getBoolean(key, false);
    }

    private String getMatchCacheKey(String key) {
        return MRACH_CACHE + key;
    }

    public void setReplayCache(String key, String data) {
        if (isReplayCached(key)) {
            return;
        } else {
            UserDefaltData.getInstance().writeString(getReplayCacheKey(key), data);
            replayCachedBundle.putBoolean(key, true);
        }
    }

    public String getReplayCache(String key) {
        if (isReplayCached(key)) {
            return null;
        } else {
            return UserDefaltData.getInstance().getStringByKey(getReplayCacheKey(key));
        }
    }

    private boolean isReplayCached(String key) {
        return replayCachedBundle.getBoolean(key, false);
    }

    private String getReplayCacheKey(String key) {
        return REPLAY_CACHE + key;
    }

    /**
     * Follows the keyed write-once pattern, stored under "personal_cache_" plus the key.
     */
    public void setPersonalLiveCache(String key, String data) {
        if (isPersonalLiveCached(key)) {
            return;
        } else {
            UserDefaltData.getInstance().writeString(getPersonalLiveCahceKey(key), data);
            personalLiveCachedBundle.putBoolean(key, true);
        }
    }

    public String getPersonalLiveCache(String key) {
        if (isPersonalLiveCached(key)) {
            return null;
        } else {
            return UserDefaltData.getInstance().getStringByKey(getPersonalLiveCahceKey(key));
        }
    }

    private boolean isPersonalLiveCached(String key) {
        return personalLiveCachedBundle.getBoolean(key, false);
    }

    private String getPersonalLiveCahceKey(String key) {
        return PERSONAL_LIVE_CACHE + key;
    }

    /**
     * Follows the keyed write-once pattern, stored under "match_tag_" plus the key.
     */
    public void setMatchTagCache(String key, String data) {
        if (isMatchTagCached(key)) {
            return;
        } else {
            UserDefaltData.getInstance().writeString(getMatchTagCacheKey(key), data);
            matchTagCachedBundle.putBoolean(key, true);
        }
    }

    public String getMatchTagCache(String key) {
        if (isMatchTagCached(key)) {
            return null;
        } else {
            return UserDefaltData.getInstance().getStringByKey(getMatchTagCacheKey(key));
        }
    }

    private boolean isMatchTagCached(String key) {
        return matchTagCachedBundle.getBoolean(key, false);
    }

    private String getMatchTagCacheKey(String key) {
        return MATCH_TAG_CACHE + key;
    }

    public void setNewsRead(String key) {
        // Not gated: every call rewrites the marker, and it persists across sessions.
        UserDefaltData.getInstance().writeString(getNewsReadKey(key), NEWS_READ_VALUE);
    }

    public boolean isNewsRead(String key) {
        String value = UserDefaltData.getInstance().getStringByKey(getNewsReadKey(key));
        // A key never marked reads as "", which does not equal "1", so the news counts as unread.
        return NEWS_READ_VALUE.equals(value);
    }

    private String getNewsReadKey(String key) {
        return NEWS_READ_CACHE + key;
    }
}
