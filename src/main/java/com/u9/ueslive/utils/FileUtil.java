/*
 * Gives the path of the app's internal cache directory, found through the application context.
 */
package com.u9.ueslive.utils;

import com.u9.ueslive.app.U9Application;

public class FileUtil {

    /** 应用缓存目录 */
    public static String getCachePath() {
        return U9Application.getContext().getCacheDir().getPath();
    }
}
