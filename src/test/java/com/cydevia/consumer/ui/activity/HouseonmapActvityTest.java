/*
 * Tests the map-based building list screen against a stub backend that is started before each test
 * and stopped after it. One test stores a position in preferences, opens the activity, waits for
 * the list adapter, then checks the first row and the intent that clicking it starts. Another
 * opens the screen with no stored position and checks the prompt. The last two call the cloud
 * search client directly, to check result paging and the parameter string built from the
 * application.
 */
package com.cydevia.consumer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.cloud.a.b;
import com.amap.api.cloud.model.LatLonPoint;
import com.amap.api.cloud.search.CloudResult;
import com.amap.api.cloud.search.CloudSearch;
import com.cydevia.consumer.Backend;
import com.cydevia.consumer.R;
import com.cydevia.consumer.http.PrefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HouseonmapActvityTest {
	/**
	 * Robolectric's application context, used both for the preference store and for the search
	 * client.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	private BackendServer server;

	@Before
	public void setUp() throws Exception {
		server = Backend.start();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void listsBuildingsNearTheStoredPositionAndOpensOne() throws Exception {
		// 西溪云庐旁
		PrefUtil.put(app, "getLatitude", 30.281);
		PrefUtil.put(app, "getLongitude", 120.081);
		HouseonmapActvity activity = Robolectric.setupActivity(HouseonmapActvity.class);
		ListView list = (ListView) activity.findViewById(R.id.listView);
		// The list gets its adapter only after the search answer arrives, so it is null until then
		// and asserting on it first would fail.
		Backend.await(() -> list.getAdapter() != null);
		assertTrue(list.getAdapter().getCount() > 1);
		// populateItems lays out the rows so that getChildAt(0) returns a view; without it the
		// list has no children in the test.
		shadowOf(list).populateItems();
		assertEquals("西溪云庐", ((TextView) list.getChildAt(0).findViewById(R.id.poi_name)).getText());
		shadowOf(list).performItemClick(0);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(DetailHomePageActivity.class.getName(), next.getComponent().getClassName());
		// The building ID is passed as a string extra, so the expected value is "1" and not the
		// number 1.
		assertEquals("1", next.getStringExtra("BuildingID"));
	}

	@Test
	public void saysSoWithoutAStoredPosition() {
		HouseonmapActvity activity = Robolectric.setupActivity(HouseonmapActvity.class);
		assertEquals("还没有您的位置，请先在首页定位",
				((TextView) activity.findViewById(R.id.tv_noresult)).getText().toString());
	}

	@Test
	public void pageCountIsTheTotalOverThePageSizeRoundedUp() throws Exception {
		// Queries the "buildings" table with an empty keyword, inside a bound centred near the
		// stored test position; a page size of 4 makes the paging visible.
		CloudSearch.Query query = new CloudSearch.Query("buildings", "",
				new CloudSearch.SearchBound(new LatLonPoint(30.28, 120.08), 100000));
		query.setPageSize(4);
		// The lambda can only capture effectively final locals, so it writes the result into a
		// one-element array.
		CloudResult[] result = new CloudResult[1];
		CloudSearch search = new CloudSearch(app);
		search.setOnCloudSearchListener((r, rCode) -> result[0] = r);
		search.searchCloudAsyn(query);
		Backend.await(() -> result[0] != null);
		// 14 个楼盘，每页 4 个：4 页
		assertEquals(4, result[0].getPageCount());
		assertEquals(4, result[0].getClouds().size());
	}

	@Test
	public void signedParametersCarryTheManifestKeyAndTheApp() {
		String params = b.a(app).d();
		// The whole string is passed as the assertion message, so a failure shows every parameter.
		assertTrue(params, params.startsWith("ia=1&key=YOUR_AMAP_API_KEY&ct=android&"));
		assertTrue(params, params.contains("&pkg=com.cydevia.consumer&"));
		assertTrue(params, params.contains("&apv=1.0&pro=cloud&"));
	}
}
