/*
 * Shows one coupon handed over in the launching Intent and lets the user claim it. onCreate binds
 * the views, reads the GetCouponEntity extra, keeps its coupon ID in couponID, then fills the text
 * views from the entity. The submit button posts that ID, with the user ID from preferences, to
 * the server. On success the server's message is shown as a toast and the screen closes; on
 * failure it closes without a message. The back area closes the screen directly.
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
import com.cydevia.consumer.entity.result.GetCouponEntity;
import com.cydevia.consumer.entity.result.GetCouponList;
import com.cydevia.consumer.http.FyRequsetParams;
import com.cydevia.consumer.http.HttpManager;
import com.cydevia.consumer.http.PrefUtil;
import com.cydevia.consumer.ui.base.BaseActivity;
import com.cydevia.consumer.ui.widget.CustomToast;
import com.cydevia.consumer.utils.JsonUtils;
import com.cydevia.consumer.utils.Loger;

/**
 * 优惠券详情页面
 */
public class CouponDetailActivity extends BaseActivity implements View.OnClickListener{
	private TextView tv_name, tv_mark, tv_couponname, tv_area, tv_time,tv_detail = null;
	private static final int WHAT_TAKECOUPON = 1;
	private GetCouponEntity getCouponEntity = null;
	private GetCouponList getCouponList = null;
	private RelativeLayout relative_leftimage;
	private Button submit_button;
	/**
	 * Set once in onCreate from the passed entity and read by takeCoupon, so a claim always refers
	 * to the coupon this screen was opened with.
	 */
	private String couponID;
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WHAT_TAKECOUPON:
				showView();
				break;
			}
		}

		private void showView() {
		}
	};

	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coupondetail);
		// initView has to run before setData, because setData writes into the views that initView
		// looks up.
		initView();
		// 获取传过来的优惠券数据
		getCouponEntity = (GetCouponEntity) getIntent().getExtras().get(
				"GetCouponEntity");
		// The cast above assumes the sender stored a GetCouponEntity under this key; any other
		// type throws ClassCastException before this line.
		couponID = getCouponEntity.getCouponID();
		Loger.i("", "-=-getCouponEntity=" + getCouponEntity.toString());
		Loger.i("", "-=-couponID=" + couponID);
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
		submit_button = (Button) findViewById(R.id.submit_button);
		submit_button.setOnClickListener(this);
	}

	private void setData() {
		if (getCouponEntity != null) {
			tv_name.setText(getCouponEntity.getBuildingName());
			tv_mark.setText(getCouponEntity.getMark());
			tv_couponname.setText(getCouponEntity.getCouponName());
			tv_area.setText(getCouponEntity.getArea());
			// Start and end times are joined with "至", so a start of A and an end of B display as
			// "A至B".
			tv_time.setText(getCouponEntity.getStartTime() + "至"
					+ getCouponEntity.getEndTime());
			tv_detail.setText(getCouponEntity.getDetail());
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.relative_leftimage:
			finish();
			break;
		case R.id.submit_button:
			takeCoupon();
			break;
		}
	}

	private void loading() {
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(1000);
					finish();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		});
		thread.start();
	}

	protected void takeCoupon() {

		// The user ID stored in preferences; if none is stored, the empty-string default is sent
		// in the request.
		String userID = (String) PrefUtil.get(this, "userID", "");
		Loger.i("devuser", "== userID = " + userID);
		FyRequsetParams params = new FyRequsetParams(this);
		// The body is a single "info" field holding the JSON of the user ID and coupon ID
		// together.
		params.addBodyParameter("info", JsonUtils.toJson(new RTakeCouponEntity(
				userID, couponID)));
		HttpManager.getInstance().sendPost(this,
				"https://android.homeapp.example/app/home/takeCoupon.do", params, BaseEntity.class,
				new HttpManager.HttpResultListener() {
					@Override
					public void onSucess(BaseEntity entity) {
						// The toast is shown before finish, so the server's message is still
						// visible after the screen closes.
						CustomToast.showToast(CouponDetailActivity.this, entity.getMsg(), 3000);
						finish();
					}

					@Override
					public void onFailure(String result) {
						// A failed claim closes the screen in the same way as a success, but
						// without showing any message.
						CouponDetailActivity.this.finish();
					}
				});

	}
}
