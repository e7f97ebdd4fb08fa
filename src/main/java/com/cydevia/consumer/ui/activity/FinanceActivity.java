/*
 * Finance channel home: an ad carousel on top and a tabbed pager with one FinanceFragment for each
 * finance type. onCreate binds the views and starts two independent posts, so either response can
 * arrive first. The slide request stores a FinanceAdsEntity and sends WHAT_GETDATA, so showView
 * hands its list to AdsView. The type request is sent with the stored city name; its callback
 * builds the tab titles and fragments, then attaches the adapter and the tab strip directly.
 */
package com.cydevia.consumer.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.cydevia.consumer.R;
import com.cydevia.consumer.adapter.MyFragmentPagerAdapter;
import com.cydevia.consumer.entity.request.RFinanceTypeEntity;
import com.cydevia.consumer.entity.result.BaseEntity;
import com.cydevia.consumer.entity.result.FinanceAdsEntity;
import com.cydevia.consumer.entity.result.GetFinanceTypeListEntity;
import com.cydevia.consumer.http.FyRequsetParams;
import com.cydevia.consumer.http.HttpManager;
import com.cydevia.consumer.http.PrefUtil;
import com.cydevia.consumer.ui.fragment.FinanceFragment;
import com.cydevia.consumer.ui.widget.AdsView;
import com.cydevia.consumer.ui.widget.PagerSlidingTabStrip;
import com.cydevia.consumer.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 理财频道首页
 */
public class FinanceActivity extends FragmentActivity implements
		View.OnClickListener {
	private AdsView adsView = null;
	/**
	 * Starts as an empty entity, so the field is never null before the slide response replaces it.
	 */
	private FinanceAdsEntity financeadsentity = new FinanceAdsEntity();
	private static final int WHAT_GETDATA = 0;
	private static final int WHAT_GETDATALIST = 1;
	private ViewPager viewpager;
	/**
	 * Parallel to title: index i holds the fragment and the tab title of the same finance type.
	 */
	private List<Fragment> pages = new ArrayList<Fragment>();
	private PagerSlidingTabStrip tabs;
	private String[] title;
	private RelativeLayout relative_leftimage;
	private GetFinanceTypeListEntity getFinanceTypeListEntity;

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WHAT_GETDATA:
				showView();
				break;

			}
		}
	};

	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_finance);
		init();
		getData();// 初始化轮播图数据
		getFinanceData();// 初始化理财频道数据
	}

	private void init() {
		adsView = (AdsView) findViewById(R.id.adsView1);
		relative_leftimage = (RelativeLayout) findViewById(R.id.relative_leftimage);
		relative_leftimage.setOnClickListener(this);
		viewpager = (ViewPager) findViewById(R.id.viewpager);
		tabs = (PagerSlidingTabStrip) findViewById(R.id.tab_strip_home);
	}

	private void showView() {
		// Reached only through WHAT_GETDATA, which is sent after financeadsentity has been
		// replaced by the response.
		adsView.setFinanceDatas(financeadsentity.getList());
	};

	/**
	 * 首页轮播图数据
	 */
	private void getData() {
		// The slide request sends no "info" body, only the default parameters.
		FyRequsetParams params = new FyRequsetParams(this);
		HttpManager.getInstance().sendPost(this,
				"https://android.homeapp.example/app/finance/getFinanceTopSlide.do", params,
				FinanceAdsEntity.class, new HttpManager.HttpResultListener() {
					@Override
					public void onSucess(BaseEntity entity) {
						financeadsentity = (FinanceAdsEntity) entity;
						handler.sendEmptyMessage(WHAT_GETDATA);

					}

					@Override
					public void onFailure(String result) {
					}
				});
	}

	/**
	 * 理财频道类型列表
	 */
	private void getFinanceData() {
		String cityid = (String) PrefUtil.get(FinanceActivity.this, "cityid",
				"");
		// Types are requested for the stored city name; if none is saved, an empty string is sent.
		String city = (String) PrefUtil.get(FinanceActivity.this, "city", "");
		FyRequsetParams params = new FyRequsetParams(this);
		params.addBodyParameter("info",
				JsonUtils.toJson(new RFinanceTypeEntity(city)));
		HttpManager.getInstance().sendPost(this,
				"https://android.homeapp.example/app/finance/getFinanceType.do", params,
				GetFinanceTypeListEntity.class, new HttpManager.HttpResultListener() {
					@Override
					public void onSucess(BaseEntity entity) {
						getFinanceTypeListEntity = (GetFinanceTypeListEntity) entity;
						// An empty type list returns before any adapter is set, so the pager and
						// the tab strip stay empty.
						if (getFinanceTypeListEntity.getList().size() != 0) {
							title = new String[getFinanceTypeListEntity
									.getList().size()];
							for (int i = 0; i < getFinanceTypeListEntity
									.getList().size(); i++) {
								// With two types, for example, title[0] and pages[0] come from
								// list item 0 and title[1] and pages[1] from item 1.
								title[i] = getFinanceTypeListEntity.getList()
										.get(i).getFinanceType();
								// Each fragment is built with its type's value, which is what
								// separates one tab's content from another's.
								pages.add(new FinanceFragment(
										getFinanceTypeListEntity.getList()
												.get(i).getFinanceTypeValue()));
							}

						} else {
							return;
						}

						// The adapter receives pages and title together, and the strip is attached
						// only after the pager has its adapter.
						viewpager.setAdapter(new MyFragmentPagerAdapter(
								getSupportFragmentManager(), pages, title));
						viewpager.setCurrentItem(0);
						tabs.setViewPager(viewpager);
					}

					@Override
					public void onFailure(String result) {
					}
				});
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
