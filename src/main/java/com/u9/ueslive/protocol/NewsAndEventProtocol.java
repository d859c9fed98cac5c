/*
 * Delegates to the NewsAndEventList singleton. setBaseGameType passes the game type to it, and
 * request() asks it to load the news and event list, replying to the handler held by
 * FactoryFragment. This class keeps no state of its own besides the instance.
 */
package com.u9.ueslive.protocol;

import com.u9.ueslive.bean.NewsAndEventList;
import com.u9.ueslive.factory.FactoryFragment;

/**
 * 新闻_events-协议
 * 
 */
public class NewsAndEventProtocol implements BaseProtocol {

	public static NewsAndEventProtocol getInstance() {
		if (instance == null) {
			instance = new NewsAndEventProtocol();
		}
		return instance;
	}

	private static NewsAndEventProtocol instance = null;

	private NewsAndEventProtocol() {

	}

	/**
	 * 设置构造新闻列表的基础参数 -- 游戏类型
	 * 
	 * @param type
	 */
	public void setBaseGameType(String type) {
		NewsAndEventList.getInstance().setGameType(type);
	}

	/*
	 * 请求数据
	 */
	@Override
	public void request() {
		// 请求新闻列表数据
		NewsAndEventList.getInstance().requestNewsAndEventList(FactoryFragment.getInstacne().getHandler());
	}
}
