/*
 * Builds request parameters from a Bundle for one news service and, when the response arrives,
 * parses it, stores the result in the shared NewsCenter and posts a NewsEvent. buildRequest and
 * onResponse switch on the same service, so each case pairs a builder with a handler. A service
 * not listed sends an empty map and posts nothing. Home loads of a first page fall back to
 * DataCache after a network failure, and successful first pages are written back to that cache.
 * When JSON parsing fails, parseResponse changes the response's error to NET_DATA_ERROR, so events
 * posted after parsing carry that code.
 */
package com.u9.ueslive.net.news;

import android.os.Bundle;

import com.google.gson.JsonSyntaxException;
import com.u9.ueslive.app.U9Application;
import com.u9.ueslive.config.DataCache;
import com.u9.ueslive.net.news.bean.CommentBean;
import com.u9.ueslive.net.news.bean.HomeBean;
import com.u9.ueslive.net.news.bean.TypeBean;
import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.core.call.Response;
import com.u9.ueslive.platform.core.event.RyEvent;
import com.u9.ueslive.platform.core.task.ServiceTaskBase;
import com.u9.ueslive.utils.GsonUtil;
import com.u9.ueslive.utils.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NewsTask extends ServiceTaskBase {
	/**
	 * Receives the parsed home, type and comment results.
	 */
	private NewsCenter newsCenter;
	/**
	 * Supplies the request parameters and, for home loads, the "requestmore" flag that is read
	 * again when the response is handled.
	 */
	private Bundle data;

	public NewsTask(Constants.Services service, NewsCenter newsCenter, Bundle data) {
		super(service);
		this.newsCenter = newsCenter;
		this.data = data;
	}

	@Override
	protected Map<String, String> buildRequest() {
		L.d("NewsTask.buildRequest()");
		Map<String, String> map = new HashMap<String, String>();
		// Any service without a case returns an empty map.
		switch (service) {
		case U9_NEWS_HOME:
			buildHomeRequest(map);// 获取主页
			break;
		case U9_NEWS_TYPE:
			buildTypeRequest(map);// 获取类型
			break;
		case U9_NEWS_GET_COMMENT:// 获取评论
			buildGetCommentRequest(map);
			break;
		case U9_NEWS_SUBMIT_COMMENT:// 提交评论
			buildSubmitCommentRequest(map);
			break;
		case U9_NEWS_TYPE2:
			buildTypeRequest2(map);// 获取类型
			break;
		case U9_NEWS_TOPIC:
			buildTopic(map);
			break;
		default:
			break;
		}

		return map;
	}

	@Override
	protected void onResponse(Response response) {
		L.d("NewsTask.onResponse()");
		// The topic case posts only the status and message, without parsing or storing anything.
		switch (service) {
		case U9_NEWS_HOME:
			System.out.println("返回的json:"+response.getData());
			onHomeResponse(response);// 获取主页
			break;
		case U9_NEWS_TYPE:
			onTypeResponse(response);// 获取类型
			break;
		case U9_NEWS_GET_COMMENT:// 获取评论
			onGetCommentResponse(response);
			break;
		case U9_NEWS_SUBMIT_COMMENT:// 提交评论
			onSubmitCommentResponse(response);
			break;
		case U9_NEWS_TYPE2:
			onTypeResponse2(response);// 获取类型
			break;
		case U9_NEWS_TOPIC:
			RyEvent.post(new NewsEvent(NewsEvent.EventCode.GET_TOPIC,
					response.getError(), response.getErrorMessage()));
			break;
		default:
			break;
		}
	}

	private void buildHomeRequest(Map<String, String> map) {
		L.d("NewsTask.buildHomeRequest()");
		// Bundle.getString returns null for a missing key, so a parameter missing from the bundle
		// goes into the map as null.
		map.put("news_menu_id", data.getString("news_menu_id"));
		map.put("system", "android");
		map.put("page", data.getString("page"));
		map.put("sn",data.getString("sn"));
		map.put("_secdata", U9Application.value());
	}

	private void buildTopic(Map<String, String> map) {
		L.d("NewsTask.buildHomeRequest()");
		map.put("cid", data.getString("cid"));
		map.put("sn", "20");
		map.put("sn",data.getString("sn"));
	}

	private void buildTypeRequest(Map<String, String> map) {
		// The type list request sends no parameters.
		L.d("NewsTask.buildTypeRequest()");
	}

	private void buildTypeRequest2(Map<String, String> map) {
		L.d("NewsTask.buildTypeRequest()");
		map.put("gid", data.getString("gid"));
	}

	private void buildGetCommentRequest(Map<String, String> map) {
		L.d("NewsTask.buildGetCommentRequest()");
		map.put("aid", data.getString("aid"));
	}

	private void buildSubmitCommentRequest(Map<String, String> map) {
		L.d("NewsTask.buildSubmitCommentRequest()");
		map.put("aid", data.getString("aid"));
		map.put("content", data.getString("content"));
		map.put("title", data.getString("title"));
		map.put("url", data.getString("url"));

		System.out.println("评论提交构造："+map.toString());
	}

	private void onHomeResponse(Response response) {
		// requestMore defaults to false when the bundle lacks the key, so such a load counts as a
		// first page.
		String newsMenu = data.getString("news_menu_id");
		boolean requestMore = data.getBoolean("requestmore");

		boolean isFromCache = false;
		// The cache stands in only for a first page. For example, with requestMore false and
		// NET_FAULT, the cached string replaces the data and is parsed with isFromCache true, so
		// the failure code does not stop parsing.
		if ((response.getError() == Constants.ErrorCodes.NET_DISCONNECT
				|| response.getError() == Constants.ErrorCodes.NET_FAULT) && !requestMore) {
			String cacheData = DataCache.getInstance().getNewsCache(
					newsMenu);
			response.setData(cacheData);
			isFromCache = true;
		}

		HomeBean homeBean = parseResponse(response, HomeBean.class,isFromCache);
		newsCenter.setHome(newsMenu, homeBean, requestMore);

		// Listeners get this SUCCESS event first, then the final event below, which still carries
		// the original network error. A cache fallback therefore posts two HOME events.
		if (isFromCache){
			System.out.println("推送222");
			RyEvent.post(new NewsEvent(NewsEvent.EventCode.HOME,
					Constants.ErrorCodes.SUCCESS, "",newsMenu));// 由于来自缓存，成功状态是false，需要手动置成true
		}

		// Only fresh first pages that succeeded are cached. Loaded-more pages and cache fallbacks,
		// whose error stays a network code, never overwrite it.
		if (!requestMore && response.getError() == Constants.ErrorCodes.SUCCESS)
			DataCache.getInstance().setNewsCache(newsMenu, response.getData());

		System.out.println("推送333");

		RyEvent.post(new NewsEvent(NewsEvent.EventCode.HOME,
				response.getError(), response.getErrorMessage(),newsMenu));
	}

	private void onTypeResponse(Response response) {
		L.d("NewsTask.onTypeResponse()");
		System.out.println("NewsTask:" + response.getData());
		TypeBean types = parseResponse(response, TypeBean.class);
		TypeBean typeBean = newsCenter.getTypes();
		// A failed or empty parse clears the type list instead of keeping the old one.
		if (types == null) {
			typeBean.setTypes(new ArrayList<>());
		} else {
			typeBean.setTypes(types.getTypes());
		}

		newsCenter.setTypes(typeBean);

		RyEvent.post(new NewsEvent(NewsEvent.EventCode.TYPE,
				response.getError(), response.getErrorMessage()));
	}

	private void onTypeResponse2(Response response) {
		L.d("NewsTask.onTypeResponse()");
		System.out.println("NewsTask2:::" + response.getData());
		TypeBean types = parseResponse2(response, TypeBean.class,false);

		TypeBean typeBean = newsCenter.getTypes();

		// Unlike onTypeResponse, a failed parse leaves the existing url types in place.
		if (types != null)
			typeBean.setUrlTypes(types.getUrlTypes());

		newsCenter.setTypes(typeBean);

		RyEvent.post(new NewsEvent(NewsEvent.EventCode.TYPE,
				response.getError(), response.getErrorMessage()));
	}

	private void onGetCommentResponse(Response response) {
		L.d("NewsTask.onGetCommentResponse()");
		CommentBean commentBean = parseResponse(response, CommentBean.class);
		// Stored even when parsing failed, in which case the cache is set to null.
		newsCenter.setCommentCache(commentBean);

		RyEvent.post(new NewsEvent(NewsEvent.EventCode.GET_COMMENT, response
				.getError(), response.getErrorMessage()));
	}

	private void onSubmitCommentResponse(Response response) {
		L.d("NewsTask.onSubmitCommentResponse()");
		RyEvent.post(new NewsEvent(NewsEvent.EventCode.SUBMIT_COMMENT,
				response.getError(), response.getErrorMessage()));
	}

	/**
	 * Not from cache, so any non-SUCCESS response returns null without parsing.
	 */
	private <T> T parseResponse(Response response, Class<T> classOfT) {
		return parseResponse(response, classOfT, false);
	}

	/**
	 * Returns null without parsing when the response failed, unless the data came from cache. A
	 * body that is a bare JSON array is wrapped under an "output" key so it can map into a class:
	 * "[1,2]" becomes "{output:[1,2]}". The error written back is unchanged unless parsing throws.
	 */
	private <T> T parseResponse(Response response, Class<T> classOfT,
			boolean isFromCache) {
		Constants.ErrorCodes error = response.getError();
		T result = null;
		if (!isFromCache && error != Constants.ErrorCodes.SUCCESS)
			return result;

		try {
			String data = response.getData();
			if (data!=null&&data.startsWith("[")){
				data="{output:"+data+"}";
			}
			result = GsonUtil.parseObjectFromJson(data, classOfT);
		} catch (JsonSyntaxException e) {
			L.e(e);
			error = Constants.ErrorCodes.NET_DATA_ERROR;
			response.setErrorMessage("数据格式错误");
		}

		response.setError(error);
		return result;
	}
	/**
	 * Works the same way as parseResponse but wraps a bare array under the key "output2" instead
	 * of "output".
	 */
	private <T> T parseResponse2(Response response, Class<T> classOfT,
							boolean isFromCache) {
		Constants.ErrorCodes error = response.getError();
		T result = null;
		if (!isFromCache && error != Constants.ErrorCodes.SUCCESS)
			return result;

		try {
			String data2 = response.getData();
			if (data2!=null&&data2.startsWith("[")){
				data2="{output2:"+data2+"}";
			}
			result = GsonUtil.parseObjectFromJson(data2, classOfT);
		} catch (JsonSyntaxException e) {
			L.e(e);
			error = Constants.ErrorCodes.NET_DATA_ERROR;
			response.setErrorMessage("数据格式错误");
		}

		response.setError(error);
		return result;
	}
}
