/*
 * Eager singleton that hands out the NewsCenter and MatchCenter singletons; each getter just
 * forwards to that class's own getInstance.
 */
package com.u9.ueslive.net;

import com.u9.ueslive.net.match.MatchCenter;
import com.u9.ueslive.net.news.NewsCenter;

/**
 * 资讯、赛事数据中心的入口
 */
public class NetPlatform {
    private static final NetPlatform instance = new NetPlatform();

    public static NetPlatform getInstance() {
        return instance;
    }

    public NewsCenter getNewsCenter() {
        return NewsCenter.getInstance();
    }

    public MatchCenter getMatchCenter() {
        return MatchCenter.getInstance();
    }
}
