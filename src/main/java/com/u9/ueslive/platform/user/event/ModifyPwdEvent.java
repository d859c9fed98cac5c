/*
 * Event that reports one step of the password change flow: change password, request an SMS code,
 * or verify it. It carries the EventBase error code and message.
 */
package com.u9.ueslive.platform.user.event;

import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.core.event.EventBase;

public class ModifyPwdEvent extends EventBase {
    public enum EventCode {
        MODIFY_PWD, REQUEST_SMS, VERIFY_SMS
    }

    private final EventCode eventCode;
    /**
     * Optional; set after construction through setSms, which returns this so it can be chained
     * onto the constructor.
     */
    private String sms;

    public ModifyPwdEvent(EventCode eventCode, Constants.ErrorCodes errorCode, String errorMessage) {
        super(errorCode, errorMessage);
        this.eventCode = eventCode;
    }

    public EventCode getEventCode() {
        return eventCode;
    }

    /** 短信验证码（调试模式下服务器返回） */
    public ModifyPwdEvent setSms(String sms) {
        this.sms = sms;
        return this;
    }
}
