/*
 * Checks that picking a city in ChangeCityActivity, opened from the home screen's area button,
 * does three things: it stores the city id in preferences, finishes the picker, and changes the
 * home screen's city label after the home screen resumes.
 */
package com.cydevia.consumer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.cydevia.consumer.Backend;
import com.cydevia.consumer.R;
import com.cydevia.consumer.http.PrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ChangeCityActivityTest {
	@Test
	public void chosenCityIsStoredAndShownOnHomePage() throws Exception {
		BackendServer server = Backend.start();
		try {
			// The picker's current-city label is expected to show this stored value.
			PrefUtil.put(RuntimeEnvironment.getApplication(), "city", "杭州市");
			ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
			main.get().findViewById(R.id.btn_area_choose).performClick();
			ChangeCityActivity a = Robolectric
					.buildActivity(ChangeCityActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
			assertEquals("杭州市", ((TextView) a.findViewById(R.id.current_city)).getText().toString());
			((ListView) a.findViewById(R.id.list_view)).performItemClick(null, 1, 1);
			assertEquals("110100", PrefUtil.get(a, "cityid", ""));
			assertTrue(a.isFinishing());
			// The picker only finishes and does not restart the home screen. The label is
			// therefore checked after pause and resume, which is when the home screen is expected
			// to pick up the new city.
			main.pause().resume();
			assertEquals("北京", ((TextView) main.get().findViewById(R.id.current_city_district_textview)).getText()
					.toString());
		} finally {
			server.stop();
		}
	}
}
