/*
 * Stand-in for Umeng share's UMImage (com.umeng.socialize, not served by any registry here):
 * the picture a share carries, by its URL.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
	private final String url;

	public UMImage(Context context, String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}
}
