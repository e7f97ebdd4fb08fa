/*
 * Stand-in for Umeng share's WBShareCallBackActivity (com.umeng.socialize, not served by any registry
 * here): the screen Weibo returns to after a share; with no Weibo app it only closes.
 */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Closes at once in this stub. Umeng's activity first hands Weibo's answer on to the share
		// listener.
		finish();
	}
}
