/*
 * Bottom dialog with a gallery button and a cancel button. onCreate sets the layout, places the
 * dialog full width at the bottom and lets a tap outside close it. The cancel button only
 * dismisses; the action of the gallery button is supplied by the caller.
 */
package com.cydevia.consumer.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.cydevia.consumer.R;

/**
 * 选择头像：从相册选择 / 取消，从底部弹出
 */
public class SelectPicDialog extends Dialog {

	public SelectPicDialog(Activity activity) {
		super(activity, R.style.FyTheme_dialog);
	}

	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.dialog_selectpic);
		getWindow().setGravity(Gravity.BOTTOM);
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(true);
		findViewById(R.id.button3).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	/** 相册按钮的点击交给调用者（在 show() 之后调用） */
	public void setOnPhotoClickListener(View.OnClickListener listener) {
		// Before show() the layout is not inflated yet, so this lookup would return null.
		findViewById(R.id.photos_button).setOnClickListener(listener);
	}
}
