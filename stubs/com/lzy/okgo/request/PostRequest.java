// Stand-in for com.lzy.okgo.request.PostRequest: POST, form body (multipart when files are added)
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url, true);
    }
}
