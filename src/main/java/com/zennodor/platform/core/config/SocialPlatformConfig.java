/*
 * Holds the app id, key and optional secret for one social platform; the setters return this so
 * calls can be chained, and the two-argument constructor leaves the secret null.
 */
package com.zennodor.platform.core.config;

/**
 * 社会化平台配置信息
 */
public class SocialPlatformConfig {
    private String appId;
    private String appKey;
    private String appSecret;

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

    /**
     * May be null when the two-argument constructor was used, and it has no setter, so it is fixed
     * once the object is built.
     */
    public String getAppSecret() {
        return appSecret;
    }
}
