/*
 * Immutable client settings plus one mutable map of extra request data. The server URL is not
 * stored but read from Contants.SERVER on each call, so it follows any change to that value.
 */
package com.u9.ueslive.platform.core.net;

import com.u9.ueslive.config.Contants;
import com.u9.ueslive.platform.core.listener.ClientConfigChangedListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 客户端配置：服务器地址取自应用设置 Contants.SERVER
 */
public final class ClientConfig {
    private final Client.ClientTypes clientType;
    private final String serverApiSuffix;
    private final String formKey;
    /**
     * Returned directly, so callers add entries to this shared map rather than to a copy.
     */
    private final Map<String, String> externalRequestData = new HashMap<String, String>();
    private ClientConfigChangedListener changedListener;

    /**
     * @param formKey 加密数据包所在的表单字段名
     */
    public ClientConfig(Client.ClientTypes clientType, String serverApiSuffix, String formKey) {
        this.clientType = clientType;
        this.serverApiSuffix = serverApiSuffix;
        this.formKey = formKey;
    }

    public Client.ClientTypes getClientType() {
        return clientType;
    }

    public String getServerUrl() {
        return Contants.SERVER;
    }

    public String getServerApiSuffix() {
        // Configuration passes an empty suffix.
        return serverApiSuffix;
    }

    public String getFormKey() {
        return formKey;
    }

    /** 每次请求附加的表单数据 */
    public Map<String, String> getExternalRequestData() {
        return externalRequestData;
    }

    public void setChangedListener(ClientConfigChangedListener changedListener) {
        this.changedListener = changedListener;
    }
}
