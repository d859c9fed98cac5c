/*
 * Static helpers for an Android app: they format the current time, check passwords and 11-digit
 * mobile numbers, report storage and network state, parse numbers with a fallback, copy Bundle
 * entries into a string map, and compare numbers in either sort direction. Each method stands
 * alone, and the only shared state is the mobile-number pattern constant.
 */
package com.u9.ueslive.platform.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 常用工具类
 */
public class Utils {
	
	/**
	 * Matches exactly 11 digits: a leading 1, a second digit from 3 to 9, then nine more;
	 * "13812345678" passes and "12812345678" fails on its second digit.
	 */
	private static final String MOBILE_PATTERN = "^[1][3-9][0-9]{9}$";

	/**
	 * 当前格式转换的时间
	 */
	public static String getNowDateTime(String fmt) { // "yyyy/MM/dd HH:mm"
		Date date = new Date();
		// A new formatter is built on each call, using the default locale and time zone; an
		// invalid pattern makes SimpleDateFormat throw IllegalArgumentException.
		return new SimpleDateFormat(fmt).format(date);
	}

	/**
	 * 得到当前的毫秒数
	 */
	public static long now() {
		return new Date().getTime();
	}

	/**
	 * 简单的密码检验规则 由字母和数字构成,长度在6-12位之间
	 */
	public static boolean checkPassword(String pwd) {
		if (StringUtils.isNullOrEmpty(pwd)) {
			return false;
		}
		boolean flag = false;
		if (pwd.length() >= 6 && pwd.length() <= 12) {
			char[] arr = pwd.toCharArray();
			boolean digital = false;
			boolean word = false;
			// Characters that are neither digits nor letters do not cause rejection, so "abc12!"
			// passes; isDigit and isLetter also accept non-ASCII Unicode digits and letters.
			for (char c : arr) {
				if (Character.isDigit(c)) {
					// 是数字
					digital = true;
				} else if (Character.isLetter(c)) {
					// 是字母
					word = true;
				}
			}
			// Both kinds are required: "abcdef" and "123456" fail, while "abc123" passes.
			flag = digital && word;
		}
		return flag;
	}

	public static boolean checkMobile(String mobile) {
		if (StringUtils.isNullOrEmpty(mobile)) {
			return false;
		} else {
			// Trimming first means that surrounding spaces do not cause rejection.
			mobile = mobile.trim();
		}
		Pattern pattern = Pattern.compile(MOBILE_PATTERN);
		Matcher matcher = pattern.matcher(mobile);
		return matcher.matches();
	}

	/**
	 * 获取是否存在SDCard
	 */
	public static boolean isSdCardExists() {
		// Only MEDIA_MOUNTED counts, so a read-only mount reports false.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}

	public static long parseNumber(String str, long defaultValue) {
		try {
			// Null, non-numeric or out-of-range input throws NumberFormatException, which is
			// logged before the default is returned; parseNumber("12x", -1) gives -1.
			return Long.valueOf(str);
		} catch (NumberFormatException e) {
			L.e(e);
		}
		return defaultValue;
	}

	/**
	 * 判断当前网络是否已经连接。 需要访问网络状态的权力，<br>
	 * {@code
	 <uses-permission android:name="android.permission.ACCESS_NETWORK_STATE" />
	 }
	 */
	public static boolean isNetworkConnected(Context context) {
		if (context == null) {
			return false;
		}

		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when there is no active network, which the next line
		// treats as not connected.
		NetworkInfo ni = cm.getActiveNetworkInfo();

		// A network that is still connecting counts as connected.
		return ni != null && ni.isConnectedOrConnecting();
	}

	public static void putAll(Bundle from, Map<String, String> to) {
		if ((from != null) && (to != null)) {
			Iterator<String> keys = from.keySet().iterator();
			while (keys.hasNext()) {
				String key = keys.next();
				Object value = from.get(key);
				// String.valueOf turns a null value into "null", and keys already in the map are
				// overwritten.
				to.put(key, String.valueOf(value));
			}
		}
	}
	
	/**
	 * 比较两个小数(误差范围 -0.0001～0.0001)的大小，isDesc为true时如果a>b返回1，a<b返回-1，相等返回0；isDesc为false时结果相反
	 */
	public final static int compare(double a, double b, boolean isDesc, double cha) {
		// Differences within ±0.0001 count as equal: a=1.00005, b=1.0 gives 0, while a=1.001,
		// b=1.0 with isDesc true gives 1.
		double c = a - b;
		if ((c > 0.0001 && isDesc) || (c < -0.0001 && !isDesc)) {
			return 1;
		} else if ((c > 0.0001 && !isDesc) || (c < -0.0001 && isDesc)) {
			return -1;
		}
		return 0;
	}
	/**
	 * 比较两个长整型的大小，isDesc为true时如果a>b返回1，a<b返回-1，相等返回0；isDesc为false时结果相反
	 */
	public final static int compare(long a, long b, boolean isDesc) {
		// compare(5, 3, true) gives 1 and compare(5, 3, false) gives -1.
		if ((a > b && isDesc) || (a < b && !isDesc)) {
			return 1;
		} else if ((a > b && !isDesc) || (a < b && isDesc)) {
			return -1;
		}
		return 0;
	}
	
}
