package com.u9.ueslive.platform.core.listener;

import com.u9.ueslive.platform.Constants;

/**
 * 请求回调。
 */
public interface RequestListener {

    /**
     * 请求结果。
     *
     * @param content 文本响应体。
     */
    void onComplete(String content);

    /**
     * 请求失败。
     *
     * @param errorCode 错误枚举对象。
     * @param error     错误信息。
     */
    void onError(Constants.ErrorCodes errorCode, String error);
}
