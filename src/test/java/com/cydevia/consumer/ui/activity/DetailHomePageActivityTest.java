/*
 * Tests the building detail screen against the backend. The first test covers the fields shown for
 * a known building, the picture viewer, the dial dialog, following and unfollowing, and booking a
 * viewing. The others cover what stays usable when the detail request fails or no user is logged
 * in. open starts the screen with the extras a list row sends. followed reads the followed
 * buildings back from a new MyAttentionActivity. setUp turns on HttpManager's dialog, so requests
 * run with it visible.
 */
package com.cydevia.consumer.ui.activity;

import static com.cydevia.consumer.ui.activity.NewhouseActivityTest.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cydevia.consumer.Backend;
import com.cydevia.consumer.R;
import com.cydevia.consumer.entity.request.RViewHouseListEntity;
import com.cydevia.consumer.entity.result.BaseEntity;
import com.cydevia.consumer.entity.result.GetViewHouseList;
import com.cydevia.consumer.entity.result.GetViewHouseListEntity;
import com.cydevia.consumer.http.FyRequsetParams;
import com.cydevia.consumer.http.HttpManager;
import com.cydevia.consumer.http.PrefUtil;
import com.cydevia.consumer.utils.JsonUtils;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DetailHomePageActivityTest {
	/**
	 * A server for each test. The first test stops it early to make a follow fail, and tearDown
	 * calls stop again.
	 */
	private BackendServer server;

	@Before
	public void setUp() throws Exception {
		server = Backend.start();
		// Set on the shared HttpManager instance, so it also applies to the direct sendPost made
		// later in the first test.
		HttpManager.getInstance().setDialogVisible(true);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** 像列表那样带着楼盘 ID 和名称打开详情页，等它的请求都有了回答 */
	private static DetailHomePageActivity open(String id, String name) throws InterruptedException {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), DetailHomePageActivity.class)
				.putExtra("BuildingID", id).putExtra("BuildingName", name);
		DetailHomePageActivity a = Robolectric.buildActivity(DetailHomePageActivity.class, i).setup().get();
		Backend.answered();
		return a;
	}

	private static String text(DetailHomePageActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** “我的关注”列出的楼盘 */
	private static List<String> followed() throws InterruptedException {
		MyAttentionActivity m = Robolectric.setupActivity(MyAttentionActivity.class);
		Backend.answered();
		return names((ListView) m.findViewById(R.id.listView_myfollowbuilding), R.id.txv_name);
	}

	@Test
	public void showsBuildingAndCallsFollowsAndBooks() throws Exception {
		// 登录页存下的登录状态（种子用户）
		PrefUtil.put(RuntimeEnvironment.getApplication(), "ISLOGIN", "LOGIN");
		// userID and phone are stored with the login flag, so the follow and booking paths below
		// run as this user.
		PrefUtil.put(RuntimeEnvironment.getApplication(), "userID", "1");
		PrefUtil.put(RuntimeEnvironment.getApplication(), "phone", "13800138000");
		DetailHomePageActivity a = open("1", "西溪云庐");
		assertEquals("西溪云庐", text(a, R.id.tv_topname));
		assertEquals("42000元/平米", text(a, R.id.tv_price));
		assertEquals("西湖区文一西路588号", text(a, R.id.tv_buildingaddress));
		assertEquals("绿城中国", text(a, R.id.tv_buildingdeveloper));
		// Both sales numbers share one view, separated by a newline. The dial dialog below offers
		// them as two items.
		assertEquals("0571-88880001\n0571-88880002", text(a, R.id.tv_salesofficestel));
		assertEquals("2室2厅1卫", text(a, R.id.tv_typename1));
		assertEquals("3室2厅2卫", text(a, R.id.tv_typename2));
		assertEquals("120平米", text(a, R.id.tv_housearea2));
		// 同价位（±两成）与同区域的楼盘，各取两个
		assertEquals(Arrays.asList("运河湾", "之江悦府"), names((GridView) a.findViewById(R.id.type_price), R.id.txv_name));
		assertEquals(Arrays.asList("云境", "之江悦府"), names((GridView) a.findViewById(R.id.type_area), R.id.txv_name));

		// Tapping the second picture opens the viewer holding both pictures and positioned on
		// index 1, the tapped one.
		a.findViewById(R.id.pic_tp2).performClick();
		ViewPager pictures = (ViewPager) ShadowDialog.getLatestDialog().findViewById(R.id.vp);
		assertEquals(2, pictures.getAdapter().getCount());
		assertEquals(1, pictures.getCurrentItem());
		// The viewer is dismissed so it is not left open under the dialogs opened next.
		ShadowDialog.getLatestDialog().dismiss();

		a.findViewById(R.id.bt_telphone).performClick();
		ShadowAlertDialog call = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(Arrays.asList("0571-88880001", "0571-88880002"), Arrays.asList(call.getItems()));
		// Choosing item 1 starts ACTION_DIAL with the second number, which opens the dialer rather
		// than placing a call.
		call.clickOnItem(1);
		Intent dial = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0571-88880002", dial.getDataString());

		// This building is followed, then building 5 is followed from a second detail screen.
		// answered runs before the list is read, so both follows have landed.
		a.findViewById(R.id.iv_follow).performClick();
		open("5", "云境").findViewById(R.id.iv_follow).performClick();
		Backend.answered();
		assertEquals(Arrays.asList("西溪云庐", "云境"), followed());
		// A second tap on the same icon unfollows, which leaves only the other building.
		a.findViewById(R.id.iv_follow).performClick();
		Backend.answered();
		assertEquals(Arrays.asList("云境"), followed());

		a.findViewById(R.id.bt_order).performClick();
		Dialog picker = ShadowDialog.getLatestDialog();
		// With the name empty, confirm shows a toast and the dialog stays open. It submits only
		// after a name is entered.
		picker.findViewById(R.id.confirm_btn).performClick();
		assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
		assertTrue(picker.isShowing());
		((EditText) picker.findViewById(R.id.et_name)).setText("张三");
		picker.findViewById(R.id.confirm_btn).performClick();
		Backend.answered();
		assertEquals("您已预约成功", ShadowToast.getTextOfLatestToast());
		// 看房日程的回答里有这次预约
		GetViewHouseList[] seen = new GetViewHouseList[1];
		FyRequsetParams params = new FyRequsetParams(a);
		params.addBodyParameter("info", JsonUtils.toJson(new RViewHouseListEntity("1", "10", "1", "")));
		HttpManager.getInstance().sendPost(a, "https://api.homeapp.example/svc/app/user/getViewHouseList.do", params,
				GetViewHouseList.class, new HttpManager.HttpResultListener() {
					public void onSucess(BaseEntity entity) {
						seen[0] = (GetViewHouseList) entity;
					}

					public void onFailure(String msg) {
					}
				});
		Backend.await(() -> seen[0] != null);
		// The first entry of the schedule is expected to be this booking.
		GetViewHouseListEntity booked = seen[0].getList().get(0);
		assertEquals(Arrays.asList("西溪云庐", "张三"), Arrays.asList(booked.getBuildingName(), booked.getRealName()));

		// 关注没送到时图标退回未关注
		server.stop();
		// Building 1 was unfollowed above, so this tap is a follow attempt, sent while the server
		// is down.
		a.findViewById(R.id.iv_follow).performClick();
		Backend.answered();
		assertFalse(a.findViewById(R.id.iv_follow).isSelected());
	}

	@Test
	public void aBuildingWhoseDetailFailedStillCallsFollowsBooksAndShares() throws Exception {
		// 后台没有这个楼盘，详情请求失败
		DetailHomePageActivity a = open("99", "无此楼盘");
		// With no detail loaded, the dial dialog still opens but offers no numbers.
		a.findViewById(R.id.bt_telphone).performClick();
		assertEquals(0, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);
		// This test stores no login, so follow and booking both stop at the login toast.
		a.findViewById(R.id.iv_follow).performClick();
		assertEquals("亲，您还未登录哦", ShadowToast.getTextOfLatestToast());
		// Both taps give the same message, so the toasts are reset and the next assertion can pass
		// only on a toast from the booking tap.
		ShadowToast.reset();
		a.findViewById(R.id.bt_order).performClick();
		assertEquals("亲，您还未登录哦", ShadowToast.getTextOfLatestToast());
		// Sharing still works without detail data. The weixin option then reports failure.
		a.findViewById(R.id.iv_share).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.iv_weixin).performClick();
		assertEquals("WEIXIN分享失败啦", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void followAndBookingNeedALogin() throws Exception {
		DetailHomePageActivity a = open("2", "钱江府");
		// The shown-dialog count is taken first, so the final check proves the booking tap opened
		// no dialog.
		int dialogs = ShadowDialog.getShownDialogs().size();
		a.findViewById(R.id.iv_follow).performClick();
		assertEquals("亲，您还未登录哦", ShadowToast.getTextOfLatestToast());
		assertFalse(a.findViewById(R.id.iv_follow).isSelected());
		// Reset because follow and booking show the same message.
		ShadowToast.reset();
		a.findViewById(R.id.bt_order).performClick();
		assertEquals("亲，您还未登录哦", ShadowToast.getTextOfLatestToast());
		assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
	}
}
