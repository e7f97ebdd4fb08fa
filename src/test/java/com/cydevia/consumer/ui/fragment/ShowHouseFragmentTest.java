/*
 * Checks the viewing tab of MainActivity. Logged out, it shows a login panel; logged in, it shows
 * the bookings made on the stub backend in two pager pages, to-see and history. Bookings are
 * posted through book before showHouseTab builds the screen. list waits on the pager page's
 * fragment and its adapter, since both arrive after the screen opens.
 */
package com.cydevia.consumer.ui.fragment;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cydevia.consumer.Backend;
import com.cydevia.consumer.R;
import com.cydevia.consumer.entity.request.RBookViewHouseEntity;
import com.cydevia.consumer.entity.result.BaseEntity;
import com.cydevia.consumer.http.FyRequsetParams;
import com.cydevia.consumer.http.HttpManager;
import com.cydevia.consumer.http.PrefUtil;
import com.cydevia.consumer.ui.activity.LoginActivity;
import com.cydevia.consumer.ui.activity.MainActivity;
import com.cydevia.consumer.utils.JsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ShowHouseFragmentTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private BackendServer server;
	private MainActivity main;

	@Before
	public void setUp() throws Exception {
		server = Backend.start();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** 打开看房页，返回它的视图 */
	private View showHouseTab() {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((RadioButton) main.findViewById(R.id.showhouse_radioButton)).setChecked(true);
		shadowOf(Looper.getMainLooper()).idle();
		// The tab root is taken as the pager's grandparent, so both the login and the no-login
		// panels can be found from one view.
		return (View) main.findViewById(R.id.allBonus_viewPager).getParent().getParent();
	}

	/** 等待看房页的第 i 页（0 待看日历，1 历史订单）拿到列表 */
	private ListView list(int i) throws Exception {
		ListView[] list = new ListView[1];
		// page(i) is null until the fragment exists and has a view; the array lets the lambda keep
		// the list it found.
		Backend.await(() -> page(i) != null
				&& (list[0] = (ListView) page(i).findViewById(R.id.listView)).getAdapter() != null);
		return list[0];
	}

	private View page(int i) {
		Fragment f = main.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.allBonus_viewPager + ":" + i);
		return f == null ? null : f.getView();
	}

	private static int visibility(View v, int id) {
		return v.findViewById(id).getVisibility();
	}

	/** 像楼盘详情页那样预约看房 */
	private void book(String buildingID, String time) throws Exception {
		FyRequsetParams params = new FyRequsetParams(app);
		// Books for user 1 as the detail page would, sending the entity as JSON in the "info" body
		// parameter.
		params.addBodyParameter("info",
				JsonUtils.toJson(new RBookViewHouseEntity("13800138000", "1", buildingID, "张三", time)));
		BaseEntity[] answer = new BaseEntity[1];
		HttpManager.getInstance().sendPost(app, "https://x.example/app/user/bookViewHouse.do", params,
				BaseEntity.class, new HttpManager.HttpResultListener() {
					public void onSucess(BaseEntity entity) {
						answer[0] = entity;
					}

					public void onFailure(String msg) {
					}
				});
		// Only onSucess fills the holder, so the wait ends only on a successful answer.
		Backend.await(() -> answer[0] != null);
	}

	private static String text(ListView list, int row, int id) {
		// Positions go straight to the adapter, with no header offset.
		return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
	}

	@Test
	public void notLoggedInShowsLoginPanel() throws Exception {
		View v = showHouseTab();
		assertEquals(View.VISIBLE, visibility(v, R.id.lin_nologin));
		assertEquals(View.GONE, visibility(v, R.id.lin_login));
		// The submit button on the no-login panel opens the login screen.
		v.findViewById(R.id.iv_submit).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void bookingsListedInToSeeAndHistory() throws Exception {
		PrefUtil.put(app, "ISLOGIN", "LOGIN");
		PrefUtil.put(app, "userID", "1");
		// Two bookings in order. Each list keeps that order, with row 0 being the first booking.
		book("1", "2026-07-01 10:00");
		book("2", "2026-07-02 15:00");
		View v = showHouseTab();
		assertEquals(View.VISIBLE, visibility(v, R.id.lin_login));
		assertEquals(View.GONE, visibility(v, R.id.lin_nologin));

		ListView toSee = list(0);
		assertEquals(2, toSee.getAdapter().getCount());
		assertEquals("西溪云庐", text(toSee, 0, R.id.txv_name));
		assertEquals("西湖区", text(toSee, 0, R.id.txv_area));
		assertEquals("65000元/平米", text(toSee, 1, R.id.txv_price));
		assertEquals("2026-07-02 15:00", text(toSee, 1, R.id.tv_time));

		ListView history = list(1);
		assertEquals(2, history.getAdapter().getCount());
		assertEquals("钱江府", text(history, 1, R.id.txv_name));
		// A booking in the history page is still labelled as waiting to be viewed.
		assertEquals("待看房", text(history, 0, R.id.iv_statusdsc));
	}

	/** 已登录而没有预约：列表为空，仍显示列表而不是“未登录” */
	@Test
	public void noBookingsShowsEmptyListNotLoginPanel() throws Exception {
		PrefUtil.put(app, "ISLOGIN", "LOGIN");
		PrefUtil.put(app, "userID", "1");
		showHouseTab();
		ListView toSee = list(0);
		// Logged in with no bookings, the to-see list still gets an adapter, with zero items.
		assertEquals(0, toSee.getAdapter().getCount());
		assertEquals(View.VISIBLE, visibility(page(0), R.id.lin_login));
		assertEquals(View.GONE, visibility(page(0), R.id.lin_nologin));
	}
}
