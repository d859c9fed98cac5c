/*
 * Delegates the player live list to the PersonalLiveList singleton. The game type and event
 * setters forward to it, and request() asks it to load the list for FactoryFragment's handler,
 * passing dragType along.
 */
package com.u9.ueslive.protocol;

import com.u9.ueslive.bean.PersonalLiveList;
import com.u9.ueslive.factory.FactoryFragment;

/**
 * 选手-协议
 * 
 */
public class PersonPlayerProtocol implements BaseProtocol {

	/**
	 * Package-private and never assigned in this class, so request() passes null unless code in
	 * the same package sets it.
	 */
	String dragType = null;

	public static PersonPlayerProtocol getInstance() {
		if (null == personProtocol) {
			personProtocol = new PersonPlayerProtocol();
		}
		return personProtocol;
	}

	private static PersonPlayerProtocol personProtocol = null;

	private PersonPlayerProtocol() {

	}

	/**
	 * 设置构造选手列表的基础参数
	 * 
	 * @param type
	 */
	public void setBaseGameType(String type) {
		PersonalLiveList.getInstance().setGameType(type);
	}

	/**
	 * 设置构造选手列表的基础参数
	 * 
	 * @param event
	 */
	public void setBaseGameEvent(String event) {
		PersonalLiveList.getInstance().setGameEvent(event);
	}

	/*
	 * 请求数据
	 */
	@Override
	public void request() {
		// 请求选手直播列表数据
		PersonalLiveList.getInstance().requestPersonalLiveList(FactoryFragment.getInstacne().getHandler(), dragType);
	}
}
