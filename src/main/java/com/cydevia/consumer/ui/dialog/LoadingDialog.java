/*
 * Loading dialog that closes only from code: touches outside do not dismiss it and the back key is
 * swallowed, so only hide or dismiss removes it.
 */
package com.cydevia.consumer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;

import com.cydevia.consumer.R;

public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context) {
		super(context, R.style.FyTheme_dialogActivity);
	}

	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.dialog_loading_fy);
		setCanceledOnTouchOutside(false);
	}

	@Override
	public void show() {
		super.show();
	}

	@Override
	public void hide() {
		// hide calls dismiss, so the window is removed rather than just made invisible.
		dismiss();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Skipping super for BACK means Dialog never starts tracking the key, so the cancel it
			// would do on key-up never happens.
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
