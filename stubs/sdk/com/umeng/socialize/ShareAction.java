/*
 * Stand-in for Umeng share's ShareAction (com.umeng.socialize, not served by any registry here).
 * A share goes to the platform's own app; where that app is missing (as on this machine), the
 * listener gets onError for that platform. Nothing here reports a share as done: only the
 * platform's app could tell.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
	private final Activity activity;
	private SHARE_MEDIA platform;
	private UMShareListener listener;
	private String title;
	private String text;
	private String targetUrl;
	private UMImage image;

	public ShareAction(Activity activity) {
		this.activity = activity;
	}

	public ShareAction setPlatform(SHARE_MEDIA platform) {
		this.platform = platform;
		return this;
	}

	public ShareAction setCallback(UMShareListener listener) {
		this.listener = listener;
		return this;
	}

	public ShareAction withTitle(String title) {
		this.title = title;
		return this;
	}

	public ShareAction withMedia(UMImage image) {
		this.image = image;
		return this;
	}

	public ShareAction withText(String text) {
		this.text = text;
		return this;
	}

	public ShareAction withTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
		return this;
	}

	public void share() {
		try {
			activity.getPackageManager().getPackageInfo(platform.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			if (listener != null) {
				listener.onError(platform, new Throwable("未安装" + platform + "客户端"));
			}
			return;
		}
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setPackage(platform.getPackageName());
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, text + " " + targetUrl + (image == null ? "" : " " + image.getUrl()));
		// This stub never calls onResult or onCancel. In Umeng, the platform's answer reaches the
		// listener.
		activity.startActivity(intent);
	}
}
