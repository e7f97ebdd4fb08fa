/*
 * Maps a duration in milliseconds to one of the two standard toast lengths: more than 2000 gives
 * long, anything else short, so 3000 is long and 2000 is short.
 */
package com.cydevia.consumer.ui.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * 按显示时长（毫秒）选择长短的 Toast
 */
public class CustomToast {
	public static void showToast(Context context, String text, int duration) {
		Toast.makeText(context, text, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}
}
