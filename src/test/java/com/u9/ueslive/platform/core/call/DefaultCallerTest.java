package com.u9.ueslive.platform.core.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.u9.ueslive.AppHost;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.net.NetPlatform;
import com.u9.ueslive.platform.Constants.ErrorCodes;
import com.u9.ueslive.platform.Constants.Services;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.platform.user.event.LoginEvent;
import com.u9.ueslive.platform.user.event.RegisterEvent;

import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.greenrobot.event.EventBus;

/** A platform service call (here the register SMS request MobileSignActivity makes) as a server sees and answers it. */
@RunWith(RobolectricTestRunner.class)
public class DefaultCallerTest {
    private static final String STAND_IN = AppHost.SERVER.url();
    private final List<RegisterEvent> events = new CopyOnWriteArrayList<>();
    private final List<LoginEvent> logins = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private volatile String method, path, query, body, reply;
    private volatile int status = 200;

    public void onEvent(RegisterEvent e) {
        events.add(e);
    }

    public void onEvent(LoginEvent e) {
        logins.add(e);
    }

    @Before
    public void pointThePlatformAtALocalServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            query = ex.getRequestURI().getRawQuery();
            body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] out = Base64.getEncoder().encode(reply.getBytes(StandardCharsets.UTF_8));
            ex.sendResponseHeaders(status, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        Contants.SERVER = "http://127.0.0.1:" + server.getAddress().getPort();
        EventBus.getDefault().register(this);
    }

    @After
    public void restore() {
        EventBus.getDefault().unregister(this);
        Contants.SERVER = STAND_IN;
        server.stop(0);
    }

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new TreeMap<>();
        for (String kv : s.split("&")) m.put(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
        return m;
    }

    /** the platform's form field "data": Base64 of the signed parameters */
    private Map<String, String> sentData() throws Exception {
        String data = URLDecoder.decode(form(body).get("data"), "UTF-8");
        return form(new String(Base64.getMimeDecoder().decode(data), StandardCharsets.UTF_8));
    }

    interface Call {
        void run() throws Exception;
    }

    private RegisterEvent answer(String reply, Call call) throws Exception {
        this.reply = reply;
        int n = events.size();
        call.run();
        AppHost.waitFor(() -> events.size() > n);
        return events.get(n);
    }

    private RegisterEvent requestSms(String reply) throws Exception {
        return answer(reply, () -> RyPlatform.getInstance().getUserCenter().requestRegisterSms("13900000011", "13900000011"));
    }

    /** the SMS check after a request; not throttled like the request */
    private RegisterEvent verifySms(String reply) throws Exception {
        return answer(reply, () -> RyPlatform.getInstance().getUserCenter().verifyRegisterSms("4321"));
    }

    @Test
    public void requestGoesToTheServicePathSignedAndEncoded() throws Exception {
        String output = "{\"code\":\"4321\"}";
        assertEquals(ErrorCodes.SUCCESS, requestSms("{\"error_code\":0,\"output\":" + output + ",\"sign\":\"" + md5(output) + "\"}").getErrorCode());
        assertEquals(Services.USER_SEND_SMS.getValue(), path);
        Map<String, String> p = sentData();
        assertEquals("13900000011", p.get("phone"));
        assertEquals("0", p.get("chktype"));
        String sign = p.remove("sign");
        assertEquals(md5(p.entrySet().stream().map(Object::toString).collect(Collectors.joining("&"))), sign);
        // a 17x number is a phone number; a second SMS within the minute is refused before it is sent
        Thread.sleep(100);
        assertEquals(ErrorCodes.TOO_FREQUENTLY, answer(output, () -> RyPlatform.getInstance().getUserCenter().requestRegisterSms("17700000011", "17700000011")).getErrorCode());
    }

    @Test
    public void serverErrorsReachTheCallersEvent() throws Exception {
        RegisterEvent e = verifySms("{\"error_code\":4001,\"error_msg\":\"验证码错误\"}");
        assertEquals(ErrorCodes.FAILED, e.getErrorCode());
        assertEquals("验证码错误", e.getErrorMessage());
        assertEquals(ErrorCodes.SESSION_VERIFY_FAILED, verifySms("{\"error_code\":4111}").getErrorCode());
        assertEquals(ErrorCodes.NET_VERIFY_FAILED, verifySms("{\"error_code\":0,\"output\":{},\"sign\":\"bad\"}").getErrorCode());
        status = 500;
        assertEquals(ErrorCodes.NET_FAULT, verifySms("{}").getErrorCode());
    }

    @Test
    public void accountLoginIsSentWithTheHashedPassword() throws Exception {
        reply = "{\"error_code\":4001,\"error_msg\":\"账号或密码错误\"}";
        RyPlatform.getInstance().getUserCenter().login("13900000012", "abc123");
        assertTrue(AppHost.waitFor(() -> !logins.isEmpty()));
        assertEquals("账号或密码错误", logins.get(0).getErrorMessage());
        assertEquals(Services.USER_LOGIN.getValue(), path);
        Map<String, String> p = sentData();
        assertEquals("13900000012", p.get("loginname"));
        assertEquals(md5("abc123"), p.get("passwd").toLowerCase());
    }

    @Test
    public void getServicesAreSentAsGetWithTheirParametersInTheQuery() throws Exception {
        reply = "{}";
        NetPlatform.getInstance().getMatchCenter().requestTypes("2", "15");
        assertTrue(AppHost.waitFor(() -> Services.U9_MATCH_TYPE.getValue().equals(path)));
        assertEquals("GET", method);
        assertEquals("15", form(query).get("gid"));
    }
}
