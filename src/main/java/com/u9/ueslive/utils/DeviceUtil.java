/*
 * Builds strings that identify the device and the app for requests. The ID comes from the
 * telephony device ID, falling back to the Wi-Fi MAC address. getPostValue joins the ID, the
 * telephony software version and the app's versionName into a key=value string with several fixed
 * fields, then passes its bytes through BaseUtil.encode. getGetValue returns a short fragment
 * meant to be appended to a URL. Each call queries the system services again.
 */
package com.u9.ueslive.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class DeviceUtil {
    /**
     * 获取设备的IMEI号
     */
    public static String getIMEI(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = tm.getDeviceId();
        // An empty or null device ID falls back to the current Wi-Fi connection's MAC, which may
        // itself be null.
        if (TextUtils.isEmpty(imei)) {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            imei = wifi.getConnectionInfo().getMacAddress();
        }
        return imei;
    }

    /**
     * 获取设备的软件版本
     */
    public static String getDeviceSoftVersion(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String version = tm.getDeviceSoftwareVersion();
        // Null becomes "" so the joined string holds an empty value instead of "null".
        if (TextUtils.isEmpty(version)) {
            version = "";
        }
        return version;
    }

    public static String getAppVersion(Context context) {
        // Stays "" if the package lookup throws.
        String strVersion = "";

        try {
            PackageManager pm = context.getPackageManager();

            PackageInfo packInfo = pm.getPackageInfo(context.getPackageName(), 0);

            //获取软件版本号，对应AndroidManifest.xml下android:versionName
            strVersion = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return strVersion;
    }



    /**
     * post方式拼接字符串
     */
    public static String getPostValue(Context context) {
        StringBuffer buffer = new StringBuffer();
        // The result looks like
        // "_uuid=<id>&_dname=&_version=<v>&_appversion=<app>&_model=&_network=3G&_systemtype=Android".
        buffer.append("_uuid=").append(getIMEI(context))
                .append("&").append("_dname=").append("")
                .append("&").append("_version=").append(getDeviceSoftVersion(context))
                .append("&").append("_appversion=").append(getAppVersion(context))
                .append("&").append("_model=").append("")
                .append("&").append("_network=").append("3G")
                .append("&").append("_systemtype=").append("Android");
        // getBytes() uses the platform default charset before encoding.
        return BaseUtil.encode(buffer.toString().getBytes());
    }

    public static String getGetValue(Context context) {
        StringBuffer buffer = new StringBuffer();
        // The leading "&" means the result must follow an existing query parameter, giving e.g.
        // "&device=android&_uuid=<id>".
        buffer.append("&device=").append("android")
                .append("&_uuid=").append(getIMEI(context));
        return buffer.toString();
    }
}
