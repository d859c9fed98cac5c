/*
 * Task that builds a request and handles the response for the service it was created with. The
 * Bundle from the constructor supplies the request fields. The response comes back as a TestEvent
 * posted through RyEvent. Only MSG_PROSPECT is handled. Any other service sends an empty request
 * map and its response is ignored.
 */
package com.zennodor.platform.u9.task;

import android.os.Bundle;

import com.zennodor.platform.Constants;
import com.zennodor.platform.core.call.Response;
import com.zennodor.platform.core.event.RyEvent;
import com.zennodor.platform.core.task.ServiceTaskBase;
import com.zennodor.platform.u9.event.TestEvent;

import java.util.HashMap;
import java.util.Map;

public class BizTask extends ServiceTaskBase {
    private Bundle data;

    public BizTask(Constants.Services service, Bundle data) {
        super(service);

        this.data = data;
    }

    @Override
    protected Map<String, String> buildRequest() {
        Map<String, String> map = new HashMap<>();

        // Services with no case fall through, so the returned map stays empty.
        switch (this.service) {
            case MSG_PROSPECT:
                buildGetProspectRequest(map);
                break;
        }

        return map;
    }

    @Override
    protected void onResponse(Response response) {
        switch (this.service) {
            case MSG_PROSPECT:
                onGetProspectResponse(response);
                break;
        }
    }

    private void buildGetProspectRequest(Map<String, String> request) {
        // Bundle.getString returns null when "id" is absent, and the HashMap accepts that null as
        // the value.
        request.put("id", data.getString("id"));
    }

    private void onGetProspectResponse(Response response) {
        // The event copies the response's error code, message and data, so listeners get failures
        // and results in one event type.
        RyEvent.post(new TestEvent(response.getError(), response.getErrorMessage()).setData(response.getData()));
    }
}
