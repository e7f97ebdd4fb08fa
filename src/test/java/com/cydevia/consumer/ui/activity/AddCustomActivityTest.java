/*
 * Drives the customer-adding flow end to end against the server from Backend.start. The report
 * screen opens AddCustomActivity, which refuses an empty name. A building is then picked through
 * AddReportHouseActivity, and the customer is submitted and the screen finishes. The new customer
 * is then expected as the one row of a freshly set-up ReportLookActivity. The server is stopped in
 * finally, so a failing assertion does not leave it running.
 */
package com.cydevia.consumer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AddCustomActivityTest {
	@Test
	public void addedCustomerIsListedAndEmptyNameRefused() throws Exception {
		BackendServer server = Backend.start();
		try {
			// Written before any screen is set up, so every request made below runs as this user.
			PrefUtil.put(RuntimeEnvironment.getApplication(), "userID", "1");
			ReportLookActivity report = Robolectric.setupActivity(ReportLookActivity.class);
			report.findViewById(R.id.imageView_addcustom).performClick();
			// The add screen is built from the Intent the report screen started, so it receives
			// whatever extras that click put in.
			AddCustomActivity add = Robolectric
					.buildActivity(AddCustomActivity.class, shadowOf(report).getNextStartedActivity()).setup().get();
			((EditText) add.findViewById(R.id.et_phone)).setText("13700000009");
			add.findViewById(R.id.iv_submit).performClick();
			// With only the phone filled in, submit is refused with a toast and the screen stays
			// open.
			assertEquals("姓名为空", ShadowToast.getTextOfLatestToast());
			assertFalse(add.isFinishing());

			((EditText) add.findViewById(R.id.et_name)).setText("王五");
			add.findViewById(R.id.textView_choose).performClick();
			// The picker is started for a result. Robolectric does not run it by itself, so the
			// test builds it, clicks a row and hands its result code and Intent back with
			// receiveResult.
			ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
			AddReportHouseActivity picker = Robolectric.buildActivity(AddReportHouseActivity.class, pick.intent)
					.setup().get();
			ListView houses = (ListView) picker.findViewById(R.id.listView_choosehouse);
			// The picker's list gets an adapter only after the backend answers, so this wait must
			// come before populateItems and the row click.
			Backend.await(() -> houses.getAdapter() != null);
			shadowOf(houses).populateItems();
			houses.getChildAt(0).performClick();
			shadowOf(add).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
			add.findViewById(R.id.iv_submit).performClick();
			// Finishing is the sign that the submit was accepted. The list below comes from a
			// newly set-up screen so that it loads again from the backend.
			Backend.await(add::isFinishing);

			ListView list = (ListView) Robolectric.setupActivity(ReportLookActivity.class).findViewById(R.id.listView);
			// The wait includes the count, so a list that has an adapter but no rows yet is not
			// read too early.
			Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
			shadowOf(list).populateItems();
			assertEquals("王五", ((TextView) list.getChildAt(0).findViewById(R.id.tv_realname)).getText().toString());
		} finally {
			server.stop();
		}
	}
}
