/*
 * Lists push messages that were saved as JSON in preferences. onCreate binds the views, then
 * GetEventMessage parses the string stored under "JPUSHJSON" into a JPUSHModleList. If the parse
 * yields nothing, the empty text is shown; otherwise a message to the handler puts a
 * MyEventMessageAdapter on the list. The back area closes the screen.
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
import com.cydevia.consumer.adapter.MyEventMessageAdapter;
import com.cydevia.consumer.entity.result.JPUSHModleList;
import com.cydevia.consumer.http.PrefUtil;
import com.cydevia.consumer.ui.base.BaseActivity;
import com.cydevia.consumer.utils.JsonUtils;
import com.cydevia.consumer.utils.Loger;

public class EventReminderActivity extends BaseActivity implements
		View.OnClickListener {
	private ListView listView;
	private RelativeLayout relative_leftimage;
	private JPUSHModleList jpushModle;
	/**
	 * The only message the handler understands; it sets the adapter built from jpushModle.
	 */
	private static final int WHAT_GETDATAALL = 0;
	private TextView emptyTv;

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WHAT_GETDATAALL:
				listView.setAdapter(new MyEventMessageAdapter(jpushModle,
						EventReminderActivity.this));
				break;
			}
		}
	};

	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acticity_eventreminder);
		initView();
		GetEventMessage();
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		listView = (ListView) findViewById(R.id.listView);
		relative_leftimage = (RelativeLayout) findViewById(R.id.relative_leftimage);
		relative_leftimage.setOnClickListener(this);
		emptyTv = (TextView) findViewById(R.id.emptyView);

	}

	/**
	 * 获取事件提醒数据
	 */
	private void GetEventMessage() {
		String MsgString = (String) PrefUtil.get(this, "JPUSHJSON", "");
		jpushModle = (JPUSHModleList) JsonUtils.parser(MsgString,
				JPUSHModleList.class);
		Loger.e("", "==要看的消息=" + jpushModle);
		// In the empty case emptyTv is made visible and also registered as the list's empty view,
		// so the list shows it while it has no adapter.
		if (MsgString == null || jpushModle == null) {
			emptyTv.setVisibility(View.VISIBLE);
			listView.setEmptyView(emptyTv);
		} else {
			// Posting to the handler puts the adapter on the list from the message queue, after
			// onCreate has returned.
			handler.sendEmptyMessage(WHAT_GETDATAALL);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.relative_leftimage:
			finish();
			break;
		}
	}
}
