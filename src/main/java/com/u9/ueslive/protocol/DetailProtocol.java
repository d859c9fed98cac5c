/*
 * Holds the state for one match detail screen in a single instance that is created on first use.
 * The match id set by callers feeds both getTargetUrl() and request(). request() fetches the match
 * detail and its comment count for that same id, and both calls report to the handler held by
 * FactoryFragment. The follow, online and status values are plain holders that other code fills in
 * and reads.
 */
package com.u9.ueslive.protocol;

import com.u9.ueslive.bean.MatchDetail;
import com.u9.ueslive.cysdk.U9CySdk;
import com.u9.ueslive.factory.FactoryFragment;

public class DetailProtocol implements BaseProtocol{

	public static DetailProtocol getInstance() {
		if (instance == null) {
			instance = new DetailProtocol();
		}
		return instance;
	}

	private static DetailProtocol instance = null;

	private DetailProtocol() {

	}

	private long followCount;
	private long onlineCount;
	/**
	 * Null until setMatchId is called; request() and getTargetUrl() pass whatever is stored here
	 * through unchanged.
	 */
	private String matchId = null;
	private long matchStatus;

	public long getFollowCount() {
		return followCount;
	}

	public void setFollowCount(long followCount) {
		this.followCount = followCount;
	}

	public long getOnlineCount() {
		return onlineCount;
	}

	public void setOnlineCount(long onlineCount) {
		this.onlineCount = onlineCount;
	}

	public String getMatchId() {
		return matchId;
	}

	public void setMatchId(String matchId) {
		this.matchId = matchId;
	}

	/**
	 * Looked up from MatchDetail for the current matchId on every call rather than stored here.
	 */
	public String getTargetUrl() {
		return MatchDetail.getInstance().getTargetUrl(matchId);
	}

	/**
	 * @return the matchStatus
	 */
	public long getMatchStatus() {
		return matchStatus;
	}

	/**
	 * @param matchStatus
	 *            the matchStatus to set
	 */
	public void setMatchStatus(long matchStatus) {
		this.matchStatus = matchStatus;
	}

	@Override
	public void request() {
		FactoryFragment factoryFragment = FactoryFragment.getInstacne();
		// 请求比赛详情数据
		MatchDetail.getInstance().requestMatchDetail(factoryFragment.getHandler(), matchId);
		// 请求互动评论数量
		U9CySdk.getInstance(factoryFragment.getFragmentActivity()).getCommentCount(factoryFragment.getHandler(),
				matchId);
	}
}
