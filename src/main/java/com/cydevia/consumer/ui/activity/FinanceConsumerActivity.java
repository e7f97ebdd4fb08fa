/*
 * Four-tab pager of customer lists, one tab for each follow-up state. init binds the views,
 * creates the four fragments, adds them to pages in the same order as titles, sets the adapter,
 * selects the first tab and attaches the tab strip. Nothing here loads data; each fragment handles
 * its own.
 */
package com.cydevia.consumer.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.cydevia.consumer.R;
import com.cydevia.consumer.adapter.MyFragmentPagerAdapter;
import com.cydevia.consumer.ui.fragment.FinanceConsumerFragment;
import com.cydevia.consumer.ui.fragment.FinanceConsumerFragment1;
import com.cydevia.consumer.ui.fragment.FinanceConsumerFragment2;
import com.cydevia.consumer.ui.fragment.FinanceConsumerFragment3;
import com.cydevia.consumer.ui.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class FinanceConsumerActivity extends FragmentActivity implements
		View.OnClickListener {
	private ViewPager viewpager;
	private List<Fragment> pages = new ArrayList<Fragment>();
	private PagerSlidingTabStrip tabs;
	/**
	 * The order must match pages: FinanceConsumerFragment, then Fragment1, Fragment2 and Fragment3
	 * get these titles in turn.
	 */
	private final String[] titles = { "未跟进", "跟进中", "已结单", "无效" };
	private Fragment f1, f2, f3, f4;

	private RelativeLayout relative_leftimage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_financeconsumer);
		init();

	}

	private void init() {
		relative_leftimage = (RelativeLayout) findViewById(R.id.relative_leftimage);
		relative_leftimage.setOnClickListener(this);
		viewpager = (ViewPager) findViewById(R.id.viewpager);
		// The fields are null on a new activity and init is called only from onCreate, so each
		// check creates its fragment.
		if (f1 == null) {
			f1 = new FinanceConsumerFragment();
		}
		if (f2 == null) {
			f2 = new FinanceConsumerFragment1();
		}
		if (f3 == null) {
			f3 = new FinanceConsumerFragment2();
		}
		if (f4 == null) {
			f4 = new FinanceConsumerFragment3();

		}
		// The order of these adds decides which title labels each fragment.
		pages.add(f1);
		pages.add(f2);
		pages.add(f3);
		pages.add(f4);
		viewpager.setAdapter(new MyFragmentPagerAdapter(
				getSupportFragmentManager(), pages, titles));
		viewpager.setCurrentItem(0);
		tabs = (PagerSlidingTabStrip) findViewById(R.id.tab_strip_home);
		// The strip is attached after the adapter is set on the pager, so it is built with the
		// four titles.
		tabs.setViewPager(viewpager);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.relative_leftimage:
			finish();
			break;
		}

	}
}
