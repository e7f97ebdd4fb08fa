/*
 * A plain ViewPager subclass with no added behaviour; it only declares its own page-change
 * listener interface, which extends ViewPager's.
 */
package com.cydevia.consumer.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 登录页、看房页的分页容器
 */
public class LazyViewPager extends ViewPager {

	/** 页面切换监听 */
	public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
	}

	public LazyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
