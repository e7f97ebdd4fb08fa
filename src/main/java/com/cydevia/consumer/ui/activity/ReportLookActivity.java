/*
 * Shows the signed-in user's consumer list fetched from getMyConsumerList.do, with a back button
 * and a button that opens AddCustomActivity. onCreate sets up the views and fires the request. The
 * success callback stores the parsed GetAgentList in a field and posts WHAT_GETDATA. The
 * main-thread handler then builds a ReportLookAdapter from that field.
 */
package com.cydevia.consumer.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.cydevia.consumer.R;
import com.cydevia.consumer.adapter.ReportLookAdapter;
import com.cydevia.consumer.entity.request.RAgentListEntity;
import com.cydevia.consumer.entity.result.BaseEntity;
import com.cydevia.consumer.entity.result.GetAgentList;
import com.cydevia.consumer.http.FyRequsetParams;
import com.cydevia.consumer.http.HttpManager;
import com.cydevia.consumer.http.PrefUtil;
import com.cydevia.consumer.ui.base.BaseActivity;
import com.cydevia.consumer.utils.JsonUtils;

public class ReportLookActivity extends BaseActivity implements
		View.OnClickListener {
	private ImageView imageView_addcustom;
	private ListView listView;
	private static final int WHAT_GETDATA = 0;
	private RelativeLayout relative_leftimage;
	/**
	 * Set by the request callback before the message is posted and read by showView; it stays null
	 * until a response arrives.
	 */
	private GetAgentList getAgentList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reportlook);
		initView();
		getAgentData();
	}

	/**
	 * Created on the main thread so showView touches the ListView there.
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

	};

	private void initView() {
		imageView_addcustom = (ImageView) findViewById(R.id.imageView_addcustom);
		imageView_addcustom.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.listView);
		relative_leftimage = (RelativeLayout) findViewById(R.id.relative_leftimage);
		relative_leftimage.setOnClickListener(this);
	}

	private void showView() {
		// A new adapter is set for each response instead of updating an existing one.
		listView.setAdapter(new ReportLookAdapter(getAgentList, this));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.relative_leftimage:
			finish();
			break;
		case R.id.imageView_addcustom:
			Intent intent = new Intent();
			intent.setClass(this, AddCustomActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	private void getAgentData() {
		// The stored user ID, or an empty string when none is saved; the request is sent either
		// way.
		String userID = (String) PrefUtil.get(this, "userID", "");

		FyRequsetParams params = new FyRequsetParams(ReportLookActivity.this);
		// The request body is one "info" parameter holding the entity as JSON, built from the
		// fixed values "1", "10" and "0" around the user ID.
		params.addBodyParameter(
				"info",
				JsonUtils.toJson(new RAgentListEntity("1", "10", userID, "0")));

		HttpManager.getInstance().sendPost(
				ReportLookActivity.this,
				"https://api.service.example/portal/app/user/getMyConsumerList.do", params,
				GetAgentList.class, new HttpManager.HttpResultListener() {

					@Override
					public void onSucess(BaseEntity entity) {
						getAgentList = (GetAgentList) entity;
						handler.sendEmptyMessage(WHAT_GETDATA);

					}

					// On failure nothing is shown and the list stays empty.
					@Override
					public void onFailure(String msg) {

					}
				});
	}
}
