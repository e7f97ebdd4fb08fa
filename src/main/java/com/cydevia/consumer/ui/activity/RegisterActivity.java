/*
 * Collects a phone number, SMS verification code and password, requests the code from the server
 * and then submits the registration. Tapping the code button posts the phone number to getSMS.do.
 * On success, the main-thread handler disables the button and starts a background thread that
 * counts lastTime down from RESEND_TIME, posting a message each second so the button shows the
 * remaining seconds and becomes tappable again at zero. Submitting checks the fields and the
 * agreement flag checkID in order, posts the phone, code and hashed password, and closes the
 * screen on success.
 */
package com.cydevia.consumer.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cydevia.consumer.R;
import com.cydevia.consumer.entity.request.RMobileCodeEntity;
import com.cydevia.consumer.entity.request.RegisterEntity;
import com.cydevia.consumer.entity.result.BaseEntity;
import com.cydevia.consumer.http.FyRequsetParams;
import com.cydevia.consumer.http.HttpManager;
import com.cydevia.consumer.http.MD5;
import com.cydevia.consumer.service.UpdateManager;
import com.cydevia.consumer.ui.base.BaseActivity;
import com.cydevia.consumer.ui.widget.CustomToast;
import com.cydevia.consumer.utils.JsonUtils;
import com.cydevia.consumer.utils.Loger;

public class RegisterActivity extends BaseActivity {
	/**
	 * Message codes for handler: start the countdown, refresh the countdown label, or call the
	 * getAuthCodeFinish hook without a countdown.
	 */
	private static final int WHAT_GETAUTO = 0;
	private static final int WHAT_NOTIFY_LASTTIME = 1;
	private static final int WHAT_GETAUTO_NO_NOTIFY = 2;
	private EditText et_phone, et_verifyCode, et_pw;
	private CheckBox iv_check;
	private Button bt_get_verifyCode;
	private ImageView imageView_submit;
	private String mobileNo;
	private String vCode;
	private String passWord;
	private TextView tv_agreement;
	private RelativeLayout relative_leftimage;
	/**
	 * Each click on iv_check toggles this to flip the view's selected state; registration reads
	 * checkID, not this flag.
	 */
	private boolean check = true;// 定义 控制checkbox变换状态
	/**
	 * Seconds before a new code can be requested.
	 */
	private static final int RESEND_TIME = 60;
	/**
	 * Written by notifyTime and onDestroy on the main thread and by the countdown thread, and read
	 * by both sides; volatile so each side sees the other's writes.
	 */
	private volatile int lastTime;
	/**
	 * "0" while the agreement box is checked and "1" when it is not; asyRegister refuses to
	 * register on "1".
	 */
	private String checkID;
	private UpdateManager mUpdateManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		initView();
		initListener();
	}

	/**
	 * Created on the main thread, so messages posted from the HTTP callback or the countdown
	 * thread make their UI changes on the main thread.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case WHAT_GETAUTO:
					// 倒计时已在进行（按钮不可点）时不再另起一个
					if (!bt_get_verifyCode.isClickable()) {
						break;
					}
					bt_get_verifyCode.setBackgroundResource(R.drawable.border_yw);
					bt_get_verifyCode.setClickable(false);
					notifyTime();
					break;
				case WHAT_NOTIFY_LASTTIME:
					// Trace: notifyTime sets 60, and the thread decrements to 59 before its first
					// one-second sleep, so the label shows 59秒 down to 1秒. The message sent after
					// lastTime reaches 0 lands in the else branch, which restores the red
					// background and the resend text about 60 seconds after the start.
					if (lastTime > 0) {
						bt_get_verifyCode.setText(lastTime + "秒");
					} else {
						bt_get_verifyCode.setBackgroundResource(R.drawable.border_fy1_red);

						bt_get_verifyCode.setText("重新发送");
						bt_get_verifyCode.setClickable(true);
					}
					break;
				case WHAT_GETAUTO_NO_NOTIFY:
					getAuthCodeFinish();
					break;
			}
		}
	};
	private void initView() {
		et_phone = (EditText) findViewById(R.id.et_phone);
		et_verifyCode = (EditText) findViewById(R.id.et_verifyCode);
		et_pw = (EditText) findViewById(R.id.et_pw);
		imageView_submit = (ImageView) findViewById(R.id.imageView_submit);
		relative_leftimage = (RelativeLayout) findViewById(R.id.relative_leftimage);
		bt_get_verifyCode = (Button) findViewById(R.id.bt_get_verifyCode);
		iv_check = (CheckBox) findViewById(R.id.iv_check);
		tv_agreement = (TextView) findViewById(R.id.tv_agreement);

		// The box starts checked, matching checkID "0", so a user who never touches it counts as
		// having agreed.
		iv_check.setChecked(true);
		checkID = "0";
		iv_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					checkID = "0";
					Loger.i("debuguser", "==--register=0");
				} else {
					checkID = "1";
					Loger.i("debuguser", "==--register=1");
				}
			}
		});
	}

	private void initListener() {
		bt_get_verifyCode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getAuthCode(true);
			}
		});
		imageView_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				asyRegister();
			}
		});

		relative_leftimage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});


		// 按钮监听事件
		iv_check.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Runs alongside the checked-change listener set in initView and only flips the
				// selected state; because check starts true, the first click selects the view.
				if (check) {
					iv_check.setSelected(true);
					check = false;
				} else {
					iv_check.setSelected(false);
					check = true;
				}
			}
		});

		// 同意协议监听
		tv_agreement.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 跳转到一个新的界面
				Intent intent = new Intent(RegisterActivity.this,MyUserAgreementActivity.class);
				startActivity(intent);
			}
		});

	}

	private void asyRegister() {
		vCode = et_verifyCode.getText().toString();
		mobileNo = et_phone.getText().toString();
		passWord = et_pw.getText().toString();
		// Checks stop at the first failure, in the order phone, code, password, agreement, then an
		// exact length of 11 characters; for example, a 10-digit number gets the custom toast and
		// no request is sent.
		if (TextUtils.isEmpty(mobileNo)) {
			Toast.makeText(this, "手机号为空", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(vCode)) {
			Toast.makeText(this, "验证码为空", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(passWord)) {
			Toast.makeText(this, "密码为空", Toast.LENGTH_SHORT).show();
		}else if (checkID.equals("1")){
			Toast.makeText(this, "请阅读用户使用协议", Toast.LENGTH_SHORT).show();
		}else if (mobileNo.length() == 11) {
			FyRequsetParams params = new FyRequsetParams(RegisterActivity.this);
			// The request body is a single "info" parameter holding the entity as JSON; the
			// password goes in as the result of MD5.getMD5Str, not as typed.
			params.addBodyParameter(
					"info",
					JsonUtils.toJson(new RegisterEntity(mobileNo, vCode,
							MD5.getMD5Str(passWord))));

			HttpManager.getInstance().sendPost(
					RegisterActivity.this,
					"https://api.service.example/portal/app/user/registNewUser.do",
					params, BaseEntity.class,
					new HttpManager.HttpResultListener() {

						@Override
						public void onSucess(BaseEntity entity) {
							Toast.makeText(RegisterActivity.this, "恭喜您注册成功", Toast.LENGTH_SHORT)
									.show();
							// Closes the screen after a successful registration, returning to the
							// previous activity.
							finish();
						}

						// On failure no message is shown and the form stays as filled in.
						@Override
						public void onFailure(String msg) {

						}
					});
		}else {
			CustomToast.showToast(this,"请正确填写手机号", 3000);
		}

	}

	// 请求验证码
	private void getAuthCode(final boolean isNotify) {
		// isNotify picks which message the success callback posts; the button passes true, so a
		// successful request starts the countdown unless one is already running.
		mobileNo = et_phone.getText().toString();
		// 判断手机号
		if (TextUtils.isEmpty(mobileNo)) {
			Toast.makeText(this, "请填写手机号", Toast.LENGTH_SHORT).show();
		}else if(mobileNo.length()==11){

			FyRequsetParams params = new FyRequsetParams(RegisterActivity.this);
			params.addBodyParameter("info",
					JsonUtils.toJson(new RMobileCodeEntity(mobileNo)));

			HttpManager.getInstance().sendPost(RegisterActivity.this,
					"https://api.service.example/portal/app/user/getSMS.do",
					params,
				BaseEntity.class, new HttpManager.HttpResultListener() {

					@Override
					public void onSucess(BaseEntity entity) {
						if (isNotify) {
							// The countdown starts only after the server accepts the request, so a
							// failed request leaves the button tappable.
							handler.sendEmptyMessage(WHAT_GETAUTO);
						} else {
							handler.sendEmptyMessage(WHAT_GETAUTO_NO_NOTIFY);
						}
					}

					@Override
					public void onFailure(String msg) {
					}
				});
		}else {
			CustomToast.showToast(this,"请正确填写手机号", 3000);
		}

	}

	// 请求成功后回调
	protected void getAuthCodeFinish() {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 离开页面时停止倒计时线程
		lastTime = 0;
	}

	// 请求成功后开始计时
	private void notifyTime() {
		// Restarting puts the value back to 60; the thread leaves its loop once it sees 0, which
		// onDestroy also forces.
		lastTime = RESEND_TIME;
		new Thread(new Runnable() {
			@Override
			public void run() {
				while (lastTime > 0) {
					// Decrementing before the sleep means the first label update, one second
					// later, already reads 59; an interrupted sleep skips that second's message
					// but the loop goes on.
					lastTime--;
					try {
						Thread.sleep(1000);
						handler.sendEmptyMessage(WHAT_NOTIFY_LASTTIME);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}).start();
	}
}
