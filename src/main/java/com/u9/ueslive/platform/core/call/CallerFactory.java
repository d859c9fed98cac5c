/*
 * Builds the Caller used for server calls, wiring a new DefaultRequestBuilder and
 * DefaultResponseParser together with the given client and crypto configs, so each call returns a
 * fresh instance.
 */
package com.u9.ueslive.platform.core.call;

import com.u9.ueslive.platform.core.call.impl.DefaultCaller;
import com.u9.ueslive.platform.core.call.impl.DefaultRequestBuilder;
import com.u9.ueslive.platform.core.call.impl.DefaultResponseParser;
import com.u9.ueslive.platform.core.net.ClientConfig;
import com.u9.ueslive.platform.core.security.CryptoConfig;

/**
 * 通讯模块工厂
 *
 */
public final class CallerFactory {
	/**
	 * 创建请求器
	 * @param type
	 * @param clientConfig
	 * @param cryptoConfig
	 * @return
	 */
	public static Caller createCaller(Caller.CallerTypes type,ClientConfig clientConfig,CryptoConfig cryptoConfig){
		Caller result = null;
		switch(type){
		case DEFAULT:
		default:break;
		}
		
		// Whatever type is passed, a DefaultCaller is built here, because the switch above assigns
		// nothing.
		result = new DefaultCaller(new DefaultRequestBuilder(),new DefaultResponseParser(),clientConfig,cryptoConfig);
		
		return result;
	}
}
