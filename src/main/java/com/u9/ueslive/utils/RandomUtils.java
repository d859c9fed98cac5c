/*
 * Draws random integers and percentages between two bounds given in either order, and formats a
 * fraction as a percent string.
 */
package com.u9.ueslive.utils;

import java.util.Locale;
import java.util.Random;

public class RandomUtils {
    private static final Random random = new Random();

    /** a、b之间（含两端）的随机整数，顺序不限 */
    public static int getRandomInt(int a, int b) {
        int min = Math.min(a, b);
        // nextInt(|a-b|+1) includes both ends. For a=5, b=3 the result is 3 plus 0 to 2.
        return min + random.nextInt(Math.abs(a - b) + 1);
    }

    /** a%、b%之间的随机比例，返回小数（如0.56） */
    public static double getRandomDoublePercent(double a, double b) {
        double min = Math.min(a, b);
        // The drawn value is divided by 100, so bounds 50 and 60 give a value from 0.50 up to
        // 0.60.
        return (min + random.nextDouble() * Math.abs(a - b)) / 100;
    }

    /** 0.5623 -> "56.23%" */
    public static String getFormatPercent(double value) {
        return String.format(Locale.US, "%.2f%%", value * 100);
    }
}
