package com.cydevia.consumer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.cydevia.consumer.R;
import com.cydevia.consumer.http.PrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChangeCityActivityTest {
	@Test
	public void choosingCityStoresItAndCloses() {
		PrefUtil.put(RuntimeEnvironment.getApplication(), "city", "杭州市");
		ChangeCityActivity a = Robolectric.setupActivity(ChangeCityActivity.class);
		assertEquals("杭州市", ((TextView) a.findViewById(R.id.current_city)).getText().toString());
		ListView list = (ListView) a.findViewById(R.id.list_view);
		list.performItemClick(null, 1, 1);
		assertEquals("北京", PrefUtil.get(a, "city", ""));
		assertEquals("110100", PrefUtil.get(a, "cityid", ""));
		assertTrue(a.isFinishing());
	}
}
