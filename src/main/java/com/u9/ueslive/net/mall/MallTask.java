/*
 * Runs one mall service call and hands its result back to MallCenter. The task framework asks
 * buildRequest for the request parameters and later calls onResponse; both switch on the task's
 * service. Each response handler parses the JSON data into its bean type through parseResponse,
 * stores the bean in MallCenter, and then posts a MallEvent with the response's error code and
 * message, so listeners read fresh data from the getters.
 */
package com.u9.ueslive.net.mall;

import android.os.Bundle;

import com.google.gson.JsonSyntaxException;
import com.u9.ueslive.net.mall.bean.HomeBean;
import com.u9.ueslive.net.mall.bean.LatestExchangeBean;
import com.u9.ueslive.net.mall.bean.MyExchangeBean;
import com.u9.ueslive.net.mall.bean.ProductAreaBean;
import com.u9.ueslive.net.mall.bean.ProductDetailBean;
import com.u9.ueslive.net.mall.bean.UserExchangeBean;
import com.u9.ueslive.net.mall.bean.UserInfoBean;
import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.core.call.Response;
import com.u9.ueslive.platform.core.event.RyEvent;
import com.u9.ueslive.platform.core.task.ServiceTaskBase;
import com.u9.ueslive.utils.GsonUtil;
import com.u9.ueslive.utils.L;

import java.util.HashMap;
import java.util.Map;

public class MallTask extends ServiceTaskBase {

	/**
	 * Bundle handed in by MallCenter with the request.
	 */
	private Bundle data;
	private MallCenter mallCenter;
	
	/**
	 * Both dispatch switches read this.service to pick the request builder and the response
	 * handler.
	 */
	public MallTask(Constants.Services service, MallCenter mallCenter, Bundle data) {
		super(service);
		
		this.mallCenter = mallCenter;
		this.data = data;
	}

	/**
	 * Builds a fresh map on each call and lets the service's builder add to it; a service with no
	 * case here returns an empty map.
	 */
	@Override
	protected Map<String, String> buildRequest() {
		L.d("MallTask.buildRequest()");
		
		Map<String, String> params = new HashMap<String, String>();
		
		switch(this.service) {
			case U9_MALL_HOME: this.buildHomeRequest(params); break;
			case U9_MALL_MY_EXCHANGE: this.buildMyExchangeRequest(params); break;
			case U9_MALL_USER_EXCHANGE: this.buildUserExchangeRequest(params); break;
			case U9_MALL_LATEST_EXCHANGE: this.buildLatestExchangeRequest(params); break;
			case U9_MALL_PRODUCT_AREA: this.buildProductAreaRequest(params); break;
			case U9_MALL_PRODUCT_DETAIL: this.buildProductAreaRequest(params); break;
			case U9_MALL_MODIFY_USER_INFO: this.buildModifyUserInfoRequest(params); break;
			case U9_MALL_EXCHANGE: this.buildExchangeRequest(params); break;
		}
		
		return params;
	}
	
	
	/**
	 * Routes the response to the handler for this task's service; a service with no case is
	 * ignored, so no event is posted for it.
	 */
	@Override
	protected void onResponse(Response response) {
		L.d("MallTask.onResponse()");
		
		switch(this.service) {
			case U9_MALL_HOME: this.onHomeResponse(response); break;
			case U9_MALL_MY_EXCHANGE: this.onMyExchangeResponse(response); break;
			case U9_MALL_USER_EXCHANGE: this.onUserExchangeResponse(response); break;
			case U9_MALL_LATEST_EXCHANGE: this.onLatestExchangeResponse(response); break;
			case U9_MALL_PRODUCT_AREA: this.onProductAreaResponse(response); break;
			case U9_MALL_MODIFY_USER_INFO: this.onModifyUserInfoResponse(response); break;
			case U9_MALL_PRODUCT_DETAIL: this.onProductDetailResponse(response); break;
			case U9_MALL_EXCHANGE: this.onExchangeResponse(response); break;
		}
	}

	private void buildHomeRequest(Map<String, String> params) {
		L.d("MallTask.buildHomeRequest()");
		
		
	}
	
	private void buildMyExchangeRequest(Map<String, String> params) {
		L.d("MallTask.buildMyExchangeRequest()");
		
		
	}
	
	private void buildUserExchangeRequest(Map<String, String> params) {
		L.d("MallTask.buildUserExchangeRequest()");
		
		
	}
	
	private void buildLatestExchangeRequest(Map<String, String> params) {
		L.d("MallTask.buildLatestExchangeRequest()");
		
		
	}
	
	private void buildProductAreaRequest(Map<String, String> params) {
		L.d("MallTask.buildProductAreaRequest()");
		
		
	}
	
	private void buildProductDetailRequest(Map<String, String> params) {
		L.d("MallTask.buildProductDetailRequest()");
		
		
	}
	
	private void buildModifyUserInfoRequest(Map<String, String> params) {
		L.d("MallTask.buildModifyUserInfoRequest()");
		
		
	}
	
	private void buildExchangeRequest(Map<String, String> params) {
		L.d("MallTask.buildExchangeRequest()");
		
		
	}

	
	/**
	 * Parsing must come before building the event: parseResponse may rewrite the response's error
	 * to NET_DATA_ERROR, and the event reads the error afterwards.
	 */
	private void onHomeResponse(Response response) {
		L.d("MallTask.onHomeResponse()");
		
		HomeBean home = this.parseResponse(response, HomeBean.class);
		
		// Stored before the event is posted so that listeners reading MallCenter see this result;
		// on failure the stored value is null.
		this.mallCenter.setHome(home);
		
		RyEvent.post(new MallEvent(MallEvent.EventCode.HOME, response.getError(), response.getErrorMessage()));
	}
	
	private void onMyExchangeResponse(Response response) {
		L.d("MallTask.onMyExchangeResponse()");
		
		MyExchangeBean myExchange = this.parseResponse(response, MyExchangeBean.class);
		
		this.mallCenter.setMyExchange(myExchange);
		
		RyEvent.post(new MallEvent(MallEvent.EventCode.MY_EXCHANGE, response.getError(), response.getErrorMessage()));
	}
	
	private void onUserExchangeResponse(Response response) {
		L.d("MallTask.onUserExchangeResponse()");
		
		UserExchangeBean userExchange = this.parseResponse(response, UserExchangeBean.class);
		
		this.mallCenter.setUserExchange(userExchange);
		
		RyEvent.post(new MallEvent(MallEvent.EventCode.USER_EXCHANGE, response.getError(), response.getErrorMessage()));
	}
	
	private void onLatestExchangeResponse(Response response) {
		L.d("MallTask.onLatestExchangeResponse()");
		
		LatestExchangeBean latestExchange = this.parseResponse(response, LatestExchangeBean.class);
		
		this.mallCenter.setLastestExchange(latestExchange);
		
		RyEvent.post(new MallEvent(MallEvent.EventCode.LATEST_EXCHANGE, response.getError(), response.getErrorMessage()));
	}
	
	
	private void onProductAreaResponse(Response response) {
		L.d("MallTask.onProductAreaResponse()");
		
		ProductAreaBean productArea = this.parseResponse(response, ProductAreaBean.class);
		
		// setProductArea ignores its type argument, so 0 only fills the single slot.
		this.mallCenter.setProductArea(0, productArea);
		
		RyEvent.post(new MallEvent(MallEvent.EventCode.PRODUCT_AREA, response.getError(), response.getErrorMessage()));
	}
	
	private void onProductDetailResponse(Response response) {
		L.d("MallTask.onProductDetailResponse()");
		
		ProductDetailBean productDetail = this.parseResponse(response, ProductDetailBean.class);
		
		this.mallCenter.setProductDetail(productDetail);
		
		RyEvent.post(new MallEvent(MallEvent.EventCode.PRODUCT_DETAIL, response.getError(), response.getErrorMessage()));
	}
	
	private void onModifyUserInfoResponse(Response response) {
		L.d("MallTask.onModifyUserInfoResponse()");
		
		UserInfoBean modifyUserInfo = this.parseResponse(response, UserInfoBean.class);
		
		this.mallCenter.setUserInfo(modifyUserInfo);
		
		RyEvent.post(new MallEvent(MallEvent.EventCode.MODIFY_USER_INFO, response.getError(), response.getErrorMessage()));
	}
	
	/**
	 * No body is parsed here; the event reports only the error code and message the response
	 * arrived with.
	 */
	private void onExchangeResponse(Response response) {
		L.d("MallTask.onExchangeResponse()");
		
		
		RyEvent.post(new MallEvent(MallEvent.EventCode.EXCHANGE, response.getError(), response.getErrorMessage()));
	}
	
	
	/**
	 * Returns the parsed bean, or null when the call did not succeed or the JSON does not match
	 * the type, then writes the final error code back into the response. Example: SUCCESS with
	 * malformed data gives null, the error becomes NET_DATA_ERROR with a new message, and the
	 * caller's event then reports NET_DATA_ERROR.
	 */
	private <T> T parseResponse(Response response, Class<T> type) {
		Constants.ErrorCodes error = response.getError();
		
		T rsp = null;
		// Data is parsed only on SUCCESS; any other error code is kept as it is and null is
		// returned.
		if(error == Constants.ErrorCodes.SUCCESS) {
			try {
				rsp = GsonUtil.parseObjectFromJson(response.getData(), type);
			} catch(JsonSyntaxException e) {
				L.e(e);
				error = Constants.ErrorCodes.NET_DATA_ERROR;
				response.setErrorMessage("数据格式错误");
			}
		}
		
		// Written back unconditionally, but it changes the response only when parsing failed
		// above.
		response.setError(error);
		
		return rsp;
	}
	
}
