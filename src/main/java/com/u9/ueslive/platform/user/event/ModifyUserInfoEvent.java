/*
 * Event that reports an attempt to change one profile attribute, naming it with EventCode (avatar,
 * nickname, gender or faith) and giving the outcome through EventBase's error code and message.
 */
package com.u9.ueslive.platform.user.event;

import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.core.event.EventBase;

public class ModifyUserInfoEvent extends EventBase {
    public enum EventCode {
        MODIFY_AVATAR, MODIFY_NICKNAME, MODIFY_GENDER, MODIFY_FAITH
    }

    private final EventCode eventCode;

    public ModifyUserInfoEvent(EventCode eventCode, Constants.ErrorCodes errorCode, String errorMessage) {
        super(errorCode, errorMessage);
        this.eventCode = eventCode;
    }

    public EventCode getEventCode() {
        return eventCode;
    }
}
