package com.cydevia.consumer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.cydevia.consumer.Backend;
import com.cydevia.consumer.R;
import com.cydevia.consumer.entity.result.GetCouponEntity;
import com.cydevia.consumer.http.PrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {
	@Test
	public void listsCouponsFromBackendAndRowOpensDetail() throws Exception {
		BackendServer server = Backend.start();
		try {
			CouponActivity a = Robolectric.setupActivity(CouponActivity.class);
			PrefUtil.put(a, "ISLOGIN", "LOGIN");
			ListView list = (ListView) a.findViewById(R.id.listView_coupon);
			Backend.await(() -> list.getAdapter() != null);
			assertTrue(list.getAdapter().getCount() > 1);
			shadowOf(list).populateItems();
			TextView name = (TextView) list.getChildAt(0).findViewById(R.id.tv_CouponName);
			list.getChildAt(0).performClick();
			Intent next = shadowOf(a).getNextStartedActivity();
			assertEquals(CouponDetailActivity.class.getName(), next.getComponent().getClassName());
			assertEquals(name.getText(), ((GetCouponEntity) next.getSerializableExtra("GetCouponEntity")).getCouponName());
		} finally {
			server.stop();
		}
	}
}
