// Stand-in for cn.jpush.android.api.JPushInterface: no JPush service here, nothing is reported
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {
    }
}
