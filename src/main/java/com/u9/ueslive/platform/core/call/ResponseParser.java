package com.u9.ueslive.platform.core.call;

import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.core.security.CryptoConfig;
import com.u9.ueslive.platform.core.security.CryptoPolicy;

/**
 * 响应解析器
 *
 */
public interface ResponseParser {
	/**
	 * 解析请求响应
	 * @param data
	 * @param cryptoPolicy
	 * @return
	 */
	public Response parse(Response data, CryptoPolicy cryptoPolicy,CryptoConfig cryptoConfig);
	
	/**
	 * 标准文档中规定每个服务器端错误需要翻译成客户端错误，
	 * 且有固定的关联位置，该关联其实并不是很合适，但我们还是要留着，就放在此处
	 * 客户端错误是有限的，大多数是固定的，需要灵活定制的只有服务器端的错误
	 * @param error
	 * @return
	 */
	public Constants.ErrorCodes serverError2Local(int error);
}
