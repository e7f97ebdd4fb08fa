/*
 * Opens the detail screen for one building, waits until the backend fills in its address, then
 * checks the share dialog: choosing weixin closes the dialog and shows a failure toast.
 */
package com.cydevia.consumer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.cydevia.consumer.Backend;
import com.cydevia.consumer.R;
import com.cydevia.consumer.ui.dialog.ShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DetailHomePageShareTest {
	@Test
	public void sharingABuildingToWeixinWithoutItsAppShowsTheError() throws Exception {
		BackendServer server = Backend.start();
		try {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailHomePageActivity.class)
					.putExtra("BuildingID", "2").putExtra("BuildingName", "钱江府");
			DetailHomePageActivity a = Robolectric.buildActivity(DetailHomePageActivity.class, intent).setup().get();
			TextView address = (TextView) a.findViewById(R.id.tv_buildingaddress);
			// The address stays empty until the detail request answers, so waiting on its length
			// means the detail has loaded before sharing.
			Backend.await(() -> address.getText().length() > 0);
			assertEquals("上城区钱江路1266号", address.getText().toString());

			a.findViewById(R.id.iv_share).performClick();
			// The cast makes the test fail here if the share icon opened some other kind of
			// dialog.
			ShareDialog share = (ShareDialog) ShadowDialog.getLatestDialog();
			assertTrue(share.isShowing());
			share.findViewById(R.id.iv_weixin).performClick();
			// The dialog must have closed by the time the failure toast is checked.
			assertFalse(share.isShowing());
			assertEquals("WEIXIN分享失败啦", ShadowToast.getTextOfLatestToast());
		} finally {
			server.stop();
		}
	}
}
