/*
 * Runnable that sends one request through an HTTP client from ClientFactory and reports the
 * outcome to an optional listener. All fields are fixed at construction. When it is submitted to
 * an executor, the listener callbacks run on that worker thread.
 */
package com.u9.ueslive.platform.core.task;

import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.core.listener.RequestListener;
import com.u9.ueslive.platform.core.net.Client;
import com.u9.ueslive.platform.core.net.ClientFactory;
import com.u9.ueslive.platform.core.net.NetResponse;

import java.util.Map;

/**
 * HTTP请求任务类，执行时通过 HTTP对象完成网络请求
 */
public final class HttpRequestTask implements Runnable {

	private String url;
	private Map<String, String> data;
	private String method;

	private RequestListener listener;

	public HttpRequestTask(String url, Map<String, String> data, String method, RequestListener listener) {
		this.url = url;
		this.data = data;
		this.method = method;
		this.listener = listener;
	}

	@Override
	public void run() {
		NetResponse response = ClientFactory.createClient(Client.ClientTypes.HTTP).send(url, data, method);
		// Without a listener the response is dropped.
		if( listener != null ){
			// onComplete fires only for the SUCCESS code; every other code goes to onError with
			// its message.
			if (response.getErrorCode() == Constants.ErrorCodes.SUCCESS) {
				listener.onComplete(response.getData());
			} else {
				listener.onError(response.getErrorCode(), response.getErrorMessage());
			}
		}
	}
}
