/*
 * Stand-in for Umeng share's UMShareAPI (com.umeng.socialize, not served by any registry here).
 * Platform apps would answer through activity results; none is on this machine, so there is
 * nothing to hand on.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
	private static UMShareAPI instance;

	public static synchronized UMShareAPI get(Context context) {
		if (instance == null) {
			instance = new UMShareAPI();
		}
		return instance;
	}

	/**
	 * Empty in this stub. Umeng passes the result on to the platform's handler, which then calls
	 * the share or auth listener.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
