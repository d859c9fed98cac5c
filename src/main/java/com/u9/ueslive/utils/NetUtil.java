/*
 * Reports whether the device is online, checking through NetworkUtil with the application context.
 */
package com.u9.ueslive.utils;

import com.u9.ueslive.app.U9Application;

public class NetUtil {

    /** 当前是否联网 */
    public static boolean isNetworkConnected() {
        return NetworkUtil.isNetworkAvailable(U9Application.getContext());
    }
}
