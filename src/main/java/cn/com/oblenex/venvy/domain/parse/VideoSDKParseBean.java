package cn.com.oblenex.venvy.domain.parse;

import java.io.Serializable;

/**
 * 解析 直播源/回放源
 * 
 */
public class VideoSDKParseBean implements Serializable {
	private static final long serialVersionUID = -7060210544600464481L;
	private int status;
	private VideoSDKParseMsg msg;

	/**
	 * @return the msg
	 */
	public VideoSDKParseMsg getMsg() {
		return msg;
	}

	/**
	 * @return the status
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * @param msg
	 *            the msg to set
	 */
	public void setMsg(VideoSDKParseMsg msg) {
		this.msg = msg;
	}

	/**
	 * @param status
	 *            the status to set
	 */
	public void setStatus(int status) {
		this.status = status;
	}

}
