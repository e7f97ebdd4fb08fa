/*
 * Exercises the home page inside MainActivity against a stub backend that each test starts before
 * it runs and stops after. Grids and slides are filled from backend answers, so each check first
 * awaits the child views, then clicks them and reads the intent the main screen started. A
 * Robolectric shadow replaces the device geocoder for every instance, so any location resolves to
 * 杭州市. The location tests use this to check the city label and the stored city, latitude and
 * longitude.
 */
package com.cydevia.consumer.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydevia.consumer.Backend;
import com.cydevia.consumer.R;
import com.cydevia.consumer.adapter.HomepageAdapter;
import com.cydevia.consumer.entity.result.GetBuildingList;
import com.cydevia.consumer.entity.result.HomepageEntity;
import com.cydevia.consumer.http.PrefUtil;
import com.cydevia.consumer.ui.activity.DetailHomePageActivity;
import com.cydevia.consumer.ui.activity.MainActivity;
import com.cydevia.consumer.ui.activity.NewhouseActivity;
import com.cydevia.consumer.ui.widget.AdsView;
import com.cydevia.consumer.utils.JsonUtils;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomePageFragmentTest.CityGeocoder.class)
public class HomePageFragmentTest {
	/** 设备的地理编码服务：任何位置都在杭州市（Robolectric 的 ShadowGeocoder 只应答设置过的那个实例） */
	@Implements(Geocoder.class)
	public static class CityGeocoder {
		/**
		 * Replaces the real method on every Geocoder instance. The coordinates and maxResults are
		 * ignored, and the single Address carries only a locality.
		 */
		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
			Address a = new Address(Locale.CHINA);
			a.setLocality("杭州市");
			return Collections.singletonList(a);
		}
	}

	private final Application app = RuntimeEnvironment.getApplication();
	private BackendServer server;

	@Before
	public void start() throws Exception {
		server = Backend.start();
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void gridsFromBackendOpenDetailAndMoreOpensNewHouses() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// Both building grids are checked the same way: wait for more than one cell, require
		// exactly two, then click the second.
		for (int grid : new int[] { R.id.type_newgridView, R.id.type_discountgridView }) {
			ViewGroup g = (ViewGroup) main.findViewById(grid);
			Backend.await(() -> g.getChildCount() > 1);
			assertEquals(2, g.getChildCount());
			String name = ((TextView) g.getChildAt(1).findViewById(R.id.txv_name)).getText().toString();
			g.getChildAt(1).performClick();
			Intent detail = shadowOf(main).getNextStartedActivity();
			assertEquals(DetailHomePageActivity.class.getName(), detail.getComponent().getClassName());
			// The detail intent must carry the clicked cell's displayed name and a non-empty
			// building id.
			assertEquals(name, detail.getStringExtra("BuildingName"));
			assertTrue(detail.getStringExtra("BuildingID").length() > 0);
		}
		// 空数据项显示为空白，点了不打开详情
		GetBuildingList nullRow = (GetBuildingList) JsonUtils.parser("{\"code\":\"1\",\"list\":[null]}",
				GetBuildingList.class);
		// A list holding one null item is bound straight through the adapter, and clicking that
		// cell must start no activity.
		new HomepageAdapter(nullRow, main).getView(0, null, (ViewGroup) main.findViewById(R.id.type_newgridView))
				.performClick();
		assertNull(shadowOf(main).getNextStartedActivity());
		// Both "more" buttons lead to the new-house list.
		for (int more : new int[] { R.id.iv_more1, R.id.iv_more2 }) {
			main.findViewById(more).performClick();
			assertEquals(NewhouseActivity.class.getName(),
					shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void slidesSetAgainReplaceTheOldOnesAnUnknownIdOpensNothingAndTheTimerEndsWithTheScreen()
			throws Exception {
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = c.get();
		AdsView ads = (AdsView) main.findViewById(R.id.adsView1);
		// Waits for the backend slides first, so the replacement below really follows an earlier
		// set.
		Backend.await(() -> ads.getChildCount() > 0);
		HomepageEntity again = (HomepageEntity) JsonUtils.parser("{\"code\":\"1\",\"list\":[{\"imageId\":5,"
				+ "\"imageUrl\":\"\",\"jumpUrl\":\"\",\"title\":\"新活动\"}]}", HomepageEntity.class);
		ads.setDatas(again.getList());
		// Setting data again rebuilds rather than appends: the ads view holds one child for the
		// single new slide.
		assertEquals(1, ads.getChildCount());
		ViewPager pager = (ViewPager) ads.findViewById(R.id.myViewpager);
		Backend.await(() -> pager.getChildCount() > 0);
		// The replacement slide has imageId 5, which the test name calls unknown. Clicking it must
		// start no activity.
		pager.getChildAt(0).performClick();
		assertNull(shadowOf(main).getNextStartedActivity());

		// Ending the screen must cancel the ads view's private timer. Timer.schedule on a
		// cancelled Timer throws IllegalStateException, which the catch expects; a live timer
		// would accept the task and reach fail.
		c.pause().stop().destroy();
		Timer timer = ReflectionHelpers.getField(ads, "timer");
		try {
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
				}
			}, 60000);
			fail("轮播的计时线程在页面关闭后还在运行");
		} catch (IllegalStateException cancelled) {
		}
	}

	@Test
	public void aFixWithItsCityIsShownAndStored() throws Exception {
		// Permission is granted and the fix is simulated before cityLabel opens the screen.
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(30.27);
		fix.setLongitude(120.15);
		fix.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		TextView city = cityLabel();
		// The coordinates go through CityGeocoder, so the label becomes 杭州市 whatever the fix. The
		// stored doubles are compared within 1e-9.
		Backend.await(() -> "杭州市".equals(city.getText().toString()));
		assertEquals("杭州市", city.getText().toString());
		assertEquals("杭州市", PrefUtil.get(app, "city", ""));
		assertEquals(30.27, (Double) PrefUtil.get(app, "getLatitude", 0d), 1e-9);
		assertEquals(120.15, (Double) PrefUtil.get(app, "getLongitude", 0d), 1e-9);
	}

	@Test
	public void withoutAFixAsksToLocate() throws Exception {
		TextView city = cityLabel();
		// With no granted permission and no fix, the test waits for any label text, expects the
		// prompt to locate, and expects no stored city.
		Backend.await(() -> city.getText().length() > 0);
		assertEquals("请定位", city.getText().toString());
		assertEquals("", PrefUtil.get(app, "city", ""));
	}

	private TextView cityLabel() {
		return (TextView) Robolectric.setupActivity(MainActivity.class).findViewById(R.id.current_city_district_textview);
	}
}
