/*
 * Thin front for the match list. The game type and event setters write straight into the MatchList
 * singleton, and request() asks it to load the list for FactoryFragment's handler.
 */
package com.u9.ueslive.protocol;

import com.u9.ueslive.bean.MatchList;
import com.u9.ueslive.factory.FactoryFragment;

/**
 * 基础赛事-协议
 * 
 */
public class MatchProtocol implements BaseProtocol {

	/**
	 * Passed to MatchList on every request; nothing in this class changes it from null.
	 */
	String dragType = null;

	public static MatchProtocol getInstance() {
		if (instance == null) {
			instance = new MatchProtocol();
		}
		return instance;
	}

	private static MatchProtocol instance = null;

	private MatchProtocol() {

	}

	/**
	 * 设置构造赛事列表的基础参数 -- 游戏类型
	 * 
	 * @param type
	 */
	public void setBaseGameType(String type) {
		MatchList.getInstance().setGameType(type);
	}

	/**
	 * 设置构造赛事列表的基础参数 -- 赛事类型
	 * 
	 * @param event
	 */
	public void setBaseGameEvent(String event) {
		MatchList.getInstance().setGameEvent(event);
	}

	/*
	 * 请求数据
	 */
	@Override
	public void request() {
		// 请求赛事列表数据
		MatchList.getInstance().requestMatchList(FactoryFragment.getInstacne().getHandler(), dragType);
	}
}
