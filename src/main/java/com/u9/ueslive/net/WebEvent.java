/*
 * Carries a web refresh event alongside the EventBase error code and message, adding which
 * EventCode happened and an optional type code string. The four-argument constructor delegates to
 * the three-argument one and then sets typeCode, which otherwise stays null.
 */
package com.u9.ueslive.net;

import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.core.event.EventBase;

public class WebEvent extends EventBase{

	public static enum EventCode {
		REFRESH
	}
	
	private WebEvent.EventCode eventCode;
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
	
	public void setTypeCode(String typeCode){
		this.typeCode = typeCode;
	}

	public WebEvent(EventCode eventCode,
			Constants.ErrorCodes errorCode, String errorMsg) {
		super(errorCode, errorMsg);
		this.eventCode = eventCode;
	}
	
	public WebEvent(EventCode eventCode,
			Constants.ErrorCodes errorCode, String errorMsg,String typeCode) {
		this(eventCode, errorCode, errorMsg);
		this.typeCode = typeCode;
	}

}
