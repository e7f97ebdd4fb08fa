/*
 * Shows one coupon passed in the launching Intent under the extra key "GetMyCouponEntity":
 * building name, tag, coupon name, area, validity range and details. onCreate runs initView before
 * setData so the TextViews exist, and it keeps the coupon's ID for the take-coupon request.
 * takeCoupon posts the stored user ID with that coupon ID and closes the screen whatever the
 * result.
 */
package com.cydevia.consumer.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydevia.consumer.R;
import com.cydevia.consumer.entity.request.RTakeCouponEntity;
import com.cydevia.consumer.entity.result.BaseEntity;
import com.cydevia.consumer.entity.result.GetCouponList;
import com.cydevia.consumer.entity.result.GetMyCouponEntity;
import com.cydevia.consumer.http.FyRequsetParams;
import com.cydevia.consumer.http.HttpManager;
import com.cydevia.consumer.http.PrefUtil;
import com.cydevia.consumer.ui.base.BaseActivity;
import com.cydevia.consumer.ui.widget.CustomToast;
import com.cydevia.consumer.utils.JsonUtils;
import com.cydevia.consumer.utils.Loger;

/**
 * 我 ->我的优惠券->优惠券详情
 */
public class MineCouponDetailActivity extends BaseActivity implements View.OnClickListener {

	private static final int WHAT_TAKECOUPON = 1;
	private RelativeLayout relative_leftimage;
	private TextView tv_name = null;// 楼盘名称
	private TextView tv_mark = null;// 标签
	private TextView tv_couponname = null;// 优惠券名称
	private TextView tv_area = null;// 抵扣的房屋面积
	private TextView tv_time = null;// 有效时间
	private TextView tv_detail = null;// 详情
	private Button submit_button = null;// 提交按钮
	/**
	 * Set from the Intent in onCreate. setData reads it, and couponID is taken from it.
	 */
	private GetMyCouponEntity getMyCouponEntity;// 我的优惠券
	private GetCouponList getCouponList;
	private String couponID;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_minecoupondetail);
		initView();
		// The launching Intent must carry this extra. With no extras, or no entity, the
		// getCouponID call below throws before setData's null check runs.
		getMyCouponEntity = (GetMyCouponEntity) getIntent().getExtras().get("GetMyCouponEntity");
		couponID = getMyCouponEntity.getCouponID();
		setData();
	}

	private void initView() {
		relative_leftimage = (RelativeLayout) findViewById(R.id.relative_leftimage);
		relative_leftimage.setOnClickListener(this);
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_mark = (TextView) findViewById(R.id.tv_mark);
		tv_couponname = (TextView) findViewById(R.id.tv_couponname);
		tv_area = (TextView) findViewById(R.id.tv_area);
		tv_time = (TextView) findViewById(R.id.tv_time);
		tv_detail = (TextView) findViewById(R.id.tv_detail);
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case WHAT_TAKECOUPON:
				showView();
				break;
			default:
				break;
			}
		};

		private void showView() {

		}
	};

	/**
	 * 设置数据
	 */
	private void setData() {
		if (getMyCouponEntity != null) {
			tv_name.setText(getMyCouponEntity.getBuildingName());
			tv_mark.setText(getMyCouponEntity.getMark());
			tv_couponname.setText(getMyCouponEntity.getCouponName());
			tv_area.setText(getMyCouponEntity.getArea());
			// Validity reads as start, the separator 至, then end; a start of A and an end of B
			// shows "A至B".
			tv_time.setText(getMyCouponEntity.getStartTime() + "至"+ getMyCouponEntity.getEndTime());
			tv_detail.setText(getMyCouponEntity.getDetail());
		}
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

	private void loading() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(1000);
					finish();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * 领取优惠券
	 */
	protected void takeCoupon() {
		// userID falls back to an empty string when none is stored, and is sent as it is.
		String userID= (String) PrefUtil.get(MineCouponDetailActivity.this, "userID", "");
		Loger.i("coupon_debug", "== userID = "+userID);
		FyRequsetParams params = new FyRequsetParams(this);
		params.addBodyParameter("info", JsonUtils.toJson(new RTakeCouponEntity(userID,couponID)));
		// On success the server's message is shown as a toast for 3000 ms and the screen closes.
		// On failure the screen closes without a message.
		HttpManager.getInstance().sendPost(this, "https://api.backend.example/app/home/takeCoupon.do",
				params, BaseEntity.class, new HttpManager.HttpResultListener() {
					public void onSucess(BaseEntity entity) {
						CustomToast.showToast(MineCouponDetailActivity.this, entity.getMsg(), 3000);
						finish();
					}
					@Override
					public void onFailure(String msg) {
						finish();
					}
				});
	}

}
