/*
 * Carries the state for the web live page: the URL to show, match id, two team names, an auto-play
 * flag and a Handler. redirect() and openVideo() set the URL and flag, then switch FactoryFragment
 * to the web fragment, which can read them back through the getters. request() loads the live
 * channel list for the current match id.
 */
package com.u9.ueslive.protocol;

import android.os.Handler;

import com.u9.ueslive.bean.LiveChannelList;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.factory.FactoryFragment;

/**
 * 网页直播协议
 * 
 */
public class WebProtocol implements BaseProtocol{
	
	public static WebProtocol getInstance() {
		if (instance == null) {
			instance = new WebProtocol();
		}
		return instance;
	}

	private static WebProtocol instance = null;

	private WebProtocol() {
		
	}

	private String targetUrl = null;
	/**
	 * Starts as an empty string rather than null, so request() sends "" until setMatchId is
	 * called.
	 */
	private String matchId = "";
	private String team1;
	private String team2;
	/**
	 * 自动打开视频
	 */
	private boolean autoOpenVideo = false;
	
	private Handler handler;
	
	public void setTargetUrl(String url) {
		// Stored only after passing through Contants.buildUrl, unlike openVideo, which keeps the
		// URL as given.
		targetUrl = Contants.buildUrl(url);
	}

	public String getTargetUrl() {
		return targetUrl;
	}
	
	public String getMatchId() {
		return matchId;
	}

	public void setMatchId(String matchId) {
		this.matchId = matchId;
	}

	public String getTeam1() {
		return team1;
	}

	public void setTeam1(String team1) {
		this.team1 = team1;
	}

	public String getTeam2() {
		return team2;
	}

	public void setTeam2(String team2) {
		this.team2 = team2;
	}
	
	public boolean isAutoOpenVideo() {
		return autoOpenVideo;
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
	
	/**
	 * 跳转至网页
	 * @param url
	 */
	public void redirect(String url) {
		System.out.println("---redirect:" + url);
		// A null or empty URL is ignored, leaving the current URL, flag and fragment unchanged.
		if (url != null && !url.isEmpty()) {
			// Cleared before the switch so a flag left over from an earlier openVideo() does not
			// carry into this page.
			autoOpenVideo = false;
			setTargetUrl(url);
			FactoryFragment.getInstacne().changeToFragment(FactoryFragment.FRAG_TYPE.FRAG_WEB);
		}
	}

	/**
	 * 自动打开视频链接
	 * @param url
	 */
	public void openVideo(String url) {
		System.out.println("---openVideo:" + url);
		if (url != null && !url.isEmpty()) {
			autoOpenVideo = true;
			// Assigned directly, skipping the buildUrl step that setTargetUrl applies.
			targetUrl = url;
			FactoryFragment.getInstacne().changeToFragment(FactoryFragment.FRAG_TYPE.FRAG_WEB);
		}
	}

	/*
	 * 请求数据
	 */
	@Override
	public void request() {
		// 请求网页直播频道映射
		LiveChannelList.getInstance().requestLiveChannelList(handler, matchId);
	}
}
