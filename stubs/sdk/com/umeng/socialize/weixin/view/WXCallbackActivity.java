/*
 * Stand-in for Umeng share's WXCallbackActivity (com.umeng.socialize, not served by any registry
 * here): the screen WeChat returns to after a share; with no WeChat app it only closes.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Closes at once in this stub. Umeng's activity first hands WeChat's answer on to the
		// share listener.
		finish();
	}
}
