/*
 * Checks phone numbers, passwords and numeric verification codes with regex or platform checks;
 * null input gives false in the regex checks.
 */
package com.u9.ueslive.utils;

import com.u9.ueslive.platform.core.util.Utils;

public class Validation {

    /** 11位手机号 */
    public static boolean isPhoneNum(String s) {
        // Surrounding spaces are trimmed first. The pattern is 1, then a digit from 3 to 9, then
        // nine more digits.
        return s != null && s.trim().matches("^1[3-9]\\d{9}$");
    }

    /** 6-12位数字和字母的组合 */
    public static boolean isPassword(String s) {
        return Utils.checkPassword(s);
    }

    /** 4-6位数字验证码 */
    public static boolean isCaptcha(String s) {
        return s != null && s.matches("^\\d{4,6}$");
    }
}
