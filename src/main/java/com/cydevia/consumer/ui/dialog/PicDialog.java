/*
 * Shows one image, full size, in a dialog. The URL given at construction is loaded into
 * dialog_bigPic in onCreate through Universal Image Loader's singleton. Tapping the image
 * dismisses the dialog, while the back key is ignored.
 */
package com.cydevia.consumer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.cydevia.consumer.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PicDialog extends Dialog {
	private ImageView dialog_bigPic;
	private String picurl;

	public PicDialog(Context context, String picurl) {
		super(context, R.style.FyTheme_dialogActivity);
		this.picurl = picurl;
	}

	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.dialog_big_pic);
		dialog_bigPic = (ImageView) findViewById(R.id.dialog_bigPic);
		// The ImageLoader singleton must be initialised before this runs; displayImage loads the
		// image asynchronously into the view.
		ImageLoader.getInstance().displayImage(picurl, dialog_bigPic);
		dialog_bigPic.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

	}

	@Override
	public void show() {
		super.show();
	}

	@Override
	public void hide() {
		dismiss();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning false for BACK without calling super keeps the dialog from cancelling, so
			// tapping the image is the user's only way to close it.
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
