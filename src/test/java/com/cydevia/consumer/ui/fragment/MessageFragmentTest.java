/*
 * Feeds push notifications to the app's receiver and checks what the messages tab and its two
 * reminder screens show. The push helper broadcasts the notification intent and idles the main
 * looper, so the receiver has run before the tab opens. The reminders helper clicks a row of the
 * tab and builds the reminder screen from the intent that click started. Each test gets its own
 * stub backend.
 */
package com.cydevia.consumer.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cydevia.consumer.Backend;
import com.cydevia.consumer.R;
import com.cydevia.consumer.apis.JPushReceiver;
import com.cydevia.consumer.http.PrefUtil;
import com.cydevia.consumer.ui.activity.EventReminderActivity;
import com.cydevia.consumer.ui.activity.MainActivity;
import com.cydevia.consumer.ui.activity.MessageReminderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import cn.jpush.android.api.JPushInterface;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private BackendServer server;

	@Before
	public void start() throws Exception {
		server = Backend.start();
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void pushesShowOnTheTabAndInBothReminderListsNewestFirst() {
		// Two pushes in order. The second is the newest, so it must lead every list and fill both
		// tab rows.
		push("1", "看房团", "周六上午集合看房");
		push("2", "开盘提醒", "西溪云庐本周开盘");
		MainActivity main = openMessagesTab();
		assertEquals("西溪云庐本周开盘", text(main.getWindow().getDecorView(), R.id.txv_active_msg));
		assertEquals("西溪云庐本周开盘", text(main.getWindow().getDecorView(), R.id.txv_msg_msg));

		for (int row = 0; row < 2; row++) {
			ListView list = (ListView) reminders(main, row).findViewById(R.id.listView);
			// populateItems makes the ListView lay out its rows, so getChildAt can read them.
			shadowOf(list).populateItems();
			assertEquals(2, list.getChildCount());
			assertEquals("开盘提醒", text(list.getChildAt(0), R.id.txv_name));
			assertEquals("西溪云庐本周开盘", text(list.getChildAt(0), R.id.txv_area));
			assertEquals("周六上午集合看房", text(list.getChildAt(1), R.id.txv_area));
		}
	}

	@Test
	public void otherActionsAreIgnoredAndWithNoPushTheTabAndRemindersShowEmpty() {
		// The receiver is called directly with an action other than notification-received, and
		// nothing may be stored under JPUSHJSON.
		new JPushReceiver().onReceive(app, new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
				.putExtra(JPushInterface.EXTRA_ALERT, "不是通知"));
		assertEquals("", PrefUtil.get(app, "JPUSHJSON", ""));
		MainActivity main = openMessagesTab();
		assertEquals("", text(main.getWindow().getDecorView(), R.id.txv_active_msg));
		for (int row = 0; row < 2; row++) {
			Activity a = reminders(main, row);
			// With no stored push, each reminder screen shows its empty view and never gets an
			// adapter.
			assertTrue(a.findViewById(R.id.emptyView).isShown());
			assertEquals(null, ((ListView) a.findViewById(R.id.listView)).getAdapter());
		}
	}

	/** 带本地图片的推送：每次绑定这一行都关上图片文件 */
	@Test
	public void rebindingARowWithALocalPictureClosesTheFile() throws Exception {
		File pic = File.createTempFile("push", ".png");
		// This push carries no title, only an alert and a rich-push resource path that points at
		// an empty temp file.
		app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).putExtra(JPushInterface.EXTRA_MSG_ID, "1")
				.putExtra(JPushInterface.EXTRA_ALERT, "看房团").putExtra(JPushInterface.EXTRA_RICHPUSH_HTML_RES, pic.getPath()));
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) reminders(openMessagesTab(), 0).findViewById(R.id.listView);
		// Binding once with no convertView gives the row that the loop then passes back in.
		View row = list.getAdapter().getView(0, null, list);
		// Counts this process's open descriptors in /proc/self/fd, a Linux path. The 200 rebinds
		// of the same row may add fewer than 100, so a file left open on each bind fails the
		// check.
		int open = new File("/proc/self/fd").list().length;
		for (int i = 0; i < 200; i++) {
			list.getAdapter().getView(0, row, list);
		}
		assertTrue(new File("/proc/self/fd").list().length < open + 100);
	}

	/** 像推送服务那样发出广播 */
	private void push(String id, String title, String alert) {
		app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).putExtra(JPushInterface.EXTRA_MSG_ID, id)
				.putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, title).putExtra(JPushInterface.EXTRA_ALERT, alert));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private MainActivity openMessagesTab() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(R.id.message_radioButton).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	/** 点消息页的第 row 行（活动提醒、消息提醒），按它发出的意图启动提醒页 */
	private Activity reminders(MainActivity main, int row) {
		// Row 0 opens the activity reminders; any other value opens the message reminders.
		main.findViewById(row == 0 ? R.id.relativelayout_activity : R.id.relativelayout_message).performClick();
		Class<? extends Activity> c = row == 0 ? EventReminderActivity.class : MessageReminderActivity.class;
		Intent next = shadowOf(main).getNextStartedActivity();
		// The target class is asserted before the screen is built, so a wrong intent fails here
		// instead of launching another screen.
		assertEquals(c.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(c, next).setup().get();
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}
}
