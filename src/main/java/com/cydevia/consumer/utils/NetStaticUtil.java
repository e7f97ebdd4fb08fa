/*
 * Reports whether an active network exists and is connected. A missing ConnectivityManager and no
 * active network both count as not connected.
 */
package com.cydevia.consumer.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetStaticUtil {
	/**
	 * 是否有可用网络
	 */
	public static boolean isNetConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
