/*
 * Stand-in for Umeng share's utils.Log (com.umeng.socialize, not served by any registry here).
 */
package com.umeng.socialize.utils;

public class Log {
	public static void d(String tag, String msg) {
		android.util.Log.d(tag, msg);
	}
}
