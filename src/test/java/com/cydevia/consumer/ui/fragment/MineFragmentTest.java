/*
 * Walks the "mine" tab of MainActivity and the screens its rows open, against a stub backend
 * started before and stopped after each test. logIn writes the preferences a login leaves, and
 * send posts requests the way other screens would, so follows and coupons already exist on the
 * backend. mineTab runs after both, since it builds the screen that reads that state. Rows are
 * clicked through open, which asserts the started screen and builds it from the same intent. Lists
 * are read through row, which offsets header rows.
 */
package com.cydevia.consumer.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cydevia.consumer.Backend;
import com.cydevia.consumer.R;
import com.cydevia.consumer.entity.request.RFollowBuildingEntity;
import com.cydevia.consumer.entity.request.RTakeCouponEntity;
import com.cydevia.consumer.entity.result.BaseEntity;
import com.cydevia.consumer.http.FyRequsetParams;
import com.cydevia.consumer.http.HttpManager;
import com.cydevia.consumer.http.PrefUtil;
import com.cydevia.consumer.ui.activity.DetailHomePageActivity;
import com.cydevia.consumer.ui.activity.FinanceConsumerActivity;
import com.cydevia.consumer.ui.activity.FinanceConsumerDetailActivity;
import com.cydevia.consumer.ui.activity.LoginActivity;
import com.cydevia.consumer.ui.activity.MainActivity;
import com.cydevia.consumer.ui.activity.MineCouponDetailActivity;
import com.cydevia.consumer.ui.activity.MyAboutActivity;
import com.cydevia.consumer.ui.activity.MyAttentionActivity;
import com.cydevia.consumer.ui.activity.MyEditorActivity;
import com.cydevia.consumer.ui.activity.MyPersonalActivity;
import com.cydevia.consumer.ui.activity.MyPreferentialActivity;
import com.cydevia.consumer.ui.activity.MySuggestionActivity;
import com.cydevia.consumer.utils.JsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private BackendServer server;
	/**
	 * Set by mineTab; open and several tests read it, so mineTab must run first.
	 */
	private ActivityController<MainActivity> main;

	@Before
	public void setUp() throws Exception {
		server = Backend.start();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** 存下登录页为种子用户存的内容 */
	private void logIn() {
		// ISLOGIN and userID are the keys the logout check later expects removed; headPic points
		// at a file on the stub server.
		PrefUtil.put(app, "ISLOGIN", "LOGIN");
		PrefUtil.put(app, "userID", "1");
		PrefUtil.put(app, "phone", "13800138000");
		PrefUtil.put(app, "userName", "张三");
		PrefUtil.put(app, "headPic", server.url() + "/files/head1.png");
	}

	private void mineTab() {
		main = Robolectric.buildActivity(MainActivity.class).setup();
		((RadioButton) main.get().findViewById(R.id.mine_radioButton)).setChecked(true);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** 点“我的”页的一行，打开它启动的界面 */
	private <T extends Activity> T open(int row, Class<T> screen) {
		main.get().findViewById(row).performClick();
		return start(shadowOf(main.get()).getNextStartedActivity(), screen);
	}

	private static <T extends Activity> T start(Intent intent, Class<T> screen) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// Building from the given intent passes its extras into the new screen.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** 像楼盘详情、优惠券详情那样向后台发一个请求 */
	private void send(String path, Object entity) throws Exception {
		FyRequsetParams params = new FyRequsetParams(app);
		// The entity goes out as JSON in a single "info" body parameter.
		params.addBodyParameter("info", JsonUtils.toJson(entity));
		BaseEntity[] answer = new BaseEntity[1];
		HttpManager.getInstance().sendPost(app, "https://x.example/app/" + path, params, BaseEntity.class,
				new HttpManager.HttpResultListener() {
					public void onSucess(BaseEntity entity) {
						answer[0] = entity;
					}

					public void onFailure(String msg) {
					}
				});
		// Only onSucess fills the holder, so this waits for a successful answer.
		Backend.await(() -> answer[0] != null);
	}

	private static ListView awaitList(View list) throws Exception {
		Backend.await(() -> ((ListView) list).getAdapter() != null);
		return (ListView) list;
	}

	private static View row(ListView list, int i) {
		// Adapter positions count header views, so item i sits at the header count plus i.
		return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	@Test
	public void profileAvatarEditAndLogout() throws Exception {
		logIn();
		mineTab();
		MyPersonalActivity personal = open(R.id.logined_RelativeLayout, MyPersonalActivity.class);
		assertEquals("张三", text(personal.getWindow().getDecorView(), R.id.tv_realname));

		personal.findViewById(R.id.personal_RelativeLayout).performClick();
		// Picking from photos starts an activity for result. That result is fed back by hand, with
		// a file URI to an image in the project resources.
		ShadowDialog.getLatestDialog().findViewById(R.id.photos_button).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(personal).getNextStartedActivityForResult();
		shadowOf(personal).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(new File("src/main/res/drawable/v1_ic_qq.png"))));
		// After the upload, the stored avatar URL changes from the seeded .png to a .jpg served by
		// the stub backend under /files/head<n>.jpg.
		Backend.await(() -> ((String) PrefUtil.get(app, "headPic", "")).endsWith(".jpg"));
		String headPic = (String) PrefUtil.get(app, "headPic", "");
		assertTrue(headPic, headPic.matches(server.url() + "/files/head\\d+\\.jpg"));

		personal.findViewById(R.id.tv_make).performClick();
		ShadowActivity.IntentForResult edit = shadowOf(personal).getNextStartedActivityForResult();
		MyEditorActivity editor = start(edit.intent, MyEditorActivity.class);
		((EditText) editor.findViewById(R.id.et_name)).setText("李雷");
		((EditText) editor.findViewById(R.id.et_identity)).setText("11010119900101123");
		editor.findViewById(R.id.female).performClick();
		// The identity number given first has 17 digits and is refused with a toast; the next one
		// has 18 and is accepted.
		editor.findViewById(R.id.iv_ensure).performClick();
		assertEquals("请正确填写身份证", ShadowToast.getTextOfLatestToast());
		((EditText) editor.findViewById(R.id.et_identity)).setText("110101199001011234");
		editor.findViewById(R.id.iv_ensure).performClick();
		// The editor finishes after saving. Its result code and intent are then handed to the
		// personal screen by hand, as that screen's activity result.
		Backend.await(editor::isFinishing);
		shadowOf(personal).receiveResult(edit.intent, shadowOf(editor).getResultCode(),
				shadowOf(editor).getResultIntent());
		View v = personal.getWindow().getDecorView();
		assertEquals("李雷", text(v, R.id.tv_realname));
		// The shown identity keeps the first ten and the last four characters: 110101199001011234
		// becomes 1101011990, four stars, then 1234.
		assertEquals("1101011990****1234", text(v, R.id.tv_identity));
		assertEquals("女", text(v, R.id.tv_sexual));
		assertEquals("李雷", PrefUtil.get(app, "userName", ""));

		// On the personal screen this iv_ensure logs out: it opens the login screen and removes
		// ISLOGIN and userID.
		personal.findViewById(R.id.iv_ensure).performClick();
		assertEquals(LoginActivity.class.getName(),
				shadowOf(personal).getNextStartedActivity().getComponent().getClassName());
		assertNull(PrefUtil.get(app, "ISLOGIN", null));
		assertNull(PrefUtil.get(app, "userID", null));
		// The logged-out panel is checked after the main screen is paused and resumed.
		main.pause().resume();
		assertEquals(View.VISIBLE, main.get().findViewById(R.id.unlogin_RelativeLayout).getVisibility());
		assertEquals(View.GONE, main.get().findViewById(R.id.logined_RelativeLayout).getVisibility());
	}

	@Test
	public void followedBuildingsListed() throws Exception {
		logIn();
		// The second follow request names building 5, which the list shows as row 1. Clicking that
		// row must open the detail screen with BuildingID 5.
		send("user/followBuilding.do", new RFollowBuildingEntity("1", "2", "1"));
		send("user/followBuilding.do", new RFollowBuildingEntity("1", "5", "1"));
		mineTab();
		MyAttentionActivity a = open(R.id.RelativeLayout_attention, MyAttentionActivity.class);
		ListView list = awaitList(a.findViewById(R.id.listView_myfollowbuilding));
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("钱江府", text(row(list, 0), R.id.txv_name));
		assertEquals("65000元/平米", text(row(list, 0), R.id.txv_price));
		row(list, 1).performClick();
		Intent detail = shadowOf(a).getNextStartedActivity();
		assertEquals(DetailHomePageActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("5", detail.getStringExtra("BuildingID"));
	}

	@Test
	public void takenCouponsListedAndDetailShown() throws Exception {
		logIn();
		// Two coupons are taken before the tab opens. Row 1 is the second, and its detail screen
		// shows the coupon name, the building and the validity range.
		send("home/takeCoupon.do", new RTakeCouponEntity("1", "1"));
		send("home/takeCoupon.do", new RTakeCouponEntity("1", "2"));
		mineTab();
		MyPreferentialActivity a = open(R.id.RelativeLayout_preferential, MyPreferentialActivity.class);
		ListView list = awaitList(a.findViewById(R.id.listView_mypreferential));
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("购房立减3万", text(row(list, 0), R.id.tv_CouponName));
		assertEquals("滨江星澜", text(row(list, 1), R.id.tv_BuildingName));
		row(list, 1).performClick();
		View d = start(shadowOf(a).getNextStartedActivity(), MineCouponDetailActivity.class).getWindow().getDecorView();
		assertEquals("首付分期券", text(d, R.id.tv_couponname));
		assertEquals("滨江星澜", text(d, R.id.tv_name));
		assertEquals("2024-06-01至2026-12-31", text(d, R.id.tv_time));
	}

	@Test
	public void financeCustomersByStatusDetailAndCall() throws Exception {
		logIn();
		mineTab();
		FinanceConsumerActivity a = open(R.id.RelativeLayout_financecustom, FinanceConsumerActivity.class);
		// Expected names per pager tab: tab 0 has no rows, and tabs 1 to 3 each have one named
		// customer.
		String[] names = { null, "李四", "王五", "赵六" };
		ListView followed = null;
		for (int i = 0; i < 4; i++) {
			((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(i);
			ListView list = awaitList(page(a, i).findViewById(R.id.listView));
			// Header and footer views are excluded, so an empty tab counts 0.
			int rows = list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
			assertEquals(names[i] == null ? 0 : 1, rows);
			if (names[i] != null) {
				assertEquals(names[i], text(row(list, 0), R.id.tv_consumerName));
			}
			// Keeps the tab 1 list, whose customer is shown on the detail screen as being followed
			// up.
			followed = i == 1 ? list : followed;
		}
		row(followed, 0).performClick();
		FinanceConsumerDetailActivity d = start(shadowOf(a).getNextStartedActivity(), FinanceConsumerDetailActivity.class);
		assertEquals("（跟进中）", text(d.getWindow().getDecorView(), R.id.tv_financeConsumerStatus));
		assertEquals("我要贷款", text(d.getWindow().getDecorView(), R.id.tv_consumerSource));
		// The phone icon asks first. The latest alert dialog's positive button confirms, and
		// idling the looper lets the dial intent start before it is read.
		d.findViewById(R.id.iv_phone).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent dial = shadowOf(d).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:13700000001", dial.getDataString());
	}

	private static View page(FragmentActivity a, int i) throws Exception {
		Fragment[] f = new Fragment[1];
		// Finds the tab's fragment by the "android:switcher:<pager id>:<position>" tag and waits
		// until it has a view. The one-element array carries the fragment out of the lambda.
		Backend.await(() -> (f[0] = a.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i)) != null && f[0].getView() != null);
		return f[0].getView();
	}

	@Test
	public void suggestionSentAndEmptyRefused() throws Exception {
		mineTab();
		MySuggestionActivity a = open(R.id.RelativeLayout_suggestion, MySuggestionActivity.class);
		// Submitting with nothing typed is refused with a toast.
		a.findViewById(R.id.iv_submit).performClick();
		assertEquals("请输入您对我们的建议", ShadowToast.getTextOfLatestToast());
		// 超过 240 字被拒，没发出的文字留在框里
		String tooLong = "房".repeat(241);
		((EditText) a.findViewById(R.id.et_insert)).setText(tooLong);
		a.findViewById(R.id.iv_submit).performClick();
		assertEquals("请输入您对我们的建议", ShadowToast.getTextOfLatestToast());
		assertEquals(tooLong, text(a.getWindow().getDecorView(), R.id.et_insert));
		((EditText) a.findViewById(R.id.et_insert)).setText("希望多一些学区房");
		a.findViewById(R.id.iv_submit).performClick();
		// A valid suggestion is sent; once the thanks toast shows, the input must be cleared.
		Backend.awaitToast("感谢您的建议");
		assertEquals("", text(a.getWindow().getDecorView(), R.id.et_insert));
	}

	@Test
	public void aboutPageLoadsBackendUrlAndSettingsShowsToast() throws Exception {
		mineTab();
		MyAboutActivity a = open(R.id.RelativeLayout_about, MyAboutActivity.class);
		WebView web = (WebView) a.findViewById(R.id.webview);
		Backend.await(() -> shadowOf(web).getLastLoadedUrl() != null);
		// The about page URL comes from the stub backend, so it is compared against server.url().
		assertEquals(server.url() + "/files/about.html", shadowOf(web).getLastLoadedUrl());

		// The settings row opens nothing: it only shows a toast.
		main.get().findViewById(R.id.RelativeLayout_setting).performClick();
		assertEquals("功能尚未开启", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main.get()).getNextStartedActivity());
	}

	/** 关注、优惠、金融客户三行要先登录 */
	@Test
	public void loggedOutEntriesRefused() throws Exception {
		mineTab();
		for (int row : new int[] { R.id.RelativeLayout_attention, R.id.RelativeLayout_preferential,
				R.id.RelativeLayout_financecustom }) {
			// Toasts are reset for each row, so each assertion reads the toast that row raised
			// rather than the previous one.
			ShadowToast.reset();
			main.get().findViewById(row).performClick();
			assertEquals("亲，您还未登录哦", ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(main.get()).getNextStartedActivity());
		}
	}
}
