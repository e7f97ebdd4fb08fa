/*
 * Hands the page views straight to MyPagerAdatper, which adds and removes them as the pager needs
 * each page.
 */
package com.cydevia.consumer.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * 楼盘大图浏览的页面适配器，与广告轮播相同
 */
public class BannerAdapter extends MyPagerAdatper {

	public BannerAdapter(Context context, List<View> views) {
		super(views);
	}
}
