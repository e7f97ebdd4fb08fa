/*
 * Lets a user reset a forgotten password by entering a phone number, requesting an SMS code and
 * submitting the code with a new password. getAuthCode requires a non-empty 11-character phone
 * number and then posts it to the getSMS service. resetPassword requires a non-empty code and
 * password, hashes the password with MD5 and posts phone, code and hash to the resetPassword
 * service. On success it shows a toast and closes the screen. Both methods reread the phone field
 * into the shared Phone value each time they run.
 */
package com.cydevia.consumer.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.cydevia.consumer.R;
import com.cydevia.consumer.entity.request.RForgetPassWordEntity;
import com.cydevia.consumer.entity.request.RMobileCodeEntity;
import com.cydevia.consumer.entity.result.BaseEntity;
import com.cydevia.consumer.http.FyRequsetParams;
import com.cydevia.consumer.http.HttpManager;
import com.cydevia.consumer.http.MD5;
import com.cydevia.consumer.ui.base.BaseActivity;
import com.cydevia.consumer.ui.widget.CustomToast;
import com.cydevia.consumer.utils.JsonUtils;

public class ForgetpassWordActivity extends BaseActivity implements View.OnClickListener {
	
	private EditText et_verifyCode;
	private EditText et_phone;
	private EditText et_passwordOne;
	
	private Button bt_get_verifyCode;
	private Button imageView_submit;
	
	private RelativeLayout relative_leftimage;
	
	private String mobileNo;
	private String vCode;
	private String passWordOne;	
	/**
	 * Phone text, refreshed from et_phone at the start of both getAuthCode and resetPassword, so
	 * it always matches what was typed at the last button press.
	 */
	private String Phone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgetpassword);
		initView();
		initListener();
	}

	private void initView() {
		et_verifyCode = (EditText)findViewById(R.id.et_verifyCode);
		et_phone = (EditText)findViewById(R.id.et_phone);
		et_passwordOne = (EditText)findViewById(R.id.et_passwordOne);
		
		bt_get_verifyCode = (Button)findViewById(R.id.bt_get_verifyCode);
		imageView_submit = (Button)findViewById(R.id.imageView_submit);
		
		relative_leftimage = (RelativeLayout)findViewById(R.id.relative_leftimage);
		// Only the back area is routed through onClick; the code and submit buttons get their own
		// anonymous listeners in initListener.
		relative_leftimage.setOnClickListener(this);
		
	}

	private void initListener() {
		bt_get_verifyCode.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//获取验证码
				getAuthCode(false);
				
			}
		});
		
		
		//提交
		imageView_submit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				resetPassword();
			}
		});
		
	}
	//设置新密码
	private void resetPassword(){
		
		// All three inputs are read fresh on every submit, so edits made after the code was
		// requested are used.
		vCode = et_verifyCode.getText().toString();
		Phone = et_phone.getText().toString();
		passWordOne = et_passwordOne.getText().toString();
		
		// Checks run in order, code first and then password, and the first empty field stops the
		// submit with a toast; resetPassword does not check the phone text.
		if (TextUtils.isEmpty(vCode)) {
			Toast.makeText(ForgetpassWordActivity.this, "验证码为空", Toast.LENGTH_SHORT).show();
			return;
		}
		if (TextUtils.isEmpty(passWordOne)) {
			Toast.makeText(ForgetpassWordActivity.this, "密码为空", Toast.LENGTH_SHORT).show();
			return;
		}
		FyRequsetParams params = new FyRequsetParams(ForgetpassWordActivity.this);
		
		// Only the MD5 string of the password goes into the JSON sent under "info", with the phone
		// and code, in that constructor order.
		params.addBodyParameter("info", JsonUtils.toJson(new RForgetPassWordEntity(Phone,vCode,MD5.getMD5Str(passWordOne))));
		HttpManager.getInstance().sendPost(ForgetpassWordActivity.this, "https://android.app.example/service/app/user/resetPassword.do", params, BaseEntity.class, new HttpManager.HttpResultListener() {
			
			@Override
			public void onSucess(BaseEntity entity) {
				//修改成功
				Toast.makeText(ForgetpassWordActivity.this, "恭喜您修改密码成功", Toast.LENGTH_SHORT).show();
				// Closing the screen returns the user to the screen that opened it.
				finish();
			}
			
			@Override
			public void onFailure(String msg) {
				
			}
		});
		
	}
	//获取验证码
	private void getAuthCode(boolean isNotify) {
		Phone = et_phone.getText().toString();
		if (TextUtils.isEmpty(Phone)) {
            Toast.makeText(ForgetpassWordActivity.this, "请填写手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the length is checked. For example, "1380000000" (10 characters) is rejected with a
        // 3000 ms custom toast, while any 11 characters pass.
        if (Phone.length() != 11) {
            CustomToast.showToast(ForgetpassWordActivity.this, "请正确填写手机号", 3000);
            return;
        }
        
        FyRequsetParams params = new FyRequsetParams(ForgetpassWordActivity.this);
        params.addBodyParameter("info", JsonUtils.toJson(new RMobileCodeEntity(Phone)));
        // Both result callbacks are empty, so this screen shows nothing once the code request
        // returns.
        HttpManager.getInstance().sendPost(ForgetpassWordActivity.this, "https://android.app.example/service/app/user/getSMS.do", params, BaseEntity.class, new HttpManager.HttpResultListener() {
			
			@Override
			public void onSucess(BaseEntity entity) {
				//获取验证码成功
				
			}
			
			@Override
			public void onFailure(String msg) {
				
			}
		});
        
        
	}
	@Override
	public void onClick(View v) {
		// Only the back area's id is handled here; clicks from any other view fall through the
		// switch without effect.
		switch (v.getId()) {
		case R.id.relative_leftimage:
			finish();
			break;

		
		}
			
	}
	

}
