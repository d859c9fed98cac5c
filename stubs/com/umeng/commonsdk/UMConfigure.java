// Stand-in for com.umeng.commonsdk.UMConfigure: keeps the channel; no UMeng service here
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static String sChannel = "";

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        sChannel = channel;
    }
}
