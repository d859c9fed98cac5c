/*
 * Callback for a request that receives the result as a string, or an error code with a message.
 */
package com.zennodor.platform.core.listener;

import com.zennodor.platform.Constants;

/**
 * 请求回调
 */
public interface RequestListener {
    void onError(Constants.ErrorCodes errorCode, String errMsg);
    void onComplete(String data);
}
