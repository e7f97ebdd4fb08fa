/*
 * Stand-in for JPush's JPushInterface (cn.jpush.android, not served by any registry here).
 * The push service itself is a server that commands devices and is not rebuilt: a message
 * arrives as the broadcast it would send, with the action and extras named below.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
	public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
	public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
	public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
	public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
	public static final String EXTRA_RICHPUSH_HTML_RES = "cn.jpush.android.HTML_RES";
	public static final String EXTRA_RICHPUSH_HTML_PATH = "cn.jpush.android.HTML_PATH";

	/**
	 * Ignored here. In JPush this switches the SDK's debug logging.
	 */
	public static void setDebugMode(boolean debug) {
	}

	/** 推送服务不在此处重建：它的消息以上面的广播到达 */
	public static void init(Context context) {
	}
}
