/*
 * Stand-in for the AMap cloud SDK's h (com.amap.api.cloud, not served by any registry here): the
 * byte work that b.c() asks for: the app's identity, AES encryption, gzip and Base64.
 */
package com.amap.api.cloud.a;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class h {
	/** 应用标识：签名 SHA1 与包名 */
	public static byte[] a(Context context) {
		return (f.b(context) + context.getPackageName()).getBytes();
	}

	/** 用 key 做 AES 加密 */
	public static byte[] a(byte[] key, byte[] data) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
		return cipher.doFinal(data);
	}

	/** gzip 压缩 */
	public static byte[] a(byte[] data) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			GZIPOutputStream gz = new GZIPOutputStream(bos);
			gz.write(data);
			gz.close();
			return bos.toByteArray();
		} catch (Exception e) {
			return null;
		}
	}

	/** Base64 编码 */
	public static String b(byte[] data) {
		return Base64.getEncoder().encodeToString(data);
	}
}
