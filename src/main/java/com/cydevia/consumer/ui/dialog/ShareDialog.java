/*
 * Bottom share panel with three platform buttons. onCreate inflates the layout, places it full
 * width at the bottom and lets a tap outside close it. setOnShareClickListener then puts one
 * shared wrapper on all three buttons, so the caller tells the platforms apart by the id of the
 * clicked view.
 */
package com.cydevia.consumer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.cydevia.consumer.R;

/**
 * 分享面板：微信、QQ、微博，从底部弹出
 */
public class ShareDialog extends Dialog {

	public ShareDialog(Context context) {
		super(context, R.style.FyTheme_dialog);
	}

	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.dialog_share);
		getWindow().setGravity(Gravity.BOTTOM);
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(true);
	}

	/** 点某个平台时关闭面板，再把点击（iv_weixin / iv_qq / iv_weibo）交给调用者（在 show() 之后调用） */
	public void setOnShareClickListener(final View.OnClickListener listener) {
		View.OnClickListener l = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The panel is dismissed first, so it is already closing when the caller's handler
				// runs, even if that handler opens another screen.
				dismiss();
				listener.onClick(v);
			}
		};
		findViewById(R.id.iv_weixin).setOnClickListener(l);
		findViewById(R.id.iv_qq).setOnClickListener(l);
		findViewById(R.id.iv_weibo).setOnClickListener(l);
	}
}
