/*
 * Callback that receives the new Caller.CallerTypes value when the caller type changes.
 */
package com.u9.ueslive.platform.core.listener;

import com.u9.ueslive.platform.core.call.Caller;

/**
 * 调用者类型变更事件。
 */
public interface CallerTypeChangedListener {
    void onCallerTypeChanged(Caller.CallerTypes callerType);
}
