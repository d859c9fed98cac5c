/*
 * Hands the connectivity check for a given context to the platform Utils.isNetworkConnected.
 */
package com.u9.ueslive.utils;

import android.content.Context;

import com.u9.ueslive.platform.core.util.Utils;

public class NetworkUtil {

    public static boolean isNetworkAvailable(Context context) {
        return Utils.isNetworkConnected(context);
    }
}
