/*
 * Keeps the basic guessing list for one match. request() sends the match id and, for a logged-in
 * user, the user id to the API with a Handler. The reply goes to update(), which replaces the
 * cached list. updateByBet() lets a placed bet patch a single entry of that list without reloading
 * it.
 */
package com.u9.ueslive.protocol;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.u9.ueslive.app.U9Application;
import com.u9.ueslive.bean.LotteryBean;
import com.u9.ueslive.bean.LotteryData;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.utils.NetUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 基础竞猜协议
 * 
 */
public class LotteryProtocol implements BaseProtocol{
	
	public static LotteryProtocol getInstance() {
		if (instance == null) {
			instance = new LotteryProtocol();
		}
		return instance;
	}

	private static LotteryProtocol instance = null;

	private LotteryProtocol() {
		
	}

	private List<LotteryData> lotteries;
	
	private String matchId;
	private String userId;
	
	private Handler handler;
	
	/*
	 * 请求数据
	 */
	@Override
	public void request() {
		// Relies on the handler stored through setHandler.
		request(handler);
	}
	
	/*
	 * 请求数据
	 */
	public void request(Handler myHandler) {
		Map<String, String> params = new HashMap<String, String>();
		try {

			params.put("cid", matchId);
			
			// The user id is added only for a logged-in user, so a guest request carries just cid.
			if (!TextUtils.isEmpty(getUserId())) {
				params.put("userid", getUserId());
			}
			
			U9Application.getTtApi().requestLotteryList(
					myHandler, params);
		} catch (Exception e) {
			Message msg = myHandler.obtainMessage();
			// An exception is turned into a message with what 12544 on the given handler.
			msg.what = 12544;
			myHandler.sendMessage(msg);
			e.printStackTrace();
		} finally {
			// 无网络时通知请求失败
			if (!NetUtil.isNetworkConnected()) {
				Message msg = myHandler.obtainMessage();
				msg.what = 20480;
				myHandler.sendMessage(msg);
			}
		}
	}
	
	/**
	 * 更新基础竞猜列表
	 * @param lotteryBean
	 */
	public boolean update(LotteryBean lotteryBean) {
		// A null bean or null output keeps the previous list and returns false.
		if (lotteryBean != null && lotteryBean.getOutput() != null) {
			List<LotteryData> lotteries = lotteryBean.getOutput();
			setLotteries(lotteries);
			return true;
		}
		return false;
	}

	/**
	 * 更新基础竞猜子项目
	 * @param lotteryData
	 */
	public boolean updateByBet(LotteryData lotteryData) {
		if (lotteryData == null) {
			return false;
		}
		// Replaces the first entry that idEquals matches at the same index, so size and order stay
		// the same. Example: a match at index 2 is removed and the new data inserted back at 2.
		// Returns false for a null or empty list or when no id matches.
		if (lotteries != null && !lotteries.isEmpty()) {
			for(int i = 0; i < lotteries.size(); i++) {
				if (lotteryData.idEquals(lotteries.get(i))) {
					System.out.println("---i:" + i);
					lotteries.remove(i);
					lotteries.add(i, lotteryData);
					print();
					return true;
				}
			}
		}
		return false;
	}
	
	public List<LotteryData> getLotteries() {
		return lotteries;
	}

	private void setLotteries(List<LotteryData> lotteries) {
		this.lotteries = lotteries;
	}
	
	public String getMatchId() {
		return matchId;
	}

	public void setMatchId(String matchId) {
		this.matchId = matchId;
	}

	public String getUserId() {
		return RyPlatform.getInstance().getUserCenter().isLogined() ? RyPlatform.getInstance().getUserCenter().getAccount().getUserId() : null;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * @return the handler
	 */
	public Handler getHandler() {
		return handler;
	}

	/**
	 * @param handler the handler to set
	 */
	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public void print() {
		System.out.println("=======printList01========");
		System.out.println(lotteries.toString());
		System.out.println("=======printList02========");
	}
}
