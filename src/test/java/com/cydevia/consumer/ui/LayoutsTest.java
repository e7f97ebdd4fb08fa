/*
 * Inflates each listed layout and checks that every id the app's code looks up exists in it and is
 * an instance of the class the code casts it to. The table is plain text parsed at test time: the
 * layout name before the colon, then space-separated id=class pairs, where several comma-separated
 * ids may share one class. Layout and id names are resolved by reflection on the generated R
 * classes, so a name missing from R ends the test with an exception rather than an assertion
 * message.
 */
package com.cydevia.consumer.ui;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.cydevia.consumer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric is needed because the test relies on real layout inflation and real resource ids.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
	/** 布局: 代码按 id 找的视图（逗号分隔的同类）=它强转的类（不带包名的在 android.widget，以 . 开头的在 ui.widget） */
	private static final String[] LAYOUTS = {
		"acticity_eventreminder: relative_leftimage=RelativeLayout listView=ListView emptyView=TextView",
		"activity_messagereminder: relative_leftimage=RelativeLayout listView=ListView emptyView=TextView",
		"activity_agentcommission: topbar_leftimage=ImageView topbar_title=TextView iv_cash=ImageView tv_have=TextView tv_nohave=TextView",
		"activity_coupondetail: relative_leftimage=RelativeLayout submit_button=Button tv_area=TextView tv_couponname=TextView tv_detail=TextView tv_mark=TextView tv_name=TextView tv_time=TextView",
		"activity_minecoupondetail: relative_leftimage=RelativeLayout tv_area=TextView tv_couponname=TextView tv_detail=TextView tv_mark=TextView tv_name=TextView tv_time=TextView",
		"activity_detailfinance: relative_leftimage=RelativeLayout iv_introduction=ImageView iv_loan=ImageView iv_pic=ImageView tv_financeProductName=TextView tv_productFeatures=TextView tv_productManager=TextView tv_requirement=TextView webview_financedetail=android.webkit.WebView",
		"activity_financeconsumerdetail: relative_leftimage=RelativeLayout iv_phone=ImageView tv_consumerName=TextView tv_consumerPhone=TextView tv_consumerSource=TextView tv_financeConsumerStatus=TextView tv_financeProductName=TextView tv_remarks=TextView",
		"activity_forgetpassword: relative_leftimage=RelativeLayout bt_get_verifyCode=Button et_passwordOne=EditText et_phone=EditText et_verifyCode=EditText imageView_submit=Button",
		"activity_introducecustom: relative_leftimage=RelativeLayout et_insert=EditText et_name=EditText et_phone=EditText introduction=RadioButton iv_introduceadd=ImageView loan=RadioButton type=RadioGroup",
		"activity_main: content_RelativeLayout=RelativeLayout homepage_radioButton=RadioButton message_radioButton=RadioButton mine_radioButton=RadioButton showhouse_radioButton=RadioButton",
		"activity_myabout: relative_leftimage=RelativeLayout tv_versioncode=TextView webview=android.webkit.WebView",
		"activity_myattention: relative_leftimage=RelativeLayout listView_myfollowbuilding=ListView",
		"activity_mycustom: relative_leftimage=RelativeLayout listView_mycustom=ListView",
		"activity_myeditor: relative_leftimage=RelativeLayout et_identity=EditText et_name=EditText female=RadioButton iv_ensure=ImageView male=RadioButton sex=RadioGroup",
		"activity_mypriferential: relative_leftimage=RelativeLayout listView_mypreferential=ListView",
		"activity_mysuggestion: relative_leftimage=RelativeLayout et_insert=EditText iv_submit=ImageView",
		"activity_register: relative_leftimage=RelativeLayout bt_get_verifyCode=Button et_phone=EditText et_pw=EditText et_verifyCode=EditText imageView_submit=ImageView iv_check=CheckBox tv_agreement=TextView",
		"activity_reportlook: relative_leftimage=RelativeLayout imageView_addcustom=ImageView listView=ListView",
		"activity_searchhomepage: clear_history_btn=Button input_edittext=EditText iv_search=ImageView listView_searchdetail=ListView search_history_ll=LinearLayout search_history_lv=ListView textView_cancel=TextView tv_name=TextView",
		"fragment_commonlogin: et_password=EditText et_phone=EditText submit_button=Button tx_forgetpassword=TextView",
		"fragment_quicklogin: bt_get_verifyCode=Button btn_login=Button et_phone=EditText et_verifyCode=EditText",
		"fragment_message: topbar_Complex=RelativeLayout topbar_title=TextView topbar_title_complex=TextView topbar_userPhone_complex=TextView relativelayout_activity=RelativeLayout relativelayout_message=RelativeLayout txv_active_msg=TextView txv_msg_msg=TextView",
		"fragment_mine: topbar_Complex=RelativeLayout topbar_title=TextView topbar_title_complex=TextView topbar_userPhone_complex=TextView RelativeLayout_about=RelativeLayout RelativeLayout_attention=RelativeLayout RelativeLayout_financecustom=RelativeLayout RelativeLayout_preferential=RelativeLayout RelativeLayout_setting=RelativeLayout RelativeLayout_suggestion=RelativeLayout logined_RelativeLayout=RelativeLayout name_textview=TextView unlogin_RelativeLayout=RelativeLayout user_icon_imageview=ImageView",
		"fragment_orderhistory: iv_tofindhouse=ImageView lin_login=LinearLayout lin_nologin=RelativeLayout listView=ListView",
		"fragment_tosee: iv_tofindhouse=ImageView lin_login=LinearLayout lin_nologin=RelativeLayout listView=ListView",
		"item_agent_show: iv_statusdsc=TextView tv_phone=TextView tv_realname=TextView",
		"item_reportlook_show: iv_statusdsc=TextView tv_phone=TextView tv_realname=TextView",
		"item_coupon_show: tv_BuildingName=TextView tv_CouponName=TextView tv_Mark=TextView tv_Time=TextView tv_couponnum=TextView",
		"item_homecoupon_show: tv_BuildingName=TextView tv_CouponName=TextView tv_Mark=TextView tv_Time=TextView",
		"item_finance_product: iv_introduction=ImageView iv_loan=ImageView tv_finaceproductname=TextView tv_productfeatures=TextView tv_requirement=TextView tv_title=TextView",
		"item_homepage_discount: img_pic=ImageView txv_area=TextView txv_introduction=TextView txv_name=TextView txv_price=TextView",
		"item_homepage_housetype: img_pic=ImageView txv_area=TextView txv_introduction=TextView txv_name=TextView txv_price=TextView",
		"item_myattention_list: img_pic=ImageView txv_area=TextView txv_introduction=TextView txv_name=TextView txv_price=TextView",
		"item_newhouse_detail: img_pic=ImageView txv_area=TextView txv_introduction=TextView txv_name=TextView txv_price=TextView",
		"item_message_event: img_pic=ImageView txv_area=TextView txv_name=TextView",
		"item_message_reminder: txv_area=TextView txv_name=TextView",
		"item_search_addreporthouse: tv_buildingname=TextView tv_introduction=TextView tv_price=TextView",
		"item_search_homepageadapter: tv_buildingname=TextView",
		"dialog_big_pic: dialog_bigPic=ImageView",
		"dialog_img: vp=android.support.v4.view.ViewPager",
		"dialog_orderseehouse: btn_submit=ImageView txt_date2=TextView",
		"main_top_view: bottom_layout=LinearLayout myViewpager=android.support.v4.view.ViewPager",
		"view_search: editText1=EditText",
		"activity_detail_home_page: relative_leftimage,title_detail=RelativeLayout bt_order,bt_telphone=Button img_pic_position1,img_pic_position2,iv_follow,iv_share,iv_top,pic_tp1,pic_tp2=ImageView type_area,type_price=.MyGridView tv_buildingaddress,tv_buildingarea,tv_buildingcommittime,tv_buildingdetail,tv_buildingdeveloper,tv_buildingopentime,tv_buildingtype,tv_decoratetype,tv_floorArea,tv_greeningrate,tv_gv_time,tv_housearea1,tv_housearea2,tv_houseprice1,tv_houseprice2,tv_parkingnumbe,tv_planninghouseholds,tv_plotratio,tv_price,tv_propertycompany,tv_propertyfee,tv_propertyrighttime,tv_propertytype,tv_salesoffices,tv_salesofficestel,tv_time,tv_topname,tv_typename1,tv_typename2=TextView",
		"activity_finance: relative_leftimage=RelativeLayout adsView1=.AdsView tab_strip_home=.PagerSlidingTabStrip viewpager=android.support.v4.view.ViewPager",
		"activity_financeconsumer: relative_leftimage=RelativeLayout tab_strip_home=.PagerSlidingTabStrip viewpager=android.support.v4.view.ViewPager",
		"activity_login: relative_leftimage=RelativeLayout allBonus_viewPager=.LazyViewPager container_layout_imageview,container_layout_textview=LinearLayout topbar_register=TextView",
		"activity_mypersonal: relative_leftimage,personal_RelativeLayout=RelativeLayout icon_imageview=.RoundImageView iv_ensure=ImageView tv_identity,tv_make,tv_realname,tv_sexual=TextView",
		"activity_newhouse: relative_leftimage=RelativeLayout expandtab_view=.ExpandTabView input_edittext=EditText listView_newhouse=.XListView textView_cancel=TextView",
		"fragment_finance: emptyView=TextView listView=.XListView",
		"fragment_financeconsumer: emptyView=TextView listView=.XListView",
		"fragment_homepage: adsView1=.AdsView bg_searchBar=android.view.View btn_area_choose,relativelayout_right,title_detail=RelativeLayout current_city_district_textview=TextView imageview_coupon,imageview_finance,imageview_houseonmap,imageview_newhouse,iv_more1,iv_more2=ImageView input_edittext=EditText pull_refresh_scrollview=.MyScrollView type_discountgridView,type_newgridView=.MyGridView",
		"fragment_showhouse: topbar_Complex=RelativeLayout topbar_title,topbar_title_complex,topbar_userPhone_complex=TextView allBonus_viewPager=.LazyViewPager container_layout_imageview,container_layout_textview,lin_login=LinearLayout iv_submit=ImageView lin_nologin=RelativeLayout",
	};

	/**
	 * One test walks the whole table and stops at the first failing entry, so later layouts stay
	 * unchecked until that entry passes.
	 */
	@Test
	public void eachLayoutHoldsTheViewsItsCodeLooksUp() throws Exception {
		// Layouts are inflated with the application context, so they take the application's theme
		// rather than any activity's.
		Context ctx = RuntimeEnvironment.getApplication();
		for (String entry : LAYOUTS) {
			// The regex splits on a space with an optional colon before it. For "dialog_big_pic:
			// dialog_bigPic=ImageView" the parts are "dialog_big_pic" and
			// "dialog_bigPic=ImageView". Ids and class names must contain no spaces, and exactly
			// one space must separate pairs: two spaces in a row give an empty part with no "=",
			// and idClass[1] then throws.
			String[] parts = entry.split(":? ");
			// getField finds the static int id by the layout's name, and getInt(null) reads it
			// because the field is static. The root is inflated without a parent, so the top
			// view's layout parameters are not applied, which does not affect finding ids.
			View root = LayoutInflater.from(ctx).inflate(R.layout.class.getField(parts[0]).getInt(null), null);
			// Index 0 is the layout name, so the pairs start at 1.
			for (int i = 1; i < parts.length; i++) {
				// The ids are left of the "=" and the class is right of it.
				String[] idClass = parts[i].split("=");
				// Class names come in three forms. A leading dot means an app widget: ".XListView"
				// becomes com.cydevia.consumer.ui.widget.XListView. Any other name with a dot is
				// taken as fully qualified, as with android.webkit.WebView. A bare name gets the
				// android.widget prefix, so TextView becomes android.widget.TextView. The
				// leading-dot check must come first, because ".XListView" also contains a dot and
				// would otherwise be loaded unchanged and throw ClassNotFoundException.
				String cls = idClass[1].startsWith(".") ? "com.cydevia.consumer.ui.widget" + idClass[1]
						: idClass[1].contains(".") ? idClass[1] : "android.widget." + idClass[1];
				// Comma-separated ids share one class, so "iv_more1,iv_more2=ImageView" checks
				// both ids against ImageView.
				for (String id : idClass[0].split(",")) {
					// findViewById searches the whole inflated tree, returns the first match in
					// tree order, and returns null when the id is absent.
					View v = root.findViewById(R.id.class.getField(id).getInt(null));
					// isInstance is false for null, so a missing id fails with the message
					// "layout: id". It accepts subclasses, so bg_searchBar=android.view.View
					// passes for any view, and an id listed as TextView also passes when it is a
					// Button.
					assertTrue(parts[0] + ": " + id, Class.forName(cls).isInstance(v));
				}
			}
		}
	}
}
