/*
 * Loads and pages the current user's own guessing history. request(handler, dragType) picks a
 * timestamp from the cached list and sends it as lastdate, with the user id, to the API. update()
 * then merges the reply according to the dragType stored by the most recent request. A null
 * dragType replaces the list, "0" appends to it and "1" prepends to it.
 */
package com.u9.ueslive.protocol;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.u9.ueslive.app.U9Application;
import com.u9.ueslive.bean.LotteryMineBean;
import com.u9.ueslive.bean.LotteryMineData;
import com.u9.ueslive.factory.FactoryFragment;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.utils.NetUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 基础竞猜-我的竞猜协议
 * 
 */
public class LotteryMineProtocol implements BaseProtocol{
	
	public static LotteryMineProtocol getInstance() {
		if (instance == null) {
			instance = new LotteryMineProtocol();
		}
		return instance;
	}

	private static LotteryMineProtocol instance = null;

	private LotteryMineProtocol() {
		
	}

	private List<LotteryMineData> lotteries;
	
	private String userId;
	private String dragType;
	
	/**
	 * Passes a null dragType, so lastdate is 0 and the reply replaces the whole cached list.
	 */
	@Override
	public void request() {
		//请求我的竞猜列表数据
		request(FactoryFragment.getInstacne().getHandler(), null);
	}

	/*
	 * 请求数据
	 */
	public void request(Handler myHandler, String dragType) {
		Map<String, String> params = new HashMap<String, String>();
		try {

			// The user id is left out of the map when nobody is logged in, rather than sent as
			// null.
			if (!TextUtils.isEmpty(getUserId())) {
				params.put("userid", getUserId());
			}
			// Remembered for update(), which runs later when the reply arrives and needs it to
			// choose how to merge.
			this.dragType = dragType;
			
			// Example: if index 0 has bet time 300 and the last index has 100, dragType "0" sends
			// lastdate 100 and "1" sends 300. A null or empty cache, or any other dragType, sends
			// 0.
			long lastdate = 0;
			if (lotteries != null && !lotteries.isEmpty()) {
				LotteryMineData lottery = null;
				if ("0".equals(dragType)) {//上拉
					lottery = lotteries.get(lotteries.size() - 1);
				} else if ("1".equals(dragType)) {//下拉
					lottery = lotteries.get(0);
				}
				if (lottery != null) {
					lastdate = lottery.getBetTime();
				}
			}
			params.put("lastdate", String.valueOf(lastdate));
			
			//dragType只标识为上拉下拉，不需要具体值，便于获取时只取目标时间戳的消息
			U9Application.getTtApi().requestLotteryMine(
					myHandler, params);
		} catch (Exception e) {
			Message msg = myHandler.obtainMessage();
			// An exception is turned into a message with what 12545 on the given handler.
			msg.what = 12545;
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
	 * 更新我的竞猜列表
	 * @param lotteryMineBean
	 */
	public boolean update(LotteryMineBean lotteryMineBean) {
		if (lotteryMineBean != null && lotteryMineBean.getOutput() != null) {
			List<LotteryMineData> lotteries = lotteryMineBean.getOutput();
			// A dragType other than null, "0" or "1" matches no branch, so the reply is not
			// stored, yet the method still returns true.
			if (dragType == null) {
				System.out.println("---drag null");
				setLotteries(lotteries);
			} else if ("0".equals(dragType)) {
				System.out.println("---drag up");
				pushBack(lotteries);
			} else if ("1".equals(dragType)) {
				System.out.println("---drag down");
				pushFront(lotteries);
			}
			return true;
		}
		return false;
	}
	
	/**
	 * 在尾部添加元素（上拉加载更多）
	 * @param listLast
	 */
	public List<LotteryMineData> pushBack(List<LotteryMineData> listLast) {
		if (lotteries != null) {
			// Appends in place to the cached list; when nothing is cached, the given list itself
			// becomes the cache.
			lotteries.addAll(listLast);
		} else {
			lotteries = listLast;
		}
		return lotteries;
	}

	/**
	 * 在头部添加元素（下拉刷新）
	 * @param listFront
	 */
	public List<LotteryMineData> pushFront(List<LotteryMineData> listFront) {
		if (lotteries != null) {
			// Inserts the new items ahead of the existing ones, keeping the new items' own order.
			lotteries.addAll(0, listFront);
		} else {
			lotteries = listFront;
		}
		return lotteries;
	}
	
	public List<LotteryMineData> getLotteries() {
		return lotteries;
	}

	private void setLotteries(List<LotteryMineData> lotteries) {
		this.lotteries = lotteries;
	}
	
	public String getUserId() {
		return RyPlatform.getInstance().getUserCenter().isLogined() ? RyPlatform.getInstance().getUserCenter().getAccount().getUserId() : null;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	public void print() {
		System.out.println("=======printList01========");
		System.out.println(lotteries.toString());
		System.out.println("=======printList02========");
	}
}
