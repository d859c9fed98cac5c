/*
 * Event posted by MatchTask when a match-module request finishes. It names which of four request
 * kinds it was (EventCode) and the key it was for (typeCode), and passes the error code and
 * message to EventBase.
 */
package com.u9.ueslive.net.match;

import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.core.event.EventBase;

/**
 * 获取赛事信息事件
 */
public final class MatchEvent extends EventBase {

    public enum EventCode {
        MATCH,
        REPLAY,
        PERSONAL_LIVE,
        TYPE
    }

    private EventCode eventCode;
    /**
     * Holds k for MATCH, REPLAY and PERSONAL_LIVE events and the type value for TYPE events; it
     * stays null when the three-argument constructor is used.
     */
    private String typeCode;

    public EventCode getEventCode() {
        return eventCode;
    }

    public void setEventCode(EventCode eventCode) {
        this.eventCode = eventCode;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public MatchEvent(EventCode eventCode, Constants.ErrorCodes error, String errorMessage) {
        super(error, errorMessage);
        this.eventCode = eventCode;
    }

    public MatchEvent(EventCode eventCode, Constants.ErrorCodes error, String errorMessage, String typeCode) {
        this(eventCode,error, errorMessage);
        this.typeCode = typeCode;
    }
}
