package cn.com.oblenex.venvy.domain.parse;

import java.io.Serializable;

public class VideoSDKParseMsg implements Serializable {
	private static final long serialVersionUID = -7060210544600464481L;
	private String site;
	private String title;
	private String logo;
	private String total_size;
	private String time_length;
	private String parse_time;
	private VideoSDKParseSeg segs;

	/**
	 * @return the logo
	 */
	public String getLogo() {
		return logo;
	}

	/**
	 * @return the parse_time
	 */
	public String getParse_time() {
		return parse_time;
	}

	/**
	 * @return the segs
	 */
	public VideoSDKParseSeg getSegs() {
		return segs;
	}

	/**
	 * @return the site
	 */
	public String getSite() {
		return site;
	}

	/**
	 * @return the time_length
	 */
	public String getTime_length() {
		return time_length;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @return the total_size
	 */
	public String getTotal_size() {
		return total_size;
	}

	/**
	 * @param logo
	 *            the logo to set
	 */
	public void setLogo(String logo) {
		this.logo = logo;
	}

	/**
	 * @param parse_time
	 *            the parse_time to set
	 */
	public void setParse_time(String parse_time) {
		this.parse_time = parse_time;
	}

	/**
	 * @param segs
	 *            the segs to set
	 */
	public void setSegs(VideoSDKParseSeg segs) {
		this.segs = segs;
	}

	/**
	 * @param site
	 *            the site to set
	 */
	public void setSite(String site) {
		this.site = site;
	}

	/**
	 * @param time_length
	 *            the time_length to set
	 */
	public void setTime_length(String time_length) {
		this.time_length = time_length;
	}

	/**
	 * @param title
	 *            the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @param total_size
	 *            the total_size to set
	 */
	public void setTotal_size(String total_size) {
		this.total_size = total_size;
	}

}
