/*
 * Base class for fragment screens. It removes the title bar, registers the activity with
 * ActivityManager on create and removes it on destroy, and reports resume and pause to the
 * analytics agent so session time is counted.
 */
package com.cydevia.consumer.ui.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.cydevia.consumer.utils.ActivityManager;
import com.umeng.analytics.MobclickAgent;

/**
 * 带 Fragment 的界面基类：与 BaseActivity 相同，无标题栏、登记到 ActivityManager、友盟统计
 */
public class BaseFragmentActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView; subclasses set their content only after super.onCreate
		// returns, so this order holds.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		ActivityManager.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		// Pairs with the add in onCreate, so a destroyed activity leaves the registry.
		ActivityManager.getInstance().removeActivity(this);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this); //统计时长
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
