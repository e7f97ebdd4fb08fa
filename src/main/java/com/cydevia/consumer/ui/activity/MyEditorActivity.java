/*
 * Edits the user's real name, sex and ID number. The radio group listener stores the chosen
 * button's label under "sex" and keeps a code in sexid. Tapping the confirm image runs
 * getPersonalData, which sends the fields only when the ID box holds exactly 18 characters.
 * saveAccountToSp writes a successful reply back to preferences. The reply is then returned to the
 * caller with result code 1 and the extras FromAdapt, userName, Identity and SEX, and the screen
 * closes. The back control closes the screen without setting a result.
 */
package com.cydevia.consumer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.cydevia.consumer.R;
import com.cydevia.consumer.entity.request.RUpdateUserInfoEntity;
import com.cydevia.consumer.entity.result.BaseEntity;
import com.cydevia.consumer.entity.result.GetUpdateUserInfolist;
import com.cydevia.consumer.http.FyRequsetParams;
import com.cydevia.consumer.http.HttpManager;
import com.cydevia.consumer.http.PrefUtil;
import com.cydevia.consumer.ui.base.BaseActivity;
import com.cydevia.consumer.ui.widget.CustomToast;
import com.cydevia.consumer.utils.JsonUtils;
import com.cydevia.consumer.utils.Loger;

public class MyEditorActivity extends BaseActivity implements View.OnClickListener {
	private EditText et_name;
	private EditText et_identity;
	private RelativeLayout relative_leftimage;
	private ImageView iv_ensure;
	private RadioButton male;
	private RadioButton female;
	private RadioGroup sex;
	private String userID;
	private String nameString;
	private String identityString;
	private GetUpdateUserInfolist getUpdateUserInfolist;
	/**
	 * Holds "0" after the male button is checked and "1" after any other button. It stays null
	 * until the user picks one.
	 */
	private String sexid;
	private boolean selected = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myeditor);
		initView();
	}

	private void initView() {
		relative_leftimage = (RelativeLayout) findViewById(R.id.relative_leftimage);
		relative_leftimage.setOnClickListener(this);
		et_name = (EditText) findViewById(R.id.et_name);
		et_identity = (EditText) findViewById(R.id.et_identity);
		iv_ensure = (ImageView) findViewById(R.id.iv_ensure);
		iv_ensure.setOnClickListener(this);
		male = (RadioButton) findViewById(R.id.male);
		female = (RadioButton) findViewById(R.id.female);
		sex = (RadioGroup) findViewById(R.id.sex);
		sex.setOnCheckedChangeListener(new android.widget.RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Looks the checked button up by id so its label can be read and stored.
				int radioButtonId = group.getCheckedRadioButtonId();
				RadioButton rb = (RadioButton) MyEditorActivity.this
						.findViewById(radioButtonId);
				Loger.i("EditoridRb",
						"==EditoridRb:" + rb.getText().toString());
				// Stores the button label itself, not the code, under "sex". MyPersonalActivity
				// shows that text as-is on its next start.
				PrefUtil.put(MyEditorActivity.this, "sex", rb.getText()
						.toString());
				// Only the male id maps to "0", and every other id maps to "1". These are the
				// codes MyPersonalActivity turns back into labels.
				if (checkedId == R.id.male) {
					sexid = "0";
					Loger.i("EditoridMALE", "==EditoridMALE:" + sexid);
				} else {
					sexid = "1";
					Loger.i("EditoridFEMALE", "==EditoridFEMALE:" + sexid);
				}
			}
		});

	}

	private void getPersonalData() {
		userID = (String) PrefUtil.get(this, "userID", "");
		nameString = et_name.getText().toString();
		identityString = et_identity.getText().toString();
		// Only the character count is checked, so any 18-character value passes. Any other length
		// shows the toast below and sends nothing.
		if (et_identity.length() == 18) {
			FyRequsetParams params = new FyRequsetParams(this);
			// The entity takes the user ID, sex code, ID number, name and an empty string, in the
			// order of its constructor.
			params.addBodyParameter("info", JsonUtils
					.toJson(new RUpdateUserInfoEntity(userID, sexid,
							identityString, nameString, "")));
			HttpManager.getInstance().sendPost(this, "https://api.consumer.example/app/user/updateUserInfo.do",
					params, GetUpdateUserInfolist.class,
					new HttpManager.HttpResultListener() {
						@Override
						public void onSucess(BaseEntity entity) {
							getUpdateUserInfolist = (GetUpdateUserInfolist) entity;
							// Preferences are updated before the result is built, so the profile
							// screen's stored values match the extras it receives.
							saveAccountToSp(getUpdateUserInfolist);
							Loger.i("myeditor", "==--myeditor"
									+ getUpdateUserInfolist.toString());
							// A null value from getCarNumber leaves the stored "Identity"
							// unchanged.
							if (null != getUpdateUserInfolist.getInfo().getCarNumber()) {
								PrefUtil.put(MyEditorActivity.this, "Identity",
										getUpdateUserInfolist.getInfo()
												.getCarNumber());
							}
							// Reuses the launching intent to carry the result.
							// MyPersonalActivity.onActivityResult reads these extras for request
							// code 0.
							Intent intent = getIntent();
							// MyPersonalActivity updates its views only when this flag is true.
							intent.putExtra("FromAdapt", true);
							intent.putExtra("userName", getUpdateUserInfolist
									.getInfo().getRealName());
							Loger.i("myediter", ""
									+ getUpdateUserInfolist.getInfo()
											.getRealName());
							intent.putExtra("Identity", getUpdateUserInfolist
									.getInfo().getCarNumber());
							intent.putExtra("SEX", getUpdateUserInfolist
									.getInfo().getSex());

							// MyPersonalActivity acts only on result code 1.
							setResult(1, intent);// 设置返回数据
							finish();
							// The toast is requested after finish, with the same context, and
							// tells the user the edit is complete.
							CustomToast.showToast(MyEditorActivity.this,
									"您已修改完毕", 3000);
						}

						@Override
						public void onFailure(String msg) {

						}
					});
		} else {
			// Asks the user to enter a valid ID number; no request is made.
			CustomToast.showToast(this, "请正确填写身份证", 3000);
		}
	}

	private void saveAccountToSp(GetUpdateUserInfolist userInfoList) {
		// Every successful update also marks the session as logged in.
		PrefUtil.put(this, "ISLOGIN", "LOGIN");
		// Null fields in the reply leave the stored values as they were.
		if (null != userInfoList.getInfo().getRealName()) {
			PrefUtil.put(this, "userName", userInfoList.getInfo().getRealName());

		}
		if (null != userInfoList.getInfo().getCarNumber()) {
			PrefUtil.put(this, "Identity", userInfoList.getInfo()
					.getCarNumber());
		}

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.relative_leftimage:
			finish();
			break;
		case R.id.iv_ensure:
			// Reads the form and sends it only when the ID length check passes.
			getPersonalData();
			break;
		default:
			break;
		}
	}

}
