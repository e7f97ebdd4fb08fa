package com.cydevia.consumer;

public final class Manifest {

	/**
	 * This permission string must match the one declared in the app manifest for JPush messages.
	 */
	public static final class permission {
		/**
		 * JPush 相关权限 JPush required permission. e.g. com.xyz.permission.JPUSH_MESSAGE.
		 * May simply use like this: "android:name="com.xyz.permission.JPUSH_MESSAGE" in <permission/>
		 */
		public static final java.lang.String JPUSH_MESSAGE = "com.cydevia.consumer.permission.JPUSH_MESSAGE";
	}
}
