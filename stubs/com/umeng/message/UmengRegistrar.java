// Stand-in for com.umeng.message.UmengRegistrar: no push server here, so never registered
package com.umeng.message;

import android.content.Context;

public class UmengRegistrar {
    public static boolean isRegistered(Context context) {
        return false;
    }
}
