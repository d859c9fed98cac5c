/*
 * Callback notified with the new Caller when the current one changes.
 */
package com.zennodor.platform.core.listener;

import com.zennodor.platform.core.call.Caller;

/**
 * Caller改变回调
 */
public interface CallerChangedListener {
    void onCallerChanged(Caller caller);
}
