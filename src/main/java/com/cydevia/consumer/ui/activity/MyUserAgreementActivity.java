/*
 * Shows the user-agreement layout and closes when the back area is tapped.
 */
package com.cydevia.consumer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.cydevia.consumer.R;
import com.cydevia.consumer.ui.base.BaseActivity;

/**
 * 注册->用户协议
 */
public class MyUserAgreementActivity extends BaseActivity implements
		View.OnClickListener {
	private RelativeLayout relative_leftimage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_useragreement);
		relative_leftimage = (RelativeLayout) findViewById(R.id.relative_leftimage);
		relative_leftimage.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the back area has this listener, so this screen's own views never reach the default
		// branch.
		switch (v.getId()) {
		case R.id.relative_leftimage:
			finish();
			break;
		default:
			break;
		}
	}
}
