/*
 * Reads the device's ANDROID_ID from secure settings and the app's own version name from the
 * package manager.
 */
package com.u9.ueslive.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

public class DeviceUtil2 {

    public static String getAndroidID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** 应用版本名 */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Gives an empty string instead of throwing when the package lookup fails.
            return "";
        }
    }
}
