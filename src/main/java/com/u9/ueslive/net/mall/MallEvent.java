/*
 * Event posted when a mall service call finishes, carrying which call it was plus the error code
 * and message passed to EventBase.
 */
package com.u9.ueslive.net.mall;

import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.core.event.EventBase;

public final class MallEvent extends EventBase {

	/**
	 * One code per mall service; MallTask maps each service to its matching code.
	 */
	public enum EventCode {
		HOME,
		MY_EXCHANGE,
		USER_EXCHANGE,
		LATEST_EXCHANGE,
		PRODUCT_AREA,
		PRODUCT_DETAIL,
		MODIFY_USER_INFO,
		EXCHANGE
	}
	
	private MallEvent.EventCode eventCode;
	
	public MallEvent.EventCode getEventCode() {
		return eventCode;
	}

	public void setEventCode(MallEvent.EventCode eventCode) {
		this.eventCode = eventCode;
	}
	
	
	public MallEvent(MallEvent.EventCode eventCode, Constants.ErrorCodes error, String message) {
		super(error, message);
		
		this.eventCode = eventCode;
	}

}
