package cn.com.oblenex.venvy.domain.news;

import java.io.Serializable;

/**
 * 已经发布的视频
 * 
 */
public class VideoSDKNewBean implements Serializable {
	private static final long serialVersionUID = -7060210544600464481L;
	private int status;
	private VideoSDKMsgNew msg;

	/**
	 * @return the msg
	 */
	public VideoSDKMsgNew getMsg() {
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
	public void setMsg(VideoSDKMsgNew msg) {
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
