/*
 * Wraps android.util.Log. Each call logs String.valueOf(msg), so a null message prints "null", and
 * does nothing when BuildConfig.DEBUG is false.
 */
package com.cydevia.consumer.utils;

import android.util.Log;

import com.cydevia.consumer.BuildConfig;

/**
 * 日志，只在 debug 包输出
 */
public class Loger {
	public static void i(String tag, Object msg) {
		if (BuildConfig.DEBUG) Log.i(tag, String.valueOf(msg));
	}

	public static void d(String tag, Object msg) {
		if (BuildConfig.DEBUG) Log.d(tag, String.valueOf(msg));
	}

	public static void e(String tag, Object msg) {
		if (BuildConfig.DEBUG) Log.e(tag, String.valueOf(msg));
	}
}
