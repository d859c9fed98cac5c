package cn.com.oblenex.venvy.domain.local;

import java.io.Serializable;

public class VideoSDKLocalInfo implements Serializable {
	private static final long serialVersionUID = -7060210544600464481L;
	private String hidden;
	private String url;

	/**
	 * @return the hidden
	 */
	public String getHidden() {
		return hidden;
	}

	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * @param hidden
	 *            the hidden to set
	 */
	public void setHidden(String hidden) {
		this.hidden = hidden;
	}

	/**
	 * @param url
	 *            the url to set
	 */
	public void setUrl(String url) {
		this.url = url;
	}

}
