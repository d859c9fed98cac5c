package com.u9.ueslive.platform.core.listener;

import com.u9.ueslive.platform.core.call.Caller;

/**
 * 调用者变更事件。
 */
public interface CallerChangedListener {
    /**
     * 调用者变更事件。
     *
     * @param caller 调用者对象。
     */
    void onCallerChanged(Caller caller);
}
