package com.u9.ueslive.platform.core.call;

import com.u9.ueslive.platform.core.security.CryptoConfig;
import com.u9.ueslive.platform.core.security.CryptoPolicy;

import java.util.Map;

/**
 * 请求构造器 提供构造数据包和uri的功能
 */
public interface RequestBuilder {
	/**
	 * 根据传递的参数构建一个数据包
	 * @param data
	 *            数据包参数
	 * @param cryptoPolicy
	 *            加密算法
	 * @return
	 */
	public Packet buildPacket(Map<String, String> data,
			CryptoPolicy cryptoPolicy,CryptoConfig cryptoConfig); 
	/**
	 * 构造uri，将serverApi
	 * ，serverUrl和serverApiSuffix组合在一起，但在某些加密算法中serverUrl和serverApiSuffix可能和cryptoPolicy
	 * ,cryptoKey有关系，需在加密过程中将其更换掉，再此需考虑，但目前设计的加密算法并没有考虑这一点
	 * 若在某个特定算法中，需要更改，再更改该接口即可
	 * @param serverApi
	 * @param serverUrl
	 * @param serverApiSuffix
	 * @return
	 */
	public String buildUri(String serverApi,
			String serverUrl, String serverApiSuffix);
}
