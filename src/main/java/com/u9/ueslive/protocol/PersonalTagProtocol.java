/*
 * Forwards the game type to the PersonalTagList singleton and has it load the tag list through
 * request(). The load uses the handler held by FactoryFragment, and no other state is kept here.
 */
package com.u9.ueslive.protocol;

import com.u9.ueslive.bean.PersonalTagList;
import com.u9.ueslive.factory.FactoryFragment;

/**
 * 个人中心-标签-关注-协议
 * 
 */
public class PersonalTagProtocol implements BaseProtocol {

	public static PersonalTagProtocol getInstance() {
		if (instance == null) {
			instance = new PersonalTagProtocol();
		}
		return instance;
	}

	private static PersonalTagProtocol instance = null;

	private PersonalTagProtocol() {

	}

	/**
	 * 设置构造标签列表的基础参数 -- 游戏类型
	 * 
	 * @param type
	 */
	public void setBaseGameType(String type) {
		PersonalTagList.getInstance().setGameType(type);
	}

	/*
	 * 请求数据
	 */
	@Override
	public void request() {
		// 请求标签列表数据
		PersonalTagList.getInstance().requestPersonalTagList(FactoryFragment.getInstacne().getHandler());
	}
}
