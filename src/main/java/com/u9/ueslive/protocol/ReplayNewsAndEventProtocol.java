/*
 * Forwards the game type to the ReplayNewsAndEventList singleton. On request() it asks that
 * singleton to load the replay news and event list for the handler held by FactoryFragment.
 * Nothing else is stored here.
 */
package com.u9.ueslive.protocol;

import com.u9.ueslive.bean.ReplayNewsAndEventList;
import com.u9.ueslive.factory.FactoryFragment;

/**
 * 回放-新闻_events-协议
 * 
 */
public class ReplayNewsAndEventProtocol implements BaseProtocol {

	public static ReplayNewsAndEventProtocol getInstance() {
		if (instance == null) {
			instance = new ReplayNewsAndEventProtocol();
		}
		return instance;
	}

	private static ReplayNewsAndEventProtocol instance = null;

	private ReplayNewsAndEventProtocol() {

	}

	/**
	 * 设置构造回放新闻列表的基础参数 -- 游戏类型
	 * 
	 * @param type
	 */
	public void setBaseGameType(String type) {
		ReplayNewsAndEventList.getInstance().setGameType(type);
	}

	/*
	 * 请求数据
	 */
	@Override
	public void request() {
		// 请求回放新闻列表数据
		ReplayNewsAndEventList.getInstance().requestNewsAndEventList(FactoryFragment.getInstacne().getHandler());
	}
}
