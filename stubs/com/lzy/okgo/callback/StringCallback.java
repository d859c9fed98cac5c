// Stand-in for com.lzy.okgo.callback.StringCallback: called on the main thread with the body as text
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class StringCallback {
    public void onStart(Request<String, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<String> response);

    public void onError(Response<String> response) {
    }
}
