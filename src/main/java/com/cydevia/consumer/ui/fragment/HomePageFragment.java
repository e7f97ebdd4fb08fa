/*
 * Builds the home screen: a top ad slider, a new-building grid and a discount-building grid, each
 * filled from its own POST request, plus a city label driven by device location. Each request
 * callback stores its result in a field and sends one message code to the handler, which then
 * binds that field to its view, so the views must exist before any request starts. Location is
 * handled once per view: the first result either saves city and coordinates to preferences and
 * re-requests both grids, or shows a prompt, and then the client is stopped. onResume repeats both
 * grid requests whenever a saved city exists.
 */
package com.cydevia.consumer.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.cydevia.consumer.R;
import com.cydevia.consumer.adapter.HomepageAdapter;
import com.cydevia.consumer.entity.request.RBuildingListEntity;
import com.cydevia.consumer.entity.result.BaseEntity;
import com.cydevia.consumer.entity.result.GetBuildingList;
import com.cydevia.consumer.entity.result.HomepageEntity;
import com.cydevia.consumer.http.FyRequsetParams;
import com.cydevia.consumer.http.HttpManager;
import com.cydevia.consumer.http.PrefUtil;
import com.cydevia.consumer.ui.activity.ChangeCityActivity;
import com.cydevia.consumer.ui.activity.CouponActivity;
import com.cydevia.consumer.ui.activity.FinanceActivity;
import com.cydevia.consumer.ui.activity.HouseonmapActvity;
import com.cydevia.consumer.ui.activity.NewhouseActivity;
import com.cydevia.consumer.ui.activity.SearchHomePageActivity;
import com.cydevia.consumer.ui.base.BaseFragment;
import com.cydevia.consumer.ui.widget.AdsView;
import com.cydevia.consumer.ui.widget.MyGridView;
import com.cydevia.consumer.ui.widget.MyScrollView;
import com.cydevia.consumer.utils.JsonUtils;
import com.cydevia.consumer.utils.Loger;

public class HomePageFragment extends BaseFragment implements View.OnClickListener{
	/**
	 * Message codes for the handler, each naming which stored result to bind: 0 the ad list, 1 the
	 * new-building list, 2 the discount list.
	 */
	private static final int WHAT_GETDATA = 0;
	private static final int WHAT_GETDATAA = 1;
	private static final int WHAT_GETDATB = 2;/*特价房*/
	private RelativeLayout btn_area_choose,relativelayout_right,title_detail;
	private TextView current_city_district_textview;
	private MyGridView type_newgridView,type_discountgridView;
	private AdsView adsView=null;
	private EditText input_edittext;
	private ImageView iv_more1,iv_more2,newhouseIv=null,couponIv=null,houseonmaoIv=null,financeIv=null;
	/**
	 * Written by the request callbacks and read by the handler when the matching message arrives;
	 * null until the first response.
	 */
	private GetBuildingList getNewBuildingList,getDiscountBuildingList;
	private LocationClient mLocationClient;
	private HomepageEntity homepageEntity=new HomepageEntity();
	private MyLocationListener mMyLocationListener;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View mFragmentView = inflater.inflate(
				R.layout.fragment_homepage, null);
		// Views are found before the requests and location start, because their callbacks write
		// into these views.
		initView(mFragmentView);
		getData();
		getNewBuildingData();
		getDiscountBuildingData();
		//获取本地经纬度
		mLocationClient = new LocationClient(getActivity());      //声明LocationClient类
		mMyLocationListener = new MyLocationListener();
		mLocationClient.registerLocationListener( mMyLocationListener );
		// Options are applied before start so the first fix already uses them, and the listener is
		// registered before that so the fix is delivered.
		InitLocation();
		mLocationClient.start();
		return mFragmentView;
	}
	//初始化定位
		private void InitLocation(){
			LocationClientOption option=new LocationClientOption();
			option.setCoorType("bd09ll");//设置返回的定位结果坐标系
			option.setScanSpan(10000);//单位毫秒，连续定位请求的间隔
			option.setAddrType("all");//返回的定位结果包含地址信息
			option.setPoiExtraInfo(true);//返回的定位结果包含POI信息
			option.setProdName("通过GPS定位我当前的位置");//设置产品线名称
			option.disableCache(true);//禁止启用缓存定位
			option.setPoiNumber(3);//最多返回POI个数
			option.setPriority(1);//设置定位优先级
			mLocationClient.setLocOption(option);
		}
		/**
		 * Both branches stop the client, so the 10-second scan interval does not repeat and only
		 * the first fix is used. A missing city counts as failure; otherwise latitude, longitude
		 * and city go to preferences, where onResume reads the city back.
		 */
		public class MyLocationListener implements BDLocationListener {
	        @Override
			public void onReceiveLocation(BDLocation location) {
	                if (location.getCity()==null) {
	                	current_city_district_textview.setText("请定位");
	                	 mLocationClient.stop();
					}else{
						PrefUtil.put(getActivity(), "getLatitude", location.getLatitude());
						PrefUtil.put(getActivity(), "getLongitude", location.getLongitude());
						PrefUtil.put(getActivity(), "city", location.getCity());
						Loger.e("locdebug", "=="+"--"+location.getCity());
						current_city_district_textview.setText(location.getCity());
						// Both grids are requested again after the city is stored, in addition to
						// the requests made in onCreateView.
						getNewBuildingData();/*更新新房*/
						getDiscountBuildingData();/*更新特价房*/
						mLocationClient.stop();
					} 
	            
	        }

			@Override
			public void onReceivePoi(BDLocation location) {
				
			}  
	    }
		@Override
		public void onResume() {
			super.onResume();
			// An empty string is the default when no city was ever saved; in that case the label
			// and grids are left as onCreateView set them.
			String citynameString=(String) PrefUtil.get(getActivity(), "city", "");
			if (citynameString!=null&&!"".equals(citynameString)) {
				getNewBuildingData();/*更新新房*/
				getDiscountBuildingData();/*更新特价房*/
				current_city_district_textview.setText(citynameString);
				}
		} 
		// 页面销毁时停止定位，定位结果不再回到已离开的页面
		@Override
		public void onDestroyView() {
			mLocationClient.stop();
			super.onDestroyView();
		}
	@SuppressLint("NewApi")
	private void initView(View view){
		adsView = (AdsView)view.findViewById(R.id.adsView1);
		newhouseIv=(ImageView) view.findViewById(R.id.imageview_newhouse);
		couponIv=(ImageView) view.findViewById(R.id.imageview_coupon);
		financeIv=(ImageView) view.findViewById(R.id.imageview_finance);
		houseonmaoIv=(ImageView) view.findViewById(R.id.imageview_houseonmap);
		type_discountgridView=(MyGridView) view.findViewById(R.id.type_discountgridView);
		// Both grids are made non-focusable, so neither takes focus from the surrounding views
		// when filled.
		type_discountgridView.setFocusable(false);
		type_newgridView=(MyGridView) view.findViewById(R.id.type_newgridView);
		type_newgridView.setFocusable(false);
		input_edittext=(EditText) view.findViewById(R.id.input_edittext);
		iv_more1=(ImageView) view.findViewById(R.id.iv_more1);
		iv_more2=(ImageView) view.findViewById(R.id.iv_more2);
		iv_more1.setOnClickListener(this);
		iv_more2.setOnClickListener(this);
		input_edittext.setOnClickListener(this);
		newhouseIv.setOnClickListener(this);
		couponIv.setOnClickListener(this);
		financeIv.setOnClickListener(this);
		houseonmaoIv.setOnClickListener(this);
		title_detail=(RelativeLayout) view.findViewById(R.id.title_detail);
		btn_area_choose = (RelativeLayout) view.findViewById(R.id.btn_area_choose);
		relativelayout_right = (RelativeLayout) view.findViewById(R.id.relativelayout_right);
		btn_area_choose.setOnClickListener(this);
		current_city_district_textview=(TextView) view.findViewById(R.id.current_city_district_textview);
		
		MyScrollView pull_refresh_scrollview = (MyScrollView) view
				.findViewById(R.id.pull_refresh_scrollview);
		final View bg_searchBar=view.findViewById(R.id.bg_searchBar);
		// The search bar starts fully transparent; the scroll listener below raises its alpha as
		// the page scrolls.
		bg_searchBar.getBackground().setAlpha(0);//透明度
		// 220 dp is converted to pixels once; at density 2.0, dip2px gives 220 * 2.0 + 0.5 =
		// 440.5, cast to 440.
		final int adHeight=dip2px(getActivity(), 220);
		pull_refresh_scrollview
				.setScrollViewListener(new MyScrollView.ScrollViewListener() {
					@Override
					public void onScrollChanged(int x, int y, int oldx,
							int oldy) {
						// Alpha grows linearly from 0 at the top to 255 at adHeight: with adHeight
						// 440 and y = 220, percent is 0.5 and alpha is 127. Past adHeight no
						// update is made, so the last value set stays.
						if (y<=adHeight&&y>=0) {
							float percent=(float)y/(float)adHeight;
							int alpha=(int) (percent*255);
							bg_searchBar.getBackground().setAlpha(alpha);
						}
					}
				});
	}
	/**
	 * Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating: at density
	 * 1.5, 1 dp gives 1.5 + 0.5 = 2.0, so 2 px rather than 1.
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WHAT_GETDATA:
				showView();
				break;
			case WHAT_GETDATAA:
				// A new adapter is built for each response, replacing any earlier one in the grid.
				type_newgridView.setAdapter(new HomepageAdapter(getNewBuildingList, getActivity()));
				break;
			case WHAT_GETDATB:
				type_discountgridView.setAdapter(new HomepageAdapter(getDiscountBuildingList, getActivity()));
				break;
			default:
				break;
			}
		}
	};
	private void showView() {
		adsView.setDatas(homepageEntity.getList());
	}
	/**获取数据*/
	private void getData(){
		FyRequsetParams params = new FyRequsetParams(getActivity());
		// On success the response replaces homepageEntity before WHAT_GETDATA is sent, so showView
		// reads the new list; failures are ignored and the slider keeps whatever it had.
		HttpManager.getInstance().sendPost(
				getActivity(),
				"https://api.homeapp.example/app/home/getTopSlide.do", params,
				HomepageEntity.class, new HttpManager.HttpResultListener() {
					@Override
					public void onSucess(BaseEntity entity) {
						homepageEntity = (HomepageEntity) entity;
						handler.sendEmptyMessage(WHAT_GETDATA);
					}

					@Override
					public void onFailure(String msg) {
					}
				});
	}
	@Override
	public void onClick(View v) {
		// One Intent serves every case and each branch sets only the target activity; the
		// new-house icon and both "more" icons open the same NewhouseActivity.
		Intent intent=new Intent();
		switch (v.getId()) {
		case R.id.btn_area_choose:
			 intent.setClass(getActivity(), ChangeCityActivity.class);
			 startActivity(intent);
			break;
		case R.id.input_edittext:
			 intent.setClass(getActivity(), SearchHomePageActivity.class);
			startActivity(intent);
			break;
       case R.id.imageview_newhouse:
			 intent.setClass(getActivity(), NewhouseActivity.class);
			 startActivity(intent);
			break;
		case R.id.imageview_coupon:
			 intent.setClass(getActivity(), CouponActivity.class);
			 startActivity(intent);
			break;
		case R.id.imageview_finance:
			 intent.setClass(getActivity(), FinanceActivity.class);
			 startActivity(intent);
			break;
		case R.id.imageview_houseonmap:
			 intent.setClass(getActivity(), HouseonmapActvity.class);
			 startActivity(intent);
			break;
		case R.id.iv_more1:
			 intent.setClass(getActivity(), NewhouseActivity.class);
			 startActivity(intent);
			break;
			
		case R.id.iv_more2:
			intent.setClass(getActivity(), NewhouseActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	/**获取新房列表*/
	private void getNewBuildingData(){
		FyRequsetParams params = new FyRequsetParams(getActivity());
		// The body is a single JSON field "info" holding an RBuildingListEntity built with fixed
		// arguments, identical to the discount request; only the URL and the handler code differ.
		params.addBodyParameter("info", JsonUtils.toJson(new RBuildingListEntity(
				"1","2","")));
		HttpManager.getInstance().sendPost(
				getActivity(),
				"https://api.homeapp.example/app/home/getNewBuildingList.do", params,
				GetBuildingList.class, new HttpManager.HttpResultListener() {
					@Override
					public void onSucess(BaseEntity entity) {
						// The handler reads this field when it handles WHAT_GETDATAA, so it is
						// assigned before the message is sent.
						getNewBuildingList = (GetBuildingList) entity;
						handler.sendEmptyMessage(WHAT_GETDATAA);
					}
					@Override
					public void onFailure(String msg) {
					}
				});
	}
	/**获取特价房列表*/
		private void getDiscountBuildingData(){
			FyRequsetParams params = new FyRequsetParams(getActivity());
			params.addBodyParameter("info", JsonUtils.toJson(new RBuildingListEntity(
					"1","2","")));
			HttpManager.getInstance().sendPost(
					getActivity(),
					"https://api.homeapp.example/app/home/getDiscountBuildingList.do", params,
					GetBuildingList.class, new HttpManager.HttpResultListener() {
						@Override
						public void onSucess(BaseEntity entity) {
							// Same pattern as the new-building callback, writing the discount
							// field and sending WHAT_GETDATB; failures are ignored.
							getDiscountBuildingList = (GetBuildingList) entity;
							handler.sendEmptyMessage(WHAT_GETDATB);
						}
						@Override
						public void onFailure(String msg) {
						}
					});
		}
}
