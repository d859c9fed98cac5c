/*
 * Measures and deletes the contents of the app's internal and external cache directories.
 * getTotalCacheSize sums both trees with the recursive getFolderSize and formats the byte count
 * with getFormatSize. clearAllCache deletes what is inside both trees but leaves the two top
 * directories in place.
 */
package com.u9.ueslive.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小统计与清理（内部缓存目录与外部缓存目录）
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        // A null external cache dir counts as 0 bytes.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static void deleteDir(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        // A null directory, a plain file or a folder that cannot be listed gives null here and is
        // skipped.
        if (children == null) return;
        for (File f : children) {
            if (f.isDirectory()) deleteDir(f);
            // A subfolder is emptied first, because File.delete fails on a directory that still
            // has contents.
            f.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null) return 0;
        File[] children = file.listFiles();
        // A plain file lists as null, so its own length is what gets counted.
        if (children == null) return file.length();
        long size = 0;
        for (File f : children) size += getFolderSize(f);
        return size;
    }

    /** 字节数 -> 0K / 1.23MB / 1.23GB */
    public static String getFormatSize(double size) {
        double kb = size / 1024;
        // Under 1024 bytes the result is 0K. For example, 1536 bytes gives 1.50KB and 3145728
        // bytes gives 3.00MB.
        if (kb < 1) return "0K";
        double mb = kb / 1024;
        if (mb < 1) return scale(kb) + "KB";
        double gb = mb / 1024;
        if (gb < 1) return scale(mb) + "MB";
        return scale(gb) + "GB";
    }

    private static String scale(double v) {
        return new BigDecimal(v).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
