/*
 * Collects text and file parts for one multipart POST. HttpManager.post writes all text parts
 * first and then all file parts, each group in insertion order.
 */
package com.cydevia.consumer.http;

import android.content.Context;

import com.cydevia.consumer.apis.FyApis;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数：文本部分与文件部分，以 multipart/form-data 发送；有 token 时带上 token
 */
public class FyRequsetParams {
	/**
	 * Putting an existing name again overwrites the value but keeps its original position.
	 */
	private final Map<String, String> bodyParams = new LinkedHashMap<String, String>();
	private final Map<String, File> fileParams = new LinkedHashMap<String, File>();

	public FyRequsetParams(Context context) {
		// The token is read once here, so params built before login carry none. Adding "token"
		// later replaces it.
		if (FyApis.TOCKEN != null && !FyApis.TOCKEN.isEmpty()) {
			bodyParams.put("token", FyApis.TOCKEN);
		}
	}

	public void addBodyParameter(String name, String value) {
		bodyParams.put(name, value);
	}

	public void addBodyParameter(String name, File file) {
		fileParams.put(name, file);
	}

	public Map<String, String> getBodyParams() {
		return bodyParams;
	}

	public Map<String, File> getFileParams() {
		return fileParams;
	}
}
