/*
 * Process-wide settings object, created eagerly and shared through getDefault. It bundles the
 * network client settings, two request crypto policies, the password hashing policy and the
 * database name. Everything is fixed at construction except the Context, which must be set through
 * setContext before isDebug can report anything but false.
 */
package com.u9.ueslive.platform;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.u9.ueslive.platform.core.call.Caller;
import com.u9.ueslive.platform.core.config.SocialPlatformConfig;
import com.u9.ueslive.platform.core.net.Client;
import com.u9.ueslive.platform.core.net.ClientConfig;
import com.u9.ueslive.platform.core.security.CryptoConfig;
import com.u9.ueslive.platform.core.security.CryptoPolicy;
import com.u9.ueslive.platform.core.security.PwdCryptoConfig;

/**
 * 平台配置（通讯、加密、数据库、社交平台）
 */
public final class Configuration {
    private static final String DATABASE_NAME = "ryplatform.db";
    private static final String SIGNATURE_NAME = "sign";

    private static final Configuration defaultConfig = new Configuration();

    private Context context;
    /**
     * HTTP client with an empty API suffix and "data" as the form field name.
     */
    private final ClientConfig clientConfig = new ClientConfig(Client.ClientTypes.HTTP, "", "data");
    /** 提交数据加密 */
    private final CryptoConfig cryptoConfig =
            new CryptoConfig(CryptoPolicy.CryptoTypes.BASE64, null, SIGNATURE_NAME, "", "");
    /** 查询数据不加密，只签名 */
    private final CryptoConfig noneCryptoConfig =
            new CryptoConfig(CryptoPolicy.CryptoTypes.NONE, null, SIGNATURE_NAME, "", "");
    /**
     * The password policy is passed as the ordinal of CryptoTypes.MD5, so reordering that enum
     * changes which type this selects.
     */
    private final PwdCryptoConfig pwdCryptoConfig =
            new PwdCryptoConfig(CryptoPolicy.CryptoTypes.MD5.ordinal(), "", null);

    public static Configuration getDefault() {
        return defaultConfig;
    }

    private Configuration() {
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /** 应用是否以debuggable方式构建 */
    public boolean isDebug() {
        // Reads FLAG_DEBUGGABLE from the application info; with no Context set it returns false
        // instead of throwing.
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public String getDatabaseName() {
        return DATABASE_NAME;
    }

    public Caller.CallerTypes getCallerType() {
        // Always DEFAULT; no setting here changes it.
        return Caller.CallerTypes.DEFAULT;
    }

    public ClientConfig getClientConfig() {
        return clientConfig;
    }

    public CryptoConfig getCryptoConfig() {
        return cryptoConfig;
    }

    public CryptoConfig getNoneCryptoConfig() {
        return noneCryptoConfig;
    }

    public PwdCryptoConfig getPwdCryptoConfig() {
        return pwdCryptoConfig;
    }

    /** 社交平台的应用信息由友盟配置，这里不另设 */
    public SocialPlatformConfig getQqConfig() {
        // All three social platform getters return null, so callers must handle a missing config.
        return null;
    }

    public SocialPlatformConfig getWxConfig() {
        return null;
    }

    public SocialPlatformConfig getSinaConfig() {
        return null;
    }
}
