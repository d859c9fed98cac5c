package cn.com.oblenex.venvy.domain.netsource;

@SuppressWarnings("ucd")
public class VideoSDKNetSourceUrl {
	private String SecurityUrl;
	private String Id;
	private String Resolution;

	/**
	 * @return the id
	 */
	public String getId() {
		return Id;
	}

	/**
	 * @return the resolution
	 */
	public String getResolution() {
		return Resolution;
	}

	/**
	 * @return the securityUrl
	 */
	public String getSecurityUrl() {
		return SecurityUrl;
	}

	/**
	 * @param pId
	 *            the id to set
	 */
	public void setId(String pId) {
		Id = pId;
	}

	/**
	 * @param pResolution
	 *            the resolution to set
	 */
	public void setResolution(String pResolution) {
		Resolution = pResolution;
	}

	/**
	 * @param pSecurityUrl
	 *            the securityUrl to set
	 */
	public void setSecurityUrl(String pSecurityUrl) {
		SecurityUrl = pSecurityUrl;
	}

}
