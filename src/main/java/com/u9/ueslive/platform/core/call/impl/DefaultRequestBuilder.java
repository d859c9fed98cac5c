/*
 * Turns a parameter map into an encrypted Packet and builds the request URI. buildPacket writes
 * the packet id into the map, signs the map, adds the signature to it, then serializes the map and
 * encrypts it with the configured key.
 */
package com.u9.ueslive.platform.core.call.impl;

import com.u9.ueslive.platform.core.call.Packet;
import com.u9.ueslive.platform.core.call.RequestBuilder;
import com.u9.ueslive.platform.core.security.CryptoConfig;
import com.u9.ueslive.platform.core.security.CryptoPolicy;
import com.u9.ueslive.platform.core.security.Signature;
import com.u9.ueslive.platform.core.util.L;
import com.u9.ueslive.platform.core.util.StringUtils;

import java.util.Map;

/**
 * 默认的请求构成器
 */
public final class DefaultRequestBuilder implements RequestBuilder {
	/**
	 * 构建一个数据包，主要如下步骤
	 * 1.生成id
	 * 2.处理签名，在data中加入id参数后，再生成签名
	 * 3.加密，加密data中的键值对序列化数据，并赋给数据包
	 * @param data
	 * @param cryptoPolicy
	 * @return
	 */
	@Override
	public Packet buildPacket(Map<String, String> data,
			CryptoPolicy cryptoPolicy,CryptoConfig cryptoConfig) {
		L.d("DefaultRequestBuilder.buildPacket()");
		// Creating the packet first gives the id that is put into the map as pid before signing,
		// so the signature covers the id; the caller's map is changed in place.
		Packet packet = new Packet();
		//生成id
		data.put(Packet.PROPERTY_ID, String.valueOf(packet.getId()));
		//签名
		String signature = Signature.sign(data, cryptoConfig.getSignatureName(), cryptoConfig.getSignaturePrefix(), cryptoConfig.getSignatureSuffix());
		// The signature is added only after signing, so it is not part of its own input, but it is
		// serialized and encrypted along with the other entries.
		data.put(cryptoConfig.getSignatureName(), signature);
		L.d("signature=%s", signature);
		//加密
		L.d("request=%s", StringUtils.createLinkString(data,false,false));
		
		packet.setData(cryptoPolicy.encrypt(StringUtils.createLinkString(data,false,false),cryptoConfig.getCryptoKey()));
		return packet;
	}
	/**
	 * 生成client到server的uri
	 * @param serverApi
	 * @param serverUrl
	 * @param serverApiSuffix
	 */
	@Override
	public String buildUri(String serverApi,
			String serverUrl,String serverApiSuffix) {
		L.d("DefaultRequestBuilder.buildUri(%s,%s,%s)", serverApi,serverUrl,serverApiSuffix);
		// The parts are joined without adding any separator: base/ + login + .do gives
		// base/login.do.
		return serverUrl + serverApi + serverApiSuffix;
	}
}
