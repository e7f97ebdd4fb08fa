/*
 * Tests login by password and by SMS code, registration and password reset, each against a stub
 * backend started per test. The helpers walk through the screens as a user would. openLogin builds
 * MainActivity, switches to the mine tab, clicks its not-logged-in area and builds LoginActivity
 * from the intent that click started. page clicks a header to select a login tab and fetches that
 * tab's fragment view. smsCode asks for a code and reads the issued code back from the server.
 * Refusals are checked by toast text, success by isFinishing, and the stored user by preferences.
 */
package com.cydevia.consumer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cydevia.consumer.Backend;
import com.cydevia.consumer.R;
import com.cydevia.consumer.http.HttpManager;
import com.cydevia.consumer.http.PrefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collection;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
	private BackendServer server;
	/**
	 * Kept in a field so a test can pause and resume the main screen after logging in and then
	 * check the mine tab again.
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

	/** 从“我的”页的登录入口打开登录页 */
	private LoginActivity openLogin() throws Exception {
		main = Robolectric.buildActivity(MainActivity.class).setup();
		((RadioButton) main.get().findViewById(R.id.mine_radioButton)).setChecked(true);
		// The mine tab's page is added only after the tab changes, so this view is null until
		// then.
		Backend.await(() -> main.get().findViewById(R.id.unlogin_RelativeLayout) != null);
		main.get().findViewById(R.id.unlogin_RelativeLayout).performClick();
		// The login screen is built from the intent MainActivity started, so it receives whatever
		// extras that click put in.
		return Robolectric.buildActivity(LoginActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup()
				.get();
	}

	/** 登录页的第 page 页（0 快速登录，1 普通登录） */
	private static View page(LoginActivity login, int page) {
		((LinearLayout) login.findViewById(R.id.container_layout_textview)).getChildAt(page).performClick();
		// FragmentPagerAdapter tags its fragments "android:switcher:" + pager id + ":" + position;
		// clicking the header first selects that page, so its fragment exists when it is looked
		// up.
		return login.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.allBonus_viewPager + ":" + page).getView();
	}

	private static void type(View v, int id, String text) {
		((EditText) v.findViewById(id)).setText(text);
	}

	private static void click(View v, int id) {
		v.findViewById(id).performClick();
	}

	/** 在普通登录页填写并提交 */
	private static void login(View common, String phone, String password) {
		type(common, R.id.et_phone, phone);
		type(common, R.id.et_password, password);
		click(common, R.id.submit_button);
	}

	/**
	 * The decor view is used because the register button sits in the top bar and not inside a
	 * pager page.
	 */
	private Activity register(LoginActivity login) {
		click(login.getWindow().getDecorView(), R.id.topbar_register);
		return Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
	}

	private String smsCode(View v, String phone) throws Exception {
		// 主界面关了加载框；打开它，等界面收到发送验证码的回答
		HttpManager.getInstance().setDialogVisible(true);
		type(v, R.id.et_phone, phone);
		click(v, R.id.bt_get_verifyCode);
		// lastSmsCode returns the code the server issued for that phone, and it is read only after
		// the app has handled the send reply.
		Backend.answered();
		return server.lastSmsCode(phone);
	}

	@Test
	public void passwordLoginStoresUserAndMineTabShowsIt() throws Exception {
		LoginActivity login = openLogin();
		View common = page(login, 1);
		// The wrong password comes first: the screen must stay open and show the error toast
		// before the right one is tried.
		login(common, "13800138000", "654321");
		Backend.awaitToast("手机号或密码错误");
		assertFalse(login.isFinishing());

		login(common, "13800138000", "123456");
		Backend.await(login::isFinishing);
		assertTrue(login.isFinishing());
		assertEquals("LOGIN", PrefUtil.get(login, "ISLOGIN", ""));
		assertEquals("1", PrefUtil.get(login, "userID", ""));
		assertEquals("13800138000", PrefUtil.get(login, "phone", ""));
		// The head picture is stored as a full URL on the stub server's address, so the expected
		// value is built from server.url().
		assertEquals(server.url() + "/files/head1.png", PrefUtil.get(login, "headPic", ""));
		// 密码（明文或 MD5）不存入设置
		Collection<?> stored = login.getSharedPreferences("fangyi_config", Context.MODE_PRIVATE).getAll().values();
		assertFalse(stored.contains("123456") || stored.contains("e10adc3949ba59abbe56e057f20f883e"));

		// The mine tab is checked again after a pause and resume, which is the point where it
		// should show the stored login instead of the login entry.
		main.pause().resume();
		assertEquals(View.VISIBLE, main.get().findViewById(R.id.logined_RelativeLayout).getVisibility());
		assertEquals(View.GONE, main.get().findViewById(R.id.unlogin_RelativeLayout).getVisibility());
		assertEquals("张三", ((TextView) main.get().findViewById(R.id.name_textview)).getText().toString());
	}

	@Test
	public void quickLoginWithSmsCode() throws Exception {
		LoginActivity login = openLogin();
		View quick = page(login, 0);
		// This number has ten digits, so the phone check refuses it at once; the toast is asserted
		// without waiting for any reply.
		type(quick, R.id.et_phone, "1390000000");
		click(quick, R.id.bt_get_verifyCode);
		assertEquals("请正确填写手机号", ShadowToast.getTextOfLatestToast());

		String code = smsCode(quick, "13900000001");
		// 倒计时期间不能再点获取验证码
		View getCode = quick.findViewById(R.id.bt_get_verifyCode);
		// The countdown starts after the reply is handled, so the button's clickable state is
		// waited on rather than checked at once.
		Backend.await(() -> !getCode.isClickable());
		assertFalse(getCode.isClickable());
		// Prefixing "1" gives a code that cannot equal the issued one, so the server's refusal
		// path is exercised.
		type(quick, R.id.et_verifyCode, "1" + code);
		click(quick, R.id.btn_login);
		Backend.awaitToast("验证码错误");
		assertFalse(login.isFinishing());

		type(quick, R.id.et_verifyCode, code);
		click(quick, R.id.btn_login);
		Backend.await(login::isFinishing);
		assertEquals("LOGIN", PrefUtil.get(login, "ISLOGIN", ""));
		assertEquals("13900000001", PrefUtil.get(login, "phone", ""));
		// The user ID for a phone that logs in by SMS code comes from the server, so the test only
		// checks that one was stored.
		assertFalse(((String) PrefUtil.get(login, "userID", "")).isEmpty());
	}

	@Test
	public void registeredUserLogsInWithItsPassword() throws Exception {
		Activity register = register(openLogin());
		View v = register.getWindow().getDecorView();
		String code = smsCode(v, "13900000002");
		type(v, R.id.et_pw, "abc123");
		type(v, R.id.et_verifyCode, "1" + code);
		click(v, R.id.imageView_submit);
		Backend.awaitToast("验证码错误");
		assertFalse(register.isFinishing());

		type(v, R.id.et_verifyCode, code);
		click(v, R.id.imageView_submit);
		Backend.await(register::isFinishing);
		assertEquals("恭喜您注册成功", ShadowToast.getTextOfLatestToast());

		// openLogin builds a fresh main screen and login screen; the newly registered phone and
		// password must now log in.
		LoginActivity login = openLogin();
		login(page(login, 1), "13900000002", "abc123");
		Backend.await(login::isFinishing);
		assertEquals("13900000002", PrefUtil.get(login, "phone", ""));
	}

	@Test
	public void resetPasswordReplacesTheOldOne() throws Exception {
		LoginActivity login = openLogin();
		click(page(login, 1), R.id.tx_forgetpassword);
		Activity forget = Robolectric
				.buildActivity(ForgetpassWordActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
		View v = forget.getWindow().getDecorView();
		// Submitting with nothing filled in must stop at the empty-code check and keep the screen
		// open.
		click(v, R.id.imageView_submit);
		assertEquals("验证码为空", ShadowToast.getTextOfLatestToast());
		assertFalse(forget.isFinishing());
		type(v, R.id.et_phone, "1380013800");
		click(v, R.id.bt_get_verifyCode);
		assertEquals("请正确填写手机号", ShadowToast.getTextOfLatestToast());

		type(v, R.id.et_verifyCode, smsCode(v, "13800138000"));
		type(v, R.id.et_passwordOne, "654321");
		click(v, R.id.imageView_submit);
		Backend.awaitToast("恭喜您修改密码成功");
		assertTrue(forget.isFinishing());

		LoginActivity again = openLogin();
		View common = page(again, 1);
		// After the reset the old password must be refused and the new one accepted, with the same
		// user ID "1" as before.
		login(common, "13800138000", "123456");
		Backend.awaitToast("手机号或密码错误");
		login(common, "13800138000", "654321");
		Backend.await(again::isFinishing);
		assertEquals("1", PrefUtil.get(again, "userID", ""));
	}

	/** 发送前的检查（空密码、未同意协议）和后台的拒绝（已注册的手机号） */
	@Test
	public void emptyPasswordUncheckedAgreementAndTakenPhoneRefused() throws Exception {
		// An empty password is refused by the screen itself, so the toast is read without waiting
		// for a reply.
		LoginActivity login = openLogin();
		login(page(login, 1), "13800138000", "");
		assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());

		Activity register = register(login);
		View v = register.getWindow().getDecorView();
		type(v, R.id.et_verifyCode, smsCode(v, "13800138000"));
		type(v, R.id.et_pw, "abc123");
		// The agreement box starts out checked: the first click unchecks it, so submitting is
		// refused, and the second click checks it again.
		click(v, R.id.iv_check);
		click(v, R.id.imageView_submit);
		assertEquals("请阅读用户使用协议", ShadowToast.getTextOfLatestToast());
		click(v, R.id.iv_check);
		click(v, R.id.imageView_submit);
		// This phone already has an account, the one the password login tests use, so the backend
		// refuses to register it and the screen stays open.
		Backend.awaitToast("该手机号已注册");
		assertFalse(register.isFinishing());
	}
}
