/*
 * Stand-in for the AMap cloud SDK's g (com.amap.api.cloud, not served by any registry here): the
 * device facts that the request parameters carry, read from Android's own services; a fact that
 * can't be read is empty.
 */
package com.amap.api.cloud.a;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Each method reads one device fact from Android's own services; b, c, d, g, h and i turn any
 * exception into an empty string, while a, e and f let an exception through to the caller.
 */
public class g {
	/** 设备唯一标识 */
	public static String a(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/** WiFi MAC */
	public static String b(Context context) {
		try {
			WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			return wm.getConnectionInfo().getMacAddress();
		} catch (Exception e) {
			return "";
		}
	}

	/** 本机 IP */
	public static String c(Context context) {
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress addr : Collections.list(ni.getInetAddresses())) {
					if (!addr.isLoopbackAddress() && addr.getAddress().length == 4) {
						return addr.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			return "";
		}
		return "";
	}

	/** 基站号 */
	public static String d(Context context) {
		try {
			return String.valueOf(tm(context).getAllCellInfo().size());
		} catch (Exception e) {
			return "";
		}
	}

	/** 屏幕分辨率 */
	public static String e(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.widthPixels + "*" + dm.heightPixels;
	}

	/** 网络类型 */
	public static String f(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info == null ? "" : info.getTypeName();
	}

	/** IMEI */
	public static String g(Context context) {
		try {
			return tm(context).getDeviceId();
		} catch (Exception e) {
			return "";
		}
	}

	/** IMSI */
	public static String h(Context context) {
		try {
			return tm(context).getSubscriberId();
		} catch (Exception e) {
			return "";
		}
	}

	/** 运营商 */
	public static String i(Context context) {
		try {
			return tm(context).getNetworkOperatorName();
		} catch (Exception e) {
			return "";
		}
	}

	private static TelephonyManager tm(Context context) {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}
}
