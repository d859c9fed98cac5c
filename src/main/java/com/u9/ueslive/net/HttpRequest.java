/*
 * Performs one blocking HTTP call and returns the whole response body as a UTF-8 string. It throws
 * IOException on a network failure or a non-2xx status. encode turns both parameter maps into
 * URL-encoded key=value pairs: the query map is appended to the URL, and a non-null post map turns
 * the request into a form POST.
 */
package com.u9.ueslive.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 同步HTTP请求：getMap拼到地址上，postMap不为空时以表单POST
 */
public class HttpRequest {

    public static String request(String url, Map<String, String> getMap, Map<String, String> postMap) throws IOException {
        String query = encode(getMap);
        if (!query.isEmpty()) {
            // Uses & when the URL already has a query, e.g. "a?x=1" plus "p=2" gives "a?x=1&p=2";
            // a null or empty getMap leaves the URL untouched.
            url += (url.contains("?") ? "&" : "?") + query;
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        try {
            // A non-null but empty postMap still sends a POST with an empty body; only null keeps
            // the default GET.
            if (postMap != null) {
                byte[] body = encode(postMap).getBytes("UTF-8");
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " " + url);
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[4096];
                // Bytes are collected first and decoded once at the end, so a multi-byte UTF-8
                // character split across two reads stays intact.
                for (int n; (n = in.read(b)) != -1; ) buf.write(b, 0, n);
                return buf.toString("UTF-8");
            }
        } finally {
            conn.disconnect();
        }
    }

    private static String encode(Map<String, String> map) throws IOException {
        StringBuilder sb = new StringBuilder();
        if (map == null) return "";
        for (Map.Entry<String, String> e : map.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
        }
        return sb.toString();
    }
}
