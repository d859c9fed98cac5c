/*
 * Delegates the replay list to the ReplayList singleton. The game type and event go straight to
 * it, and request() asks it to load the list with FactoryFragment's handler and dragType.
 */
package com.u9.ueslive.protocol;

import com.u9.ueslive.bean.ReplayList;
import com.u9.ueslive.factory.FactoryFragment;

/**
 * 回放-回放-协议
 * 
 */
public class ReplayProtocol implements BaseProtocol {

	/**
	 * Nothing in this class assigns it, so unless same-package code does, every request passes
	 * null as the drag type.
	 */
	String dragType = null;

	public static ReplayProtocol getInstance() {
		if (instance == null) {
			instance = new ReplayProtocol();
		}
		return instance;
	}

	private static ReplayProtocol instance = null;

	private ReplayProtocol() {

	}

	/**
	 * 设置构造回放列表的基础参数
	 * 
	 * @param type
	 */
	public void setBaseGameType(String type) {
		ReplayList.getInstance().setGameType(type);
	}

	/**
	 * 设置构造回放列表的基础参数
	 * 
	 * @param event
	 */
	public void setBaseGameEvent(String event) {
		ReplayList.getInstance().setGameEvent(event);
	}

	/*
	 * 请求数据
	 */
	@Override
	public void request() {
		// 请求回放列表数据
		ReplayList.getInstance().requestReplayList(FactoryFragment.getInstacne().getHandler(), dragType);
	}
}
