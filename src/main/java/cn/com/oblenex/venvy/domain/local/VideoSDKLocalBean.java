package cn.com.oblenex.venvy.domain.local;

import java.io.Serializable;

/**
 * 回放 本地视频
 * 
 */
public class VideoSDKLocalBean implements Serializable {
	private static final long serialVersionUID = -7060210544600464481L;
	private int status;
	private VideoSDKLocalMsg msg;

	/**
	 * @return the msg
	 */
	public VideoSDKLocalMsg getMsg() {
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
	public void setMsg(VideoSDKLocalMsg msg) {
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
