/*
 * Forwards the game type to the MessageList singleton. On request() it asks that singleton to load
 * the message list, replying to the handler held by FactoryFragment. No state is kept here besides
 * the instance itself.
 */
package com.u9.ueslive.protocol;

import com.u9.ueslive.bean.MessageList;
import com.u9.ueslive.factory.FactoryFragment;

/**
 * 消息-协议
 * 
 */
public class MessageProtocol implements BaseProtocol {

	public static MessageProtocol getInstance() {
		if (instance == null) {
			instance = new MessageProtocol();
		}
		return instance;
	}

	private static MessageProtocol instance = null;

	private MessageProtocol() {

	}

	/**
	 * 设置构造消息列表的基础参数 -- 游戏类型
	 * 
	 * @param type
	 */
	public void setBaseGameType(String type) {
		MessageList.getInstance().setGameType(type);
	}

	/*
	 * 请求数据
	 */
	@Override
	public void request() {
		// 请求消息列表数据
		MessageList.getInstance().requestMessageList(FactoryFragment.getInstacne().getHandler());
	}
}
