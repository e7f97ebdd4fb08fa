/*
 * Holds one shared list of activities, created lazily behind a synchronized getter. Callers add
 * and remove their own activities, and closeAllActivities finishes every activity still listed.
 */
package com.cydevia.consumer.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理打开的 Activity，退出时全部关闭
 */
public class ActivityManager {
	private static ActivityManager instance;
	private final List<Activity> activities = new ArrayList<Activity>();

	public static synchronized ActivityManager getInstance() {
		if (instance == null) {
			instance = new ActivityManager();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	public void closeAllActivities() {
		// The loop runs over a copy, so an activity that calls removeActivity while finishing does
		// not change the list being iterated.
		for (Activity activity : new ArrayList<Activity>(activities)) {
			activity.finish();
		}
		activities.clear();
	}
}
