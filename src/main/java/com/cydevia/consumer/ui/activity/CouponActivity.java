/*
 * Loads the coupon list once when the screen opens and shows it. The post is asynchronous: its
 * success callback keeps the parsed result in getCouponList and sends WHAT_GETDATA, and the
 * handler then builds a CouponAdapter from that field on the main thread. If the request fails,
 * the list stays empty; the back area closes the screen.
 */
package com.cydevia.consumer.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.cydevia.consumer.R;
import com.cydevia.consumer.adapter.CouponAdapter;
import com.cydevia.consumer.entity.request.RCouponEntity;
import com.cydevia.consumer.entity.result.BaseEntity;
import com.cydevia.consumer.entity.result.GetCouponList;
import com.cydevia.consumer.http.FyRequsetParams;
import com.cydevia.consumer.http.HttpManager;
import com.cydevia.consumer.ui.base.BaseActivity;
import com.cydevia.consumer.utils.JsonUtils;

/**
 * 首页->优惠券列表，点击一行进入优惠券详情
 */
public class CouponActivity extends BaseActivity implements
		View.OnClickListener {
	private static final int WHAT_GETDATA = 0;
	private RelativeLayout relative_leftimage;
	private ListView listView_coupon;
	/**
	 * Null until the first success; only the handler reads it, and only after the callback has set
	 * it.
	 */
	private GetCouponList getCouponList;

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WHAT_GETDATA:
				listView_coupon.setAdapter(new CouponAdapter(getCouponList, CouponActivity.this));
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coupon);
		listView_coupon = (ListView) findViewById(R.id.listView_coupon);
		relative_leftimage = (RelativeLayout) findViewById(R.id.relative_leftimage);
		relative_leftimage.setOnClickListener(this);
		getCouponData();
	}

	/** 获取优惠券列表 */
	private void getCouponData() {
		FyRequsetParams params = new FyRequsetParams(this);
		// The fixed arguments "1" and "10" are the only request this screen makes; it loads
		// nothing further.
		params.addBodyParameter("info", JsonUtils.toJson(new RCouponEntity("1", "10")));
		HttpManager.getInstance().sendPost(this, "https://api.backend.example/app/home/getCouponList.do", params,
				GetCouponList.class, new HttpManager.HttpResultListener() {

					@Override
					public void onSucess(BaseEntity entity) {
						getCouponList = (GetCouponList) entity;
						// The field is written before the message is sent, so the handler sees the
						// new list.
						handler.sendEmptyMessage(WHAT_GETDATA);
					}

					@Override
					public void onFailure(String msg) {
					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.relative_leftimage:
			finish();
			break;
		default:
			break;
		}
	}
}
