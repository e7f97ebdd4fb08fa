/*
 * Shows the user's pending and settled commission amounts. onCreate binds the views and then
 * requests user info for the stored user ID. The success callback stores the parsed
 * GetUserInfoList in a field and sends WHAT_GETDATA to the handler. The handler's showView then
 * copies the two amounts into the text views. A failed request is ignored, so the text views keep
 * whatever the layout gives them.
 */
package com.cydevia.consumer.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydevia.consumer.R;
import com.cydevia.consumer.entity.request.RUserInfoEntity;
import com.cydevia.consumer.entity.result.BaseEntity;
import com.cydevia.consumer.entity.result.GetUserInfoList;
import com.cydevia.consumer.http.FyRequsetParams;
import com.cydevia.consumer.http.HttpManager;
import com.cydevia.consumer.http.PrefUtil;
import com.cydevia.consumer.ui.base.BaseActivity;
import com.cydevia.consumer.utils.JsonUtils;

public class MyCommissionActivity extends BaseActivity implements View.OnClickListener {
	private static final int WHAT_GETDATA = 0;
	private ImageView iv_cash;
	private ImageView topbar_leftimage;
	/**
	 * Written by the network callback and read by the handler. It stays null until the first
	 * successful response arrives.
	 */
	private GetUserInfoList getUserInfoEntity;
	private TextView tv_nohave;
	private TextView tv_have;
	/**
	 * The no-argument constructor binds this handler to the looper of the thread that creates the
	 * activity. That means showView touches the views there, whichever thread delivers the HTTP
	 * callback.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WHAT_GETDATA:
				showView();
				break;

			default:
				break;
			}
		}

		private void showView() {
			// Skips the update when no response has been stored yet.
			if (null != getUserInfoEntity) {
				// The pending amount goes to tv_nohave and the settled amount to tv_have.
				tv_nohave.setText(getUserInfoEntity.getInfo().getPendingCommision());
				tv_have.setText(getUserInfoEntity.getInfo().getCommisionSettled());
			}

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agentcommission);
		initView();
		// Runs after initView, so the handler always finds tv_nohave and tv_have bound when the
		// reply arrives.
		getCommissionData();
	}

	private void initView() {
		iv_cash = (ImageView) findViewById(R.id.iv_cash);
		topbar_leftimage = (ImageView) findViewById(R.id.topbar_leftimage);
		tv_nohave = (TextView) findViewById(R.id.tv_nohave);
		tv_have = (TextView) findViewById(R.id.tv_have);
		iv_cash.setOnClickListener(this);
		topbar_leftimage.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.topbar_leftimage:
			finish();
			break;
		default:
			break;
		}
	}

	/** 获取佣金列表 */
	private void getCommissionData() {

		// Falls back to the preference default when no user ID is stored, so the request is still
		// sent.
		String userID = (String) PrefUtil.get(this, "userID", "");
		FyRequsetParams params = new FyRequsetParams(this);
		// The body carries a single "info" field holding the JSON form of the request entity.
		params.addBodyParameter("info", JsonUtils.toJson(new RUserInfoEntity(userID)));
		HttpManager.getInstance().sendPost(this, "https://api.consumer.example/app/user/getUserInfo.do", params,
				GetUserInfoList.class,
				new HttpManager.HttpResultListener() {
					@Override
					public void onSucess(BaseEntity entity) {
						// The field is assigned before the message is sent, so handleMessage reads
						// this reply.
						getUserInfoEntity = (GetUserInfoList) entity;
						handler.sendEmptyMessage(WHAT_GETDATA);
					}

					@Override
					public void onFailure(String msg) {

					}
				});

	}

}
