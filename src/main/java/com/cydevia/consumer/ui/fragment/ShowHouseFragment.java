/*
 * Hosts a two-tab viewing schedule: a to-see calendar page and a history page in a LazyViewPager,
 * under a row of tab labels with an indicator image under each. Tapping a label sets the pager's
 * current item, and each page change restyles the labels. Both paths keep the highlighted tab in
 * step with the visible page. On each resume the saved ISLOGIN value chooses between the logged-in
 * layout and a no-login layout, whose image opens LoginActivity.
 */
package com.cydevia.consumer.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydevia.consumer.R;
import com.cydevia.consumer.http.PrefUtil;
import com.cydevia.consumer.ui.activity.LoginActivity;
import com.cydevia.consumer.ui.base.BaseFragment;
import com.cydevia.consumer.ui.widget.LazyViewPager;

import java.util.ArrayList;
import java.util.List;

public class ShowHouseFragment extends BaseFragment implements View.OnClickListener {
	/** 跳转登录 **/
	private ImageView iv_submit;
	private static final int WHAT_GETDATA = 0;
	private View view;
	/**未登录时显示的布局**/
	private RelativeLayout lin_nologin;
	private LinearLayout lin_login;

	private void loading() {
		new Thread(new Runnable(){
			@Override
			public void run() {
				try {
					Thread.sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}}
		).start();
	}

	/**导航条,viewpager**/
	private LazyViewPager allBonus_viewPager;
	private LinearLayout container_layout_textview,container_layout_imageview;
	private TextView arrViews[] = null;
	private ImageView arrImg[] = null;
	private List<Fragment> list = null;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_showhouse, null);
		iv_submit = (ImageView) view.findViewById(R.id.iv_submit);
		iv_submit.setOnClickListener(this);

		lin_nologin = (RelativeLayout) view.findViewById(R.id.lin_nologin);
		lin_login = (LinearLayout) view.findViewById(R.id.lin_login);

		initView(view);
		initFragment(view);
		initViewpager(view);
		return view;
	}

	@Override
	public void onResume() {

		super.onResume();
		// Any value other than LOGIN, including a missing key, shows the no-login layout;
		// QuickLoginFragment's saveAccountToSp writes LOGIN.
		String loginString =(String) PrefUtil.get(this.getActivity(),"ISLOGIN","nolgo");
	if(!"LOGIN".equals(loginString)){
		lin_nologin.setVisibility(View.VISIBLE);
		lin_login.setVisibility(View.GONE);
	}  else  {
		lin_nologin.setVisibility(View.GONE);
		lin_login.setVisibility(View.VISIBLE);
	}
	}


	private void initView(View view) {
		setTopbarTitle(view, "看房日程");
		mTitleTextView.setTextColor(Color.parseColor("#eb6100"));
	}

	/**
	 * The pages list, the label array and the indicator array must share length and order, since
	 * index i links label i, indicator i and page i. Each container needs at least two children,
	 * or getChildAt returns null and the calls on it fail.
	 */
	private void initFragment(View view) {
		list = new ArrayList<Fragment>();

		ToSeeCalendarFragment toSeeFragment = new ToSeeCalendarFragment();
		list.add(toSeeFragment);
		OrderHistoryFragment orderFragment = new OrderHistoryFragment();
		list.add(orderFragment);

		container_layout_textview = (LinearLayout) view.findViewById(R.id.container_layout_textview);
		arrViews = new TextView[2];
		container_layout_imageview =(LinearLayout)view.findViewById(R.id.container_layout_imageview);
		arrImg = new ImageView[2];
		for (int i = 0; i < arrViews.length; i++) {
			arrViews[i] = (TextView) container_layout_textview.getChildAt(i);
			arrViews[i].setEnabled(true);
			arrViews[i].setTextColor(Color.GRAY);
			arrImg[i] = (ImageView) container_layout_imageview.getChildAt(i);
			// The tag is the index the click listener hands to setCurrentItem; for example,
			// tapping the second label selects page 1.
			arrViews[i].setTag(i);
			arrViews[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					allBonus_viewPager.setCurrentItem((Integer) v.getTag());
				}
			});
		}
		// Applies by hand the same selected style that onPageSelected uses, for the starting page
		// 0.
		arrImg[0].setBackgroundColor(Color.parseColor("#eb6100"));
		arrViews[0].setTextColor(Color.parseColor("#050505"));
		arrViews[0].setEnabled(false);
	}

	private void initViewpager(View view){
		allBonus_viewPager = (LazyViewPager) view.findViewById(R.id.allBonus_viewPager);
		allBonus_viewPager.setOnPageChangeListener(new LazyViewPager.OnPageChangeListener() {
            @Override
			public void onPageSelected(int position) {
				// Every tab is reset to the gray unselected style before the chosen position is
				// marked, so only one tab ends up disabled and highlighted.
				for (int i = 0; i < arrViews.length; i++) {
					arrViews[i].setEnabled(true);
					arrViews[i].setTextColor(Color.GRAY);
					arrImg[i].setBackgroundColor(Color.parseColor("#dfdfdf"));
				}
				arrViews[position].setEnabled(false);
				arrViews[position].setTextColor(Color.parseColor("#050505"));
				arrImg[position].setBackgroundColor(Color.parseColor("#eb6100"));
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		// The adapter reads list, so initFragment must run before this; onCreateView calls them in
		// that order.
		MyPagerAdapter mAdapter = new MyPagerAdapter(getActivity()
                .getSupportFragmentManager());
		allBonus_viewPager.setAdapter(mAdapter);
		allBonus_viewPager.setCurrentItem(0);
	}


	class MyPagerAdapter extends FragmentPagerAdapter{
		public MyPagerAdapter(FragmentManager fm){
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {

			// getCount returns list.size(), so the pager only asks for positions below it and the
			// modulo leaves the position unchanged; for example, position 1 with two pages returns
			// list.get(1).
			return list.get(position % list.size());
		}

		@Override
		public int getCount() {
			return list.size();
		}

		/**
		 * Both destroyItem overloads do nothing instead of FragmentPagerAdapter's default detach,
		 * so a page that leaves range keeps its fragment attached.
		 */
		@Override
		public void destroyItem(ViewGroup container, int position,
				Object object) {
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_submit:
			Intent intent1 = new Intent(getActivity(), LoginActivity.class);
			getActivity().startActivity(intent1);

			break;
		default:
			break;
		}
	}
}
