/*
 * An event with an error code and message, handled by EventBase, plus an optional payload of any
 * type that can be set in a chained call.
 */
package com.u9.ueslive.platform.u9.event;

import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.core.event.EventBase;

public class TestEvent extends EventBase {
    /**
     * Stays null until setData is called.
     */
    private Object data;

    public TestEvent(Constants.ErrorCodes errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }

    public Object getData() {
        return data;
    }

    public TestEvent setData(Object data) {
        this.data = data;
        return this;
    }
}
