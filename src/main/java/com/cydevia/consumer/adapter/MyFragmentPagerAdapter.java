/*
 * Supplies a ViewPager with a fixed set of fragments and their tab titles, matched by index in the
 * two collections.
 */
package com.cydevia.consumer.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 标签页适配器：每页一个 Fragment，标题取自 titles
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
	private List<Fragment> pages;
	private String[] titles;

	public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> pages, String[] titles) {
		super(fm);
		this.pages = pages;
		this.titles = titles;
	}

	@Override
	public Fragment getItem(int position) {
		return pages.get(position);
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// titles must have at least as many entries as pages, or asking for the title of an extra
		// page throws ArrayIndexOutOfBoundsException.
		return titles[position];
	}
}
