/*
 * Stand-in for Umeng share's SHARE_MEDIA (com.umeng.socialize, not served by any registry here):
 * the platforms the app shares to, with the package of each platform's app.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	WEIXIN("com.tencent.mm"), QQ("com.tencent.mobileqq"), SINA("com.sina.weibo");

	private final String packageName;

	SHARE_MEDIA(String packageName) {
		this.packageName = packageName;
	}

	public String getPackageName() {
		return packageName;
	}
}
