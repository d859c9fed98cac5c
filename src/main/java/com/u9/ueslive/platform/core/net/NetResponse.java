/*
 * Immutable result of one network call: an error code, its message and the raw data text, fixed by
 * the constructor and only read afterwards.
 */
package com.u9.ueslive.platform.core.net;

import com.u9.ueslive.platform.Constants;

/**
 * 网络响应
 */
public final class NetResponse {
    private final Constants.ErrorCodes errorCode;
    private final String errorMessage;
    /**
     * Kept as plain text; this class does no parsing of it.
     */
    private final String data;

    public NetResponse(Constants.ErrorCodes errorCode, String errorMessage, String data) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.data = data;
    }

    public Constants.ErrorCodes getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getData() {
        return data;
    }
}
