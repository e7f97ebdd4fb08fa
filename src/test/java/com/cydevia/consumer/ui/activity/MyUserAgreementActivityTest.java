/*
 * Opens the register screen, clicks its agreement link, builds the agreement screen from the
 * intent that click started, and checks that the screen shows the useragerrment string resource.
 */
package com.cydevia.consumer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.cydevia.consumer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyUserAgreementActivityTest {
	@Test
	public void registerLinkShowsAgreement() {
		RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
		register.findViewById(R.id.tv_agreement).performClick();
		Intent next = shadowOf(register).getNextStartedActivity();
		// The agreement screen is built from the started intent, so it gets any extras the link
		// passed.
		MyUserAgreementActivity a = Robolectric.buildActivity(MyUserAgreementActivity.class, next).setup().get();
		assertEquals(a.getString(R.string.useragerrment),
				((TextView) a.findViewById(R.id.contentTextView)).getText().toString());
	}
}
