package cn.com.oblenex.venvy.domain.netsource;

import java.util.List;

public class VideoSDKNetRourceBean {

	private List urls;
	private String videoId;
	private String domian;
	private String playUrl;
	private String duration;

	/**
	 * @return the domian
	 */
	public String getDomian() {
		return domian;
	}

	/**
	 * @return the duration
	 */
	public String getDuration() {
		return duration;
	}

	/**
	 * @return the playUrl
	 */
	public String getPlayUrl() {
		return playUrl;
	}

	/**
	 * @return the urls
	 */
	public List getUrls() {
		return urls;
	}

	/**
	 * @return the videoId
	 */
	public String getVideoId() {
		return videoId;
	}

	/**
	 * @param domian
	 *            the domian to set
	 */
	public void setDomian(String domian) {
		this.domian = domian;
	}

	/**
	 * @param duration
	 *            the duration to set
	 */
	public void setDuration(String duration) {
		this.duration = duration;
	}

	/**
	 * @param playUrl
	 *            the playUrl to set
	 */
	public void setPlayUrl(String playUrl) {
		this.playUrl = playUrl;
	}

	/**
	 * @param urls
	 *            the urls to set
	 */
	public void setUrls(List urls) {
		this.urls = urls;
	}

	/**
	 * @param videoId
	 *            the videoId to set
	 */
	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}

}
