package com.u9.ueslive.protocol;

/**
 * 基础-协议接口
 * 
 */
public interface BaseProtocol {

	/**
	 * 请求数据
	 */
	public void request();

}
