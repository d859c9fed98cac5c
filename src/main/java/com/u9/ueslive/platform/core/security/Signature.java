/*
 * Builds and checks MD5 signatures. The map form drops the signature parameter, joins the rest
 * sorted and unencoded, wraps the result in the prefix and suffix, and hashes it.
 */
package com.u9.ueslive.platform.core.security;

import com.u9.ueslive.platform.core.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 签名：md5(前缀 + 按key排序的参数串 + 后缀)
 */
public final class Signature {

    public static String sign(Map<String, String> data, String signatureName, String prefix, String suffix) {
        // The map is copied so removing the signature entry leaves the caller's map untouched.
        Map<String, String> params = new HashMap<String, String>(data);
        // The signature field must not be part of what it signs.
        params.remove(signatureName);
        return sign(StringUtils.createLinkString(params, true, false), prefix, suffix);
    }

    public static boolean verify(String content, String signature, String prefix, String suffix) {
        // md5Summary gives lowercase hex, so the case-insensitive compare also accepts an
        // uppercase signature. A null signature returns false.
        return sign(content, prefix, suffix).equalsIgnoreCase(signature);
    }

    private static String sign(String content, String prefix, String suffix) {
        // A null prefix or suffix counts as empty.
        return StringUtils.md5Summary((prefix == null ? "" : prefix) + content + (suffix == null ? "" : suffix));
    }

    private Signature() {
    }
}
