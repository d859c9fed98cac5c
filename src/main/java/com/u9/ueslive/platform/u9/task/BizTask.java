/*
 * A service task that picks its work by service. buildRequest turns the Bundle into a request
 * parameter map, and onResponse turns the response into a posted event. Only MSG_PROSPECT has
 * handling: its "id" goes into the parameters, and its reply becomes a TestEvent posted through
 * RyEvent.
 */
package com.u9.ueslive.platform.u9.task;

import android.os.Bundle;

import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.core.call.Response;
import com.u9.ueslive.platform.core.event.RyEvent;
import com.u9.ueslive.platform.core.task.ServiceTaskBase;
import com.u9.ueslive.platform.u9.event.TestEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * 业务请求任务
 */
public class BizTask extends ServiceTaskBase {
    private Bundle data;

    public BizTask(Constants.Services service, Bundle data) {
        super(service);
        this.data = data;
    }

    //区分不同的请求，构造请求参数
    @Override
    protected Map<String, String> buildRequest() {
        HashMap<String, String> params = new HashMap<>();

        // Any other service falls through and sends an empty map.
        switch(service) {
            case MSG_PROSPECT: buildGetProspectRequest(params); break;
        }

        return params;
    }

    @Override
    protected void onResponse(Response response) {
        // Responses for other services are dropped without posting anything.
        switch(service) {
            case MSG_PROSPECT: onGetProspectResponse(response); break;
        }
    }

    private void buildGetProspectRequest(Map<String, String> params) {
        // If the Bundle has no "id", getString gives null and the map stores a null value.
        params.put("id", data.getString("id"));
    }

    private void onGetProspectResponse(Response response) {
        // The error code, message and data from the response all go into one TestEvent for
        // subscribers.
        RyEvent.post(new TestEvent(response.getError(), response.getErrorMessage()).setData(response.getData()));
    }
}
