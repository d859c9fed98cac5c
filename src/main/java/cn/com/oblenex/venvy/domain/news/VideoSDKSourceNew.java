package cn.com.oblenex.venvy.domain.news;

import java.io.Serializable;

@SuppressWarnings("ucd")
public class VideoSDKSourceNew implements Serializable {
	private static final long serialVersionUID = -7060210544600464481L;

	private String _id;
	private String link;
	private String offset;
	private String site;
	private String length;
	/**
	 * @return the id
	 */
	public String getId() {
		return _id;
	}
	/**
	 * @return the length
	 */
	public String getLength() {
		return length;
	}
	/**
	 * @return the link
	 */
	public String getLink() {
		return link;
	}
	/**
	 * @return the offset
	 */
	public String getOffset() {
		return offset;
	}
	/**
	 * @return the site
	 */
	public String getSite() {
		return site;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this._id = id;
	}
	/**
	 * @param length the length to set
	 */
	public void setLength(String length) {
		this.length = length;
	}
	/**
	 * @param link the link to set
	 */
	public void setLink(String link) {
		this.link = link;
	}
	/**
	 * @param offset the offset to set
	 */
	public void setOffset(String offset) {
		this.offset = offset;
	}
	/**
	 * @param site the site to set
	 */
	public void setSite(String site) {
		this.site = site;
	}
}
