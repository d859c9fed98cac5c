/*
 * Template for service calls: run asks the subclass for request parameters, sends them through the
 * assigned Caller with the service value and HTTP method, then hands the Response back to the
 * subclass. A Caller must be set before run, as TaskController.submitService does. httpMethod is
 * passed as it is, even if it was never set.
 */
package com.u9.ueslive.platform.core.task;

import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.core.call.Caller;
import com.u9.ueslive.platform.core.call.Response;
import com.u9.ueslive.platform.core.util.L;

import java.util.Map;

/**
 * 服务请求提交对象
 */
public abstract class ServiceTaskBase implements Runnable {
	/** 调用对象 */
	private Caller caller;
	protected Constants.Services service;

	private String httpMethod;

	public ServiceTaskBase(Constants.Services service) {
		this.service = service;
	}

	public void run() {
		L.d("ServiceTaskBase.run(%s)", service.getValue());

		Map<String, String> postData = buildRequest();
		Response response = getCaller().call(postData, service.getValue(), httpMethod);
		onResponse(response);
	}

	protected abstract Map<String, String> buildRequest();

	protected abstract void onResponse(Response response);

	public Caller getCaller() {
		return caller;
	}

	public void setCaller(Caller caller) {
		this.caller = caller;
	}

	public String getHttpMethod() {
		return httpMethod;
	}

	public void setHttpMethod(String httpMethod) {
		this.httpMethod = httpMethod;
	}
}
