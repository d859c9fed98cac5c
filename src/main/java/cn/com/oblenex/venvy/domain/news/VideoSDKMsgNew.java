/*
 * Serializable holder for one video message record, with a matching getter and setter for each
 * field besides the version constant and no validation, defaults or derived values, so any field
 * stays null until its setter is called.
 */
package cn.com.oblenex.venvy.domain.news;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ucd")
public class VideoSDKMsgNew implements Serializable {
	/**
	 * A fixed serialization version lets objects written before a recompile still deserialize, as
	 * long as the field layout stays compatible.
	 */
	private static final long serialVersionUID = -7060210544600464481L;
	private List dg;
	private String title;
	private String views;
	private String modified;
	private List tag;
	private String created;
	/**
	 * The underscore field is exposed as the bean property id through getId and setId, not under
	 * its own name.
	 */
	private String _id;
	/**
	 * Declared as ArrayList rather than List, so setSource accepts only ArrayList instances.
	 */
	private ArrayList source;
	private String interacts;
	private List cat;
	private String createAt;
	private String cover;
	private VideoSDKNewLocal localInfo;
	/**
	 * Exposed as the property v through getV and setV.
	 */
	private String _v;

	public List getCat() {
		return cat;
	}

	public String getCover() {
		return cover;
	}

	public String getCreateAt() {
		return createAt;
	}

	public String getCreated() {
		return created;
	}

	public List getDg() {
		return dg;
	}

	public String getId() {
		return _id;
	}

	public String getInteracts() {
		return interacts;
	}

	public VideoSDKNewLocal getLocalInfo() {
		return localInfo;
	}

	public String getModified() {
		return modified;
	}

	public ArrayList getSource() {
		return source;
	}

	public List getTag() {
		return tag;
	}

	public String getTitle() {
		return title;
	}

	public String getV() {
		return _v;
	}

	public String getViews() {
		return views;
	}

	/**
	 * List setters keep the caller's reference without copying, so later changes to that list show
	 * through the getters.
	 */
	public void setCat(List cat) {
		this.cat = cat;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public void setCreateAt(String createAt) {
		this.createAt = createAt;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	public void setDg(List dg) {
		this.dg = dg;
	}

	public void setId(String id) {
		this._id = id;
	}

	public void setInteracts(String interacts) {
		this.interacts = interacts;
	}

	public void setLocalInfo(VideoSDKNewLocal localInfo) {
		this.localInfo = localInfo;
	}

	public void setModified(String modified) {
		this.modified = modified;
	}

	public void setSource(ArrayList source) {
		this.source = source;
	}

	public void setTag(List tag) {
		this.tag = tag;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setV(String v) {
		this._v = v;
	}

	public void setViews(String views) {
		this.views = views;
	}

}
