/*
 * Places a bet in the basic guessing feature and keeps the server's answer. Callers set the match
 * id, bo, type, target and point, then call request(). It builds a parameter map with the
 * logged-in user's id and hands it with a Handler to the app's API object. The reply later goes to
 * update(), which stores the returned LotteryData and swaps the matching entry in
 * LotteryProtocol's list. The single instance keeps these fields between bets, so each request
 * reuses whatever was last set.
 */
package com.u9.ueslive.protocol;

import android.os.Handler;
import android.os.Message;

import com.u9.ueslive.app.U9Application;
import com.u9.ueslive.bean.LotteryBetBean;
import com.u9.ueslive.bean.LotteryData;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.utils.NetUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 基础竞猜-下注协议
 * 
 */
public class LotteryBetProtocol implements BaseProtocol{
	
	public static LotteryBetProtocol getInstance() {
		if (instance == null) {
			instance = new LotteryBetProtocol();
		}
		return instance;
	}

	private static LotteryBetProtocol instance = null;

	private LotteryBetProtocol() {
		
	}

	private LotteryData lottery;
	
	private String userId;
	private String matchId;
	
	private int bo;
	private int type;
	private int target;
	private long point;
	
	private Handler handler;
	
	/*
	 * 请求数据
	 */
	@Override
	public void request() {
		// Uses the handler stored through setHandler, so that must be set before this overload is
		// called.
		request(handler);
	}
	
	/*
	 * 请求数据
	 */
	public void request(Handler myHandler) {
		Map<String, String> params = new HashMap<String, String>();
		try {

			// Read from the platform's user center on every call, giving null when nobody is
			// logged in; the userId field is not consulted.
			params.put("userid", getUserId());
			params.put("cid", matchId);
			
			// Numeric fields go out as decimal strings, e.g. point 500 is sent as "500".
			params.put("bo", String.valueOf(bo));
			params.put("lotype", String.valueOf(type));
			params.put("bettarget", String.valueOf(target));
			params.put("score", String.valueOf(point));
			
			U9Application.getTtApi().requestLotteryBet(
					myHandler, params);
		} catch (Exception e) {
			// An exception while building or sending is reported to the same handler as a message
			// with what 12546 instead of being thrown.
			Message msg = myHandler.obtainMessage();
			msg.what = 12546;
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
	 * 下注
	 * @param lotteryBetBean
	 */
	public boolean update(LotteryBetBean lotteryBetBean) {
		// A null bean or null output leaves this object and the guessing list untouched and
		// returns false.
		if (lotteryBetBean != null && lotteryBetBean.getOutput() != null) {
			LotteryData lottery = lotteryBetBean.getOutput();
			setLottery(lottery);
			
			//更新竞猜列表数据
			LotteryProtocol.getInstance().updateByBet(lottery);
			return true;
		}
		return false;
	}
	
	public LotteryData getLottery() {
		return lottery;
	}

	public void setLottery(LotteryData lottery) {
		this.lottery = lottery;
	}

	public String getUserId() {
		return RyPlatform.getInstance().getUserCenter().isLogined() ? RyPlatform.getInstance().getUserCenter().getAccount().getUserId() : null;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getMatchId() {
		return matchId;
	}

	public void setMatchId(String matchId) {
		this.matchId = matchId;
	}

	public int getBo() {
		return bo;
	}

	public void setBo(int bo) {
		this.bo = bo;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getTarget() {
		return target;
	}

	public void setTarget(int target) {
		this.target = target;
	}

	public long getPoint() {
		return point;
	}

	public void setPoint(long point) {
		this.point = point;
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
		System.out.println(lottery.toString());
		System.out.println("=======printList02========");
	}
}
