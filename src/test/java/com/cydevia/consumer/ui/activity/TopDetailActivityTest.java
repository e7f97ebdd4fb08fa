/*
 * Checks that tapping the first home-page slide opens the slide detail screen with the slide's
 * title, and that its web view loads a page URL served by the stub backend.
 */
package com.cydevia.consumer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.TextView;

import com.cydevia.consumer.Backend;
import com.cydevia.consumer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class TopDetailActivityTest {
	@Test
	public void slideTapShowsItsPage() throws Exception {
		BackendServer server = Backend.start();
		try {
			MainActivity main = Robolectric.setupActivity(MainActivity.class);
			// 轮播图的分页在回答到达后才建立
			ViewPager[] pager = new ViewPager[1];
			// A one-element array lets the awaited lambda keep the pager it finds. The condition
			// holds only once the pager exists and has at least one page.
			Backend.await(() -> (pager[0] = (ViewPager) main.findViewById(R.id.myViewpager)) != null
					&& pager[0].getChildCount() > 0);
			pager[0].getChildAt(0).performClick();
			Intent next = shadowOf(main).getNextStartedActivity();
			// The detail screen is built from the intent the main screen started, so its extras
			// come from the tapped slide.
			TopDetailActivity a = Robolectric.buildActivity(TopDetailActivity.class, next).setup().get();
			assertEquals("春季购房节", ((TextView) a.findViewById(R.id.topbar_title)).getText().toString());
			assertEquals(server.url() + "/files/slide1.html",
					shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl());
		} finally {
			server.stop();
		}
	}
}
