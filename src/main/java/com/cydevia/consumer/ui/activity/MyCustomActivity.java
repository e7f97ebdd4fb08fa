/*
 * Lists the signed-in user's customers. onCreate binds the list and back control and then calls
 * getAgentData. That method posts an RAgentListEntity built from the fixed arguments "1" and "10",
 * the stored user ID and an empty string. On success the parsed GetAgentList is kept in a field,
 * and WHAT_GETDATA is sent to the handler. The handler attaches a new AgentAdapter over that list.
 * A failed request is ignored and leaves the list without an adapter.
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
import com.cydevia.consumer.adapter.AgentAdapter;
import com.cydevia.consumer.entity.request.RAgentListEntity;
import com.cydevia.consumer.entity.result.BaseEntity;
import com.cydevia.consumer.entity.result.GetAgentList;
import com.cydevia.consumer.http.FyRequsetParams;
import com.cydevia.consumer.http.HttpManager;
import com.cydevia.consumer.http.PrefUtil;
import com.cydevia.consumer.ui.base.BaseActivity;
import com.cydevia.consumer.utils.JsonUtils;

public class MyCustomActivity extends BaseActivity implements View.OnClickListener {
	private static final int WHAT_GETDATA = 0;
	private ListView listView_mycustom;
	private RelativeLayout relative_leftimage;
	/**
	 * Written by the success callback before the message is sent, then read by showView.
	 */
	private GetAgentList getAgentList;
	/**
	 * Bound to the looper of the creating thread, so setAdapter runs on the thread that owns the
	 * ListView.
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

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mycustom);
		initView();
		getAgentData();
	}

	/**
	 * Builds a fresh adapter on every call, so a later reply replaces the rows rather than adding
	 * to them.
	 */
	private void showView() {
		AgentAdapter adapter = new AgentAdapter(getAgentList, this);
		listView_mycustom.setAdapter(adapter);

	}

	private void initView() {
		listView_mycustom = (ListView) findViewById(R.id.listView_mycustom);
		relative_leftimage = (RelativeLayout) findViewById(R.id.relative_leftimage);
		relative_leftimage.setOnClickListener(this);
	}

	/** 获取我的顾客 */
	private void getAgentData() {
		String userID = (String) PrefUtil.get(this, "userID", "");
		FyRequsetParams params = new FyRequsetParams(this);
		// The arguments follow the order of RAgentListEntity's constructor. The user ID falls back
		// to the preference default when none is stored.
		params.addBodyParameter("info", JsonUtils.toJson(new RAgentListEntity("1", "10", userID, "")));
		HttpManager.getInstance().sendPost(this, "https://api.consumer.example/app/user/getMyConsumerList.do", params,
				GetAgentList.class,
				new HttpManager.HttpResultListener() {

					@Override
					public void onSucess(BaseEntity entity) {
						// The cast assumes HttpManager parsed the reply into the GetAgentList
						// class passed above.
						getAgentList = (GetAgentList) entity;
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
