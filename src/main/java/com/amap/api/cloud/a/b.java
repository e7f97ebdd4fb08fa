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
	private static b instance = null;
	private static Context appContext = null;
	private static String packageName;
	private static String apiKey = "";
	private static String appName;
	private static String appVersionName;
	private static String certSha1 = "";
	
	/**
	 * Creates the singleton lazily on the first call. Later calls ignore the argument, so the
	 * first caller's Context fixes every static field.
	 */
	public static synchronized b a(Context context){
		if (instance == null){
			instance = new b();
			// Only the application context is kept, so the static field never holds an Activity.
			// If the first call passes null, appContext stays null and the next line throws.
			if (context != null)
				appContext = context.getApplicationContext();
			packageName = appContext.getApplicationContext().getPackageName();	
			appName = g();
			appVersionName = h();
			// Must run after appContext is assigned. b(Context) reads the manifest meta-data key
			// "com.amap.api.v2.apikey".
			apiKey = b(appContext);
			certSha1 = f.b(appContext);
		}
		return instance;	
	}
	
	private b(){
	}
	
	/**
	 * 获取apiKey
	 */
	public String a(){
		return apiKey;
	}
	
	/**
	 * 拼接 f.b(context) 的结果和包名
	 */
	public String b(){
		StringBuffer sb = new StringBuffer();
		// certSha1 comes first, then the package name, with no separator between them.
		sb.append(certSha1).append(packageName);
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
		 
		byte[] payload = null;
		try {
					
			byte[] data = h.a(appContext);
			data = h.a(keyRaw, data);

			// Both parts are processed with the same freshly generated 256-bit key, so each call
			// produces different output.
			byte[] encryptedParams = h.a(keyRaw, d().getBytes());
			// The result is the data part followed by the parameter part, and the lengths add: 32
			// + 48 bytes gives 80.
			payload = new byte[data.length + encryptedParams.length];
			System.arraycopy(data, 0, payload, 0, data.length);
			System.arraycopy(encryptedParams, 0, payload, data.length, encryptedParams.length);
		} catch(Exception e) {
			e.printStackTrace();
		}
		payload = h.a(payload);
		return h.b(payload);
	}
	
	public String d(){
		StringBuilder sb = new StringBuilder();
		sb.append("ia=1&");
		// The key pair is left out entirely when no key was read from the manifest.
		if (apiKey != null && apiKey.length() > 0) {
			sb.append("key=");
			sb.append(apiKey);
			sb.append("&");
		}
		sb.append("ct=android");

		String imei = g.g(appContext);
		String imsi = g.h(appContext);
		sb.append("&ime=" + imei);
		sb.append("&sim=" + imsi);
		sb.append("&pkg=" + packageName);
		sb.append("&mod=");
		sb.append(f());
		sb.append("&sv=");
		sb.append(e());
		sb.append("&nt=");
		sb.append(g.f(appContext));
		String networkProvider = g.i(appContext);
		sb.append("&np=");
		sb.append(networkProvider);
		sb.append("&ctm=" + System.currentTimeMillis());
		sb.append("&re=" + g.e(appContext));
		sb.append("&av=V1.2.0");
		sb.append("&apn=" + appName);
		sb.append("&apv=" + appVersionName);
		sb.append("&pro=cloud");
		sb.append("&cid=").append(g.d(appContext));
		
		String localIp =  g.c(appContext);
		sb.append("&dmac=").append(localIp);
		String wifiMac = g.b(appContext); 
		sb.append("&wmac=").append(wifiMac);
		
		String utdid = g.a(appContext);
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
	 * @param context
	 */
	  public static String b(Context context){
		  // The manifest is read only while no key is cached; a non-empty key is returned without
		  // a lookup. GET_META_DATA is needed for metaData to be filled.
		  if (apiKey == null || apiKey.equals("")){
			  try{
				  ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
				  Bundle metaData = appInfo.metaData;
				  apiKey = metaData.getString("com.amap.api.v2.apikey");
			  }catch(Exception e){
				  e.printStackTrace();
			  }	
		  }
		  return apiKey;
	  }
	  
	  /**
	   * 应用的名字
	   */
	  public static String g(){
		  try {
		      PackageManager pm = appContext.getPackageManager();
		      ApplicationInfo info = pm.getApplicationInfo(appContext.getPackageName(), 0);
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
		  PackageManager pm = appContext.getPackageManager();
			  PackageInfo pi;
			try {
				pi = pm.getPackageInfo(appContext.getPackageName(), 0);
				versionName = pi.versionName;
			} catch (NameNotFoundException e) {
				e.printStackTrace();
			}
		  return versionName;
	  }
}
