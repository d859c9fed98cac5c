/*
 * Provides one shared instance for the preview feature, built on first use. getInstance checks the
 * field a second time inside a lock on the class, so two threads entering together do not both
 * construct it.
 */
package com.u9.ueslive.protocol;

import com.u9.ueslive.bean.ProspectBean;

/**
 * 前瞻协议
 * 
 */
public class ProspectProtocol implements BaseProtocol{
	
	public static ProspectProtocol getInstance() {
		if (instance == null) {
			synchronized (ProspectProtocol.class) {
				if (instance == null) {
					instance = new ProspectProtocol();
				}
			}
		}
		return instance;
	}

	private static ProspectProtocol instance = null;

	private ProspectProtocol() {
		
	}

	private String matchId;

	/*
	 * 请求数据
	 */
	@Override
	public void request() {
		
	}

	/**
	 * 更新前瞻数据
	 * @param prospectBean
	 */
	public void update(ProspectBean prospectBean) {
	}
	
}
