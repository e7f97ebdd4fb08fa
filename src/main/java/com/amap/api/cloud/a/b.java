package com.amap.api.cloud.a;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;
import android.os.Bundle;

import java.security.NoSuchAlgorithmException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class b {
	private static b a = null;
	private static Context b = null;
	private static String c;
	private static String f_2 = "";
	private static String d;
	private static String e;
	private static String g_2 = "";
	
	/**
	 * Creates the singleton lazily on the first call. Later calls ignore the argument, so the
	 * first caller's Context fixes every static field.
	 */
	public static synchronized b a(Context paramContext){
		if (a == null){
			a = new b();
			// Only the application context is kept, so the static field never holds an Activity.
			// If the first call passes null, b stays null and the next line throws.
			if (paramContext != null)
				b = paramContext.getApplicationContext();
			c = b.getApplicationContext().getPackageName();	
			d = g();
			e = h();
			// Must run after b is assigned. b(Context) reads the manifest meta-data key
			// "com.amap.api.v2.apikey".
			f_2 = b(b);
			g_2 = f.b(b);
		}
		return a;	
	}
	
	private b(){
	}
	
	/**
	 * 获取apiKey
	 */
	public String a(){
		return f_2;
	}
	
	/**
	 * 拼接 f.b(context) 的结果和包名
	 */
	public String b(){
		StringBuffer sb = new StringBuffer();
		// g_2 comes first, then the package name, with no separator between them.
		sb.append(g_2).append(c);
		return sb.toString();
	}

	/**
	 * 用随机生成的AES密钥分别处理应用信息和公共参数，拼接后编码返回。
	 */
	public String c(){	
		KeyGenerator keyGen = null;
		try {
			keyGen = KeyGenerator.getInstance("AES");
		} catch (NoSuchAlgorithmException e1) {
			e1.printStackTrace();
		}
		keyGen.init(256);
		// Generate the secret key specs.
		SecretKey skey = keyGen.generateKey();
		byte[] keyRaw = skey.getEncoded();
		 
		byte[] key = null;
		try {
					
			byte[] data = h.a(b);
			data = h.a(keyRaw, data);

			// Both parts are processed with the same freshly generated 256-bit key, so each call
			// produces different output.
			byte[] algorithm = h.a(keyRaw, d().getBytes());
			// The result is the data part followed by the parameter part, and the lengths add: 32
			// + 48 bytes gives 80.
			key = new byte[data.length + algorithm.length];
			System.arraycopy(data, 0, key, 0, data.length);
			System.arraycopy(algorithm, 0, key, data.length, algorithm.length);
		} catch(Exception e) {
			e.printStackTrace();
		}
		key = h.a(key);
		return h.b(key);
	}
	
	public String d(){
		StringBuilder sb = new StringBuilder();
		sb.append("ia=1&");
		// The key pair is left out entirely when no key was read from the manifest.
		if (f_2 != null && f_2.length() > 0) {
			sb.append("key=");
			sb.append(f_2);
			sb.append("&");
		}
		sb.append("ct=android");

		String imei = g.g(b);
		String imsi = g.h(b);
		sb.append("&ime=" + imei);
		sb.append("&sim=" + imsi);
		sb.append("&pkg=" + c);
		sb.append("&mod=");
		sb.append(f());
		sb.append("&sv=");
		sb.append(e());
		sb.append("&nt=");
		sb.append(g.f(b));
		String networkProvider = g.i(b);
		sb.append("&np=");
		sb.append(networkProvider);
		sb.append("&ctm=" + System.currentTimeMillis());
		sb.append("&re=" + g.e(b));
		sb.append("&av=V1.2.0");
		sb.append("&apn=" + d);
		sb.append("&apv=" + e);
		sb.append("&pro=cloud");
		sb.append("&cid=").append(g.d(b));
		
		String localIp =  g.c(b);
		sb.append("&dmac=").append(localIp);
		String wifiMac = g.b(b); 
		sb.append("&wmac=").append(wifiMac);
		
		String utdid = g.a(b);
		// A null utdid becomes empty, so the utd value never reads "null".
		if (null == utdid){
			utdid = "";
		}
		sb.append("&utd=").append(utdid);
		
		return sb.toString();
	}
	
	public String e(){
		return Build.VERSION.RELEASE;
	}
	
	public String f(){	
		return Build.MODEL;
	}
	
	/**
	 * 获取apiKey
	 * @param paramContext
	 */
	  public static String b(Context paramContext){
		  // The manifest is read only while no key is cached; a non-empty key is returned without
		  // a lookup. GET_META_DATA is needed for metaData to be filled.
		  if (f_2 == null || f_2.equals("")){
			  try{
				  ApplicationInfo localApplicationInfo = paramContext.getPackageManager().getApplicationInfo(paramContext.getPackageName(), PackageManager.GET_META_DATA);
				  Bundle localBundle = localApplicationInfo.metaData;
				  f_2 = localBundle.getString("com.amap.api.v2.apikey");
			  }catch(Exception localException){
				  localException.printStackTrace();
			  }	
		  }
		  return f_2;
	  }
	  
	  /**
	   * 应用的名字
	   */
	  public static String g(){
		  try {
		      PackageManager pm = b.getPackageManager();
		      ApplicationInfo info = pm.getApplicationInfo(b.getPackageName(), 0);
		      return (String) pm.getApplicationLabel(info);
		    } catch (NameNotFoundException e) {
		      e.printStackTrace();
		    }
		  
		    // An empty label is returned when the package lookup fails.
		    return "";
	  }
	  /**
	   * 应用的版本号 
	   */
	  public static String h(){
		  String versionName ="";
		  PackageManager pm = b.getPackageManager();
			  PackageInfo pi;
			try {
				pi = pm.getPackageInfo(b.getPackageName(), 0);
				versionName = pi.versionName;
			} catch (NameNotFoundException e) {
				e.printStackTrace();
			}
		  return versionName;
	  }
}
