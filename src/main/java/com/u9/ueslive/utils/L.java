/*
 * Logs under one shared tag. d runs String.format only when arguments are passed, and e logs a
 * throwable together with its message.
 */
package com.u9.ueslive.utils;

import android.util.Log;

/**
 * 日志
 */
public class L {
    private static final String TAG = "ueslive";

    public static void d(String msg, Object... args) {
        // With no arguments the message is logged as it is, so a literal % causes no format error.
        // A null message becomes "null".
        Log.d(TAG, args.length == 0 ? String.valueOf(msg) : String.format(msg, args));
    }

    public static void e(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
