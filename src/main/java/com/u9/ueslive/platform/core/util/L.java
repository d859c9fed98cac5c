/*
 * Thin wrapper over android.util.Log that sends every message under one shared tag.
 */
package com.u9.ueslive.platform.core.util;

import android.util.Log;

/**
 * 平台日志
 */
public final class L {
    private static final String TAG = "RyPlatform";

    public static void d(String msg, Object... args) {
        // Formats only when args are given, so a message containing '%' but no args is logged as
        // is; a null msg logs "null".
        Log.d(TAG, args == null || args.length == 0 ? String.valueOf(msg) : String.format(msg, args));
    }

    public static void e(Throwable e) {
        // A null exception message is logged as the text "null".
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    private L() {
    }
}
