/*
 * Signs a user in with a phone number and an SMS code; the phone field is capped at 11 characters
 * and prefilled from the saved phone. The code button calls getAuthCode, which needs exactly 11
 * characters and posts to getSMS.do. On success it sends a message whose what is 0 (the WHAT_AUTH
 * case) or WHAT_GETAUTO_NO_NOTIFY. The 0 case disables the button and starts a background thread
 * that lowers the volatile lastTime once a second and posts WHAT_NOTIFY_LASTTIME to update the
 * label. Login posts phone and code to fastUserLogin.do, then finishes the activity and saves the
 * returned account to preferences.
 */
package com.cydevia.consumer.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.cydevia.consumer.R;
import com.cydevia.consumer.entity.request.RMobileCodeEntity;
import com.cydevia.consumer.entity.request.RQuickLoginEntity;
import com.cydevia.consumer.entity.result.BaseEntity;
import com.cydevia.consumer.entity.result.UserEntity;
import com.cydevia.consumer.http.FyRequsetParams;
import com.cydevia.consumer.http.HttpManager;
import com.cydevia.consumer.http.PrefUtil;
import com.cydevia.consumer.ui.base.BaseFragment;
import com.cydevia.consumer.ui.widget.CustomToast;
import com.cydevia.consumer.utils.JsonUtils;
import com.cydevia.consumer.utils.Loger;

// 快速登录
public class QuickLoginFragment extends BaseFragment implements View.OnClickListener {

	// 电话
	private EditText et_phone = null;
	// 验证码
	private EditText et_verifyCode = null;
	// 获取验证码
	private Button bt_get_verifyCode = null;
	/**
	 * Countdown length in seconds; notifyTime copies it into lastTime.
	 */
	private static final int RESEND_TIME = 60;
	// 提交
	private Button btn_login = null;
	private String mobileNo;
	private UserEntity userEntity;

	private int type;
	/**
	 * Written by the countdown thread and by onDestroy and read on the handler's thread; volatile
	 * makes each write visible to the other threads.
	 */
	private volatile int lastTime;
	private static final int WHAT_LOGIN = 0;
	/**
	 * WHAT_LOGIN, WHAT_AUTH and WHAT_GETAUTO all equal 0, so a WHAT_GETAUTO message is handled by
	 * the WHAT_AUTH case.
	 */
	private static final int WHAT_AUTH = 0;

	private static final int WHAT_GETAUTO = 0;
	private static final int WHAT_GETAUTO_NO_NOTIFY = 2;
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WHAT_AUTH:
				// 倒计时已在进行（按钮不可点）时不再另起一个
				if (!bt_get_verifyCode.isClickable()) {
					break;
				}
				bt_get_verifyCode
						.setBackgroundResource(R.drawable.border_yw);
				// The WHAT_AUTH case restyles the button, makes it unclickable until the countdown
				// ends and starts the 60-second countdown thread.
				bt_get_verifyCode.setClickable(false);
				notifyTime();
				break;
			// Each tick shows the seconds left; once lastTime is 0 the red style, the resend text
			// and clickability come back. Example: from 60 the labels run 59秒 down to 1秒, and the
			// 60th tick resets the button.
			case WHAT_NOTIFY_LASTTIME:
				if (lastTime > 0) {
					bt_get_verifyCode.setText(lastTime + "秒");
				} else {
					bt_get_verifyCode
							.setBackgroundResource(R.drawable.border_fy1_red);
					bt_get_verifyCode.setText("重新发送");
					bt_get_verifyCode.setClickable(true);
				}
				break;
			// Reached only when getAuthCode runs with isNotify false; getAuthCodeFinish is empty
			// in this class, so no countdown starts.
			case WHAT_GETAUTO_NO_NOTIFY:
				getAuthCodeFinish();
				break;
			default:
				break;
			}
		}
	};
	private static final int WHAT_NOTIFY_LASTTIME = 1;
	private String phone;


	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_quicklogin, null);
		initView(view);

		setEdittextMaxLength(11);
		// Returns the phone that saveAccountToSp stored at an earlier login, or an empty string
		// when none is stored.
		String loginphone= (String) PrefUtil.get(this.getActivity(),"phone","");

		if(loginphone!=null){
		et_phone.setText(loginphone);
		 }else {
		et_phone.setText("");
		}
		return view;
	}

	private void initView(View view) {
		et_phone = (EditText) view.findViewById(R.id.et_phone);
		et_verifyCode = (EditText) view.findViewById(R.id.et_verifyCode);
		bt_get_verifyCode = (Button) view.findViewById(R.id.bt_get_verifyCode);
		btn_login = (Button) view.findViewById(R.id.btn_login);
		bt_get_verifyCode.setOnClickListener(this);
		btn_login.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_get_verifyCode:
			getAuthCode(true);
			break;
		case R.id.btn_login:
			onSubmit();
			break;
		default:
			break;
		}
	}

	public void onSubmit() {
		// Only the code must be non-empty here; the phone text is sent as typed.
		if (!TextUtils.isEmpty(et_verifyCode.getText().toString())) {
			login();
		} else {
			CustomToast.showToast(this.getActivity(), "验证码不能为空", 3000);
		}
	}

	private void login() {
		FyRequsetParams params = new FyRequsetParams(getActivity());
		params.addBodyParameter(
				"info",
				JsonUtils.toJson(new RQuickLoginEntity(et_phone.getText()
						.toString(), et_verifyCode.getText().toString())));
		HttpManager.getInstance().sendPost(getActivity(),
				"https://api.homeapp.example/svc/app/user/fastUserLogin.do", params, UserEntity.class,
				new HttpManager.HttpResultListener() {

					@Override
					public void onSucess(BaseEntity be) {
						userEntity = (UserEntity) be;
						getActivity().finish();
						saveAccountToSp(userEntity);
					}

					@Override
					public void onFailure(String msg) {
					}
				});
	}


	/**
	 * Sets ISLOGIN to LOGIN, which ShowHouseFragment reads on resume, and stores each non-null
	 * profile field: phone, userID, real name as userName and portrait as headPic. A null field
	 * leaves any earlier saved value in place. The stored userID is what the viewing-list pages
	 * send with their requests.
	 */
	private void saveAccountToSp(UserEntity userEntity) {
		 PrefUtil.put(this.getActivity(), "ISLOGIN", "LOGIN");
		 if (userEntity.getInfo().getPhone() != null) {
		 PrefUtil.put(this.getActivity(), "phone", userEntity.getInfo()
		 .getPhone());
		 }
		 if (userEntity.getInfo().getUserID() != null) {
		 PrefUtil.put(this.getActivity(), "userID", userEntity.getInfo()
		 .getUserID());
		 }
		 if (userEntity.getInfo().getRealName() != null) {
		 PrefUtil.put(this.getActivity(), "userName", userEntity.getInfo()
		 .getRealName());
		 }
		 if (userEntity.getInfo().getHeadPortrait() != null) {
		 PrefUtil.put(this.getActivity(), "headPic", userEntity.getInfo()
		 .getHeadPortrait());
		 }
		// Reads the saved phone back into the phone field, with a fallback when the key is
		// missing, and logs the same lookup.
		phone = (String) PrefUtil.get(this.getActivity(), "phone", "1111");
		Loger.d("==result", PrefUtil.get(this.getActivity(), "phone", "1111"));

	}

	protected void setEdittextHintText(int resourceId) {
		et_phone.setHint(resourceId);
	}

	/**
	 * Replaces any filters on the phone field with a single length cap; onCreateView passes 11.
	 */
	protected void setEdittextMaxLength(int maxLength) {
		InputFilter[] filters = { new InputFilter.LengthFilter(maxLength) };
		et_phone.setFilters(filters);
	}

	/**
	 * 获取短信验证码 isNotify 为 true 时开始倒计时
	 * 
	 * @param isNotify
	 */
	protected void getAuthCode(final boolean isNotify) {
		// Only a non-empty number of exactly 11 characters sends the request; an empty field and
		// any other length each show their own toast.
		mobileNo = et_phone.getText().toString();
		if (TextUtils.isEmpty(mobileNo)) {
			showShortToast("请填写手机号");
		} else if (mobileNo.length() == 11) {
			FyRequsetParams params = new FyRequsetParams(getActivity());
			params.addBodyParameter("info",
					JsonUtils.toJson(new RMobileCodeEntity(mobileNo)));
			HttpManager.getInstance().sendPost(getActivity(),
					"https://api.homeapp.example/svc/app/user/getSMS.do", params, BaseEntity.class,
					new HttpManager.HttpResultListener() {

						@Override
						public void onSucess(BaseEntity be) {
							if (isNotify) {
								// The countdown starts only after the server accepts the SMS
								// request; on failure nothing changes and the button stays
								// clickable.
								handler.sendEmptyMessage(WHAT_GETAUTO);
							} else {
								handler.sendEmptyMessage(WHAT_GETAUTO_NO_NOTIFY);
							}
						}

						@Override
						public void onFailure(String msg) {
						}
					});
		} else {
			CustomToast.showToast(this.getActivity(), "请正确填写手机号", 3000);
		}
	}

	/**
	 * Each pass lowers lastTime before sleeping, so the first update after one second shows 59 and
	 * the loop ends after the update that carries 0. Setting lastTime to 0 from another thread
	 * ends the loop after the current sleep.
	 */
	private void notifyTime() {
		lastTime = RESEND_TIME;
		new Thread(new Runnable() {

			@Override
			public void run() {
				while (lastTime > 0) {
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

	/**
	 * Empty protected hook run in the no-countdown case; a subclass can override it.
	 */
	protected void getAuthCodeFinish() {

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// 离开页面时停止倒计时线程
		lastTime = 0;
	}

}
