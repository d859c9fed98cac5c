/*
 * Event object that adds a TopicEvent.EventCode and an optional typeCode string to EventBase's
 * error code and message.
 */
package com.u9.ueslive.net;

import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.core.event.EventBase;

/**
 * 话题事件对象。
 */
public final class TopicEvent extends EventBase {

	// 事件类型。
	private EventCode eventCode;
	/**
	 * NewsTopicRun sets this to "1" for topic loads and "2" for social loads, and to an empty
	 * string for like and circle refreshes.
	 */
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

	/**
	 * 构造函数。
	 * 
	 * @param eventCode
	 *            事件类型。
	 * @param errorCode
	 *            错误代码。
	 * @param msg
	 *            消息文本。
	 */
	public TopicEvent(EventCode eventCode, Constants.ErrorCodes errorCode,
                      String msg) {
		super(errorCode,msg);
		this.eventCode = eventCode;
	}
	/**
	 * Calls the three-argument constructor and then sets typeCode; when the three-argument form is
	 * used on its own, typeCode stays null.
	 */
	public TopicEvent(EventCode eventCode,Constants.ErrorCodes errorCode,String msg,String typeCode) {
		this(eventCode,errorCode,msg);
		this.typeCode = typeCode;
	}

	/**
	 * 事件类型。
	 *
	 */
	public static enum EventCode {
		HOME,
		TYPE,GET_COMMENT,SUBMIT_COMMENT,GET_TOPIC,GET_SOCIAL,QUAN_REFRESH
	}

}
