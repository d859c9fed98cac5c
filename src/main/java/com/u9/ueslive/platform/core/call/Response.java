/*
 * Carries the result of one call back to the caller: the request packet it answers, a local error
 * code and message, and a data string that the parser rewrites from the raw reply to the decrypted
 * text and then to the output field.
 */
package com.u9.ueslive.platform.core.call;

import com.u9.ueslive.platform.Constants;

/**
 * 响应 为Client提供调用尺寸的接口 同时将服务器端响应的内容罗列在成员变量中，在回调中使用
 *
 */
public final class Response {
	/** 错误码,注意其不是服务器端错误，而是处理过的错误，错误的种类是有限的 */
	private Constants.ErrorCodes error;
	/** 错误信息 */
	private String errorMessage;
	/** 请求数据包 */
	private Packet requestPacket;
	/**
     * data
     */
    private String data;
    
	/**
	 * Error starts as null, and DefaultResponseParser only parses a response whose error has
	 * already been set to SUCCESS.
	 */
	public Response(Packet requestPacket) {
		super();
		this.requestPacket = requestPacket;
	}

	public Constants.ErrorCodes getError() {
		return error;
	}

	public void setError(Constants.ErrorCodes error) {
		this.error = error;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public Packet getRequestPacket() {
		return requestPacket;
	}

	public void setRequestPacket(Packet requestPacket) {
		this.requestPacket = requestPacket;
	}

	public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

}
