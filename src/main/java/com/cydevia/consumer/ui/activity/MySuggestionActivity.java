/*
 * Collects a free-text suggestion of 1 to 240 characters and posts it as JSON to the feedback
 * endpoint. initView routes both the back area and the submit image to onClick, which either
 * finishes the screen or runs getSuggestion. A successful send shows a thanks toast and clears the
 * box.
 */
package com.cydevia.consumer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cydevia.consumer.R;
import com.cydevia.consumer.entity.request.RSuggestionEntity;
import com.cydevia.consumer.entity.result.BaseEntity;
import com.cydevia.consumer.http.FyRequsetParams;
import com.cydevia.consumer.http.HttpManager;
import com.cydevia.consumer.ui.base.BaseActivity;
import com.cydevia.consumer.ui.widget.CustomToast;
import com.cydevia.consumer.utils.JsonUtils;

/**
 * 我的建议
 */
public class MySuggestionActivity extends BaseActivity implements View.OnClickListener {

	private EditText et_insert = null;
	private RelativeLayout relative_leftimage;
	private ImageView iv_submit;
	private String insert;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mysuggestion);
		initView();
	}

	private void initView() {
		et_insert = (EditText) findViewById(R.id.et_insert);
		relative_leftimage = (RelativeLayout) findViewById(R.id.relative_leftimage);
		iv_submit = (ImageView) findViewById(R.id.iv_submit);
		// Both clickable views share this activity as their listener, and onClick tells them apart
		// by view id.
		iv_submit.setOnClickListener(this);
		relative_leftimage.setOnClickListener(this);
	}

	/*
	 * 建议
	 */
	protected void getSuggestion() {
		insert = et_insert.getText().toString();
		// Empty text and text longer than 240 characters get the same prompt and no request is
		// sent. For example, 241 characters is rejected while 240 is sent.
		if (insert.length() > 240 || insert.length() <= 0) {
			CustomToast.showToast(this, "请输入您对我们的建议", 3000);
		} else {
			FyRequsetParams params = new FyRequsetParams(this);
			// The body carries one field, info, holding the JSON of an entity built from an empty
			// first value and the typed text.
			params.addBodyParameter(
					"info",
					JsonUtils.toJson(new RSuggestionEntity("", insert)));
			HttpManager.getInstance().sendPost(MySuggestionActivity.this,
					"https://android.homes-app.example/estate/app/user/addFeedBack.do", params, BaseEntity.class,
					new HttpManager.HttpResultListener() {
						@Override
						public void onSucess(BaseEntity result) {
							CustomToast.showToast(MySuggestionActivity.this,
									"感谢您的建议", 3000);
							// 发送成功才清空输入框
							et_insert.setText("");
						}

						// HttpManager has already shown the failure's message; the text stays in the box so
						// it can be sent again.
						@Override
						public void onFailure(String error) {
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
		case R.id.iv_submit:
			getSuggestion();
			break;
		default:
			break;
		}
	}
}
