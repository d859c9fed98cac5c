/*
 * Caches the match list for the app as a single shared instance. requestMatchList records the pull
 * direction and sends a request whose lastdate comes from the first or last cached item. update
 * then replaces, appends to or prepends to the cache depending on that recorded direction. Every
 * merge recomputes which items show a date header, and a full replace also computes the first
 * position to show.
 */
package com.u9.ueslive.bean;

import android.os.Handler;
import android.os.Message;

import com.u9.ueslive.app.U9Application;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.utils.NetUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 滚球：赛程列表管理
 * 统一缓存赛程列表，对外提供请求数据、向前向后塞数据和获取全部列表的方法
 */

public class MatchList {

	/**
	 * Shared by setList, pushBack and pushFront; pushBack and pushFront mutate this list object in
	 * place.
	 */
	private List<MatchData> list = null;
	private MatchList() {}
	private static MatchList instance;
	/**
	 * Lazily created on first use and reused afterwards; the check and assignment have no locking.
	 */
	public static MatchList getInstance() {
		if (instance == null) {
			return instance = new MatchList();
		}
		return instance;
	}

	private String gameType = null;//游戏类型
	private String gameEvent = null;//赛事类型


	/**
	 * Set only by requestMatchList and never cleared, so update takes the null branch only for
	 * updates that arrive before the first request.
	 */
	private String dragType = null;//刷新方式
	/**
	 * -1 after any push; set by setShowLocation(false) after a full replace.
	 */
	private int showLocation = -1;//展示位置

	public String getGameType() {
		return gameType;
	}

	public void setGameType(String gameType) {
		this.gameType = gameType;
	}

	public String getGameEvent() {
		return gameEvent;
	}

	public void setGameEvent(String gameEvent) {
		this.gameEvent = gameEvent;
	}

	public int getShowLocation(){
		return showLocation;
	}

	/**
	 * 请求赛程列表，t为"0"时上拉，"1"时下拉
	 */
	public void requestMatchList(Handler handler, String t) {

		Map<String, String> param = new HashMap<String, String>();
		try{
			// Stored before the request goes out so that the later update call knows how to merge
			// the response.
			dragType = t;//上下拉标志
			// A null or empty gameType is sent as "0".
			param.put("cid", gameType!=null&&!gameType.isEmpty()?gameType:"0");//游戏ID
			// Stays 0 when the cache is empty, or when t is neither "0" nor "1".
			long date = 0;
			if(list!=null&&!list.isEmpty()){

				  MatchData item = null;

				  // Example: with cached start dates 100, 200, 300, t "0" sends lastdate "300" and
				  // t "1" sends "100".
				  if("0".equals(t)){//上拉,传最后时间
					  item = list.get(list.size() - 1);//最后时间
				  }else if("1".equals(t)){//下拉传第一时间
					  item = list.get(0);//最前时间,也就是第一个时间
				  }

				  if(item!=null){
					  date = item.getStartDate();
					  

				  }
			} 
			 
			param.put("lastdate", String.valueOf(date));
			param.put("t", t);
			// The k parameter is omitted entirely when gameEvent is null; an empty string is still
			// sent.
			if(gameEvent!=null) param.put("k", gameEvent);

			U9Application.getTtApi().requestMatchList(handler, param);
		} catch (Exception e) {
			Message msg = handler.obtainMessage();
			msg.what =  12288;//列表请求失败
			handler.sendMessage(msg);
		    e.printStackTrace();
		} finally {
			// Runs whether or not the request threw, so offline the handler can receive the
			// failure message and also this one.
			if(!NetUtil.isNetworkConnected()){
				Message msg = handler.obtainMessage();
				msg.what =  20480;//网络未连接
				handler.sendMessage(msg);
			}
		}
	}
	
	/**
	 * Returns false and leaves the cache alone for a null bean, a null output or an unrecognized
	 * dragType value.
	 */
	public boolean update(MatchBean bean) {


	    if (bean != null && bean.getOutput() != null) {

	        //get list
			List<MatchData> output = bean.getOutput();

	        //update list
			if(dragType==null){//初始化

				System.out.println("---drag null");

				setList(output);
				return true;

			}else if("0".equals(dragType)){//上拉

				System.out.println("---drag up");

				pushBack(output);
				return true;

			}else if("1".equals(dragType)){//下拉

				System.out.println("---drag down");

				// Reversed before prepending because the items are stored in the reverse of the
				// order the response gives them, so the newest prepended block reads correctly
				// with the existing head.
				pushFront(reverseList(output));//要逆转存储
				return true;

			}
	    }

	    return false;
	}


	/**
	 * 列表相关处理方法
	 */
	/*
		数据放入，格式处理
	 */
	public List<MatchData> getList() {
		return list;
	}

	public void setList(List<MatchData> list) {
		this.list = list;
		// Dates are recomputed before the show location, but the two steps are independent of each
		// other.
		setDateVisible(list);//设置日期
		setShowLocation(false);
	}

	//向末尾塞赛程列表
	public List<MatchData> pushBack(List<MatchData> items) {
		if (list != null) {
			// Mutates the current list in place; if it is the list from an earlier response, that
			// object changes too.
			list.addAll(items);
	    } else {
			// With no cache yet, the incoming list itself becomes the cache.
			list = items;
	    }
		setDateVisible(list);//设置日期
		// A push always resets showLocation to -1, so the scroll position is only computed after a
		// full replace.
		setShowLocation(true);
	    return list;
	}

	//向前面开头塞列表
	public List<MatchData> pushFront(List<MatchData> items) {
		if (list != null) {
			// Inserts the whole block at index 0, keeping the block's own order.
			list.addAll(0,items);
		} else {
			list = items;
		}
		setDateVisible(list);//设置日期
		setShowLocation(true);
		return list;
	}
	//列表逆转
	private List<MatchData> reverseList(List<MatchData> list){
		try {
			// Reverses in place and returns the same object; if reversing throws, as it does for
			// an unmodifiable list, the error is printed and the list comes back unreversed.
			Collections.reverse(list);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/*
	设置日历日期是否显示：重复一致下不显示
	*/
	private void setDateVisible(List<MatchData> items){//设置日期

		if(items==null) return;

		// Starts empty, so the first item's date header is always shown unless its date is itself
		// an empty string.
		String lastDate = "";

		for(int i = 0;i<items.size();i++){
			MatchData item = items.get(i);
			// Example: dates D1, D1, D2 give visible flags true, false, true; because the whole
			// list is rescanned after each merge, the header at the join between old and new items
			// is also corrected.
			if(lastDate.compareToIgnoreCase(item.getDate())==0){
				item.setDateVisible(false);
				item.setDateShouldDisplay(false);
			}else{
				item.setDateVisible(true);
				item.setDateShouldDisplay(true);
			}
			lastDate = item.getDate();
		}
	}

   /*
   设置第一个显示的位置:跳过开头已结束的赛程
   */
	private void setShowLocation(boolean isPush){
		// Local value that shadows the field; only the final assignment writes the field.
		int showLocation = -1;
		if(list!=null&&!isPush){
			// The last three items are never scanned, so the result is at most size - 3, and a
			// list of three or fewer items yields 0.
			for(int i = 0;i<list.size()-3;i++){
				MatchData item = list.get(i);
				// Counts only a run of ended matches from the start; the first item that has not
				// ended stops the scan.
				if(item.getStatus()==Contants.GAME_STATUS_END){
					showLocation = i;
				}else break;
			}
			// Example: statuses ended, ended, live, and so on give a last ended index of 1, so
			// showLocation becomes 2; with no leading ended match it becomes 0.
			this.showLocation = showLocation+1;
		}else{
			this.showLocation = -1;
		}

	}

	public void printList(){

		System.out.println("=======printList01========");
		// Needs a cached list; while list is null this call throws.
		System.out.println(list.toString());
		System.out.println("=======printList02========");
	}
}
