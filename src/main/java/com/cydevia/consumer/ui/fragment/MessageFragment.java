/*
 * Shows the message tab: two rows that open the activity-reminder and message-reminder screens,
 * each previewing the alert of the first push message saved as JSON under the "JPUSHJSON"
 * preference. The saved text is read and parsed once in onCreateView, so a newly saved message
 * appears only when the view is created again.
 */
package com.cydevia.consumer.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydevia.consumer.R;
import com.cydevia.consumer.entity.result.JPUSHModleList;
import com.cydevia.consumer.http.PrefUtil;
import com.cydevia.consumer.ui.activity.EventReminderActivity;
import com.cydevia.consumer.ui.activity.MessageReminderActivity;
import com.cydevia.consumer.ui.base.BaseFragment;
import com.cydevia.consumer.utils.JsonUtils;
import com.cydevia.consumer.utils.Loger;

/**
 * 消息
 */
public class MessageFragment extends BaseFragment implements View.OnClickListener {

	private RelativeLayout relativelayout_activity;
	private RelativeLayout relativelayout_message;
	private TextView txv_active_msg;
	private TextView txv_msg_msg;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_message, null);
		findView(view);
		initView(view);
		//读取保存的推送消息并显示
		String MsgString = (String) PrefUtil.get(getActivity(), "JPUSHJSON", "");
		JPUSHModleList jpushModle = (JPUSHModleList) JsonUtils.parser(MsgString, JPUSHModleList.class);
		// An empty string is the default when nothing is saved; the preview is set only when
		// parsing yields a model, and both rows then show the same first alert.
		if (MsgString!=null) {
			if (jpushModle!=null) {
				txv_active_msg.setText(jpushModle.getList().get(0).getALERT());
				txv_msg_msg.setText(jpushModle.getList().get(0).getALERT());
				Loger.e("msgdebug", "alert = "+jpushModle.getList().get(0).getALERT());
			}
		}
		return view;
	}

	private void initView(View view) {
		setTopbarTitle(view, "我的消息");
		mTitleTextView.setTextColor(Color.parseColor("#eb6100"));

	}
	private void findView(View view) {
		relativelayout_activity = (RelativeLayout) view
				.findViewById(R.id.relativelayout_activity);
		relativelayout_message = (RelativeLayout) view
				.findViewById(R.id.relativelayout_message);
		relativelayout_activity.setOnClickListener(this);
		relativelayout_message.setOnClickListener(this);
		txv_active_msg= (TextView) view
				.findViewById(R.id.txv_active_msg);
		txv_msg_msg= (TextView) view
				.findViewById(R.id.txv_msg_msg);
	}

	@Override
	public void onClick(View v) {
		// Only the two rows are registered as listeners in findView, so these are the only ids
		// handled here.
		switch (v.getId()) {
		case R.id.relativelayout_activity:// 活动提醒
			Intent active = new Intent(getActivity(),
					EventReminderActivity.class);
			startActivity(active);
			break;

		case R.id.relativelayout_message:// 消息提醒
			Intent msg = new Intent(getActivity(),
					MessageReminderActivity.class);
			startActivity(msg);
			break;
		}
	}

}
