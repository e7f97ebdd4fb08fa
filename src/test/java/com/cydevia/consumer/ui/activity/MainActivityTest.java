/*
 * Tests the main screen's four tabs, its update prompt and its press-back-twice exit. A stub
 * backend is started before each test, and MainActivity is launched from the package's launch
 * intent. TABS and PAGES are parallel arrays: index t pairs a tab button with a view that only
 * that tab's page contains, so a loop can check that exactly one page is shown. One test runs its
 * own HTTP server to check that an update answer with no version, or no info at all, leads to no
 * prompt.
 */
package com.cydevia.consumer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.cydevia.consumer.Backend;
import com.cydevia.consumer.R;
import com.cydevia.consumer.http.PrefUtil;
import com.sun.net.httpserver.HttpServer;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * The order matches the labels checked in the first test, so TABS[t], PAGES[t] and names[t]
	 * refer to the same tab.
	 */
	private static final int[] TABS = { R.id.homepage_radioButton, R.id.showhouse_radioButton,
			R.id.message_radioButton, R.id.mine_radioButton };
	/** 每个标签页的 Fragment 里独有的一个控件 */
	private static final int[] PAGES = { R.id.adsView1, R.id.lin_nologin, R.id.relativelayout_activity,
			R.id.RelativeLayout_about };
	private BackendServer server;
	private MainActivity main;

	@Before
	public void launch() throws Exception {
		server = Backend.start();
		Application app = RuntimeEnvironment.getApplication();
		main = Robolectric.buildActivity(MainActivity.class,
				app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void fourTabsSwitchPagesUpdatePromptsAndBackTwiceExits() throws Exception {
		// The update prompt appears only after the version check reply, so the test waits for the
		// dialog before reading it.
		Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("1. 新增地图找房\n2. 优化看房预约", shadowOf(update).getMessage());
		// The prompt is answered with its negative button so that the tab checks run without it.
		update.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

		String[] names = { "首页", "看房", "消息", "我的" };
		for (int t = 0; t < 4; t++) {
			RadioButton tab = (RadioButton) main.findViewById(TABS[t]);
			assertEquals(names[t], tab.getText().toString());
			tab.performClick();
			// Idling the main looper runs the work posted by the tab click, so the new page is in
			// place before the pages are checked.
			shadowOf(Looper.getMainLooper()).idle();
			for (int p = 0; p < 4; p++) {
				View page = main.findViewById(PAGES[p]);
				// A page whose fragment has not been created yet has no view, so null counts as
				// not shown.
				assertEquals(names[t] + "/" + names[p], p == t, page != null && page.isShown());
				assertEquals(p == t, ((RadioButton) main.findViewById(TABS[p])).isChecked());
			}
		}

		// A second activity is opened to check that exiting finishes it as well as the main
		// screen.
		EventReminderActivity other = Robolectric.setupActivity(EventReminderActivity.class);
		back();
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		// The second press comes right after the first, inside the exit interval, so it finishes
		// both activities.
		back();
		assertTrue(main.isFinishing());
		assertTrue(other.isFinishing());
	}

	@Test
	public void anUpdateAnswerWithoutAVersionOrInfoPromptsNothing() throws Exception {
		// The first answer has an empty versionCode in info; the second has no info object at all.
		String[] answers = { "{\"code\":\"1\",\"msg\":\"\",\"info\":{\"versionCode\":\"\"}}",
				"{\"code\":\"1\",\"msg\":\"\"}" };
		AtomicReference<String> answer = new AtomicReference<String>();
		// Port 0 lets the system choose a free port, which is then read back for the server
		// preference.
		HttpServer check = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		check.createContext("/", ex -> {
			// Only the version check path gets the chosen answer; every other path gets code "0".
			byte[] out = (ex.getRequestURI().getPath().endsWith("home/checkVersion.do") ? answer.get()
					: "{\"code\":\"0\",\"msg\":\"\"}").getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(HttpURLConnection.HTTP_OK, out.length);
			ex.getResponseBody().write(out);
			ex.close();
		});
		check.start();
		try {
			// Points the app's server preference at this local server, for every MainActivity
			// created in the loop.
			PrefUtil.put(RuntimeEnvironment.getApplication(), "server", "http://127.0.0.1:" + check.getAddress().getPort());
			for (String a : answers) {
				answer.set(a);
				MainActivity m = Robolectric.setupActivity(MainActivity.class);
				// A non-null updateList shows that the answer was handled; mUpdateManager staying
				// null shows that no update prompt was built.
				Backend.await(() -> ReflectionHelpers.getField(m, "updateList") != null);
				assertNotNull(a, ReflectionHelpers.getField(m, "updateList"));
				assertNull(a, ReflectionHelpers.getField(m, "mUpdateManager"));
			}
		} finally {
			// Stopping in finally with delay 0 frees the port even when an assertion fails.
			check.stop(0);
		}
	}

	@Test
	public void tabPagesAreCreatedOnceThenOnlyShownOrHidden() {
		ViewGroup content = (ViewGroup) main.findViewById(R.id.content_RelativeLayout);
		View[] first = new View[4];
		// In round 0 each tab's view is recorded; in round 1 the same instance must come back,
		// which proves that switching back does not recreate the page.
		for (int round = 0; round < 2; round++) {
			for (int t = 0; t < 4; t++) {
				main.findViewById(TABS[t]).performClick();
				shadowOf(Looper.getMainLooper()).idle();
				View page = main.findViewById(PAGES[t]);
				if (round == 0) {
					first[t] = page;
				}
				assertSame(first[t], page);
			}
		}
		// Four children means one view per tab page, with nothing added when the tabs are selected
		// again.
		assertEquals(4, content.getChildCount());
	}

	@Test
	public void backPressesMoreThanTwoSecondsApartOnlyHintAgain() throws InterruptedException {
		back();
		// 2100 ms is past the two-second gap, so the next press counts as a first press again.
		Thread.sleep(2100);// 退出间隔按真实时间计
		// Toasts are reset so that the hint checked next can only come from the second press.
		ShadowToast.reset();
		back();
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
	}

	/**
	 * Both down and up events are sent, as a real key press would send them.
	 */
	private void back() {
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}
}
