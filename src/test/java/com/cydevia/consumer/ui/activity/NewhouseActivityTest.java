/*
 * Tests the new-house list's paging, pull-to-refresh, four filter menus and opening a building.
 * setUp starts the stub backend, turns the loading dialog on, opens the activity and waits for the
 * first page. pick opens a filter tab's popup and clicks an item by its label. The names helpers
 * read each row's building name through the adapter, and the tests compare those names after every
 * reply. The first page holds 10 buildings, and load-more brings the full list to 14.
 */
package com.cydevia.consumer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cydevia.consumer.Backend;
import com.cydevia.consumer.R;
import com.cydevia.consumer.http.HttpManager;
import com.cydevia.consumer.ui.dialog.LoadingDialog;
import com.cydevia.consumer.ui.widget.ExpandTabView;
import com.cydevia.consumer.ui.widget.XListView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NewhouseActivityTest {
	private BackendServer server;
	private NewhouseActivity a;
	private XListView list;

	@Before
	public void setUp() throws Exception {
		server = Backend.start();
		// The loading dialog is turned on before the activity starts, so the first page's reply
		// can be waited on like the later ones.
		HttpManager.getInstance().setDialogVisible(true);
		a = Robolectric.setupActivity(NewhouseActivity.class);
		list = (XListView) a.findViewById(R.id.listView_newhouse);
		Backend.answered();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** 列表各行显示的楼盘名 */
	static List<String> names(AdapterView<?> view, int id) {
		List<String> r = new ArrayList<String>();
		// Rows are made through the adapter's getView and not taken from the list's children, so
		// off-screen rows count too; a null adapter gives an empty list.
		for (int i = 0; view.getAdapter() != null && i < view.getAdapter().getCount(); i++) {
			TextView t = (TextView) view.getAdapter().getView(i, null, view).findViewById(id);
			// Rows without the name view are left out of the result.
			if (t != null) {
				r.add(t.getText().toString());
			}
		}
		return r;
	}

	/** 打开第 tab 个筛选，在它的列表里点 label；“更多”先点左边第 group 组 */
	private void pick(int tab, int group, String label) throws InterruptedException {
		((ExpandTabView) a.findViewById(R.id.expandtab_view)).getChildAt(tab).performClick();
		// The filter menu opens in a popup window, so its views come from the latest popup and not
		// from the activity.
		View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		// For the "more" tab, group picks a group in the left list, and that group's items then
		// fill listView2.
		if (group >= 0) {
			((ListView) panel.findViewById(R.id.listView)).performItemClick(null, group, group);
		}
		ListView items = (ListView) panel.findViewById(group >= 0 ? R.id.listView2 : R.id.listView);
		int i = 0;
		// There is no bound check here, so the label must be present in the list.
		while (!label.equals(items.getAdapter().getItem(i))) {
			i++;
		}
		items.performItemClick(null, i, i);
		Backend.answered();
	}

	private List<String> names() {
		return names(list, R.id.txv_name);
	}

	@Test
	public void pagesRefreshesFiltersAndOpensABuilding() throws Exception {
		assertEquals(10, names().size());
		// Clicking the footer loads the next page: 10 + 4 = 14 names.
		list.findViewById(R.id.xlistview_footer_content).performClick();
		Backend.answered();
		assertEquals(14, names().size());
		assertEquals("大学城北", names().get(13));
		// Refreshing goes back to page 1, which holds 10 names again.
		a.onRefresh();
		Backend.answered();
		assertEquals(10, names().size());

		// Each pick narrows the current result: price, then finish, then rooms, then district. The
		// last two picks only change the order.
		pick(1, -1, "20000-50000元/平米");
		assertEquals(10, names().size());
		assertFalse(names().contains("钱江府"));
		pick(3, 1, "精装");
		assertEquals(Arrays.asList("西溪云庐", "云境", "之江悦府", "奥体印", "萧山宸园"), names());
		pick(2, -1, "四室");
		assertEquals(Arrays.asList("云境", "之江悦府", "奥体印"), names());
		pick(0, -1, "西湖区");
		assertEquals(Arrays.asList("云境", "之江悦府"), names());
		// Group 2 of "more" holds the sort orders; descending and ascending opening time swap the
		// two remaining buildings.
		pick(3, 2, "开盘时间倒序");
		assertEquals(Arrays.asList("之江悦府", "云境"), names());
		pick(3, 2, "开盘时间顺序");
		assertEquals(Arrays.asList("云境", "之江悦府"), names());

		shadowOf(list).populateItems();
		// Header views come before the building rows, so the first building sits at index
		// getHeaderViewsCount().
		list.getChildAt(list.getHeaderViewsCount()).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(DetailHomePageActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("5", next.getStringExtra("BuildingID"));
		assertEquals("云境", next.getStringExtra("BuildingName"));
	}

	@Test
	public void loadMoreKeepsTheFiltersAndOrderAndRestartsAfterAFilterChange() throws Exception {
		pick(0, -1, "西湖区");
		pick(3, 2, "均价由低到高");
		// 下拉刷新只发一个请求（一个加载框）：筛选后的第 1 页，没有不筛选的列表来顶替它
		a.onRefresh();
		// Counts loading dialogs that are still showing; exactly one means the refresh sent a
		// single request.
		assertEquals(1, ShadowDialog.getShownDialogs().stream()
				.filter(d -> d instanceof LoadingDialog && d.isShowing()).count());
		Backend.answered();
		assertEquals(Arrays.asList("云境", "之江悦府", "西溪云庐"), names());
		// With the district filter still set, load-more asks for page 2 of the filtered list,
		// which adds nothing.
		list.findViewById(R.id.xlistview_footer_content).performClick();
		Backend.answered();
		// 西湖区只有三个楼盘，第 2 页是空的
		assertEquals(Arrays.asList("云境", "之江悦府", "西溪云庐"), names());

		// Setting the district back to unlimited restarts paging, so the next load-more fills the
		// list up to all 14.
		pick(0, -1, "不限");
		list.findViewById(R.id.xlistview_footer_content).performClick();
		Backend.answered();
		assertEquals(14, names().size());
		assertEquals(Arrays.asList("滨江星澜", "望江府", "武林天地", "钱江府"), names().subList(10, 14));
	}

	@Test
	public void aFailedLoadMoreEndsAndTheNextOneFetchesThatPageAgain() throws Exception {
		// The server is stopped first, so the new activity's first page fails and the next
		// load-more on the existing list fails too.
		server.stop();
		// 第 1 页没取到就打开的页面
		XListView unloaded = (XListView) Robolectric.setupActivity(NewhouseActivity.class)
				.findViewById(R.id.listView_newhouse);
		Backend.answered();
		ShadowToast.reset();
		list.findViewById(R.id.xlistview_footer_content).performClick();
		Backend.awaitToast("网络连接失败");
		// The field is updated to the new server, so tearDown stops the one that is running.
		server = Backend.start();
		list.findViewById(R.id.xlistview_footer_content).performClick();
		Backend.answered();
		assertEquals(14, names().size());
		unloaded.findViewById(R.id.xlistview_footer_content).performClick();
		Backend.answered();
		// 加载更多取的是第 2 页（14 个楼盘的后 4 个）
		assertEquals(4, names(unloaded, R.id.txv_name).size());
	}

	@Test
	public void filtersAddUpAndUnlimitedClearsOnlyItsOwn() throws Exception {
		pick(0, -1, "西湖区");
		pick(2, -1, "四室");
		assertEquals(Arrays.asList("云境", "之江悦府"), names());
		// Unlimited clears only the district; the room filter stays, which leaves five names.
		pick(0, -1, "不限");
		assertEquals(Arrays.asList("钱江府", "云境", "之江悦府", "奥体印", "望江府"), names());
	}
}
