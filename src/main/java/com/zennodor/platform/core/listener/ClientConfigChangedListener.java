/*
 * Callback notified with the new ClientConfig when client configuration changes.
 */
package com.zennodor.platform.core.listener;

import com.zennodor.platform.core.net.ClientConfig;

/**
 * 客户端配置对象变化回调
 */
public interface ClientConfigChangedListener {
    public void onClientConfigChanged(ClientConfig config);
}
