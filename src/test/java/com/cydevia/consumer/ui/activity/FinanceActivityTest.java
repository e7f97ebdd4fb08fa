package com.cydevia.consumer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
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
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class FinanceActivityTest {
	private BackendServer server;

	@Before
	public void login() throws Exception {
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
		ViewGroup tabs = (ViewGroup) ((ViewGroup) finance.findViewById(R.id.tab_strip_home)).getChildAt(0);
		Backend.await(() -> tabs.getChildCount() == 3);
		assertEquals(Arrays.asList("购房贷款", "装修贷款", "理财产品"), titles(tabs));
		ViewPager pager = (ViewPager) finance.findViewById(R.id.viewpager);
		ListView loans = page(pager, 0);
		assertEquals(Arrays.asList("安居贷", "换房贷"), texts(loans, R.id.tv_finaceproductname));
		tabs.getChildAt(2).performClick();
		assertEquals(Arrays.asList("稳盈宝"), texts(page(pager, 2), R.id.tv_finaceproductname));

		rows(loans).getView(1, null, loans).performClick();
		DetailFinanceActivity detail = start(finance, DetailFinanceActivity.class);
		TextView name = (TextView) detail.findViewById(R.id.tv_financeProductName);
		Backend.await(() -> name.getText().length() > 0);
		assertEquals("换房贷", name.getText().toString());
		assertEquals("先买后卖，无缝换房", ((TextView) detail.findViewById(R.id.tv_productFeatures)).getText().toString());

		detail.findViewById(R.id.iv_introduction).performClick();
		IntroduceCustomActivity introduce = start(detail, IntroduceCustomActivity.class);
		assertTrue(((RadioButton) introduce.findViewById(R.id.introduction)).isChecked());
		EditText phone = (EditText) introduce.findViewById(R.id.et_phone);
		phone.setText("13700000007");
		introduce.findViewById(R.id.iv_introduceadd).performClick();
		assertEquals("姓名为空", ShadowToast.getTextOfLatestToast());
		((EditText) introduce.findViewById(R.id.et_name)).setText("孙七");
		phone.setText("1370000000");
		introduce.findViewById(R.id.iv_introduceadd).performClick();
		assertEquals("请正确填写手机号", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(introduce).getNextStartedActivity());
		phone.setText("13700000007");
		introduce.findViewById(R.id.iv_introduceadd).performClick();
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
		PrefUtil.put(RuntimeEnvironment.getApplication(), "userID", "");
		IntroduceCustomActivity anonymous = introduce("13700000008");
		Backend.awaitToast("请先登录");
		assertNull(shadowOf(anonymous).getNextStartedActivity());

		// 从“介绍客户”进来，改选“我要贷款”，备注随之提交
		PrefUtil.put(RuntimeEnvironment.getApplication(), "userID", "1");
		IntroduceCustomActivity loan = introduce("13700000009");
		Backend.await(() -> shadowOf(loan).getNextStartedActivity() != null);
		ListView fresh = page((ViewPager) Robolectric.setupActivity(FinanceConsumerActivity.class).findViewById(R.id.viewpager), 0);
		GetFinanceCustomEntity sent = (GetFinanceCustomEntity) rows(fresh).getItem(0);
		assertEquals("13700000009 1 首套", sent.getConsumerPhone() + " " + sent.getConsumerSource() + " " + sent.getRemarks());
	}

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

	private static <T extends Activity> T start(Activity from, Class<T> cls) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(cls, next).setup().get();
	}

	/** 页签 i 的列表，等它的第一页数据到达 */
	private static ListView page(ViewPager pager, int i) throws InterruptedException {
		FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
		Backend.await(() -> pages.getItem(i).getView() != null
				&& ((ListView) pages.getItem(i).getView().findViewById(R.id.listView)).getAdapter() != null);
		return (ListView) pages.getItem(i).getView().findViewById(R.id.listView);
	}

	private static ListAdapter rows(ListView list) {
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	private static List<String> texts(ListView list, int id) {
		List<String> r = new ArrayList<String>();
		for (int i = 0; i < rows(list).getCount(); i++) {
			r.add(((TextView) rows(list).getView(i, null, list).findViewById(id)).getText().toString());
		}
		return r;
	}

	private static List<String> titles(ViewGroup group) {
		List<String> r = new ArrayList<String>();
		for (int i = 0; i < group.getChildCount(); i++) {
			r.add(((TextView) group.getChildAt(i)).getText().toString());
		}
		return r;
	}
}
