/*
 * Stand-in for the AMap cloud SDK's f (com.amap.api.cloud, not served by any registry here): the
 * SHA1 of the app's signing certificate, followed by ';', as the security code begins.
 */
package com.amap.api.cloud.a;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;

public class f {
	public static String b(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
					PackageManager.GET_SIGNATURES);
			if (info.signatures == null || info.signatures.length == 0) {
				return "";
			}
			byte[] sha1 = MessageDigest.getInstance("SHA1").digest(info.signatures[0].toByteArray());
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < sha1.length; i++) {
				sb.append(i == 0 ? "" : ":").append(String.format("%02X", sha1[i] & 0xff));
			}
			return sb.append(';').toString();
		} catch (Exception e) {
			return "";
		}
	}
}
