/*
 * Formats timestamps as date strings with the China locale; inputs given in seconds are multiplied
 * by 1000 first.
 */
package com.u9.ueslive.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    private static String format(String pattern, long millis) {
        // A new SimpleDateFormat on each call avoids sharing this formatter, which is not
        // thread-safe. The device's default time zone applies.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** 秒级时间戳 -> yyyy-MM-dd HH:mm */
    public static String getTime(long seconds) {
        // For example, 86400 seconds becomes 86400000 ms, one day after the epoch shown in local
        // time.
        return format("yyyy-MM-dd HH:mm", seconds * 1000);
    }

    /** 秒级时间戳 -> yyyy-MM-dd */
    public static String getYearMonthDay(long seconds) {
        return format("yyyy-MM-dd", seconds * 1000);
    }

    /** 毫秒 -> yyyy-MM-dd HH:mm:ss.SSS */
    public static String getTimeBy2(long millis) {
        return format("yyyy-MM-dd HH:mm:ss.SSS", millis);
    }

    /** 毫秒 -> yyyyMMdd（上传目录） */
    public static String getTimeBy3(long millis) {
        return format("yyyyMMdd", millis);
    }
}
