/*
 * Shows a dialog that collects a name, a sex choice and a date and time. It rejects a blank name
 * and passes the three values as strings to the listener given at construction. Each call to
 * timePickerAlertDialog builds a fresh dialog with fresh click handlers, so nothing carries over
 * from an earlier dialog.
 */
package com.cydevia.consumer.ui.widget.timePicket;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TimePicker;

import com.cydevia.consumer.R;
import com.cydevia.consumer.ui.widget.CustomToast;

import java.util.Locale;

/**
 * 预约看房：填姓名、选性别和看房的日期时间，确定后交给监听
 */
public class TimePickerShow {

	public interface OnSureClickListenerB {
		void onSureBtnClick(String name, String sex, String time);
	}

	private final Context context;
	private final OnSureClickListenerB listener;

	public TimePickerShow(Context context, OnSureClickListenerB listener) {
		this.context = context;
		this.listener = listener;
	}

	public void timePickerAlertDialog() {
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.timepicker_customdialog);
		final EditText et_name = (EditText) dialog.findViewById(R.id.et_name);
		final RadioGroup sex = (RadioGroup) dialog.findViewById(R.id.sex);
		final DatePicker datePicker = (DatePicker) dialog.findViewById(R.id.date_view);
		final TimePicker timePicker = (TimePicker) dialog.findViewById(R.id.timePicker1);
		// This changes only how the picker looks; getHour below reports 0 to 23 either way.
		timePicker.setIs24HourView(true);
		dialog.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The name is trimmed first, so a name of only spaces counts as empty.
				String name = et_name.getText().toString().trim();
				if (name.length() == 0) {
					CustomToast.showToast(context, "请填写姓名", 1000);
					// Returning here leaves the dialog open, so the user can enter a name and
					// press confirm again.
					return;
				}
				// 性别同个人资料：男 "0"，女 "1"
				String sexid = sex.getCheckedRadioButtonId() == R.id.male ? "0" : "1";
				// getMonth is zero-based, so month index 0 becomes 01, and every field is
				// zero-padded into yyyy-MM-dd HH:mm. The fixed locale keeps the digits ASCII
				// whatever the device language. Any checked id other than male, including no check
				// at all, gives sex "1".
				String time = String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d", datePicker.getYear(),
						datePicker.getMonth() + 1, datePicker.getDayOfMonth(), timePicker.getHour(), timePicker.getMinute());
				// The dialog is closed before the listener gets the values.
				dialog.dismiss();
				listener.onSureBtnClick(name, sexid, time);
			}
		});
		dialog.show();
	}
}
