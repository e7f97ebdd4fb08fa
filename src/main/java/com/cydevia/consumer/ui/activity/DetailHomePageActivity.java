/*
 * Shows the detail screen for one building whose ID and name arrive as intent extras. It sends
 * four independent POST requests: the building's details, its house types, and two lists of other
 * buildings matched by price and by area. Each reply is stored in a field, and a message code is
 * posted to a handler that fills the matching views. House-type images are gathered into
 * ImageViews that a full-screen pager dialog shows when a thumbnail is tapped. One click handler
 * serves sharing to three platforms, booking a viewing through a time picker, and following the
 * building; booking and following need the stored login flag.
 */
package com.cydevia.consumer.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.cydevia.consumer.R;
import com.cydevia.consumer.adapter.BannerAdapter;
import com.cydevia.consumer.adapter.HomepageAdapter;
import com.cydevia.consumer.entity.request.RBookViewHouseEntity;
import com.cydevia.consumer.entity.request.RBuildingDetailEntity;
import com.cydevia.consumer.entity.request.RBuildingListBySameAreaEntity;
import com.cydevia.consumer.entity.request.RBuildingListBySamePriceEntity;
import com.cydevia.consumer.entity.request.RBuildingListHouseTypeEntity;
import com.cydevia.consumer.entity.request.RFollowBuildingEntity;
import com.cydevia.consumer.entity.result.BaseEntity;
import com.cydevia.consumer.entity.result.GetBuildingDetailList;
import com.cydevia.consumer.entity.result.GetBuildingList;
import com.cydevia.consumer.entity.result.GetBuildingTypeEntity;
import com.cydevia.consumer.entity.result.GetBuildingTypeList;
import com.cydevia.consumer.entity.result.GetSearchBuildingEntity;
import com.cydevia.consumer.entity.result.HomepageEntity;
import com.cydevia.consumer.http.FyRequsetParams;
import com.cydevia.consumer.http.HttpManager;
import com.cydevia.consumer.http.PrefUtil;
import com.cydevia.consumer.ui.base.BaseActivity;
import com.cydevia.consumer.ui.dialog.IOSAlertDialog;
import com.cydevia.consumer.ui.dialog.PicDialog;
import com.cydevia.consumer.ui.dialog.ShareDialog;
import com.cydevia.consumer.ui.widget.CustomToast;
import com.cydevia.consumer.ui.widget.MyGridView;
import com.cydevia.consumer.ui.widget.timePicket.TimePickerShow;
import com.cydevia.consumer.utils.JsonUtils;
import com.cydevia.consumer.utils.Loger;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 楼盘详情页
 * 
 */
public class DetailHomePageActivity extends BaseActivity implements
		View.OnClickListener, IOSAlertDialog.OnSureClickListener {
	/**
	 * getBuildingTypeList, getBuildingDetailList and the two list fields below are written by the
	 * request callbacks and read when the handler runs. Each stays null until its request
	 * succeeds, and a failed request leaves it null for the rest of the screen's life, which is
	 * why the readers test for null.
	 */
	private GetBuildingTypeList getBuildingTypeList;
	private GetSearchBuildingEntity getSearchBuildingEntity;
	private GetBuildingTypeEntity getBuildingTypeEntity;
	private GetBuildingDetailList getBuildingDetailList;
	private GetBuildingList getSamePriceBuildingList;
	private GetBuildingList getSameAreaBuildingList;

	private HomepageEntity homepageEntity = new HomepageEntity();
	private static final int WHAT_GETDATAADS = 3;
	private static final int WHAT_GETDATAALL = 0;
	private static final int WHAT_GETDATB = 1;
	private static final int WHAT_GETDATADETAIL = 2;
	private static final int WHAT_GETDATATYPE = 4;
	private static final int WHAT_GETDATABOOK = 5;
	private MyGridView type_price, type_area,type_alltype;

	private String BuildingID, BuildingName, userID, phone;
	private RelativeLayout title_detail;
	private RelativeLayout relative_leftimage;
	private ImageView iv_top;
	private TextView tv_topname;
	private TextView tv_price, tv_buildingdetail, tv_time, tv_gv_time;
	private TextView tv_buildingaddress, tv_buildingdeveloper,
			tv_buildingopentime;
	private TextView tv_buildingcommittime, tv_propertytype,
			tv_propertyrighttime;
	private TextView tv_buildingtype, tv_decoratetype, tv_buildingarea,
			tv_floorArea;
	private TextView tv_plotratio, tv_greeningrate, tv_planninghouseholds,
			tv_parkingnumbe;
	private TextView tv_propertycompany, tv_propertyfee, tv_salesoffices,
			tv_salesofficestel;
	private ImageView pic_tp1, pic_tp2;
	private String name1;
	private String timeString1;
	private String sexid1;
	private Button bt_order;// 预约
	private Button bt_telphone;
	private TextView tv_typename1, tv_typename2, tv_housearea1, tv_housearea2,
			tv_houseprice1, tv_houseprice2;
	private UMShareAPI mShareAPI;

	private ShareDialog shareDialog = null;
	private PicDialog picDialog;

	private RadioButton currentRb = null;
	/**
	 * Starts true on every launch. No follow state is read from the server here, so the follow
	 * icon always starts unselected.
	 */
	private boolean like = true;
	private ImageView iv_follow;
	private TimePickerShow timePickerShow;
	private IOSAlertDialog.OnSureClickListener mListener;
	private TimePickerShow.OnSureClickListenerB mListenerb;
	private ImageView iv_share;

	private ImageView img_pic_position1, img_pic_position2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_home_page);
		initView();
		// Receives the picker's confirmed values. The name and time saved here are read by
		// getBookViewHouse, so they are assigned before that call.
		mListenerb = new TimePickerShow.OnSureClickListenerB() {

			@Override
			public void onSureBtnClick(String name, String sex, String time) {
				name1 = name;
				sexid1 = sex;
				timeString1 = time;
				getBookViewHouse();
			}
		};
		// The picker keeps the listener passed here; the bt_order branch of onClick opens it
		// through timePickerAlertDialog.
		timePickerShow = new TimePickerShow(this, mListenerb);
		
		// The request methods below build their bodies from BuildingID, so these reads must come
		// first. The starting intent must carry extras with both keys as String values, since
		// getExtras() is null when no extras were put and the casts expect Strings.
		BuildingID = (String) getIntent().getExtras().get("BuildingID");
		BuildingName = (String) getIntent().getExtras().get("BuildingName");
		// A missing preference yields an empty string, which is then sent as is in the follow and
		// booking bodies and in the share link.
		userID = (String) PrefUtil.get(this, "userID", "");
		phone = (String) PrefUtil.get(this, "phone", "");
		
		// The detail, house-type, same-price and same-area requests are sent in parallel, and their
		// replies may arrive in either order. Each reply only stores its result and posts its own
		// message code, so the views they fill do not depend on each other.
		getBuildingData();
		getAllTypeBuildingData();
		getSamePriceBuildingData();
		getSameAreaBuildingData();
		// Wires the back and call buttons found by initView, so it must run after initView.
		onclick();
	}

	@SuppressLint("NewApi")
	private void initView() {
		// Looks up each view once and keeps it in a field. The share, order and follow views route
		// to this activity's onClick, while the back and call buttons are wired later in onclick.
		iv_share = (ImageView) findViewById(R.id.iv_share);
		iv_share.setOnClickListener(this);
		iv_top = (ImageView) findViewById(R.id.iv_top);
		img_pic_position1 = (ImageView) findViewById(R.id.img_pic_position1);
		img_pic_position2 = (ImageView) findViewById(R.id.img_pic_position2);
		tv_price = (TextView) findViewById(R.id.tv_price);
		tv_buildingdetail = (TextView) findViewById(R.id.tv_buildingdetail);
		tv_time = (TextView) findViewById(R.id.tv_time);
		tv_gv_time = (TextView) findViewById(R.id.tv_gv_time);
		tv_buildingaddress = (TextView) findViewById(R.id.tv_buildingaddress);
		tv_buildingdeveloper = (TextView) findViewById(R.id.tv_buildingdeveloper);
		tv_buildingopentime = (TextView) findViewById(R.id.tv_buildingopentime);
		tv_buildingcommittime = (TextView) findViewById(R.id.tv_buildingcommittime);
		tv_propertytype = (TextView) findViewById(R.id.tv_propertytype);
		tv_propertyrighttime = (TextView) findViewById(R.id.tv_propertyrighttime);
		tv_buildingtype = (TextView) findViewById(R.id.tv_buildingtype);
		tv_decoratetype = (TextView) findViewById(R.id.tv_decoratetype);
		tv_buildingarea = (TextView) findViewById(R.id.tv_buildingarea);
		tv_floorArea = (TextView) findViewById(R.id.tv_floorArea);
		tv_plotratio = (TextView) findViewById(R.id.tv_plotratio);
		tv_greeningrate = (TextView) findViewById(R.id.tv_greeningrate);
		tv_planninghouseholds = (TextView) findViewById(R.id.tv_planninghouseholds);
		tv_parkingnumbe = (TextView) findViewById(R.id.tv_parkingnumbe);
		tv_propertycompany = (TextView) findViewById(R.id.tv_propertycompany);
		tv_propertyfee = (TextView) findViewById(R.id.tv_propertyfee);
		tv_salesoffices = (TextView) findViewById(R.id.tv_salesoffices);

		tv_salesoffices = (TextView) findViewById(R.id.tv_salesoffices);
		tv_salesofficestel = (TextView) findViewById(R.id.tv_salesofficestel);

		tv_typename1 = (TextView) findViewById(R.id.tv_typename1);
		tv_typename2 = (TextView) findViewById(R.id.tv_typename2);
		tv_housearea1 = (TextView) findViewById(R.id.tv_housearea1);
		tv_housearea2 = (TextView) findViewById(R.id.tv_housearea2);
		tv_houseprice1 = (TextView) findViewById(R.id.tv_houseprice1);
		tv_houseprice2 = (TextView) findViewById(R.id.tv_houseprice2);
		pic_tp1 = (ImageView) findViewById(R.id.pic_tp1);
		pic_tp2 = (ImageView) findViewById(R.id.pic_tp2);
		type_price = (MyGridView) findViewById(R.id.type_price);
		type_price.setFocusable(false);
		type_area = (MyGridView) findViewById(R.id.type_area);
		type_area.setFocusable(false);
		title_detail = (RelativeLayout) findViewById(R.id.title_detail);

		bt_order = (Button) findViewById(R.id.bt_order);
		bt_order.setOnClickListener(this);
		bt_telphone = (Button) findViewById(R.id.bt_telphone);

		relative_leftimage = (RelativeLayout) findViewById(R.id.relative_leftimage);
		relative_leftimage.requestFocus();
		tv_topname = (TextView) findViewById(R.id.tv_topname);

		iv_follow = (ImageView) findViewById(R.id.iv_follow);
		iv_follow.setOnClickListener(this);
	}

	private void showADS() {

	}
	/**
	 * Runs on the handler after the detail reply. With no reply stored, every text view keeps what
	 * the layout defines. The title shows the name from the intent extra, not a value from the
	 * reply.
	 */
	private void showView() {
		if (getBuildingDetailList != null) {
			ImageLoader.getInstance().displayImage(
					getBuildingDetailList.getInfo().getBuildingImg(), iv_top);
			tv_buildingdetail.setText(getBuildingDetailList.getInfo()
					.getBuildingDetail());
			tv_topname.setText(BuildingName);
			tv_time.setText(getBuildingDetailList.getInfo()
					.getBuildingOpenTime());
			tv_gv_time.setText(getBuildingDetailList.getInfo()
					.getBuildingCommitTime());

			// Price and unit are joined with no separator, e.g. price "12000" and unit "/m2" show
			// as "12000/m2".
			tv_price.setText(getBuildingDetailList.getInfo().getPrice()
					+ getBuildingDetailList.getInfo().getPriceUnit());

			tv_buildingaddress.setText(getBuildingDetailList.getInfo()
					.getBuildingAddress());

			tv_buildingdeveloper.setText(getBuildingDetailList.getInfo()
					.getBuildingDeveloper()); // 开发商
			tv_buildingopentime.setText(getBuildingDetailList.getInfo()
					.getBuildingOpenTime()); // 开盘时间
			tv_buildingcommittime.setText(getBuildingDetailList.getInfo()
					.getBuildingCommitTime()); // 交房时间
			tv_propertytype.setText(getBuildingDetailList.getInfo()
					.getPropertyType()); // 产权类型
			tv_propertyrighttime.setText(getBuildingDetailList.getInfo()
					.getPropertyRightTime());
			tv_buildingtype.setText(getBuildingDetailList.getInfo()
					.getBuildingType());
			tv_decoratetype.setText(getBuildingDetailList.getInfo()
					.getDecorateType());
			tv_buildingarea.setText(getBuildingDetailList.getInfo()
					.getBuildingArea());
			tv_floorArea.setText(getBuildingDetailList.getInfo()
					.getFloorArea());
			tv_plotratio.setText(getBuildingDetailList.getInfo().getPlotRatio());
			tv_greeningrate.setText(getBuildingDetailList.getInfo()
					.getGreeningRate());
			tv_planninghouseholds.setText(getBuildingDetailList.getInfo()
					.getPlanningHouseholds());
			tv_parkingnumbe.setText(getBuildingDetailList.getInfo()
					.getParkingNumbe());
			tv_propertycompany.setText(getBuildingDetailList.getInfo()
					.getPropertyCompany());
			tv_propertyfee.setText(getBuildingDetailList.getInfo()
					.getPropertyFee());
			tv_salesoffices.setText(getBuildingDetailList.getInfo()
					.getSalesOffices());
			String officetelString = getBuildingDetailList.getInfo()
					.getSalesOfficesTel();
			officetelString.split("\\|");
			// Each '|' in the stored phone string becomes a line break, so "111|222" shows as two
			// lines; alertCall splits the same string on '|' into separate dialog items.
			String officetel = officetelString.replace('|', '\n');
			tv_salesofficestel.setText(officetel);
		}
	}

	/**
	 * Fills at most two house-type slots. An absent reply or an empty list shows placeholders in
	 * both, one entry fills the first slot and leaves a placeholder in the second, and two or more
	 * fill both. Entries past index 1 appear only in the pager dialog, which holds every type's
	 * image.
	 */
	private void showTypeView() {
		if (getBuildingTypeList != null) {
			if (getBuildingTypeList.getList() == null
					|| getBuildingTypeList.getList().size() == 0) {
				tv_typename1.setText(""); // 类型名字
				tv_housearea1.setText(""); // 户型面积范围
				tv_houseprice1.setText(""); // 户型价格面积

				ImageLoader.getInstance().displayImage("drawable://" + R.drawable.position,
						pic_tp1); // 户型图片

				tv_typename2.setText("");
				tv_housearea2.setText("");
				tv_houseprice2.setText("");

				ImageLoader.getInstance().displayImage("drawable://" + R.drawable.position,
						pic_tp2); // 户型图片

				return;
			}
			if (getBuildingTypeList.getList().size() == 1) {

				tv_typename1.setText(getBuildingTypeList.getList().get(0)
						.getHouseTypeName()); // 类型名字
				tv_housearea1.setText(getBuildingTypeList.getList().get(0)
						.getHouseArea()); // 户型面积范围
				tv_houseprice1.setText(getBuildingTypeList.getList().get(0)
						.getHousePrice()); // 户型价格面积
				ImageLoader.getInstance().displayImage(
						getBuildingTypeList.getList().get(0).getHouseTypeImg(),
						pic_tp1); // 户型图片

				tv_typename2.setText(""); // 类型名字
				tv_housearea2.setText(""); // 户型面积范围
				tv_houseprice2.setText(""); // 户型价格面积
				ImageLoader.getInstance().displayImage("drawable://" + R.drawable.position,
						pic_tp2); // 户型图片

				// With a single type, the first thumbnail opens that one image in PicDialog
				// instead of the pager; the second slot gets no click listener in this branch.
				pic_tp1.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String url = getBuildingTypeList.getList().get(0)
								.getHouseTypeImg();
						picDialog = new PicDialog(DetailHomePageActivity.this,
								url);
						picDialog.show();
					}
				});

			} else {
				tv_typename1.setText(getBuildingTypeList.getList().get(0)
						.getHouseTypeName()); // 类型名字
				tv_housearea1.setText(getBuildingTypeList.getList().get(0)
						.getHouseArea()); // 户型面积范围
				tv_houseprice1.setText(getBuildingTypeList.getList().get(0)
						.getHousePrice());// 户型价格面积
				ImageLoader.getInstance().displayImage(
						getBuildingTypeList.getList().get(0).getHouseTypeImg(),
						pic_tp1); // 户型图片

				tv_typename2.setText(getBuildingTypeList.getList().get(1)
						.getHouseTypeName()); // 类型名字
				tv_housearea2.setText(getBuildingTypeList.getList().get(1)
						.getHouseArea()); // 户型面积范围
				tv_houseprice2.setText(getBuildingTypeList.getList().get(1)
						.getHousePrice());// 户型价格面积
				ImageLoader.getInstance().displayImage(
						getBuildingTypeList.getList().get(1).getHouseTypeImg(),
						pic_tp2); // 户型图片

				// Indices 0 and 1 match positions in views because getImageList adds one view per
				// type in list order, so tapping the second thumbnail opens the pager on the
				// second type's image.
				pic_tp1.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						showViewPager(0);
					}
				});

				pic_tp2.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						showViewPager(1);
					}
				});
			}
		} else {
			tv_typename1.setText(""); // 类型名字
			tv_housearea1.setText(""); // 户型面积范围
			tv_houseprice1.setText(""); // 户型价格面积
			ImageLoader.getInstance().displayImage("drawable://" + R.drawable.position, pic_tp1); // 户型图片

			tv_typename2.setText("");
			tv_housearea2.setText("");
			tv_houseprice2.setText("");
			ImageLoader.getInstance().displayImage("drawable://" + R.drawable.position, pic_tp2); // 户型图片

		}

	}
	/**
	 * Pager pages built by getImageList; null until the house-type reply has arrived.
	 */
	private List<View> views;
	/**
	 * House-type image URLs in reply order, appended to by the house-type callback.
	 */
	private List<String> listImageUrl=new ArrayList<String>();
	/**
	 * Replaces views with a new list holding one ImageView per URL, each loaded by Glide and
	 * scaled with FIT_CENTER. An empty URL list gives an empty list, not null. It runs in the
	 * house-type callback before code 4 is posted, so the thumbnail listeners that showTypeView
	 * sets always find the pages built.
	 */
	private List<View> getImageList() {
		views = new ArrayList<View>();
		for (int i = 0; i < listImageUrl.size(); i++) {
			ImageView img = new ImageView(this);
			img.setScaleType(ImageView.ScaleType.FIT_CENTER);
			Glide.with(this).load(listImageUrl.get(i)).into(img);
			views.add(img);
		}
		return views;
	}
	private void showViewPager(int position) {
		// A view can have only one parent, and the pager from an earlier opening may still hold
		// these views. They are detached first because adding a view that already has a parent to
		// the new pager throws.
		for (int i = 0; i < views.size(); i++) {
			ViewGroup parent = (ViewGroup) views.get(i).getParent();
			if (parent != null) {
				parent.removeAllViews();
			}
		}
		final AlertDialog dialog = new AlertDialog.Builder(this,
				R.style.Translucent_NoTitle).create();
		// setContentView is called after show(), so the custom layout replaces the content the
		// alert sets up when it is shown.
		dialog.show();
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);
		dialog.setContentView(R.layout.dialog_img);
		ViewPager vp = (ViewPager) dialog.findViewById(R.id.vp);
		if (views != null) {
			for (int i = 0; i < views.size(); i++) {
				// Tapping any page dismisses the dialog. The listeners are set again on each
				// opening, so they close the current dialog and not one from an earlier opening.
				views.get(i).setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
			}
			vp.setAdapter(new BannerAdapter(this, views));
			// Opens on the tapped thumbnail's image; position 1 starts on the second page.
			vp.setCurrentItem(position);
		}

	}
	/**
	 * Sends the follow flag as a string, "1" to follow and "0" to unfollow, with the user and
	 * building IDs. Success only logs the server message, because onClick has already changed the
	 * icon before this call.
	 */
	private void getLike(final int attention) {
		FyRequsetParams params = new FyRequsetParams(this);
		params.addBodyParameter(
				"info",
				JsonUtils.toJson(new RFollowBuildingEntity(userID, BuildingID,
						attention + "")));
		HttpManager.getInstance().sendPost(this,
				"https://android.homeapp.example/estate/app/user/followBuilding.do", params,
				BaseEntity.class, new HttpManager.HttpResultListener() {

					@Override
					public void onSucess(BaseEntity object) {
						Loger.i("Detail", "==--Detail like"
								+ object.getMsg());
					}

					@Override
					public void onFailure(String msg) {
						// Worked case: the first tap sets like to false and sends 1. If that
						// fails, attention == 1 makes like true again and the icon is deselected,
						// the state before the tap. A failed unfollow (0) makes like false and
						// selects the icon again.
						Loger.i("Detail", "==--Detail like" + msg);
						// 请求失败，图标和状态退回点击前
						like = attention == 1;
						iv_follow.setSelected(!like);
					}
				});
	}

	/**
	 * Requests the top-slide data, stores it in homepageEntity and posts code 3. A failure keeps
	 * the empty entity created with the field.
	 */
	private void getData() {
		FyRequsetParams params = new FyRequsetParams(this);
		HttpManager.getInstance().sendPost(this,
				"https://android.homeapp.example/estate/app/home/getTopSlide.do", params,
				HomepageEntity.class, new HttpManager.HttpResultListener() {
					@Override
					public void onSucess(BaseEntity object) {
						homepageEntity = (HomepageEntity) object;
						handler.sendEmptyMessage(WHAT_GETDATAADS);
					}

					@Override
					public void onFailure(String msg) {
					}
				});
	}

	/**
	 * Created with the activity on the main thread, so handleMessage runs there whatever thread
	 * the HTTP callbacks use. For this reason each callback only stores its reply and posts a
	 * code, and all view updates happen here.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case WHAT_GETDATADETAIL:
				showView();
				break;

			case WHAT_GETDATATYPE:
				showTypeView();
				break;
			// Code 0 carries the same-price list and code 1 the same-area list. Each grid shows
			// its placeholder image whenever its adapter reports no items.
			case WHAT_GETDATAALL:
				type_price.setAdapter(new HomepageAdapter(
						getSamePriceBuildingList, DetailHomePageActivity.this));
				type_price.setEmptyView(img_pic_position1);

				break;
			case WHAT_GETDATB:
				type_area
						.setAdapter(new HomepageAdapter(
								getSameAreaBuildingList,
								DetailHomePageActivity.this));
				type_area.setEmptyView(img_pic_position2);
				break;
			}

		};

	};

	/** 请求本楼盘详情 **/
	private void getBuildingData() {
		// Stores the detail reply and posts code 2. On failure nothing is stored, so showView,
		// alertCall and onClick all see null and fall back.
		FyRequsetParams params = new FyRequsetParams(this);
		params.addBodyParameter("info",
				JsonUtils.toJson(new RBuildingDetailEntity(BuildingID)));
		HttpManager.getInstance().sendPost(this,
				"https://android.homeapp.example/estate/app/home/getBuildingDetail.do", params,
				GetBuildingDetailList.class, new HttpManager.HttpResultListener() {

					@Override
					public void onSucess(BaseEntity object) {
						getBuildingDetailList = (GetBuildingDetailList) object;
						handler.sendEmptyMessage(WHAT_GETDATADETAIL);
					}

					@Override
					public void onFailure(String msg) {
					}
				});
	}

	/** 请求本楼盘的所有户型 **/
	private void getAllTypeBuildingData() {
		// Besides storing the reply, it collects every type's image URL and builds the pager pages
		// before posting code 4, so both exist when showTypeView adds the thumbnail listeners. A
		// null list skips the loop and leaves the URL list and the pager empty.
		FyRequsetParams params = new FyRequsetParams(this);
		params.addBodyParameter("info", JsonUtils
				.toJson(new RBuildingListHouseTypeEntity("1", "10", BuildingID)));
		HttpManager.getInstance().sendPost(this,
				"https://android.homeapp.example/estate/app/home/getHouseTypeByBuildingID.do",
				params, GetBuildingTypeList.class, new HttpManager.HttpResultListener() {

					@Override
					public void onSucess(BaseEntity object) {
						getBuildingTypeList = (GetBuildingTypeList) object;
						List<GetBuildingTypeEntity> listType=getBuildingTypeList.getList();
						
						for (int i = 0; listType != null && i < listType.size(); i++) {
							listImageUrl.add(listType.get(i).getHouseTypeImg());
						}
						getImageList();
						handler.sendEmptyMessage(WHAT_GETDATATYPE);
					}

					@Override
					public void onFailure(String msg) {
					}
				});
	}

	/** 请求相同价格的其它楼盘信息 **/
	private void getSamePriceBuildingData() {
		// Stores the same-price reply and posts code 0, which the handler turns into the adapter
		// for type_price.
		FyRequsetParams params = new FyRequsetParams(this);
		params.addBodyParameter("info", JsonUtils
				.toJson(new RBuildingListBySamePriceEntity("1", "2", "",
						BuildingID)));
		HttpManager.getInstance().sendPost(this,
				"https://android.homeapp.example/estate/app/home/getBuildingListBySamePrice.do", params,
				GetBuildingList.class, new HttpManager.HttpResultListener() {

					@Override
					public void onSucess(BaseEntity object) {
						getSamePriceBuildingList = (GetBuildingList) object;
						handler.sendEmptyMessage(WHAT_GETDATAALL);
					}

					@Override
					public void onFailure(String msg) {
					}
				});
	}

	/** 请求相同地理位置的其它楼盘信息 **/
	private void getSameAreaBuildingData() {
		// Stores the same-area reply and posts code 1, which the handler turns into the adapter
		// for type_area.
		FyRequsetParams params = new FyRequsetParams(this);
		params.addBodyParameter(
				"info",
				JsonUtils.toJson(new RBuildingListBySameAreaEntity("1", "2", "",
						"", BuildingID)));
		HttpManager.getInstance().sendPost(this,
				"https://android.homeapp.example/estate/app/home/getBuildingListBySameArea.do", params,
				GetBuildingList.class, new HttpManager.HttpResultListener() {

					@Override
					public void onSucess(BaseEntity object) {
						getSameAreaBuildingList = (GetBuildingList) object;
						handler.sendEmptyMessage(WHAT_GETDATB);
					}

					@Override
					public void onFailure(String msg) {
					}
				});
	}

	/** 预约看房 **/
	private void getBookViewHouse() {

		// Reached from the picker's confirm callback after name1 and timeString1 are set, and
		// sends them with the stored phone and user ID. Only success gives feedback, as a toast; a
		// failure shows nothing.
		FyRequsetParams params = new FyRequsetParams(this);
		params.addBodyParameter("info", JsonUtils
				.toJson(new RBookViewHouseEntity(phone, userID, BuildingID,
						name1, timeString1)));

		HttpManager.getInstance().sendPost(this,
				"https://android.homeapp.example/estate/app/user/bookViewHouse.do", params,
				BaseEntity.class, new HttpManager.HttpResultListener() {

					@Override
					public void onSucess(BaseEntity object) {
						CustomToast.showToast(DetailHomePageActivity.this,
								"您已预约成功", 3000);
					}

					@Override
					public void onFailure(String msg) {
					}
				});

	}

	/**
	 * Wires the back area to finish the activity and the call button to alertCall; both views must
	 * already have been found by initView.
	 */
	private void onclick() {
		relative_leftimage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		bt_telphone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				alertCall();
			}
		});

	}

	/**
	 * Reads the phone string from the loaded detail; each '|'-separated part becomes one item in
	 * the list. Before the detail has loaded, or when its request failed, the list has no items.
	 */
	private void alertCall() {
		AlertDialog.Builder ab = new AlertDialog.Builder(this);
		ab.setTitle("电话");
		// Worked case: "111 Sales|222 Office" gives the items "111 Sales" and "222 Office".
		// Tapping index 1 splits "222 Office" on the space and dials "tel:222".
		ab.setItems(getBuildingDetailList == null ? new String[0] : getBuildingDetailList
				.getInfo().getSalesOfficesTel().split("\\|"), new DialogInterface.OnClickListener() {

			// "which" is the index of the tapped item; its first space-separated part is the number.
			public void onClick(DialogInterface dialog, int which) {
				// 点某一项时触发
				Intent intent = new Intent(
						Intent.ACTION_DIAL,
						Uri.parse("tel:"
								+ getBuildingDetailList.getInfo()
										.getSalesOfficesTel().split("\\|")[which]
										.split(" ")[0]));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// ACTION_DIAL opens the dialer with the number filled in and does not place the
				// call itself.
				startActivity(intent);
			}
		});
		// The cancel handler is empty because the builder's dialog closes itself when one of its
		// buttons is pressed.
		ab.setNegativeButton("取消", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
			}
		});
		ab.show();
	}

	@Override
	public void onClick(View v) {
		// Runs for every click routed here: the share icons, booking, following and the share
		// button. The image, the link and the text are built before the switch; until the detail
		// has loaded there is no image, and the text is the fixed slogan.
		UMImage image = getBuildingDetailList == null ? null : new UMImage(this,
				getBuildingDetailList.getInfo().getBuildingImg());
		String text = "";
		StringBuilder str = new StringBuilder();// 定义变长字符串
		// Builds an 8-digit string from independent digits 0 to 9 with leading zeros kept, e.g.
		// "04718263". A new value is drawn on each click.
		Random random = new Random();
		// 随机生成数字，并添加到字符串
		for (int i = 0; i < 8; i++) {
			str.append(random.nextInt(10));
		}
		String num = str.toString();
		String urlbuildingid = "buildingID=" + BuildingID;
		String urluseid = "&userID=" + userID;
		String urlrandom = "&random=" + num;
		// e.g. BuildingID "5" and userID "9" give buildingID=5&userID=9&random=04718263 after the
		// fixed share page address.
		String url = "http://android.homeapp.example/estate/mobile/share/ShareBuilding.html?"
				+ urlbuildingid + urluseid + urlrandom;
		// A missing detail or an empty building description falls back to the fixed slogan as the
		// share text.
		if (getBuildingDetailList != null
				&& getBuildingDetailList.getInfo().getBuildingDetail().length() != 0) {
			text = getBuildingDetailList.getInfo().getBuildingDetail();
		} else {
			text = "安居汇 有家 有爱";
		}
		Loger.e("share", "---" + text);

		switch (v.getId()) {
		case R.id.iv_weixin:
			// The three share cases differ only in platform. Each sends the same title, image,
			// text and link, and reports through umShareListener. The image is null until the
			// detail has loaded.
			new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
					.setCallback(umShareListener).withTitle("安居汇")
					.withMedia(image).withText(text).withTargetUrl(url)
					.share();
			break;
		case R.id.iv_qq:
			new ShareAction(this).setPlatform(SHARE_MEDIA.QQ)
					.setCallback(umShareListener).withTitle("安居汇")
					.withMedia(image).withText(text).withTargetUrl(url)
					.share();
			break;
		case R.id.iv_weibo:
			new ShareAction(this).setPlatform(SHARE_MEDIA.SINA)
					.setCallback(umShareListener).withTitle("安居汇")
					.withMedia(image).withText(text).withTargetUrl(url)
					.share();
			break;
		case R.id.bt_order:
			// A missing ISLOGIN preference reads as "NOLOG", so only the exact value "LOGIN"
			// counts as signed in; the same check guards following below.
			String isloginString1=(String) PrefUtil.get(this, "ISLOGIN", "NOLOG");
			if("LOGIN".equals(isloginString1)){
				// Confirming the picker leads through mListenerb to getBookViewHouse.
				timePickerShow.timePickerAlertDialog();
			}else{
				CustomToast.showToast(this, "亲，您还未登录哦", 1000);
			}
			
			break;

		case R.id.iv_share:
			// A new dialog is created on each tap, and this activity is set as its share-click
			// listener after show().
			shareDialog = new ShareDialog(this);
			shareDialog.show();
			shareDialog.setOnShareClickListener(this);

			break;

		case R.id.iv_follow:
			String isloginString=(String) PrefUtil.get(this, "ISLOGIN", "NOLOG");
			if("LOGIN".equals(isloginString)){
				// "like" starts as true, meaning not followed on this screen. The first tap
				// selects the icon and sends 1, and the next tap deselects it and sends 0. The
				// local state flips before the server answers and is restored on failure.
				if (like) {
					iv_follow.setSelected(true);
					getLike(1);
					like = false;
				} else {
					iv_follow.setSelected(false);
					getLike(0);
					like = true;
				}
			}else{
				CustomToast.showToast(this, "亲，您还未登录哦", 1000);
			}
			break;
		}
	}

	private SHARE_MEDIA platformWEIXIN, platformSINA, platformQQ;
	final SHARE_MEDIA[] displaylist = new SHARE_MEDIA[] { SHARE_MEDIA.WEIXIN,
			SHARE_MEDIA.SINA, SHARE_MEDIA.QQ };

	/**
	 * Share outcome callbacks: each shows a short toast naming the platform, and errors also log
	 * the throwable's message when one is given.
	 */
	private UMShareListener umShareListener = new UMShareListener() {
		@Override
		public void onResult(SHARE_MEDIA platform) {
			Log.d("plat", "platform" + platform);

			Toast.makeText(DetailHomePageActivity.this,
					platform + "分享成功啦 ", Toast.LENGTH_SHORT).show();

		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			Toast.makeText(DetailHomePageActivity.this,
					platform + "分享失败啦", Toast.LENGTH_SHORT).show();
			if (t != null) {
				Log.d("throw", "throw:" + t.getMessage());
			}
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			Toast.makeText(DetailHomePageActivity.this,
					platform + "分享取消了", Toast.LENGTH_SHORT).show();
		}
	};
	
	 /**
	  * Authorization callbacks that only show a short toast for success, failure or cancel.
	  */
	 private UMAuthListener umAuthListener = new UMAuthListener() {
         @Override
         public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
             Toast.makeText(getApplicationContext(), "Authorize succeed", Toast.LENGTH_SHORT).show();
         }

         @Override
         public void onError(SHARE_MEDIA platform, int action, Throwable t) {
             Toast.makeText(getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
         }

         @Override
         public void onCancel(SHARE_MEDIA platform, int action) {
             Toast.makeText(getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();
         }
     };
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes every activity result on to the share SDK, which needs the results of the
		// platform screens it opens to finish its callbacks.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
		Loger.d("result", "---onActivityResult" + "requestCode:" + requestCode
				+ "resultCode:" + resultCode + "data:" + data);
	}

	
	/**
	 * Confirm callback required by IOSAlertDialog.OnSureClickListener; it only logs the name.
	 */
	@Override
	public void onSureBtnClick(String name, String sexid) {
		Loger.i("Detail", "Detail"+name);
	}
}
