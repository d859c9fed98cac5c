/*
 * Queues an APK download with the system DownloadManager into the public Downloads folder as
 * appName.apk. A notification shows while the download runs and after it completes.
 */
package com.u9.ueslive.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * 用系统下载管理器下载新版安装包
 */
public class UpdateUtils {

    public static long update(Context context, String appName, String apkUrl) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
        request.setTitle(appName);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, appName + ".apk");
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Gives back the download id from DownloadManager, which identifies this download for
        // later queries.
        return dm.enqueue(request);
    }
}
