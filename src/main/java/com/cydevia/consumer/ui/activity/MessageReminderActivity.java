/*
 * Shows the push messages stored as JSON under the preference key "JPUSHJSON" in a list, or an
 * empty-state text when nothing is parsed. The back area closes the screen.
 */
package com.cydevia.consumer.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydevia.consumer.R;
import com.cydevia.consumer.adapter.MyReminderMessageAdapter;
import com.cydevia.consumer.entity.result.JPUSHModleList;
import com.cydevia.consumer.http.PrefUtil;
import com.cydevia.consumer.ui.base.BaseActivity;
import com.cydevia.consumer.utils.JsonUtils;
import com.cydevia.consumer.utils.Loger;

public class MessageReminderActivity extends BaseActivity implements
		View.OnClickListener{
	/**
	 * The only message code the handler acts on.
	 */
	private static final int   WHAT_GETDATAALL      = 0;
	private RelativeLayout relative_leftimage;
	private ListView listView;
	private TextView emptyTv;
	private JPUSHModleList jpushModle;
	/**
	 * 更新UI
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WHAT_GETDATAALL:
				listView.setAdapter(new MyReminderMessageAdapter (jpushModle,MessageReminderActivity.this));
				break;
			}
		};
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_messagereminder);
		initView();
		GetReminderMessage();
	}
	private void initView() {
		listView        = (ListView) findViewById(R.id.listView);
		relative_leftimage = (RelativeLayout) findViewById(R.id.relative_leftimage);
		relative_leftimage.setOnClickListener(this);
		emptyTv         = (TextView) findViewById(R.id.emptyView);
	}
	private void GetReminderMessage() {
		// The stored JSON is parsed into a JPUSHModleList. The list is filled only when both the
		// string and the parsed object are non-null; otherwise emptyTv is made visible and set as
		// the ListView's empty view.
		String MsgString    = (String) PrefUtil.get(this, "JPUSHJSON", "");
		jpushModle = (JPUSHModleList) JsonUtils.parser(MsgString, JPUSHModleList.class);
		Loger.e("", "==要看的消息=" + jpushModle);
		if (MsgString!=null&&jpushModle!=null) {
			handler.sendEmptyMessage(WHAT_GETDATAALL);
		} else {
			emptyTv.setVisibility(View.VISIBLE);
			listView.setEmptyView(emptyTv);
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.relative_leftimage:
			finish();
			break;
		default:
			break;
		}
	}
}
