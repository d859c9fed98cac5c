package cn.com.oblenex.venvy.domain.local;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("ucd")
public class VideoSDKLocalMsg implements Serializable {
	private static final long serialVersionUID = -7060210544600464481L;

	private List dg;
	private String title;
	private String modified;
	private List tag;
	private String created;
	private String _id;
	private List source;

	private VideoSDKLocalInfo localInfo;
	private String local;
	private String __v;

	/**
	 * @return the created
	 */
	public String getCreated() {
		return created;
	}

	/**
	 * @return the dg
	 */
	public List getDg() {
		return dg;
	}

	/**
	 * @return the local
	 */
	public String getLocal() {
		return local;
	}

	/**
	 * @return the localInfo
	 */
	public VideoSDKLocalInfo getLocalInfo() {
		return localInfo;
	}

	/**
	 * @return the modified
	 */
	public String getModified() {
		return modified;
	}

	/**
	 * @return the source
	 */
	public List getSource() {
		return source;
	}

	/**
	 * @return the tag
	 */
	public List getTag() {
		return tag;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @return the __v
	 */
	public String get__v() {
		return __v;
	}

	/**
	 * @return the _id
	 */
	public String get_id() {
		return _id;
	}

	/**
	 * @param created
	 *            the created to set
	 */
	public void setCreated(String created) {
		this.created = created;
	}

	/**
	 * @param dg
	 *            the dg to set
	 */
	public void setDg(List dg) {
		this.dg = dg;
	}

	/**
	 * @param local
	 *            the local to set
	 */
	public void setLocal(String local) {
		this.local = local;
	}

	/**
	 * @param localInfo
	 *            the localInfo to set
	 */
	public void setLocalInfo(VideoSDKLocalInfo localInfo) {
		this.localInfo = localInfo;
	}

	/**
	 * @param modified
	 *            the modified to set
	 */
	public void setModified(String modified) {
		this.modified = modified;
	}

	/**
	 * @param source
	 *            the source to set
	 */
	public void setSource(List source) {
		this.source = source;
	}

	/**
	 * @param tag
	 *            the tag to set
	 */
	public void setTag(List tag) {
		this.tag = tag;
	}

	/**
	 * @param title
	 *            the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @param __v
	 *            the __v to set
	 */
	public void set__v(String __v) {
		this.__v = __v;
	}

	/**
	 * @param _id
	 *            the _id to set
	 */
	public void set_id(String _id) {
		this._id = _id;
	}

}
