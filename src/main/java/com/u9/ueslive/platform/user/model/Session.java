/*
 * Login session kept in a private SharedPreferences file: who is logged in, on which platform, the
 * tokens, and when the access token was obtained with how long it lasts. isValid checks the token
 * against that window, and save, restore and clearSavedSession move the session to and from
 * storage.
 */
package com.u9.ueslive.platform.user.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.core.util.StringUtils;

/**
 * 用户会话：令牌与有效期，保存在SharedPreferences
 */
public class Session {
    /**
     * Name of the preferences file; clearSavedSession wipes every key in it.
     */
    private static final String PREFS = "ry_session";

    private String userId;
    private String userName;
    private Constants.UserPlatforms platform;
    /** 有效期（秒），小于0表示不过期 */
    private long expires;
    private String accessToken;
    private String platformToken;
    private String unionid;
    /** 令牌取得的时间（毫秒） */
    private long loginTime;

    public Session(String userId, String userName, Constants.UserPlatforms platform, long expires,
                   String accessToken, String platformToken, long loginTime) {
        this.userId = userId;
        this.userName = userName;
        this.platform = platform;
        this.expires = expires;
        this.accessToken = accessToken;
        this.platformToken = platformToken;
        // A zero or negative time is replaced by now, so a restored session missing loginTime,
        // which defaults to 0, starts its window at restore time.
        this.loginTime = loginTime > 0 ? loginTime : System.currentTimeMillis();
    }

    public boolean isValid() {
        // For example loginTime 1,000,000 ms and expires 3600 s give validity until 4,600,000 ms.
        // An expires of 0 is expired at once, and an empty token is never valid.
        return !StringUtils.isNullOrEmpty(accessToken)
                && (expires < 0 || System.currentTimeMillis() < loginTime + expires * 1000);
    }

    public void save(Context context) {
        // The platform is stored by ordinal, so reordering UserPlatforms changes what restore
        // reads back, and a null platform throws NullPointerException. unionid is not among the
        // stored keys. apply() writes in the background.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("userId", userId).putString("userName", userName)
                .putInt("platform", platform.ordinal()).putLong("expires", expires)
                .putString("accessToken", accessToken).putString("platformToken", platformToken)
                .putLong("loginTime", loginTime).apply();
    }

    /** 读取保存的会话，没有时返回null */
    public static Session restore(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // The platform key marks whether a session was ever saved.
        if (!sp.contains("platform")) return null;
        return new Session(sp.getString("userId", null), sp.getString("userName", null),
                Constants.UserPlatforms.values()[sp.getInt("platform", 0)], sp.getLong("expires", 0),
                sp.getString("accessToken", null), sp.getString("platformToken", null), sp.getLong("loginTime", 0));
    }

    public static void clearSavedSession(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply();
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public Constants.UserPlatforms getPlatform() {
        return platform;
    }

    public void setExpires(long expires) {
        this.expires = expires;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /** 设置新令牌，有效期从此刻算起 */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        // Restarts the expiry window; expires itself is left unchanged.
        this.loginTime = System.currentTimeMillis();
    }

    public String getPlatformToken() {
        return platformToken;
    }

    public void setPlatformToken(String platformToken) {
        this.platformToken = platformToken;
    }

    public String getUnionid() {
        return unionid;
    }
}
