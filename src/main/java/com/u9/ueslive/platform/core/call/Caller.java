package com.u9.ueslive.platform.core.call;

import java.util.Map;

/**
 * 通讯模块，通讯接口 提供通讯接口，函数调用规范接口和http参数规范接口 实现类：根据.config参数来确定调用的客户端 在其中引用请求器和响应器 为Callee使用
 *
 */
public interface Caller {
	public static enum CallerTypes{
		DEFAULT,CUSTOM
	}
	
	/**
	 * 接口调用
	 * @param data
	 * @param serverApi
	 * @return
	 */
	public Response call(Map<String, String> data, String serverApi);

	/**
	 * 接口调用
	 * @param data
	 * @param serverApi
	 * @param method
	 * @return
	 */
	public Response call(Map<String, String> data, String serverApi,
			String method);
	
	/**
	 * 获取数据包
	 * @param data
	 * @return
	 */
	public Packet getPacket(Map<String, String> data);
	
	public CallerTypes getType();
}
