/*
 * Tests the finance screens against the backend: product tabs by type, product detail, introducing
 * a customer, the finance customer tabs, and how the pull-to-refresh lists recover from failed
 * loads. Failures come from writing DOWN into the server preference, and recovery from writing
 * server.url() back. Each request therefore goes wherever that preference points at the moment it
 * is sent. The helpers find a tab's list through the fragment tag ViewPager assigns and drive
 * pulls with synthetic touch events. They judge loading from the footer spinner and refreshing
 * from the header height.
 */
package com.cydevia.consumer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cydevia.consumer.Backend;
import com.cydevia.consumer.R;
import com.cydevia.consumer.entity.result.GetFinanceCustomEntity;
import com.cydevia.consumer.http.PrefUtil;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class FinanceActivityTest {
	/** 连不上的地址：请求都以“网络连接失败”告终 */
	private static final String DOWN = "http://127.0.0.1:1";
	private BackendServer server;

	@Before
	public void login() throws Exception {
		// Each test starts logged in as user 1. introduceNeedsALoginAndSendsTheChosenType clears
		// userID itself.
		server = Backend.start();
		PrefUtil.put(RuntimeEnvironment.getApplication(), "ISLOGIN", "LOGIN");
		PrefUtil.put(RuntimeEnvironment.getApplication(), "userID", "1");
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void typeTabsListProductsDetailOpensAndIntroducedCustomerIsListed() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(R.id.imageview_finance).performClick();
		FinanceActivity finance = start(main, FinanceActivity.class);
		// The strip's first child holds one view per tab. It fills in once the types arrive, hence
		// the wait for three children.
		ViewGroup tabs = (ViewGroup) ((ViewGroup) finance.findViewById(R.id.tab_strip_home)).getChildAt(0);
		Backend.await(() -> tabs.getChildCount() == 3);
		assertEquals(Arrays.asList("购房贷款", "装修贷款", "理财产品"), titles(tabs));
		ViewPager pager = (ViewPager) finance.findViewById(R.id.viewpager);
		// page waits for the first page's adapter, so the texts read next are the loaded products.
		ListView loans = page(pager, 0);
		assertEquals(Arrays.asList("安居贷", "换房贷"), texts(loans, R.id.tv_finaceproductname));
		// Clicking the third tab title moves the pager, which creates that tab's fragment and
		// list.
		tabs.getChildAt(2).performClick();
		assertEquals(Arrays.asList("稳盈宝"), texts(page(pager, 2), R.id.tv_finaceproductname));

		// Row 1 of the wrapped adapter is built and clicked directly. It is the second loan, whose
		// name the detail screen must then show.
		rows(loans).getView(1, null, loans).performClick();
		DetailFinanceActivity detail = start(finance, DetailFinanceActivity.class);
		TextView name = (TextView) detail.findViewById(R.id.tv_financeProductName);
		// The detail name stays empty until its request answers.
		Backend.await(() -> name.getText().length() > 0);
		assertEquals("换房贷", name.getText().toString());
		assertEquals("先买后卖，无缝换房", ((TextView) detail.findViewById(R.id.tv_productFeatures)).getText().toString());

		detail.findViewById(R.id.iv_introduction).performClick();
		IntroduceCustomActivity introduce = start(detail, IntroduceCustomActivity.class);
		// Arriving from the detail's introduce button preselects the introduction option.
		assertTrue(((RadioButton) introduce.findViewById(R.id.introduction)).isChecked());
		EditText phone = (EditText) introduce.findViewById(R.id.et_phone);
		phone.setText("13700000007");
		introduce.findViewById(R.id.iv_introduceadd).performClick();
		assertEquals("姓名为空", ShadowToast.getTextOfLatestToast());
		((EditText) introduce.findViewById(R.id.et_name)).setText("孙七");
		// Ten digits: the length check refuses this number and no screen is started.
		phone.setText("1370000000");
		introduce.findViewById(R.id.iv_introduceadd).performClick();
		assertEquals("请正确填写手机号", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(introduce).getNextStartedActivity());
		phone.setText("13700000007");
		introduce.findViewById(R.id.iv_introduceadd).performClick();
		// The success toast comes first, then the screen starts FinanceActivity.
		Backend.awaitToast("您已提交成功");
		assertEquals(FinanceActivity.class.getName(), shadowOf(introduce).getNextStartedActivity().getComponent().getClassName());

		// 新客户“未跟进”，列在我的金融客户第一页签
		FinanceConsumerActivity customers = Robolectric.setupActivity(FinanceConsumerActivity.class);
		ListView fresh = page((ViewPager) customers.findViewById(R.id.viewpager), 0);
		assertEquals(Arrays.asList("孙七"), texts(fresh, R.id.tv_consumerName));
		assertEquals(Arrays.asList("换房贷"), texts(fresh, R.id.tv_financeProductName));
	}

	@Test
	public void introduceNeedsALoginAndSendsTheChosenType() throws Exception {
		// With userID cleared, the backend refuses the introduction with the login message and
		// nothing is started.
		PrefUtil.put(RuntimeEnvironment.getApplication(), "userID", "");
		IntroduceCustomActivity anonymous = introduce("13700000008");
		Backend.awaitToast("请先登录");
		assertNull(shadowOf(anonymous).getNextStartedActivity());

		// 从“介绍客户”进来，改选“我要贷款”，备注随之提交
		PrefUtil.put(RuntimeEnvironment.getApplication(), "userID", "1");
		IntroduceCustomActivity loan = introduce("13700000009");
		// A started activity is the success signal, so the customer list below is read only after
		// the introduction is stored.
		Backend.await(() -> shadowOf(loan).getNextStartedActivity() != null);
		ListView fresh = page((ViewPager) Robolectric.setupActivity(FinanceConsumerActivity.class).findViewById(R.id.viewpager), 0);
		// The first data row is read as its adapter item, so the stored phone, source and remark
		// are checked directly rather than through views.
		GetFinanceCustomEntity sent = (GetFinanceCustomEntity) rows(fresh).getItem(0);
		assertEquals("13700000009 1 首套", sent.getConsumerPhone() + " " + sent.getConsumerSource() + " " + sent.getRemarks());
	}

	/** 框架重建界面时恢复的页签，仍按它自己的类型列出产品 */
	@Test
	public void restoredTabKeepsItsType() throws Exception {
		// The first tab's list is loaded before recreate, so there is a fragment for the framework
		// to restore.
		ActivityController<FinanceActivity> finance = Robolectric.buildActivity(FinanceActivity.class).setup();
		page((ViewPager) finance.get().findViewById(R.id.viewpager), 0);
		finance.recreate();
		// After recreate, the restored fragment is found again by the same tag, and it must still
		// list the first tab's loans.
		ListView loans = page((ViewPager) finance.get().findViewById(R.id.viewpager), 0);
		assertEquals(Arrays.asList("安居贷", "换房贷"), texts(loans, R.id.tv_finaceproductname));
	}

	/** 高屏露出第一个页签的两行，按着第二行刷新失败；第三个页签在连不上时才建，首页失败 */
	@Test
	@Config(qualifiers = "h1000dp")
	public void productTabsRecoverFromFailedLoads() throws Exception {
		// pull presses at y 250. The h1000dp screen is tall enough for that point to fall on the
		// second row.
		ViewPager pager = (ViewPager) Robolectric.setupActivity(FinanceActivity.class).findViewById(R.id.viewpager);
		ListView loans = page(pager, 0);
		// DOWN is stored only after the first page has loaded, so only the refresh fails.
		PrefUtil.put(RuntimeEnvironment.getApplication(), "server", DOWN);
		pull(loans, 300);
		Backend.await(() -> !refreshing(loans));
		assertFalse(refreshing(loans));
		// The third tab is created while DOWN is stored, so its first page fails before recovers
		// switches back to the server.
		pager.setCurrentItem(2);
		recovers(list(pager, 2), 1);
	}

	/** 金融客户四个页签，各在连不上时建成；未跟进有 11 位客户，第二页 1 位 */
	@Test
	public void customerTabsRecoverFromFailedLoads() throws Exception {
		// i from 10 to 20 gives eleven distinct phone numbers. Each introduction is awaited until
		// its screen starts the next activity.
		for (int i = 10; i < 21; i++) {
			IntroduceCustomActivity a = introduce("137000000" + i);
			Backend.await(() -> shadowOf(a).getNextStartedActivity() != null);
		}
		PrefUtil.put(RuntimeEnvironment.getApplication(), "server", DOWN);
		ViewPager pager = (ViewPager) Robolectric.setupActivity(FinanceConsumerActivity.class).findViewById(R.id.viewpager);
		// rows[i] is the row count of tab i after the one successful load-more in recovers.
		int[] rows = { 11, 1, 1, 1 };
		for (int i = 0; i < 4; i++) {
			// recovers ends with DOWN stored, and the first pass needs it too. Writing it before
			// each tab is shown makes the tab's first load fail, which is the state recovers
			// starts from.
			PrefUtil.put(RuntimeEnvironment.getApplication(), "server", DOWN);
			pager.setCurrentItem(i);
			recovers(list(pager, i), rows[i]);
		}
	}

	/**
	 * 首页失败的列表：上拉加载、下拉刷新；加载失败后再加载，得到第二页；刷新失败。每一步转圈都停下，
	 * 按着第二行下拉刷新时列表不崩溃。
	 */
	private void recovers(ListView list, int rowsAfterMore) throws Exception {
		// Back on the real server, a pull up loads and a pull down refreshes, and each is waited
		// on until it settles.
		PrefUtil.put(RuntimeEnvironment.getApplication(), "server", server.url());
		pull(list, -300);
		// The adapter may still be null while the first load has failed, so the wait checks for it
		// before reading the footer.
		Backend.await(() -> list.getAdapter() != null && !loading(list));
		assertFalse(loading(list));
		pull(list, 300);
		Backend.await(() -> !refreshing(list));
		PrefUtil.put(RuntimeEnvironment.getApplication(), "server", DOWN);
		// A failed load-more must stop its spinner.
		more(list);
		Backend.await(() -> !loading(list));
		assertFalse(loading(list));
		PrefUtil.put(RuntimeEnvironment.getApplication(), "server", server.url());
		// A retry after the failure must load the next page. The count comes from the wrapped
		// adapter, so header and footer are not counted.
		more(list);
		Backend.await(() -> !loading(list));
		assertEquals(rowsAfterMore, rows(list).getCount());
		PrefUtil.put(RuntimeEnvironment.getApplication(), "server", DOWN);
		// A final failing refresh must also collapse the header.
		pull(list, 300);
		Backend.await(() -> !refreshing(list));
		assertFalse(refreshing(list));
	}

	/** 手指按在列表第二行的高度，拖过 dy 后松开：向下是刷新，向上是加载更多 */
	private static void pull(ListView list, float dy) {
		// Down is at x 10, y 250. Move and up are shifted by dy, so the release happens where the
		// drag ended. Each event has zero times and no meta state.
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP }) {
			list.onTouchEvent(MotionEvent.obtain(0, 0, action, 10, action == MotionEvent.ACTION_DOWN ? 250 : 250 + dy, 0));
		}
	}

	/** 点列表尾的“查看更多” */
	private static void more(ListView list) {
		// The footer view comes from the adapter's last position. Clicking its content view asks
		// for the next page.
		footer(list).findViewById(R.id.xlistview_footer_content).performClick();
	}

	private static View footer(ListView list) {
		// The list's adapter wraps the data with header and footer views, so its last position is
		// the footer.
		return list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
	}

	private static boolean loading(ListView list) {
		// Loading means the footer's progress bar is visible.
		return footer(list).findViewById(R.id.xlistview_footer_progressbar).getVisibility() == View.VISIBLE;
	}

	/** 刷新中列表头露出，停下后收起 */
	private static boolean refreshing(ListView list) {
		// Position 0 of the wrapping adapter is the header. The height of its content's parent is
		// above zero while the header is open.
		View content = list.getAdapter().getView(0, null, list).findViewById(R.id.xlistview_header_content);
		return ((View) content.getParent()).getLayoutParams().height > 0;
	}

	/**
	 * Builds the screen with product and type extras, fills in name, phone and remark, switches to
	 * the loan option and submits. Callers wait on the outcome themselves.
	 */
	private static IntroduceCustomActivity introduce(String phone) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntroduceCustomActivity.class);
		IntroduceCustomActivity a = Robolectric.buildActivity(IntroduceCustomActivity.class,
				intent.putExtra("FinanceID", "1").putExtra("typeID", "2")).setup().get();
		((EditText) a.findViewById(R.id.et_name)).setText("周九");
		((EditText) a.findViewById(R.id.et_phone)).setText(phone);
		((EditText) a.findViewById(R.id.et_insert)).setText("首套");
		a.findViewById(R.id.loan).performClick();
		a.findViewById(R.id.iv_introduceadd).performClick();
		return a;
	}

	/**
	 * Asserts that the next started Intent targets cls, then builds that activity from it, so the
	 * extras arrive as the app set them.
	 */
	private static <T extends Activity> T start(Activity from, Class<T> cls) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(cls, next).setup().get();
	}

	/** 页签 i 的列表，等它的第一页数据到达 */
	private static ListView page(ViewPager pager, int i) throws InterruptedException {
		ListView list = list(pager, i);
		Backend.await(() -> list.getAdapter() != null);
		return list;
	}

	/** 页签 i 的列表：ViewPager 按这个名字加入页签的碎片，重建后也用它找回 */
	private static ListView list(ViewPager pager, int i) throws InterruptedException {
		Fragment[] f = new Fragment[1];
		// Polls the fragment manager by tag until the fragment exists and has a view. f holds the
		// result because the lambda can only write through an array.
		Backend.await(() -> (f[0] = ((FragmentActivity) pager.getContext()).getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + pager.getId() + ":" + i)) != null && f[0].getView() != null);
		return (ListView) f[0].getView().findViewById(R.id.listView);
	}

	private static ListAdapter rows(ListView list) {
		// Unwraps the header and footer wrapper, so counts and positions cover data rows only.
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	/**
	 * Reads one TextView per data row from fresh adapter views, in row order.
	 */
	private static List<String> texts(ListView list, int id) {
		List<String> r = new ArrayList<String>();
		for (int i = 0; i < rows(list).getCount(); i++) {
			r.add(((TextView) rows(list).getView(i, null, list).findViewById(id)).getText().toString());
		}
		return r;
	}

	/**
	 * Each child of the tab strip is read as a TextView title, in tab order.
	 */
	private static List<String> titles(ViewGroup group) {
		List<String> r = new ArrayList<String>();
		for (int i = 0; i < group.getChildCount(); i++) {
			r.add(((TextView) group.getChildAt(i)).getText().toString());
		}
		return r;
	}
}
