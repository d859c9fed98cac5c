/*
 * Forwards any event object to the default EventBus, which passes it to matching subscribers.
 */
package com.u9.ueslive.platform.core.event;

import de.greenrobot.event.EventBus;

/**
 * 事件操作类。
 */
public final class RyEvent {

    /**
     * 发布事件。
     *
     * @param event 事件对象
     */
    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
