/*
 * Collects a customer's name, phone and viewing date, plus a building picked on a second screen,
 * checks them and posts them as one JSON "info" body parameter. The date label also holds the date
 * itself: setDate writes it as year-month-day and chooseDate parses it back, so both must keep the
 * same format. buildingID stays empty until the picker screen returns result code 1, and it is
 * sent as it stands whether or not a building was picked. After a successful post the screen shows
 * a toast and closes.
 */
package com.cydevia.consumer.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydevia.consumer.R;
import com.cydevia.consumer.entity.request.RAddCustomEntity;
import com.cydevia.consumer.entity.result.BaseEntity;
import com.cydevia.consumer.http.FyRequsetParams;
import com.cydevia.consumer.http.HttpManager;
import com.cydevia.consumer.http.PrefUtil;
import com.cydevia.consumer.ui.base.BaseActivity;
import com.cydevia.consumer.ui.widget.CustomToast;
import com.cydevia.consumer.utils.JsonUtils;

import java.util.Calendar;
import java.util.Locale;

/**
 * 报备看房->添加客户：姓名、电话、看房时间和楼盘（在 AddReportHouseActivity 里选）
 */
public class AddCustomActivity extends BaseActivity implements
		View.OnClickListener {
	private RelativeLayout relative_leftimage;
	private EditText et_name, et_phone;
	private TextView tv_date, textView_choose;
	private ImageView iv_submit;
	private String buildingID = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addcustom);
		relative_leftimage = (RelativeLayout) findViewById(R.id.relative_leftimage);
		et_name = (EditText) findViewById(R.id.et_name);
		et_phone = (EditText) findViewById(R.id.et_phone);
		tv_date = (TextView) findViewById(R.id.tv_date);
		textView_choose = (TextView) findViewById(R.id.textView_choose);
		iv_submit = (ImageView) findViewById(R.id.iv_submit);
		relative_leftimage.setOnClickListener(this);
		tv_date.setOnClickListener(this);
		textView_choose.setOnClickListener(this);
		iv_submit.setOnClickListener(this);
		// 看房时间默认今天
		Calendar c = Calendar.getInstance();
		// Calendar months start at 0, which setDate corrects when it formats the date.
		setDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
	}

	private void setDate(int year, int month, int day) {
		// month arrives zero-based, as Calendar and DatePicker give it, so 1 is added: month 11 is
		// written as 12. The zero-padded fields keep the text splitting into exactly three numbers
		// for chooseDate.
		tv_date.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day));
	}

	private void chooseDate() {
		// Reads the current choice back from the label, so the dialog opens on the last picked
		// date; the month is turned back to zero-based for the picker.
		String[] d = tv_date.getText().toString().split("-");
		new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int day) {
				setDate(year, month, day);
			}
		}, Integer.parseInt(d[0]), Integer.parseInt(d[1]) - 1, Integer.parseInt(d[2])).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 选楼盘页返回结果码 1，楼盘ID放在 "GetSearchBuildingEntity" 里
		if (resultCode == 1 && data != null) {
			buildingID = data.getStringExtra("GetSearchBuildingEntity");
			textView_choose.setText("已选择楼盘");
		}
	}

	private void addCustom() {
		String name = et_name.getText().toString();
		String phone = et_phone.getText().toString();
		// The checks run in order and stop at the first one that fails, so only one toast shows;
		// 3000 ms maps to a long toast in CustomToast.
		if (TextUtils.isEmpty(name)) {
			CustomToast.showToast(this, "姓名为空", 3000);
		} else if (TextUtils.isEmpty(phone)) {
			CustomToast.showToast(this, "手机号为空", 3000);
		} else if (phone.length() != 11) {
			CustomToast.showToast(this, "请正确填写手机号", 3000);
		} else {
			// An empty string is sent when no userID is stored.
			String userID = (String) PrefUtil.get(this, "userID", "");
			FyRequsetParams params = new FyRequsetParams(this);
			params.addBodyParameter("info", JsonUtils.toJson(new RAddCustomEntity(phone, userID, buildingID,
					name, tv_date.getText().toString())));
			HttpManager.getInstance().sendPost(this, "https://api.service.example/portal/app/user/addConsumer.do",
					params, BaseEntity.class, new HttpManager.HttpResultListener() {

						@Override
						public void onSucess(BaseEntity entity) {
							CustomToast.showToast(AddCustomActivity.this, "您已添加成功", 3000);
							// finish runs only on success, so after a failed post the form stays
							// filled for another try.
							finish();
						}

						@Override
						public void onFailure(String msg) {
						}
					});
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.relative_leftimage:
			finish();
			break;
		case R.id.tv_date:
			chooseDate();
			break;
		case R.id.textView_choose:
			// Request code 1; onActivityResult checks only the result code, not this request code.
			startActivityForResult(new Intent(this, AddReportHouseActivity.class), 1);
			break;
		case R.id.iv_submit:
			addCustom();
			break;
		default:
			break;
		}
	}
}
