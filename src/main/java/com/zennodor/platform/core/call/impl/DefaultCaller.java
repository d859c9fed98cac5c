/*
 * Sends API calls through a network client: request data is packed into a packet using the current
 * crypto policy and config, and the reply is parsed with those same objects. The constructor
 * passes both configs through the change handlers. The handlers pick a client and a crypto policy
 * by type and register this object as the listener, so later config changes can swap them. For a
 * "get" call, the data moves into an encoded query string and an empty map is packed; any other
 * method packs the data itself.
 */
package com.zennodor.platform.core.call.impl;

import com.zennodor.platform.core.call.Caller;
import com.zennodor.platform.core.call.Packet;
import com.zennodor.platform.core.call.RequestBuilder;
import com.zennodor.platform.core.call.Response;
import com.zennodor.platform.core.call.ResponseParser;
import com.zennodor.platform.core.listener.ClientConfigChangedListener;
import com.zennodor.platform.core.listener.CryptoConfigChangedListener;
import com.zennodor.platform.core.net.Client;
import com.zennodor.platform.core.net.ClientConfig;
import com.zennodor.platform.core.net.ClientFactory;
import com.zennodor.platform.core.net.NetResponse;
import com.zennodor.platform.core.security.CryptoConfig;
import com.zennodor.platform.core.security.CryptoFactory;
import com.zennodor.platform.core.security.CryptoPolicy;
import com.zennodor.platform.core.util.L;
import com.zennodor.platform.core.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class DefaultCaller implements Caller, ClientConfigChangedListener, CryptoConfigChangedListener {
    private static final String LABEL_EQUAL = "=";
    private static final String LABEL_LINK = "&";
    private static final String LABEL_QUESTION = "?";
    private RequestBuilder requestBuilder;
    private ResponseParser responseParser;
    private Client client;
    private ClientConfig clientConfig;
    private CryptoPolicy cryptoPolicy;
    private CryptoConfig cryptoConfig;

    public DefaultCaller(RequestBuilder requestBuilder, ResponseParser responseParser, ClientConfig clientConfig, CryptoConfig cryptoConfig) {
        L.d("DefaultCaller.constructor()");
        this.requestBuilder = requestBuilder;
        this.responseParser = responseParser;
        // Both fields are still null here, so these first calls always create the client and
        // crypto policy and register this object as the listener.
        this.onClientConfigChanged(clientConfig);
        this.onCryptoConfigChanged(cryptoConfig);
    }

    public Response call(Map<String, String> data, String api) {
        L.d("NetManager.call(%s)", api);
        L.d("NetManager.call(%s)", data);
        // Calls made without a method are sent as "post".
        return this.call(data, api, "post");
    }

    @Override
    public Response call(Map<String, String> data, String api, String method) {
        L.d("NetManager.callserverApi(%s)", api);
        L.d("NetManager.calldata(%s)", data);
        String uri = requestBuilder.buildUri(api, clientConfig.getServerUrl(), clientConfig.getServerApiSuffix());
        Packet request;
        if (StringUtils.isEqual(method, "get")) {
            uri = this.buildGetUri(uri, data);
            // The data already travels in the query string, so the packet is built from an empty
            // map.
            request = this.requestBuilder.buildPacket(new HashMap(), cryptoPolicy, cryptoConfig);
        } else {
            request = this.requestBuilder.buildPacket(data, cryptoPolicy, cryptoConfig);
        }
        L.d("NetManager.calldata(%s)", data);
        L.d("NetManager.callrequest(%s)", request);
        L.d("NetManager.calluri(%s)", uri);
        L.d("NetManager.clientConfig.getServerUrl()(%s)", clientConfig.getServerUrl());
        Map<String, String> parameters = new HashMap();
        parameters.put(this.clientConfig.getFormKey(), request.getData());
        if (this.clientConfig != null && this.clientConfig.getExternalRequestData().size() > 0) {
            Map<String, String> externalData = this.clientConfig.getExternalRequestData();
            Iterator keys = externalData.keySet().iterator();

            while (keys.hasNext()) {
                String key = (String) keys.next();
                // Entries with null values are dropped. They are added after the form key entry,
                // so one with the same key replaces the packet data.
                if (externalData.get(key) != null) {
                    parameters.put(key, (String) externalData.get(key));
                }
            }
        }
        // The raw "_secdata" value is added last, so it overrides any external entry with that
        // key. For non-get calls it is also still inside the packed data.
        if (data.containsKey("_secdata")) {
            parameters.put("_secdata", data.get("_secdata"));
        }
        //发送
        NetResponse netResponse = this.client.send(uri, parameters, method);
        // Error code, message and raw data are copied onto a response tied to the sent packet
        // before the parser decodes it.
        Response response = new Response(request);
        response.setError(netResponse.getErrorCode());
        response.setErrorMessage(netResponse.getErrorMessage());
        response.setData(netResponse.getData());
        return this.responseParser.parse(response, this.cryptoPolicy, this.cryptoConfig);
    }

    public CallerTypes getType() {
        return CallerTypes.DEFAULT;
    }

    public void onClientConfigChanged(ClientConfig config) {
        L.d("DefaultCaller.onClientConfigChanged()");
        // A new client is made only on the first call or when the client type differs; a new
        // config of the same type keeps the existing client.
        if (this.clientConfig == null || this.client.getType() != config.getClientType()) {
            this.client = ClientFactory.createClient(config.getClientType());
        }
        // The listener is registered only when the config is a different object, so repeated
        // notifications for the same config do not register it again.
        if (this.clientConfig != config) {
            config.setChangedListener(this);
            this.clientConfig = config;
        }
    }

    public void onCryptoConfigChanged(CryptoConfig config) {
        L.d("DefaultCaller.onCryptoConfigChanged()");
        // A new policy is made only on the first call or when the crypto type differs.
        if (this.cryptoPolicy == null || this.cryptoPolicy.getType() != config.getCryptoType()) {
            this.cryptoPolicy = CryptoFactory.createCryptoPolicy(config.getCryptoType());
        }
        if (this.cryptoConfig != config) {
            config.setChangedListener(this);
            this.cryptoConfig = config;
        }
    }

    private String buildGetUri(String uri, Map<String, String> data) {
        String getUri = uri;
        if (data != null) {
            StringBuilder uriBuilder = new StringBuilder(uri);
            boolean first = true;

            String key;
            for(Iterator keys = data.keySet().iterator(); keys.hasNext(); uriBuilder.append(encodeQueryPart(data.get(key)))) {
                key = (String)keys.next();
                if (first) {
                    first = false;
                    uriBuilder.append("?");
                } else {
                    uriBuilder.append("&");
                }

                uriBuilder.append(encodeQueryPart(key));
                uriBuilder.append("=");
            }

            getUri = uriBuilder.toString();
        }

        return getUri;
    }

    private static String encodeQueryPart(String value) {
        // A null key or value is written as the text "null", so the query holds "k=null".
        if (value == null) {
            return String.valueOf(value);
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    @Override
    public Packet getPacket(Map<String, String> data) {
        // Packs data exactly as a non-get call would, without sending it.
        return this.requestBuilder.buildPacket(data, this.cryptoPolicy, this.cryptoConfig);
    }
}
