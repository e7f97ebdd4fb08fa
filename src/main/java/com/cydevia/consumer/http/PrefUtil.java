/*
 * Reads and writes one private preferences file. The typed SharedPreferences call is picked from
 * the runtime type of the value on put and of the default on get. A key must be read with a
 * default of the same type it was saved with. For example, a key saved as a String read with an
 * Integer default throws ClassCastException.
 */
package com.cydevia.consumer.http;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取工具，get 按默认值的类型返回
 */
public class PrefUtil {
	private static final String NAME = "fangyi_config";

	private static SharedPreferences getSp(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static void put(Context context, String key, Object value) {
		SharedPreferences.Editor editor = getSp(context).edit();
		// Boxed types only: the check is on the object passed in, so an int argument arrives here
		// as an Integer.
		if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else if (value instanceof Float) {
			editor.putFloat(key, (Float) value);
		} else if (value instanceof Long) {
			editor.putLong(key, (Long) value);
		} else if (value instanceof Double) {
			// double 以位存为 long，不丢精度
			editor.putLong(key, Double.doubleToRawLongBits((Double) value));
		} else {
			// Any other type is saved as its toString text; a null value stores a null string,
			// which SharedPreferences treats as removing the key.
			editor.putString(key, value == null ? null : value.toString());
		}
		// commit writes synchronously and blocks the calling thread until the file is saved.
		editor.commit();
	}

	public static Object get(Context context, String key, Object defaultValue) {
		SharedPreferences sp = getSp(context);
		if (defaultValue instanceof Integer) {
			return sp.getInt(key, (Integer) defaultValue);
		} else if (defaultValue instanceof Boolean) {
			return sp.getBoolean(key, (Boolean) defaultValue);
		} else if (defaultValue instanceof Float) {
			return sp.getFloat(key, (Float) defaultValue);
		} else if (defaultValue instanceof Long) {
			return sp.getLong(key, (Long) defaultValue);
		} else if (defaultValue instanceof Double) {
			// A saved double lives as a long, so absence must be checked first; otherwise the
			// default could not be returned as a double.
			if (!sp.contains(key)) {
				return defaultValue;
			}
			return Double.longBitsToDouble(sp.getLong(key, 0));
		}
		// A null default reads a string and returns null when the key is missing. A default of any
		// unlisted type, such as a Character, fails the String cast.
		return sp.getString(key, (String) defaultValue);
	}

	public static void remove(Context context, String key) {
		getSp(context).edit().remove(key).commit();
	}
}
