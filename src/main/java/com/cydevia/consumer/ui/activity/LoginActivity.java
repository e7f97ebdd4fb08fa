/*
 * Login screen with two tabs, quick login and regular login, each a fragment shown in a
 * LazyViewPager. initFragment builds the fragment list and links the two tab labels and underline
 * images to page indexes. initViewpager then finds the pager, adds the page-change listener that
 * restyles the tabs and sets the adapter. onCreate calls them in that order, and the tab click
 * listeners reach the pager only when tapped, after it has been set. The top bar's register text
 * opens RegisterActivity, and the back area closes the screen.
 */
package com.cydevia.consumer.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydevia.consumer.R;
import com.cydevia.consumer.ui.base.BaseFragmentActivity;
import com.cydevia.consumer.ui.fragment.CommonLoginFragment;
import com.cydevia.consumer.ui.fragment.QuickLoginFragment;
import com.cydevia.consumer.ui.widget.LazyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录界面
 * 
 */
public class LoginActivity extends BaseFragmentActivity implements
		View.OnClickListener {
	private LinearLayout titlebar;
	private RelativeLayout relative_leftimage;
	/**
	 * Tab labels; index i is the tab for page i.
	 */
	private TextView[] arrViews = null;
	private TextView topbar_register = null;

	private LinearLayout container_layout_textview;// 快速登录、普通登录的TextView
	private LinearLayout container_layout_imageview;// 快速登录、普通登录下边的imageView

	/**
	 * Underline images, matched by index to arrViews and to the pages.
	 */
	private ImageView[] arrImg = null;
	private LazyViewPager allBonus_viewPager;
	/**
	 * Pages of the pager: index 0 is quick login and index 1 is regular login, in the order
	 * initFragment adds them.
	 */
	private List<Fragment> list = new ArrayList<Fragment>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		initView();
		initFragment();
		initViewpager();

	}

	// 初始化控件
	private void initView() {
		topbar_register = (TextView) findViewById(R.id.topbar_register);
		relative_leftimage = (RelativeLayout) findViewById(R.id.relative_leftimage);
		topbar_register.setOnClickListener(this);
		relative_leftimage.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.topbar_register:
			gotoRegisterActivity();
			break;
		case R.id.relative_leftimage:
			finish();
			break;
		default:
			break;
		}
	}

	private void gotoRegisterActivity() {
		Intent intent = new Intent(this, RegisterActivity.class);
		startActivity(intent);
	}

	// 初始化fragment
	private void initFragment() {
		list = new ArrayList<Fragment>();
		QuickLoginFragment quickLoginFragmentFragment = new QuickLoginFragment();
		list.add(quickLoginFragmentFragment); // 快速登录界面
		CommonLoginFragment commonLoginFragment = new CommonLoginFragment();
		list.add(commonLoginFragment); // 普通登录界面

		container_layout_textview = (LinearLayout) findViewById(R.id.container_layout_textview);
		// The loop fills both slots from children 0 and 1, so each container must hold at least
		// two children of the expected view types.
		arrViews = new TextView[2]; // 初始化TextView数组

		container_layout_imageview = (LinearLayout) findViewById(R.id.container_layout_imageview);
		arrImg = new ImageView[2];

		for (int i = 0; i < arrViews.length; i++) {

			arrViews[i] = (TextView) container_layout_textview.getChildAt(i); // 初始化第i个textview

			arrViews[i].setEnabled(true);
			arrViews[i].setTextColor(Color.GRAY);
			arrImg[i] = (ImageView) container_layout_imageview.getChildAt(i); // 初始化第i个ImageView

			// Each label stores its own index, so a single listener shape works for both: tapping
			// the label tagged 1 calls setCurrentItem(1).
			arrViews[i].setTag(i);

			arrViews[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					allBonus_viewPager.setCurrentItem((Integer) v.getTag());
				}
			});
		}

		// Styles tab 0 as selected up front, matching page 0, which initViewpager shows first.
		arrImg[0].setBackgroundColor(Color.parseColor("#eb6100"));
		arrViews[0].setTextColor(Color.parseColor("#050505"));
		arrViews[0].setEnabled(false);
	}

	private void initViewpager() {

		allBonus_viewPager = (LazyViewPager) findViewById(R.id.allBonus_viewPager);

		allBonus_viewPager
				.setOnPageChangeListener(new LazyViewPager.OnPageChangeListener() {

					@Override
					public void onPageSelected(int position) {
						
						// Resets every tab to grey with a light underline, then highlights only
						// the selected one; disabling the selected label also stops its click
						// listener from firing.
						for (int i = 0; i < arrViews.length; i++) {
							arrViews[i].setEnabled(true);
							arrViews[i].setTextColor(Color.GRAY);
							arrImg[i].setBackgroundColor(Color
									.parseColor("#dfdfdf"));

						}
						arrViews[position].setEnabled(false);
						arrViews[position].setTextColor(Color
								.parseColor("#050505"));
						arrImg[position].setBackgroundColor(Color
								.parseColor("#eb6100"));

					}

					@Override
					public void onPageScrolled(int position,
							float positionOffset, int positionOffsetPixels) {
					}

					@Override
					public void onPageScrollStateChanged(int state) {
					}
				});
		MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager());
		allBonus_viewPager.setAdapter(mAdapter);
		allBonus_viewPager.setCurrentItem(0);
	}

	class MyPagerAdapter extends FragmentPagerAdapter {

		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int item) {
			// The modulo keeps the index inside the list: with two fragments, item 0 gives 0 and 1
			// gives 1. The list must not be empty, or the modulo divides by zero.
			int numItem = item % list.size();
			return list.get(numItem);
		}

		@Override
		public int getCount() {
			return list.size();
		}

		/**
		 * Leaves out the super call, so the page's fragment is never detached and keeps its state
		 * when swiped away.
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// 不销毁页面，保留fragment
		}
		/**
		 * Same empty body for the overload that takes a View container, so neither form of
		 * destroyItem detaches a fragment.
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {
			// 不销毁页面，保留fragment
		}

	}

}
