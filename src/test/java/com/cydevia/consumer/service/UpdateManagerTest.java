/*
 * Runs UpdateManager against a local HTTP server. The dialog must show the given notes, and
 * confirming must download the file and start an install intent that points at an identical copy.
 */
package com.cydevia.consumer.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {
	@Test
	public void downloadsTheGivenFileAndOpensItForInstall() throws Exception {
		final byte[] apk = new byte[20000];
		// A non-zero last byte makes an all-zero file of the same 20000-byte length fail the
		// comparison.
		apk[19999] = 7;
		// Binding to port 0 lets the system pick a free port, which is read back from getAddress
		// when the URL is built.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/files/app.apk", ex -> {
			// The declared length equals the array size, so the client receives exactly 20000
			// bytes.
			ex.sendResponseHeaders(HttpURLConnection.HTTP_OK, apk.length);
			ex.getResponseBody().write(apk);
			ex.close();
		});
		server.start();
		try {
			Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/files/app.apk";
			new UpdateManager(activity, url, "修复若干问题", "1.1").checkUpdateInfo();
			AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("修复若干问题", shadowOf(ask).getMessage());
			ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

			Intent install = null;
			// Polls up to 300 times, 10 ms apart, idling the main looper so the download's
			// completion reaches the activity. If time runs out, install is still null and the
			// next line throws.
			for (int i = 0; i < 300 && install == null; i++) {
				Thread.sleep(10);
				shadowOf(Looper.getMainLooper()).idle();
				install = shadowOf(activity).getNextStartedActivity();
			}
			assertEquals(Intent.ACTION_VIEW, install.getAction());
			assertEquals("application/vnd.android.package-archive", install.getType());
			assertArrayEquals(apk, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
		} finally {
			// Stops with no delay, and because this runs in finally, the port is released even
			// when an assertion fails.
			server.stop(0);
		}
	}
}
