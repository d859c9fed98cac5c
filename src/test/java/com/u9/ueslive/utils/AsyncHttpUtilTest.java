/*
 * Checks AsyncHttpUtil as its callers use it. A news topic request goes to the configured stub
 * server and fills NewsCenter. An HTTP 500 with a JSON body reaches
 * JsonHttpResponseHandler.onFailure along with its status and parsed body.
 */
package com.u9.ueslive.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.sun.net.httpserver.HttpServer;
import com.u9.ueslive.AppHost;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.net.NewsTopicRun;
import com.u9.ueslive.net.news.NewsCenter;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cz.msebera.android.httpclient.Header;

/** AsyncHttpUtil as its callers use it (JsonHttpResponseHandler on the main looper). */
@RunWith(RobolectricTestRunner.class)
public class AsyncHttpUtilTest {
    /**
     * Base URL of the stub server; the topic endpoint must start with it.
     */
    static final String SERVER = AppHost.SERVER.url();

    @Test
    public void topicsOfTheAskedGameComeFromTheConfiguredServer() {
        assertTrue(Contants.GET_NEWS_TOPIC.startsWith(SERVER + "/"));
        // Cleared first so the wait below only passes on a result from this request.
        NewsCenter.getInstance().setNewsTopicBeansList(null);
        NewsTopicRun.getInstance().getTopicsData("16", "1", 1);
        assertTrue(AppHost.waitFor(() -> NewsCenter.getInstance().getNewsTopicBeansList() != null));
        // The stub serves exactly one topic for this query.
        assertEquals(1, NewsCenter.getInstance().getNewsTopicBeansList().size());
        assertEquals("LPL 夏季赛专题", NewsCenter.getInstance().getNewsTopicBeansList().get(0).getTitle());
    }

    @Test
    public void aServerErrorReachesOnFailure() throws Exception {
        // A one-off server that answers every path with HTTP 500 and a JSON error body.
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.createContext("/", ex -> {
            byte[] b = "{\"error_msg\":\"维护中\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        s.start();
        // A one-element-per-field array lets the anonymous handler hand back the status and body.
        Object[] failure = new Object[2];
        try {
            AsyncHttpUtil.get("http://127.0.0.1:" + s.getAddress().getPort() + "/api/news/topics", new JsonHttpResponseHandler() {
                @Override
                public void onFailure(int status, Header[] headers, Throwable t, JSONObject body) {
                    failure[0] = status;
                    failure[1] = body;
                }
            });
            // Waiting inside try means the server is stopped even if no failure callback ever
            // arrives.
            assertTrue(AppHost.waitFor(() -> failure[0] != null));
        } finally {
            s.stop(0);
        }
        // The literal 500 is boxed to Integer, which equals the boxed status stored by onFailure.
        assertEquals(500, failure[0]);
        assertEquals("维护中", ((JSONObject) failure[1]).optString("error_msg"));
    }
}
