package com.u9.ueslive.platform.core.listener;

import com.u9.ueslive.platform.core.security.CryptoConfig;

/**
 * 加密配置变更事件。
 */
public interface CryptoConfigChangedListener {
    /**
     * 加密配置变更事件。
     *
     * @param cryptoConfig 加密配置对象。
     */
    void onCryptoConfigChanged(CryptoConfig cryptoConfig);
}
