/*
 * Stand-in for xUtils 2's LogUtils (com.lidroid.xutils, not served by any registry here):
 * the switches that the app sets.
 */
package com.lidroid.xutils.util;

public class LogUtils {
	public static boolean allowD = true;
	public static boolean allowE = true;
}
