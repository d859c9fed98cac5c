package com.u9.ueslive.platform.core.listener;

import com.u9.ueslive.platform.core.net.ClientConfig;

/**
 * 客户端设置变更事件。
 */
public interface ClientConfigChangedListener {
    /**
     * 客户端设置配置变更事件。
     *
     * @param newConfig 新配置。
     */
    void onClientConfigChanged(ClientConfig newConfig);
}
