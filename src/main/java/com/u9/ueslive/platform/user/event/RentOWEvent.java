/*
 * Event that reports one of three rental requests, credit, code or history, together with the
 * error code and message and an output string.
 */
package com.u9.ueslive.platform.user.event;

import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.core.event.EventBase;

public class RentOWEvent extends EventBase {
    public enum EventCode {
        RENT_OW_CREDIT, RENT_OW_CODE, RENT_OW_HISTORY
    }

    private final EventCode eventCode;
    /**
     * Extra result text passed in with the outcome; it is fixed at construction like the other
     * fields.
     */
    private final String output;

    public RentOWEvent(EventCode eventCode, Constants.ErrorCodes errorCode, String errorMessage, String output) {
        super(errorCode, errorMessage);
        this.eventCode = eventCode;
        this.output = output;
    }

    public EventCode getEventCode() {
        return eventCode;
    }

    public String getOutput() {
        return output;
    }
}
