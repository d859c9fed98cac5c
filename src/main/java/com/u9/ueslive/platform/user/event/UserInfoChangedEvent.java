/*
 * Event with no code of its own: only the EventBase error code and message, reported when the user
 * info changes.
 */
package com.u9.ueslive.platform.user.event;

import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.core.event.EventBase;

public class UserInfoChangedEvent extends EventBase {
    public UserInfoChangedEvent(Constants.ErrorCodes errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}
