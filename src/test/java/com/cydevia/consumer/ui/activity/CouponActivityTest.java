/*
 * Tests the coupon list, its detail screen, and taking coupons against the backend. detail chains
 * a list-row click into a built CouponDetailActivity. take chains the take button into that screen
 * finishing and returns the latest toast. The second test uses the two helpers to take two
 * coupons, find them in the user's coupon list, be refused a repeat, and be refused after userID
 * is removed.
 */
package com.cydevia.consumer.ui.activity;

import static com.cydevia.consumer.ui.activity.NewhouseActivityTest.names;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {
	@Test
	public void listsCouponsFromBackendAndRowOpensDetail() throws Exception {
		BackendServer server = Backend.start();
		try {
			CouponActivity a = Robolectric.setupActivity(CouponActivity.class);
			// The login flag is stored before any row is clicked and the detail screen opens.
			PrefUtil.put(a, "ISLOGIN", "LOGIN");
			ListView list = (ListView) a.findViewById(R.id.listView_coupon);
			Backend.await(() -> list.getAdapter() != null);
			assertTrue(list.getAdapter().getCount() > 1);
			shadowOf(list).populateItems();
			// The row's name is read before the click so it can be matched against the coupon
			// carried in the started Intent's serializable extra.
			TextView name = (TextView) list.getChildAt(0).findViewById(R.id.tv_CouponName);
			list.getChildAt(0).performClick();
			Intent next = shadowOf(a).getNextStartedActivity();
			assertEquals(CouponDetailActivity.class.getName(), next.getComponent().getClassName());
			assertEquals(name.getText(), ((GetCouponEntity) next.getSerializableExtra("GetCouponEntity")).getCouponName());
		} finally {
			server.stop();
		}
	}

	/** 在优惠券列表点第 row 行打开详情页 */
	private static CouponDetailActivity detail(int row) throws InterruptedException {
		// Each call sets up a new list screen, so the list loads again. row must be a position
		// that populateItems lays out.
		CouponActivity a = Robolectric.setupActivity(CouponActivity.class);
		ListView list = (ListView) a.findViewById(R.id.listView_coupon);
		Backend.await(() -> list.getAdapter() != null);
		shadowOf(list).populateItems();
		list.getChildAt(row).performClick();
		// Built from the Intent the row click started, so the detail screen carries that row's
		// coupon.
		return Robolectric.buildActivity(CouponDetailActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
	}

	/** 点“领取”，等页面关闭，返回提示 */
	private static String take(CouponDetailActivity d) throws InterruptedException {
		d.findViewById(R.id.submit_button).performClick();
		// The screen finishes after the take request answers, whether accepted or refused, so the
		// latest toast is that answer's message.
		Backend.await(d::isFinishing);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void takenCouponsShowInMyCouponsAndTakingAgainIsRefused() throws Exception {
		BackendServer server = Backend.start();
		try {
			PrefUtil.put(RuntimeEnvironment.getApplication(), "ISLOGIN", "LOGIN");
			PrefUtil.put(RuntimeEnvironment.getApplication(), "userID", "1");
			assertEquals("领取成功", take(detail(0)));
			assertEquals("领取成功", take(detail(1)));
			ListView mine = (ListView) Robolectric.setupActivity(MyPreferentialActivity.class)
					.findViewById(R.id.listView_mypreferential);
			Backend.await(() -> mine.getAdapter() != null);
			// The taken coupons appear in the order they were taken. names is borrowed from
			// NewhouseActivityTest.
			assertEquals(Arrays.asList("购房立减3万", "首付分期券"), names(mine, R.id.tv_CouponName));
			// Taking row 0 a second time is refused by the backend.
			assertEquals("您已领取过该优惠券", take(detail(0)));

			// 打开详情后退出了登录（同“我的”页的退出），领取由后台以未登录拒绝
			CouponDetailActivity d = detail(2);
			// userID is removed after the detail screen has opened, so the refusal shows the take
			// request reads the user at click time.
			PrefUtil.remove(d, "userID");
			assertEquals("请先登录", take(d));
		} finally {
			server.stop();
		}
	}
}
