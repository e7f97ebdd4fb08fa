/*
 * Acts as the app-wide Application object. onCreate starts JPush, turns off Umeng's automatic
 * activity tracking and records the network state. It then opens an xUtils database with
 * transactions allowed, restores the saved token, enables xUtils logging, configures Universal
 * Image Loader and registers social-share platform keys. Other code reaches this state through
 * getInstance and through the public user, token and flag fields. exitApp ends the session by
 * dropping the user, closing tracked activities and wiping the image caches.
 */
package com.cydevia.consumer.apis;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.cydevia.consumer.R;
import com.cydevia.consumer.entity.result.UpdateEntity;
import com.cydevia.consumer.entity.result.UserEntity;
import com.cydevia.consumer.http.PrefUtil;
import com.cydevia.consumer.utils.ActivityManager;
import com.cydevia.consumer.utils.NetStaticUtil;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.util.LogUtils;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCacheAware;
import com.nostra13.universalimageloader.cache.memory.impl.LRULimitedMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.PlatformConfig;

public class FyApis extends Application {
	/**
	 * Loaded in onCreate from preferences under the key TOCKEN, defaulting to an empty string when
	 * nothing was saved.
	 */
	public static String TOCKEN = null;

	private static FyApis instance;
	/**
	 * Sampled once in onCreate; no code here refreshes it when connectivity changes.
	 */
	public boolean isNetConnect;

	private boolean logAble = true;// if debug log will print
	public UpdateEntity updateEntity;

	public UserEntity user = null;// 保存用户登陆信息
	private DbUtils dbUtils;
	private boolean allowDownloadByNoWifi;
	public static String lastLoginTime;

	/**
	 * The constructor publishes this object as the shared instance, so once the system has created
	 * the application, getInstance returns that same object.
	 */
	public FyApis() {
		instance = this;
	}

	public static FyApis getInstance(){
		if (instance == null) {
			instance = new FyApis();
		}
		return instance;
	}
	private static final String TAG = "JPush";

	private boolean recieverMsg;
	@Override
	public void onCreate() {
		Log.d(TAG, "[ExampleApplication] onCreate");
		super.onCreate();
		JPushInterface.setDebugMode(true);
		JPushInterface.init(this);

		MobclickAgent.openActivityDurationTrack(false);
		isNetConnect = NetStaticUtil.isNetConnected(getApplicationContext());
		dbUtils = DbUtils.create(getApplicationContext());
		dbUtils.configAllowTransaction(true);
		TOCKEN = (String)PrefUtil.get(this, "TOCKEN","");

		setLogable();
		initImageLoader(getApplicationContext());

		//微信   appid appsecret
		PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
		// 新浪微博 appkey appsecret
		PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET");
		// QQ和Qzone appid appkey
		PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
	}

	/**
	 * 设置LogUtils用,true会输出日志
	 */
	private void setLogable() {
		LogUtils.allowE = logAble;
		LogUtils.allowD = logAble;
	}

	private void initImageLoader(Context context) {
		// An eighth of the VM's maximum heap goes to the bitmap memory cache; for example, a 128
		// MB heap gives 16 MB (16,777,216 bytes).
		final int memoryCacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.position) // 设置图片下载期间显示的图片
				.showImageForEmptyUri(R.drawable.position) // 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.position)  // 设置图片加载/解码过程中错误时候显示的图片
				.cacheInMemory()  // 设置下载的图片是否缓存在内存中
				.cacheOnDisc()  // 设置下载的图片是否缓存在SD卡中
				.bitmapConfig(Bitmap.Config.RGB_565).build();


		MemoryCacheAware<String, Bitmap> memoryCache;
		// LruMemoryCache is used on Gingerbread and later, while earlier releases fall back to
		// LRULimitedMemoryCache with the same size limit.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			memoryCache = new LruMemoryCache(memoryCacheSize);
		} else {
			memoryCache = new LRULimitedMemoryCache(memoryCacheSize);
		}

		// Create configuration for ImageLoader (all options are optional)
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.memoryCache(memoryCache)
				.denyCacheImageMultipleSizesInMemory()
				// 将保存的时候的URI名称用MD5 加密
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				// 设置图片下载和显示的工作队列排序
				.tasksProcessingOrder(QueueProcessingType.LIFO).enableLogging()
				.defaultDisplayImageOptions(options) // 设置默认的图片显示选项
				.build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
	}

	/**
	 * 数据库
	 */
	public DbUtils getDbUtils() {
		return dbUtils;
	}

	public boolean isRecieverMsg() {
		return recieverMsg;
	}


	public void setRecieverMsg(boolean recieverMsg) {
		this.recieverMsg = recieverMsg;
	}


	public boolean isAllowDownloadByNoWifi() {
		return allowDownloadByNoWifi;
	}

	public void setAllowDownloadByNoWifi(boolean allowDownloadByNoWifi) {
		this.allowDownloadByNoWifi = allowDownloadByNoWifi;
	}
	/**
	 * 退出App
	 */
	public void exitApp() {
		// Clearing user marks the session as logged out, and emptying both the disc and memory
		// image caches means images are fetched again on next use.
		getInstance().user = null;
		ActivityManager.getInstance().closeAllActivities();
		ImageLoader.getInstance().clearDiscCache();
		ImageLoader.getInstance().clearMemoryCache();
	}
}
