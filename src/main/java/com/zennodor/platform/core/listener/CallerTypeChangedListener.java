/*
 * Callback notified with the new caller type when it changes.
 */
package com.zennodor.platform.core.listener;

import com.zennodor.platform.core.call.Caller;

/**
 * 呼叫者类型改变回调
 */
public interface CallerTypeChangedListener {
    void onCallerTypeChanged(Caller.CallerTypes callerType);
}
