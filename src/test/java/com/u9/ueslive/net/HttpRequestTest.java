/*
 * Sends U9Run's activity-info request through HttpRequest and checks the Message delivered to a
 * main-looper Handler. With the stub server, the parsed ActionBean arrives with the success code.
 * With a closed port, the failure code arrives. The second test points the static request URL at a
 * port where nothing listens and restores it afterwards, because that static value is shared
 * across tests.
 */
package com.u9.ueslive.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.u9.ueslive.AppHost;
import com.u9.ueslive.app.U9Application;
import com.u9.ueslive.bean.ActionBean;
import com.u9.ueslive.config.Contants;

import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** U9Run's requests over HttpRequest, as SettingWebActivity asks for the activity page. */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {
    /**
     * Reading AppHost.SERVER in a static initializer initialises AppHost as soon as this class is.
     */
    static final Object HOST = AppHost.SERVER;
    private final List<Message> replies = new CopyOnWriteArrayList<>();
    /**
     * Messages are recycled after handleMessage returns, so each one is copied with Message.obtain
     * before being kept.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message m) {
            replies.add(Message.obtain(m));
        }
    };

    /**
     * Returns the first reply only; waitFor polls until the handler has received at least one
     * message.
     */
    private Message actionInfo() {
        U9Application.getTtApi().actionInfo(handler);
        assertTrue(AppHost.waitFor(() -> !replies.isEmpty()));
        return replies.get(0);
    }

    @Test
    public void theServersJsonComesBackParsed() {
        Message m = actionInfo();
        // 8202 is the what code of a parsed reply; obj then carries the ActionBean.
        assertEquals(8202, m.what);
        assertEquals("https://www.u9esports.example/activity/summer", ((ActionBean) m.obj).getOutput().getUrl());
    }

    @Test
    public void aClosedPortGivesTheFailureMessage() throws Exception {
        String url = Contants.actioninfo;
        // Binding port 0 gets a free port; closing the socket at the end of the try leaves nothing
        // listening, so the request gets connection refused.
        try (ServerSocket s = new ServerSocket(0)) {
            Contants.actioninfo = "http://127.0.0.1:" + s.getLocalPort() + "/api/app/activity";
        }
        try {
            assertEquals(8203, actionInfo().what);
        } finally {
            // Restored in finally, since a leftover bad URL would break later tests in the same
            // process.
            Contants.actioninfo = url;
        }
    }
}
