/*
 * Checks that, after Robolectric starts the manifest's application, the image loader is
 * initialised, TOCKEN is empty and a database helper exists.
 */
package com.cydevia.consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;



import com.cydevia.consumer.apis.FyApis;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	@Test
	public void applicationFromManifestRunsOnCreate() {
		// The cast fails with ClassCastException if the manifest names another application class.
		FyApis app = (FyApis) RuntimeEnvironment.getApplication();
		assertTrue(ImageLoader.getInstance().isInited());
		assertEquals("", FyApis.TOCKEN);
		assertTrue(app.getDbUtils() != null);
	}
}
