/*
 * String helpers used by the platform: hex conversion, MD5 digest, building key=value query
 * strings, and a small scanner that pulls the raw text of one JSON value without a full parser.
 */
package com.u9.ueslive.platform.core.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 字符串工具
 */
public final class StringUtils {
    /**
     * Lowercase digits, so every hex output of this class is lowercase.
     */
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static String bytes2HexString(byte[] bytes) {
        if (bytes == null) return null;
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Shifting and masking with 0xf drops the sign extension of negative bytes; for
            // example (byte)0xA5, which is -91, gives "a" then "5".
            sb.append(HEX[(b >> 4) & 0xf]).append(HEX[b & 0xf]);
        }
        return sb.toString();
    }

    public static byte[] hexString2Bytes(String hex) {
        // Each byte takes two characters, and an odd trailing character is ignored. A null input
        // throws NullPointerException.
        byte[] result = new byte[hex.length() / 2];
        for (int i = 0; i < result.length; i++) {
            // For example "0aff" gives {0x0a, (byte)0xff}, which is {10, -1}. A non-hex pair
            // throws NumberFormatException.
            result[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return result;
    }

    /** MD5摘要，32位小写十六进制 */
    public static String md5Summary(String content) {
        try {
            // Every Java platform must provide MD5, so the checked exception is rethrown unchecked
            // instead of being declared.
            MessageDigest md = MessageDigest.getInstance("MD5");
            // The content is hashed as UTF-8, giving 16 bytes and so 32 hex characters. A null
            // content throws NullPointerException.
            return bytes2HexString(md.digest(content.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 把参数拼成 key1=value1&key2=value2
     * @param sort 是否按key排序
     * @param encode 是否对value做URL编码
     */
    public static String createLinkString(Map<String, String> params, boolean sort, boolean encode) {
        // Keys are copied into a list so they can be sorted without touching the map.
        List<String> keys = new ArrayList<String>(params.keySet());
        if (sort) Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            String value = params.get(key);
            // A null value becomes empty; for example {b=null, a=1}, sorted, gives "a=1&b=".
            if (value == null) value = "";
            if (encode) {
                try {
                    // Only values are encoded; keys go out as they are.
                    value = URLEncoder.encode(value, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // On failure the error is logged and the unencoded value is used.
                    L.e(e);
                }
            }
            // The separator goes only between pairs, so an empty map gives "".
            if (sb.length() > 0) sb.append('&');
            sb.append(key).append('=').append(value);
        }
        return sb.toString();
    }

    /**
     * 取json中key对应值的原始文本：对象/数组原样返回，字符串返回引号内内容，未找到返回null
     */
    public static String getJsonRawValue(String json, String key) {
        if (json == null) return null;
        // Takes the first match of the quoted key anywhere in the text, which can be inside a
        // nested object or a string value.
        int i = json.indexOf("\"" + key + "\"");
        if (i < 0) return null;
        // The colon is searched for after the closing quote of the key, which is key length plus 2
        // past the match.
        i = json.indexOf(':', i + key.length() + 2);
        if (i < 0) return null;
        i++;
        while (i < json.length() && Character.isWhitespace(json.charAt(i))) i++;
        if (i >= json.length()) return null;
        // The first character of the value decides the exit: a quote returns the string content,
        // and a brace or bracket returns the balanced container.
        char c = json.charAt(i);
        int depth = 0;
        boolean inString = false;
        for (int j = i; j < json.length(); j++) {
            char ch = json.charAt(j);
            if (inString) {
                // Skips the escaped character so \" does not end the string. Escapes stay in the
                // returned text.
                if (ch == '\\') j++;
                else if (ch == '"') {
                    inString = false;
                    // For {"k":"a,b"} this returns a,b without the quotes.
                    if (c == '"') return json.substring(i + 1, j);
                }
            } else if (ch == '"') {
                inString = true;
            } else if (ch == '{' || ch == '[') {
                depth++;
            } else if (ch == '}' || ch == ']') {
                // A closing bracket at depth 0 ends the enclosing object, so a bare value ends
                // here; for example {"a":5} gives "5".
                if (depth == 0) return json.substring(i, j).trim();
                // The value's own container has closed and is returned with its brackets; for
                // example {"k":{"x":[1,2]},"y":1} gives {"x":[1,2]}.
                if (--depth == 0) return json.substring(i, j + 1);
            } else if (ch == ',' && depth == 0) {
                // A comma at depth 0 ends a bare value; for example {"a":true,"b":1} gives "true".
                return json.substring(i, j).trim();
            }
        }
        // The text ran out before any terminator, so the rest is returned trimmed.
        return json.substring(i).trim();
    }

    private StringUtils() {
    }
}
