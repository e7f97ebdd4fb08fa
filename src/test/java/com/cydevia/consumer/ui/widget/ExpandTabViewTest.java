/*
 * Checks in Robolectric that clicking a tab shows its filter view, and that the back presses close
 * it once and then report there is nothing left to close.
 */
package com.cydevia.consumer.ui.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ExpandTabViewTest {
	@Test
	public void backClosesTheOpenFilter() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ExpandTabView tabs = new ExpandTabView(activity, null);
		activity.setContentView(tabs);
		TextView filter = new TextView(activity);
		tabs.setValue(new ArrayList<String>(Arrays.asList("区域")), new ArrayList<View>(Arrays.asList(filter)));
		// Idling the main looper runs any work that setValue or the click posted, so the views are
		// in place before the next step reads them.
		shadowOf(Looper.getMainLooper()).idle();

		tabs.getChildAt(0).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(filter.isShown());
		// onPressBack returns whether it closed something: true while the filter is shown, then
		// false once nothing is open.
		assertTrue(tabs.onPressBack());
		assertFalse(filter.isShown());
		assertFalse(tabs.onPressBack());
	}
}
