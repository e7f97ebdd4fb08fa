/*
 * Hashes the UTF-8 bytes of a string with MD5 and writes the 16-byte digest as 32 lowercase hex
 * digits.
 */
package com.cydevia.consumer.http;

import java.security.MessageDigest;

/**
 * MD5 摘要，返回 32 位小写十六进制串
 */
public class MD5 {
	public static String getMD5Str(String str) {
		try {
			byte[] bytes = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : bytes) {
				// Masking with 0xff stops negative bytes from sign-extending; for example byte -1
				// becomes ff.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			// Wraps the checked exceptions, since MD5 and UTF-8 are expected on every Java
			// platform.
			throw new IllegalStateException(e);
		}
	}
}
