/*
 * Event that reports a login or logout result, naming the action with EventCode and the outcome
 * with the EventBase error code and message.
 */
package com.u9.ueslive.platform.user.event;

import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.core.event.EventBase;

public class LoginEvent extends EventBase {
    public enum EventCode {
        LOGIN, LOGOUT
    }

    private final EventCode eventCode;

    public LoginEvent(EventCode eventCode, Constants.ErrorCodes errorCode, String errorMessage) {
        super(errorCode, errorMessage);
        this.eventCode = eventCode;
    }

    public EventCode getEventCode() {
        return eventCode;
    }
}
