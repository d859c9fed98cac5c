/*
 * Sends API calls to a server: call builds the URI from the API name and client config, wraps the
 * data into a packet through the request builder with the current crypto policy, sends it through
 * a network client, then hands the result to the response parser. The instance registers itself as
 * listener on both configs, so a config change replaces the client or crypto policy when its type
 * differs. The constructor runs both change handlers, which set the client, configs and policy
 * that call depends on.
 */
package com.u9.ueslive.platform.core.call.impl;

import com.u9.ueslive.platform.core.call.Caller;
import com.u9.ueslive.platform.core.call.Packet;
import com.u9.ueslive.platform.core.call.RequestBuilder;
import com.u9.ueslive.platform.core.call.Response;
import com.u9.ueslive.platform.core.call.ResponseParser;
import com.u9.ueslive.platform.core.listener.ClientConfigChangedListener;
import com.u9.ueslive.platform.core.listener.CryptoConfigChangedListener;
import com.u9.ueslive.platform.core.net.Client;
import com.u9.ueslive.platform.core.net.ClientConfig;
import com.u9.ueslive.platform.core.net.ClientFactory;
import com.u9.ueslive.platform.core.net.NetResponse;
import com.u9.ueslive.platform.core.security.CryptoConfig;
import com.u9.ueslive.platform.core.security.CryptoFactory;
import com.u9.ueslive.platform.core.security.CryptoPolicy;
import com.u9.ueslive.platform.core.util.L;
import com.u9.ueslive.platform.core.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 默认的请求器
 */
public final class DefaultCaller implements Caller,
		ClientConfigChangedListener, CryptoConfigChangedListener {
	/**
	 * Separators used by buildGetUri to form the query string.
	 */
	private static final String LABEL_QUESTION = "?";
	private static final String LABEL_EQUAL = "=";
	private static final String LABEL_LINK = "&";
	/** 客户端配置实例 */
	private ClientConfig clientConfig;
	/** 加密配置实例 */
	private CryptoConfig cryptoConfig;
	/** 响应处理器 */
	private ResponseParser responseParser;
	/** 请求封包处理器 */
	private RequestBuilder requestBuilder;

	/** 服务器通讯客户端 */
	private Client client;

	/** 加密处理算法 */
	private CryptoPolicy cryptoPolicy;

	/**
	 * Since clientConfig and cryptoPolicy are still null here, both handlers below always create a
	 * fresh client and crypto policy and register this instance on both configs.
	 */
	public DefaultCaller(RequestBuilder requestBuilder,
			ResponseParser responseParser, ClientConfig clientConfig,
			CryptoConfig cryptoConfig) {
		super();
		L.d("DefaultCaller.constructor()");
		this.requestBuilder = requestBuilder;
		this.responseParser = responseParser;
		onClientConfigChanged(clientConfig);
		onCryptoConfigChanged(cryptoConfig);
	}

	/**
	 * 接口调用
	 * 
	 * @param data
	 * @param serverApi
	 * @return
	 */
	@Override
	public Response call(Map<String, String> data, String serverApi) {
		/*
		 * 常用的通讯入口函数，默认通讯方式为post
		 */
		L.d("NetManager.call(%s)", serverApi);
		L.d("NetManager.call(%s)", data);
		// The two-argument form always uses "post".
		return call(data, serverApi, "post");
	}

	/**
	 * 接口调用
	 * 
	 * @param data
	 * @param serverApi
	 * @param method
	 * @return
	 */
	@Override
	public Response call(Map<String, String> data, String serverApi,
			String method) {
		/*
		 * 本接口是通讯的调度调用，在call中调用，或指定了请求方式
		 */
		L.d("NetManager.callserverApi(%s)", serverApi);
		L.d("NetManager.calldata(%s)", data);
		
		String uri = requestBuilder.buildUri(serverApi,
				clientConfig.getServerUrl(), clientConfig.getServerApiSuffix());
		
		Packet request;
		// Matching "get" moves the data into the query string and builds the packet from an empty
		// map; any other method puts the data in the packet. Example: get with {a: "x y"} gives
		// uri "...?a=x+y" and an empty packet.
		if(StringUtils.isEqual(method, "get")){
			// get请求的参数放在uri中，封包使用空参数
			uri = buildGetUri(uri,data);
			request = requestBuilder.buildPacket(new HashMap<String, String>(), cryptoPolicy, cryptoConfig);
		}else{
			request = requestBuilder.buildPacket(data, cryptoPolicy, cryptoConfig);
		}

		
        L.d("NetManager.calldata(%s)", data);
		L.d("NetManager.callrequest(%s)", request);
		L.d("NetManager.calluri(%s)", uri);
		L.d("NetManager.clientConfig.getServerUrl()(%s)",
				clientConfig.getServerUrl());
		// The form body carries the packet data under the configured form key; external request
		// data from the config is merged after it, skipping null values, so an external entry with
		// the same key replaces the packet data.
		Map<String, String> dataEx = new HashMap<String, String>();
		dataEx.put(clientConfig.getFormKey(), request.getData());
		// 添加扩展数据
		if (clientConfig != null
				&& clientConfig.getExternalRequestData().size() > 0) {
			Map<String, String> tmp = clientConfig.getExternalRequestData();
			for (String key : tmp.keySet()) {
				if (tmp.get(key) != null) {
					dataEx.put(key, tmp.get(key));
				}
			}
		}
		// "_secdata" from the caller's map is also sent as its own form field, for get as well as
		// other methods.
		if(data.containsKey("_secdata")){
			dataEx.put("_secdata", data.get("_secdata"));
		}

		NetResponse netResponse = client.send(uri, dataEx, method);
		// The response wraps the request packet and copies error code, message and raw data from
		// the network response before the parser applies the crypto policy.
		Response response = new Response(request);
		response.setError(netResponse.getErrorCode());
		response.setErrorMessage(netResponse.getErrorMessage());
		response.setData(netResponse.getData());
		L.d("NetManager.response1(%s)", response.getData());
		L.d("NetManager.response2(%s)", netResponse.getErrorCode());
		L.d("NetManager.response3(%s)", netResponse.getErrorMessage());
		return responseParser.parse(response, cryptoPolicy,cryptoConfig);
	}
	
	@Override
	public CallerTypes getType() {
		return CallerTypes.DEFAULT;
	}

	@Override
	public void onClientConfigChanged(ClientConfig config) {
		/*
		 * 发现config没有借口，可以在此设置一些标记，标记某些参数，若有标记项改变，则删除并重新创建客户端
		 * 就目前设计的默认客户端选择标准来说不用设定
		 */
		L.d("DefaultCaller.onClientConfigChanged()");
		/* 启用配置,若没有使用之前的配置 */
		if (clientConfig == null
				|| client.getType() != config.getClientType()) {
			// A new client is made only when no config was held yet or the client type differs;
			// otherwise the existing client is kept.
			client = ClientFactory.createClient(config.getClientType());
		}
		// Registration happens only for a different config object, so a repeated notification with
		// the same instance does nothing further.
		if (this.clientConfig != config) {
			config.setChangedListener(this);
			this.clientConfig = config;
		}
	}

	@Override
	public void onCryptoConfigChanged(CryptoConfig cryptoConfig) {
		/*
		 * 若CryptoType改变，生成新的CryptoPolicy实例
		 */
		L.d("DefaultCaller.onCryptoConfigChanged()");
		// Same rule as for the client: the policy is replaced only when missing or its type
		// differs from the config's crypto type.
		if (cryptoPolicy == null
				|| cryptoPolicy.getType() != cryptoConfig.getCryptoType()) {
			cryptoPolicy = CryptoFactory.createCryptoPolicy(cryptoConfig
					.getCryptoType());
		}
		if (this.cryptoConfig != cryptoConfig) {
			cryptoConfig.setChangedListener(this);
			this.cryptoConfig = cryptoConfig;
		}
	}
	
	/**
	 * "?" goes before the first key and "&" before each later one; keys are appended as is and
	 * values URL-encoded. Null or empty data leaves the uri unchanged.
	 */
	private String buildGetUri(String uri,Map<String,String> data){
		if(data != null){
			StringBuilder builder = new StringBuilder(uri);
			boolean hasFirstKey = false;
			for(String key:data.keySet()){
				if(!hasFirstKey){
					builder.append(LABEL_QUESTION);
					hasFirstKey = true;
				}else{
					builder.append(LABEL_LINK);
				}
				
				builder.append(key);
				builder.append(LABEL_EQUAL);
				builder.append(encodeValue(data.get(key)));
			}
			
			return builder.toString();
		}
		
		return uri;
	}

	/**
	 * A null value returns null, which StringBuilder appends as the text "null"; on encoding
	 * failure the raw value is used.
	 */
	private static String encodeValue(String value) {
		if (value == null) {
			return null;
		}
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

    @Override
    public Packet getPacket(Map<String, String> data) {
        // Builds the packet with the current crypto policy and config without sending anything.
        return requestBuilder.buildPacket(data, cryptoPolicy, cryptoConfig);
    }
}
