/*
 * Checks the agent screens (commission totals, own customers and reported customers) against the
 * backend, using customers added through the add helper. add posts a customer report directly
 * through HttpManager and folds the callback into a code-and-message string, so outcomes compare
 * as plain text. Before each test, start launches a new server and sets userID 1, and stop shuts
 * the server down afterwards. The second test overrides the user to show that empty or unknown
 * users are refused, both in direct posts and on the commission screen.
 */
package com.cydevia.consumer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.ListView;
import android.widget.TextView;

import com.cydevia.consumer.Backend;
import com.cydevia.consumer.R;
import com.cydevia.consumer.entity.request.RAddCustomEntity;
import com.cydevia.consumer.entity.result.BaseEntity;
import com.cydevia.consumer.http.FyRequsetParams;
import com.cydevia.consumer.http.HttpManager;
import com.cydevia.consumer.http.PrefUtil;
import com.cydevia.consumer.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AgentScreensTest {
	/**
	 * The application is shared by the preference writes and by the direct HTTP posts.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	private BackendServer server;

	@Before
	public void start() throws Exception {
		server = Backend.start();
		// Default user for every test; a test that needs another user overwrites it after this has
		// run.
		PrefUtil.put(app, "userID", "1");
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void commissionAndTheAgentsCustomersAreShown() throws Exception {
		// Two customers are added first so that the commission and list screens below have data
		// for user 1.
		assertEquals("1 报备成功", add("1", "王五"));
		assertEquals("1 报备成功", add("1", "钱八"));

		Activity commission = Robolectric.setupActivity(MyCommissionActivity.class);
		TextView pending = (TextView) commission.findViewById(R.id.tv_nohave);
		// 布局里已是 "0"：等到显示了后台的回答
		Backend.await(() -> !"0".equals(pending.getText().toString()));
		assertEquals("3000", pending.getText().toString());
		assertEquals("12000", ((TextView) commission.findViewById(R.id.tv_have)).getText().toString());

		Activity mine = Robolectric.setupActivity(MyCustomActivity.class);
		// Both lists are expected in the order the customers were added.
		assertEquals(Arrays.asList("王五", "钱八"), names((ListView) mine.findViewById(R.id.listView_mycustom)));

		Activity report = Robolectric.setupActivity(ReportLookActivity.class);
		assertEquals(Arrays.asList("王五", "钱八"), names((ListView) report.findViewById(R.id.listView)));
		// Only the start of AddCustomActivity is checked here; the add flow itself is driven in
		// AddCustomActivityTest.
		report.findViewById(R.id.imageView_addcustom).performClick();
		assertEquals(AddCustomActivity.class.getName(),
				shadowOf(report).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void agentPathsNeedAKnownUser() throws Exception {
		// An empty userID and one the backend does not know both end in onFailure, marked by the
		// prefix 0, with the same login message.
		assertEquals("0 请先登录", add("", "王五"));
		assertEquals("0 请先登录", add("999", "王五"));
		PrefUtil.put(app, "userID", "999");
		// The toast count is taken before the screen starts, so the wait below passes only on a
		// toast raised after this point.
		int toasts = ShadowToast.shownToastCount();
		Activity commission = Robolectric.setupActivity(MyCommissionActivity.class);
		Backend.await(() -> ShadowToast.shownToastCount() > toasts);
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		// When the request is refused, the pending figure keeps its layout value.
		assertEquals("0", ((TextView) commission.findViewById(R.id.tv_nohave)).getText().toString());
	}

	/** 像 AddCustomActivity 那样向后台报备一位客户，返回 "code msg" */
	private String add(String userID, String name) throws InterruptedException {
		// A one-element array lets the anonymous listener store the outcome, because captured
		// locals must be effectively final.
		String[] answer = new String[1];
		FyRequsetParams params = new FyRequsetParams(app);
		params.addBodyParameter("info",
				JsonUtils.toJson(new RAddCustomEntity("13700000011", userID, "1", name, "2024-07-01 10:00")));
		// Whichever handler runs writes answer[0]. The await below polls until it is set, so add
		// returns only after the request has ended either way.
		HttpManager.getInstance().sendPost(app, "https://api.service.example/portal/app/user/addConsumer.do", params,
				BaseEntity.class, new HttpManager.HttpResultListener() {
					public void onSucess(BaseEntity entity) {
						// Prefix 1 marks success and 0 marks failure, so callers compare a single
						// string.
						answer[0] = "1 " + entity.getMsg();
					}

					public void onFailure(String msg) {
						answer[0] = "0 " + msg;
					}
				});
		Backend.await(() -> answer[0] != null);
		return answer[0];
	}

	/**
	 * Reads the realname text of each row by asking the adapter for a fresh view, so rows need not
	 * be laid out on screen.
	 */
	private static List<String> names(ListView list) throws InterruptedException {
		// The adapter appears only once the list request has answered, so the count is never read
		// from a list still loading.
		Backend.await(() -> list.getAdapter() != null);
		List<String> r = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			r.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_realname)).getText().toString());
		}
		return r;
	}
}
