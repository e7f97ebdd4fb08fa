/*
 * Sends each request as a multipart POST on a pooled background thread, parses the body into the
 * given BaseEntity subclass and reports back on the main thread. sendPost may show a
 * LoadingDialog, rewrites the address through serverUrl and runs post off the UI thread. It then
 * posts a runnable to the main-looper Handler that closes the dialog and calls onSucess when code
 * is "1". Otherwise that runnable toasts the server message or a local error and calls onFailure.
 * The dialog flag lives on the shared singleton and affects every later call.
 */
package com.cydevia.consumer.http;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cydevia.consumer.entity.result.BaseEntity;
import com.cydevia.consumer.ui.dialog.LoadingDialog;
import com.cydevia.consumer.ui.widget.CustomToast;
import com.cydevia.consumer.utils.JsonUtils;
import com.cydevia.consumer.utils.Loger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络请求：在后台线程以 multipart/form-data POST，结果回到主线程。
 * 设置项 "server" 存在时，用它替换地址的协议和主机，保留路径。
 */
public class HttpManager {
	private static final String TAG = "HttpManager";
	/**
	 * Used for every part delimiter and the closing line, and must match the value in the
	 * Content-Type header.
	 */
	private static final String BOUNDARY = "----FyBoundary7MA4YWxkTrZu0gW";
	private static HttpManager instance;

	/**
	 * A cached pool adds a thread whenever all existing ones are busy, so concurrent requests run
	 * in parallel and may finish in any order.
	 */
	private final ExecutorService executor = Executors.newCachedThreadPool();
	/**
	 * Bound to the main looper so dialogs, toasts and listener callbacks run on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Stays as set across calls: after setDialogVisible(false), no request shows a dialog until it
	 * is set back to true.
	 */
	private boolean dialogVisible = true;

	public interface HttpResultListener {
		void onSucess(BaseEntity entity);

		void onFailure(String msg);
	}

	public static synchronized HttpManager getInstance() {
		if (instance == null) {
			instance = new HttpManager();
		}
		return instance;
	}

	public void setDialogVisible(boolean dialogVisible) {
		this.dialogVisible = dialogVisible;
	}

	public void sendPost(final Context context, String url, final FyRequsetParams params,
			final Class<? extends BaseEntity> clazz, final HttpResultListener listener) {
		// A dialog needs an Activity window, so any other kind of context gets no dialog even when
		// the flag is on.
		final LoadingDialog dialog = (dialogVisible && context instanceof Activity) ? new LoadingDialog(context) : null;
		if (dialog != null) {
			dialog.show();
		}
		// Resolved on the calling thread, before the task is queued.
		final String target = serverUrl(context, url);
		executor.execute(new Runnable() {
			@Override
			public void run() {
				BaseEntity entity = null;
				String error = null;
				try {
					String json = post(target, params);
					Loger.i(TAG, target + " => " + json);
					entity = (BaseEntity) JsonUtils.parser(json, clazz);
					// A null parse result counts as failure even though the request itself went
					// through.
					if (entity == null) {
						error = "数据解析失败";
					}
				} catch (Exception e) {
					// Connection errors, non-200 statuses and exceptions thrown while parsing all
					// end here with the same network error text.
					Loger.e(TAG, target + " " + e);
					error = "网络连接失败";
				}
				// Copied into final locals so the main-thread runnable can capture them.
				final BaseEntity result = entity;
				final String failMsg = error;
				handler.post(new Runnable() {
					@Override
					public void run() {
						// Dismissing only a dialog that is still showing avoids a second dismiss.
						if (dialog != null && dialog.isShowing()) {
							dialog.dismiss();
						}
						// Success needs both a parsed entity and code "1"; a parsed reply with
						// code "0" takes the failure path.
						if (result != null && "1".equals(result.getCode())) {
							listener.onSucess(result);
						} else {
							// A parsed reply's msg takes precedence over the local error, so a
							// code "0" reply toasts the server's own text.
							String msg = result != null ? result.getMsg() : failMsg;
							// A null message skips the toast, but onFailure is still called,
							// receiving null.
							if (msg != null) {
								CustomToast.showToast(context, msg, 2000);
							}
							listener.onFailure(msg);
						}
					}
				});
			}
		});
	}

	/** 设置了 server 时换掉地址的协议和主机 */
	private static String serverUrl(Context context, String url) {
		String server = (String) PrefUtil.get(context, "server", "");
		if (server == null || server.isEmpty()) {
			return url;
		}
		// The path begins at the first slash after the scheme separator. A url whose host is
		// followed by /api/x becomes server plus "/api/x". A url with nothing after the host
		// yields the server alone.
		int pathStart = url.indexOf('/', url.indexOf("://") + 3);
		return server + (pathStart < 0 ? "" : url.substring(pathStart));
	}

	private static String post(String url, FyRequsetParams params) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(30000);
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
		OutputStream out = conn.getOutputStream();
		for (Map.Entry<String, String> e : params.getBodyParams().entrySet()) {
			out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
					+ "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n").getBytes("UTF-8"));
			// String.valueOf turns a null value into the text null instead of throwing.
			out.write(String.valueOf(e.getValue()).getBytes("UTF-8"));
			out.write("\r\n".getBytes("UTF-8"));
		}
		// File parts follow all text parts, each streamed from disk through copy rather than read
		// whole into memory.
		for (Map.Entry<String, File> e : params.getFileParams().entrySet()) {
			out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
					+ "\"; filename=\"" + e.getValue().getName()
					+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
			InputStream in = new FileInputStream(e.getValue());
			copy(in, out);
			in.close();
			out.write("\r\n".getBytes("UTF-8"));
		}
		// The boundary followed by two hyphens marks the end of the body.
		out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
		out.close();
		// Any status other than 200 throws, so that body is never read and sendPost reports the
		// network error.
		if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new java.io.IOException("HTTP " + conn.getResponseCode());
		}
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		InputStream in = conn.getInputStream();
		copy(in, bos);
		in.close();
		conn.disconnect();
		// The reply is decoded as UTF-8 whatever charset the server declares.
		return bos.toString("UTF-8");
	}

	/**
	 * Copies in 8 KB chunks until read returns -1; neither stream is closed here.
	 */
	private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) != -1) {
			out.write(buf, 0, n);
		}
	}
}
