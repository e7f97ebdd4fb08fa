/*
 * Runs a picture-picking activity in Robolectric: the nested subclass keeps whatever getPicFinish
 * receives. openPhotos must start an image picker for a result, and feeding a file URI back as
 * that result must produce a decoded bitmap and a non-empty file at the reported url.
 */
package com.cydevia.consumer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FyBasePicActivityTest {
	public static class PicActivity extends FyBasePicActivity {
		/**
		 * Set only by getPicFinish; both fields stay null until a picked image has been handled.
		 */
		Bitmap bitmap;
		String url;

		@Override
		protected void getPicFinish(Bitmap bitmap, String url) {
			this.bitmap = bitmap;
			this.url = url;
		}
	}

	@Test
	public void pickedImageIsSavedAndHandedOn() {
		PicActivity activity = Robolectric.buildActivity(PicActivity.class).setup().get();
		activity.openPhotos();
		ShadowActivity shadow = shadowOf(activity);
		Intent pick = shadow.getNextStartedActivityForResult().intent;
		assertEquals("image/*", pick.getType());

		File png = new File("src/main/res/drawable/v1_ic_qq.png");
		// ShadowActivity matches the result to the request code it recorded for this intent, so
		// pick must be the intent that openPhotos started.
		shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
		// Expects the bitmap to be 48 pixels wide, as the source PNG is, and expects the saved
		// copy at url to have some content.
		assertEquals(48, activity.bitmap.getWidth());
		assertTrue(new File(activity.url).length() > 0);
	}
}
