/*
 * Looks up the session from RyPlatform's UserCenter on every call, so the token follows the latest
 * login or logout.
 */
package com.u9.ueslive.platform;

import com.u9.ueslive.platform.user.model.Session;

/**
 * 取当前登录会话的令牌（用作Authorization请求头）
 */
public final class UserSessionGet {
    private static final UserSessionGet instance = new UserSessionGet();

    public static UserSessionGet getInstance() {
        return instance;
    }

    private UserSessionGet() {
    }

    /** 已登录时返回会话令牌，否则返回空串 */
    public String getUserSession() {
        Session session = RyPlatform.getInstance().getUserCenter().getSession();
        // A missing session and a session without a token both give the empty string.
        if (session == null || session.getAccessToken() == null) return "";
        return session.getAccessToken();
    }
}
