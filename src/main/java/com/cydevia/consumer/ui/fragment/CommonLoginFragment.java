/*
 * Login screen that takes a phone number and password. onCreateView fills in the phone stored by
 * the last successful login and removes any stored password. Submit validates both fields, then
 * login MD5-hashes the password and posts it with the phone as JSON in the "info" field. On
 * success it writes account fields to preferences and finishes the host activity. The
 * forgot-password link opens ForgetpassWordActivity with the phone cached by saveAccountToSp.
 */
package com.cydevia.consumer.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cydevia.consumer.R;
import com.cydevia.consumer.entity.request.RCommonLoginEntity;
import com.cydevia.consumer.entity.result.BaseEntity;
import com.cydevia.consumer.entity.result.UserEntity;
import com.cydevia.consumer.http.FyRequsetParams;
import com.cydevia.consumer.http.HttpManager;
import com.cydevia.consumer.http.MD5;
import com.cydevia.consumer.http.PrefUtil;
import com.cydevia.consumer.ui.activity.ForgetpassWordActivity;
import com.cydevia.consumer.ui.base.BaseFragment;
import com.cydevia.consumer.ui.widget.CustomToast;
import com.cydevia.consumer.utils.JsonUtils;
import com.cydevia.consumer.utils.Loger;

@SuppressLint("HandlerLeak")
public class CommonLoginFragment extends BaseFragment implements View.OnClickListener {
	private static final int WHAT_LOADING = 0;

	private EditText et_phone = null;
	private EditText et_password = null;
	private Button submit_button;
	private TextView tx_forgetpassword;
	private UserEntity tEntity;
	private String userID;
	private String passWord;
	private String phone;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_commonlogin, null);
		initView(view);
		// Reads the phone that saveAccountToSp wrote after an earlier successful login.
		String loginphone =(String)PrefUtil.get(getActivity(), "phone", "");
		// 不再保存密码，清掉旧版本存下的明文密码
		PrefUtil.remove(getActivity(), "loginpassWord");

		if(loginphone != null){
			et_phone.setText(loginphone);
		}else{
			et_phone.setText("");
		}
		return view;
	}

	private void initView(View view) {
		et_phone = (EditText) view.findViewById(R.id.et_phone);
		et_password = (EditText) view.findViewById(R.id.et_password);
		submit_button = (Button) view.findViewById(R.id.submit_button);
		tx_forgetpassword = (TextView) view.findViewById(R.id.tx_forgetpassword);

		submit_button.setOnClickListener(this);
		tx_forgetpassword.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.submit_button:
				// Validation runs first, so no request is sent with an empty phone or password.
				if (isloginable()) {
					login();
				}
				break;
			case R.id.tx_forgetpassword:
				onForgetpassword();
				break;

			default:
				break;
		}
	}

	/**
	 * 登录
	 */
	private void login() {
		FyRequsetParams params = new FyRequsetParams(getActivity());

		// The password is hashed before it goes into the request body, and no field keeps the
		// plain text.
		passWord=MD5.getMD5Str(et_password.getText().toString());
		params.addBodyParameter("info",
				JsonUtils.toJson(new RCommonLoginEntity(et_phone.getText().toString(), passWord)));

		// HttpManager parses the response into UserEntity and calls onSucess or onFailure.
		HttpManager.getInstance().sendPost(getActivity(), "https://api.example/service/app/user/userLogin.do", params, UserEntity.class,
				new HttpManager.HttpResultListener() {
					@Override
					public void onSucess(BaseEntity entity) {
						tEntity = (UserEntity) entity;
						// Preferences are written before the activity is finished.
						saveAccountToSp(tEntity);
						// loading only starts a thread that sleeps, so finish runs right away and
						// is not delayed.
						loading();
						getActivity().finish();
					}

					@Override
					public void onFailure(String msg) {

					}
				});
	}

	/**
	 * 在后台线程等待三秒
	 */
	private void loading() {
		// The sleep runs off the UI thread and gives nothing back; no caller waits on it.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					Thread.sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	private boolean isloginable() {
		boolean result = false;
		// Checks the phone first, then the password, so only the first empty field is reported,
		// with 3000 passed to CustomToast.
		if (TextUtils.isEmpty(et_phone.getText().toString())) {
			CustomToast.showToast(getActivity(), "用户名不能为空", 3000);
		} else if (TextUtils.isEmpty(et_password.getText().toString())) {
			CustomToast.showToast(getActivity(), "密码不能为空", 3000);
		} else {
			result = true;
		}
		return result;
	}

	private void saveAccountToSp(UserEntity userEntity){
		// The logged-in flag is written on every successful login.
		PrefUtil.put(getActivity(), "ISLOGIN", "LOGIN");

		// Each field is written only when the response has a non-null value for it, so a null
		// leaves the previously stored value in place.
		if (userEntity.getInfo().getPhone() != null) {
			PrefUtil.put(getActivity(), "phone", userEntity.getInfo().getPhone());
		}
		if (userEntity.getInfo().getUserID() != null) {
			PrefUtil.put(getActivity(), "userID", userEntity.getInfo().getUserID());
		}
		if (userEntity.getInfo().getRealName() != null) {
			PrefUtil.put(getActivity(), "userName", userEntity.getInfo().getRealName());
		}
		if (userEntity.getInfo().getHeadPortrait() != null) {
			PrefUtil.put(getActivity(), "headPic", userEntity.getInfo().getHeadPortrait());
		}

		// Caches the stored phone for onForgetpassword.
		phone = (String) PrefUtil.get(getActivity(), "phone","1111");
		Loger.d("==result", PrefUtil.get(getActivity(), "phone", "1111"));
	}

	public void onForgetpassword() {
		Intent intent = new Intent(getActivity(), ForgetpassWordActivity.class);
		Bundle bundle = new Bundle();
		// phone stays null until saveAccountToSp has run in this fragment instance, so before a
		// login the extra is null.
		bundle.putString("phone", phone);
		intent.putExtras(bundle);
		startActivity(intent);
	}
}
