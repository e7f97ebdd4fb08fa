/*
 * Formats the current moment as year-month-day and hours:minutes:seconds on a 24-hour clock.
 */
package com.cydevia.consumer.http;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {
	/**
	 * 当前时间，列表刷新时间用
	 */
	public static String getNowTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
	}
}
