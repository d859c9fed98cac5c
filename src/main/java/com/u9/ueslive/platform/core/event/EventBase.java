/*
 * Base event holding an ErrorCodes value and an optional message, both set once in the constructor
 * and only read afterwards.
 */
package com.u9.ueslive.platform.core.event;

import com.u9.ueslive.platform.Constants;

/**
 * 事件基类：携带错误码和错误信息
 */
public class EventBase {
    private Constants.ErrorCodes errorCode;
    private String errorMessage;

    public EventBase(Constants.ErrorCodes errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public Constants.ErrorCodes getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
