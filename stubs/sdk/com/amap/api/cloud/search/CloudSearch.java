/*
 * Stand-in for the AMap cloud SDK's CloudSearch (com.amap.api.cloud, not served by any registry
 * here): searches a cloud table around a point. The request is signed with com.amap.api.cloud.a.b
 * and sent to the cloud service, or to the backend at the app's "server" setting where it is set;
 * the answer comes back on the main thread as a CloudResult. No map is drawn.
 */
package com.amap.api.cloud.search;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.cloud.a.b;
import com.amap.api.cloud.a.e;
import com.amap.api.cloud.model.CloudItem;
import com.amap.api.cloud.model.LatLonPoint;
import com.cydevia.consumer.http.PrefUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Each call to searchCloudAsyn runs the search on a new thread and posts the listener call to the
 * main thread, with rCode 0 and the parsed result on success, or rCode 1 and a null result on any
 * exception. Unlike the SDK, which talks to AMap's cloud service, this stub posts the signed form
 * to the address in the app's "server" preference whenever that preference is not empty.
 */
public class CloudSearch {
	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnCloudSearchListener listener;

	public interface OnCloudSearchListener {
		/** rCode 为 0 表示成功 */
		void onCloudSearched(CloudResult result, int rCode);
	}

	public static class SearchBound {
		private final LatLonPoint center;
		private final int range;

		public SearchBound(LatLonPoint center, int radiusInMeters) {
			this.center = center;
			this.range = radiusInMeters;
		}

		public LatLonPoint getCenter() {
			return center;
		}

		public int getRange() {
			return range;
		}
	}

	public static class Query {
		private final String tableId;
		private final String queryString;
		private final SearchBound bound;
		private int pageSize = 20;
		private int pageNum = 1;

		public Query(String tableId, String queryString, SearchBound bound) {
			this.tableId = tableId;
			this.queryString = queryString;
			this.bound = bound;
		}

		public void setPageSize(int pageSize) {
			this.pageSize = pageSize;
		}

		public void setPageNum(int pageNum) {
			this.pageNum = pageNum;
		}

		public int getPageSize() {
			return pageSize;
		}

		public SearchBound getBound() {
			return bound;
		}
	}

	public CloudSearch(Context context) {
		this.context = context.getApplicationContext();
	}

	public void setOnCloudSearchListener(OnCloudSearchListener listener) {
		this.listener = listener;
	}

	public void searchCloudAsyn(final Query query) {
		new Thread() {
			public void run() {
				CloudResult result = null;
				int rCode;
				try {
					result = search(query);
					rCode = 0;
				} catch (Exception e) {
					rCode = 1;
				}
				final CloudResult r = result;
				final int code = rCode;
				handler.post(new Runnable() {
					public void run() {
						listener.onCloudSearched(r, code);
					}
				});
			}
		}.start();
	}

	private CloudResult search(Query query) throws Exception {
		b signer = b.a(context);
		LatLonPoint c = query.bound.getCenter();
		String body = "tableid=" + enc(query.tableId) + "&keywords=" + enc(query.queryString)
				+ "&center=" + c.getLongitude() + "," + c.getLatitude() + "&radius=" + query.bound.getRange()
				+ "&limit=" + query.pageSize + "&page=" + query.pageNum + "&key=" + enc(signer.a())
				+ "&scode=" + enc(signer.b()) + "&in=" + enc(signer.c());
		String server = (String) PrefUtil.get(context, "server", "");
		HttpURLConnection conn = (HttpURLConnection) new URL(
				(server.isEmpty() ? "https://yuntuapi.amap.com" : server) + "/datasearch/around").openConnection();
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		OutputStream out = conn.getOutputStream();
		out.write(body.getBytes("UTF-8"));
		out.close();
		InputStream in = conn.getInputStream();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) != -1;) {
			bos.write(buf, 0, n);
		}
		in.close();
		JSONObject json = new JSONObject(bos.toString("UTF-8"));
		if (json.optInt("status") != 1) {
			throw new IllegalStateException(json.optString("info"));
		}
		ArrayList<CloudItem> items = new ArrayList<CloudItem>();
		JSONArray datas = json.getJSONArray("datas");
		for (int i = 0; i < datas.length(); i++) {
			JSONObject d = datas.getJSONObject(i);
			String[] loc = d.getString("_location").split(",");
			CloudItem item = new CloudItem(d.getString("_id"), new LatLonPoint(
					Double.parseDouble(loc[1]), Double.parseDouble(loc[0])), d.getString("_name"),
					d.optString("_address"));
			item.setDistance(d.optInt("_distance"));
			HashMap<String, String> fields = new HashMap<String, String>();
			for (Iterator<String> keys = d.keys(); keys.hasNext();) {
				String k = keys.next();
				if (!k.startsWith("_")) {
					fields.put(k, d.getString(k));
				}
			}
			item.setCustomfield(fields);
			items.add(item);
		}
		return CloudResult.a(new e(query, json.getInt("count")), items);
	}

	private static String enc(String s) throws Exception {
		return URLEncoder.encode(s == null ? "" : s, "UTF-8");
	}
}
