/*
 * Form for submitting a new finance customer, with name, phone, remarks and a category of loan or
 * referral, linked to the finance item named by the launching Intent. The "FinanceID" and "typeID"
 * extras choose which radio button starts checked and set the initial category code. The radio
 * group listener then updates that code and saves the chosen label in PrefUtil under "type".
 * Tapping the add icon runs getPersonalData, which checks the inputs and posts them with the
 * stored user id to addFinanceConsumer. On success it shows a toast and starts FinanceActivity.
 */
package com.cydevia.consumer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.cydevia.consumer.R;
import com.cydevia.consumer.entity.request.RAddFinanceConsumerEntity;
import com.cydevia.consumer.entity.result.BaseEntity;
import com.cydevia.consumer.entity.result.GETAddFinanceCustomList;
import com.cydevia.consumer.http.FyRequsetParams;
import com.cydevia.consumer.http.HttpManager;
import com.cydevia.consumer.http.PrefUtil;
import com.cydevia.consumer.ui.base.BaseActivity;
import com.cydevia.consumer.ui.widget.CustomToast;
import com.cydevia.consumer.utils.JsonUtils;
import com.cydevia.consumer.utils.Loger;

public class IntroduceCustomActivity extends BaseActivity implements
		View.OnClickListener {
	private String userID;
	private EditText et_name;
	private EditText et_phone;
	private EditText et_insert;
	private ImageView iv_introduceadd;
	private RelativeLayout relative_leftimage;
	private RadioButton loan;
	private RadioButton introduction;
	private GETAddFinanceCustomList getaddfinancecustom;
	/**
	 * Id of the finance item, from the "FinanceID" extra, sent with the new customer.
	 */
	private String FinanceID;
	private RadioGroup type;
	/**
	 * Category code that is actually sent: "1" for loan and "2" for any other choice; it starts as
	 * a copy of typeID.
	 */
	private String typeid;
	/**
	 * Category value as passed in the "typeID" extra; used only to choose the starting radio
	 * button and the initial typeid.
	 */
	private String typeID;
	private String phoneString;
	private String nameString;
	private String insert;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_introducecustom);
		init();
		FinanceID = (String) getIntent().getExtras().get("FinanceID");
		typeID = (String) getIntent().getExtras().get("typeID");
		Loger.e("id", "--==" + typeID);
	}

	private void init() {

		et_name = (EditText) findViewById(R.id.et_name);
		et_phone = (EditText) findViewById(R.id.et_phone);
		et_insert = (EditText) findViewById(R.id.et_insert);
		iv_introduceadd = (ImageView) findViewById(R.id.iv_introduceadd);
		iv_introduceadd.setOnClickListener(this);

		relative_leftimage = (RelativeLayout) findViewById(R.id.relative_leftimage);
		relative_leftimage.setOnClickListener(this);
		type = (RadioGroup) findViewById(R.id.type);
		loan = (RadioButton) findViewById(R.id.loan);
		introduction = (RadioButton) findViewById(R.id.introduction);

		FinanceID = (String) getIntent().getExtras().get("FinanceID");
		typeID = (String) getIntent().getExtras().get("typeID");
		Loger.e("id", "--==" + typeID);
		// The "typeID" extra must be present; "1" checks loan, and any other value checks
		// introduction.
		if(typeID.equals("1")){
			loan.setChecked(true);
			
		}
		else
		{
			
			introduction.setChecked(true);
		}
		// Needed because setChecked above runs before the listener is attached, so the listener
		// does not set typeid for the starting selection.
		typeid = typeID;
		type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// 获取变更后的选中项的ID
				int radioButtonId = group.getCheckedRadioButtonId();
				// 根据ID获取RadioButton的实例
				RadioButton rb = (RadioButton) IntroduceCustomActivity.this
						.findViewById(radioButtonId);

				Loger.i("EditoridRb", "==EditoridRb:" + rb.getText().toString());
				// Saves the button's visible label, not the "1"/"2" code, under the "type"
				// preference.
				PrefUtil.put(IntroduceCustomActivity.this, "type", rb.getText()
						.toString());
				// Any checked id other than R.id.loan yields "2".
				if (checkedId == R.id.loan) {
					typeid = "1";
					Loger.i("loan", "==loan:" + typeid);
				} else {
					typeid = "2";
					Loger.i("introduce", "==introduce:" + typeid);
				}
			}
		});

	}

	private void getPersonalData() {
		
		// User id saved in preferences; if none is stored, an empty string is sent.
		userID = (String) PrefUtil.get(this, "userID", "");
		nameString = et_name.getText().toString();
		phoneString = et_phone.getText().toString();
		insert = et_insert.getText().toString();
		

		// Checks run in order, phone, name and then category, and the first empty one stops the
		// submit with a toast.
		if (TextUtils.isEmpty(phoneString)) {
			Toast.makeText(IntroduceCustomActivity.this, "手机号为空",
					Toast.LENGTH_SHORT).show();
			return;
		}
		if (TextUtils.isEmpty(nameString)) {
			Toast.makeText(IntroduceCustomActivity.this, "姓名为空",
					Toast.LENGTH_SHORT).show();
			return;
		}
		if (TextUtils.isEmpty(typeid)) {
			Toast.makeText(IntroduceCustomActivity.this, "请选择类别",
					Toast.LENGTH_SHORT).show();
			return;
		}
		
		// Counts the characters in the phone box: exactly 11 goes on to the request, and any other
		// length shows a 3000 ms custom toast instead.
		if (et_phone.length() == 11) {
			FyRequsetParams params = new FyRequsetParams(
					IntroduceCustomActivity.this);
			// Constructor order is user id, name, phone, category code, finance id, remarks.
			params.addBodyParameter("info", JsonUtils
					.toJson(new RAddFinanceConsumerEntity(userID, nameString,
							phoneString, typeid, FinanceID, insert)));
			HttpManager.getInstance()
					.sendPost(
							IntroduceCustomActivity.this,
							"https://android.app.example/service/app/finance/addFinanceConsumer.do",
							params, GETAddFinanceCustomList.class,
							new HttpManager.HttpResultListener() {

								@Override
								public void onSucess(BaseEntity entity) {
									getaddfinancecustom = (GETAddFinanceCustomList) entity;
									CustomToast.showToast(IntroduceCustomActivity.this,
											 "您已提交成功",3000);
									// Opens FinanceActivity after a successful submit; this
									// activity is not finished here, so it stays on the back
									// stack.
									Intent intent=new Intent(IntroduceCustomActivity.this,FinanceActivity.class);
									startActivity(intent);
								}

								@Override
								public void onFailure(String msg) {

								}
							});

		} else {
			CustomToast.showToast(this, "请正确填写手机号", 3000);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.relative_leftimage:
			finish();
			break;
		case R.id.iv_introduceadd:
			getPersonalData();
			break;
		}
	}

}
