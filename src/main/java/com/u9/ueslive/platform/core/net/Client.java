/*
 * Sends one blocking request through HttpURLConnection and never throws. Every outcome becomes a
 * NetResponse holding an ErrorCodes value, a message and the body. StringUtils.createLinkString
 * flattens the data map into one parameter string, which goes on the URL for GET and forms the
 * body for POST.
 */
package com.u9.ueslive.platform.core.net;

import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.core.util.L;
import com.u9.ueslive.platform.core.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * 服务器通讯客户端（HttpURLConnection）
 */
public final class Client {
    public enum ClientTypes {
        HTTP
    }

    private static final int TIMEOUT = 15000;
    private final ClientTypes type;

    public Client(ClientTypes type) {
        this.type = type;
    }

    public ClientTypes getType() {
        return type;
    }

    /**
     * 发送请求，method为get时参数接在url后，否则以表单post
     */
    public NetResponse send(String url, Map<String, String> data, String method) {
        // A null map is replaced by an empty one, so createLinkString always receives a map.
        String params = StringUtils.createLinkString(data == null ? new HashMap<String, String>() : data, false, true);
        // The comparison ignores case; any other method string, including null, sends a POST.
        boolean isGet = "get".equalsIgnoreCase(method);
        HttpURLConnection conn = null;
        try {
            if (isGet && params.length() > 0) url += (url.contains("?") ? "&" : "?") + params;
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            if (!isGet) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = conn.getOutputStream();
                out.write(params.getBytes(StandardCharsets.UTF_8));
                out.close();
            }
            int code = conn.getResponseCode();
            // Only exactly 200 counts as success, so a 201 or 204 yields NET_FAULT with a message
            // such as "HTTP 204" and no body.
            if (code != HttpURLConnection.HTTP_OK) {
                return new NetResponse(Constants.ErrorCodes.NET_FAULT, "HTTP " + code, null);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            in.close();
            return new NetResponse(Constants.ErrorCodes.SUCCESS, null, body.toString("UTF-8"));
        } catch (IOException e) {
            L.e(e);
            return new NetResponse(Constants.ErrorCodes.NET_DISCONNECT, e.getMessage(), null);
        } finally {
            // conn is null only when the URL could not be opened, hence the check.
            if (conn != null) conn.disconnect();
        }
    }
}
