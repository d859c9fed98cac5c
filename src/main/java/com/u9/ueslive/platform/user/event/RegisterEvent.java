/*
 * Event that reports one step of registration: register, request an SMS code, or verify it. It
 * carries the EventBase error code and message.
 */
package com.u9.ueslive.platform.user.event;

import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.core.event.EventBase;

public class RegisterEvent extends EventBase {
    public enum EventCode {
        REGISTER, REQUEST_SMS, VERIFY_SMS
    }

    private final EventCode eventCode;
    /**
     * Optional; filled through the chaining setSms after the event is built.
     */
    private String sms;

    public RegisterEvent(EventCode eventCode, Constants.ErrorCodes errorCode, String errorMessage) {
        super(errorCode, errorMessage);
        this.eventCode = eventCode;
    }

    public EventCode getEventCode() {
        return eventCode;
    }

    /** 短信验证码（调试模式下服务器返回） */
    public RegisterEvent setSms(String sms) {
        this.sms = sms;
        return this;
    }
}
