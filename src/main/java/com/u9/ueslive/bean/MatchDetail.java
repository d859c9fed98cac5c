/*
 * Keeps one shared copy of a match's detail data for the whole app. requestMatchDetail sends the
 * request through the application's API object with the caller's Handler, reporting failures as
 * Handler messages. update then stores the response bean's output, and getRoomData, getScoreList
 * and getTargetUrl read from that stored DetailData, returning null until one exists.
 */
package com.u9.ueslive.bean;

import android.os.Handler;
import android.os.Message;

import com.u9.ueslive.app.U9Application;
import com.u9.ueslive.utils.NetUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 滚球：赛程详情
 *
 */

public class MatchDetail {


	/**
	 * The only state; replaced as a whole by update or setData and read by every accessor.
	 */
	private DetailData data = null;

	private MatchDetail() {
	}

	private static MatchDetail instance;

	
	public static MatchDetail getInstance() {
	    // Created on the first call and reused afterwards; the null check and assignment are not
	    // synchronized.
	    if (instance == null) {
	        return instance = new MatchDetail();
	    }
	    return instance;
	}
	public void requestMatchDetail(Handler handler, String cid) {
		Map<String, String> param = new HashMap<String, String>();
		try{
		    param.put("id", cid);
			// The result is delivered later through the handler; this method itself returns
			// nothing.
			U9Application.getTtApi().requestMatchDetail(handler, param);
		}catch (Exception e) {
		    // Any exception while building or sending the request becomes a Handler message
		    // instead of propagating to the caller.
		    Message msg = handler.obtainMessage();
		    msg.what =  12291;//详情请求失败
		    handler.sendMessage(msg);
		    e.printStackTrace();
		} finally {
			// Runs after both success and failure, so while offline the handler can get the
			// failure message and then this one as well.
			if(!NetUtil.isNetworkConnected()){
				Message msg = handler.obtainMessage();
				msg.what =  20480;//网络未连接
				handler.sendMessage(msg);
			}
		}
	}
	
	public boolean update(DetailBean bean) {
	    // A null bean or null output leaves the previously stored data untouched and returns
	    // false, so old detail stays visible.
	    if (bean != null && bean.getOutput() != null) {
			setData(bean.getOutput());
	        return true;
	    }

	    return false;
	}


	public RoomData getRoomData(){
		if(data!=null){
			return data.getRoom();
		}

		return null;
	}

	public List<ScoreData> getScoreList(){
		if(data!=null){
			return data.getScoreList();
		}

		return null;
	}
	/**
	 * Getters & Setters
	 */

	public DetailData getData() {
		return data;
	}

	public void setData(DetailData data) {
		this.data = data;
	}




	public String getTargetUrl(String domPosition){

		// Returns null when there is no data instead of throwing; otherwise the lookup by
		// domPosition is delegated to RoomData.
		if(getRoomData()==null) return null;

		return getRoomData().getTargetUrl(domPosition);
	}
	public void printList(){
		// Needs stored data: with none, getRoomData returns null and the toString call throws.
		System.out.println(getRoomData().toString());
		System.out.println(getScoreList().toString());
	}
}
