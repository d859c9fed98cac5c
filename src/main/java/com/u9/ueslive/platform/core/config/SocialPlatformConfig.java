/*
 * Holds the app id, key and secret used for one social platform. The id and key can be changed
 * later through setters that return this, so calls can be chained, but the secret can only be
 * given to the three-argument constructor.
 */
package com.u9.ueslive.platform.core.config;

/**
 * 社交平台配置对象。
 */
public class SocialPlatformConfig {

    /**
     * 平台AppId。
     */
    private String appId;

    /**
     * 平台AppKey。
     */
    private String appKey;

    /**
     * 平台AppSecret。
     */
    private String appSecret;

    /**
     * Leaves the secret null for platforms that need only an id and a key.
     */
    public SocialPlatformConfig(String appId, String appKey) {
        this(appId, appKey, null);
    }

    public SocialPlatformConfig(String appId, String appKey, String appSecret) {
        this.appId = appId;
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    public String getAppId() {
        return appId;
    }

    public SocialPlatformConfig setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public String getAppKey() {
        return appKey;
    }

    public SocialPlatformConfig setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public String getAppSecret() {
        return appSecret;
    }
}
