/*
 * Immutable event carrying one EventCode, fixed at construction; REFRESH is the only code defined.
 */
package com.u9.ueslive.net;

/**
 * 通知积分/商城页面刷新
 */
public class GameRefreshEvent {

    public enum EventCode {
        REFRESH
    }

    private final EventCode eventCode;

    public GameRefreshEvent(EventCode eventCode) {
        this.eventCode = eventCode;
    }

    public EventCode getEventCode() {
        return eventCode;
    }
}
