/*
 * Uses one shared Gson instance to turn objects into JSON and JSON text back into an instance of a
 * given class.
 */
package com.cydevia.consumer.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * JSON 与实体互转
 */
public class JsonUtils {
	private static final Gson gson = new Gson();

	public static String toJson(Object obj) {
		return gson.toJson(obj);
	}

	/**
	 * 不是该类的 JSON 时返回 null
	 */
	public static Object parser(String json, Class<?> clazz) {
		// A null input returns null without calling Gson.
		if (json == null) {
			return null;
		}
		try {
			return gson.fromJson(json, clazz);
		} catch (JsonParseException e) {
			return null;
		}
	}
}
