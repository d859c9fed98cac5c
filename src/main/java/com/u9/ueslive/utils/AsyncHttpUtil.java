/*
 * Static wrappers around one shared loopj AsyncHttpClient for GET and POST, including a POST that
 * adds an Authorization header. Results arrive through the handler passed in, so every call
 * returns at once.
 */
package com.u9.ueslive.utils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.u9.ueslive.config.Contants;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

/**
 * loopj AsyncHttpClient 的 get/post
 */
public class AsyncHttpUtil {
    /**
     * One client is shared by every request in the app, so its settings apply to all of them.
     */
    private static final AsyncHttpClient client = new AsyncHttpClient();

    static {
        // 15,000 ms timeout for every request made through this class.
        client.setTimeout(15 * 1000);
    }

    public static void get(String url, ResponseHandlerInterface handler) {
        client.get(url, handler);
    }

    public static void get(String url, RequestParams params, ResponseHandlerInterface handler) {
        client.get(url, params, handler);
    }

    public static void post(String url, RequestParams params, ResponseHandlerInterface handler) {
        client.post(url, params, handler);
    }

    /** 带 Authorization 请求头的 post */
    public static void post(String url, RequestParams params, ResponseHandlerInterface handler, String authorization) {
        // The header name comes from Contants.AUTHORIZATION, and the caller supplies the whole
        // value.
        Header[] headers = {new BasicHeader(Contants.AUTHORIZATION, authorization)};
        // A null context and a null content type go to loopj's full post overload, so the body is
        // built from params.
        client.post(null, url, headers, params, null, handler);
    }
}
