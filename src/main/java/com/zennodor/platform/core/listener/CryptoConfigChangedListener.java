/*
 * Callback notified with the new CryptoConfig when encryption settings change.
 */
package com.zennodor.platform.core.listener;

import com.zennodor.platform.core.security.CryptoConfig;

/**
 * 加密/解密配置更改回调
 */
public interface CryptoConfigChangedListener {
    public void onCryptoConfigChanged(CryptoConfig cryptoConfig);
}
