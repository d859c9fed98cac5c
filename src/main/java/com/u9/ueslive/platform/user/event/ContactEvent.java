/*
 * Event that reports the result of a contact-list operation. The EventCode names which operation
 * (list, add, edit or delete), and EventBase carries the error code and message.
 */
package com.u9.ueslive.platform.user.event;

import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.core.event.EventBase;

public class ContactEvent extends EventBase {
    public enum EventCode {
        LIST, ADD, EDIT, DELETE
    }

    private final EventCode eventCode;

    public ContactEvent(EventCode eventCode, Constants.ErrorCodes errorCode, String errorMessage) {
        super(errorCode, errorMessage);
        this.eventCode = eventCode;
    }

    public EventCode getEventCode() {
        return eventCode;
    }
}
