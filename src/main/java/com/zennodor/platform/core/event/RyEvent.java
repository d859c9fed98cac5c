/*
 * Posts any event object to the default greenrobot EventBus instance.
 */
package com.zennodor.platform.core.event;

import de.greenrobot.event.EventBus;

/**
 * 发布事件辅助类
 */
public final class RyEvent {
    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
