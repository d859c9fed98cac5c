/*
 * Event posted through RyEvent when a news request finishes, carrying which request it was, the
 * error code and message, and for home-page replies the menu id in typeCode so listeners can tell
 * which list changed.
 */
package com.u9.ueslive.net.news;

import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.core.event.EventBase;

public final class NewsEvent extends EventBase {

	public enum EventCode {
		HOME, TYPE, GET_COMMENT, SUBMIT_COMMENT,GET_TOPIC,GET_SOCIAL
	}

	private EventCode eventCode;
	private String typeCode;
	public EventCode getEventCode() {
		return eventCode;
	}
	public void setEventCode(EventCode eventCode) {
		this.eventCode = eventCode;
	}

	public String getTypeCode() {
		return typeCode;
	}

	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}

	public NewsEvent(EventCode code, Constants.ErrorCodes errorCode,
			String errorMsg) {
		super(errorCode, errorMsg);

		eventCode = code;
	}
	/**
	 * Used for home-page events, where typeCode holds the news menu id.
	 */
	public NewsEvent(EventCode code, Constants.ErrorCodes errorCode,
					 String errorMsg, String typeCode) {
		this(code,errorCode,errorMsg);
		this.typeCode=typeCode;
	}
}
