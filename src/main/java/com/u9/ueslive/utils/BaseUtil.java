/*
 * Base64-encodes a byte array into one string with no line breaks.
 */
package com.u9.ueslive.utils;

import android.util.Base64;

public class BaseUtil {

    /** Base64编码（不换行） */
    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
