/*
 * Base activity for screens that take a picture from the gallery. openPhotos starts the picker,
 * and onActivityResult decodes the chosen image and rewrites it as a JPEG cache file. It then
 * hands the bitmap and the file path to getPicFinish, which subclasses override.
 */
package com.cydevia.consumer.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import com.cydevia.consumer.ui.base.BaseActivity;
import com.cydevia.consumer.ui.widget.CustomToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 需要从相册取图的界面基类：openPhotos() 打开相册，选中的图片存成文件后交给 getPicFinish
 */
public class FyBasePicActivity extends BaseActivity {
	/** 相册的请求码（0 已被子类用于编辑资料） */
	private static final int REQUEST_PHOTOS = 1;

	/** 打开相册 */
	protected void openPhotos() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		startActivityForResult(intent, REQUEST_PHOTOS);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The superclass call comes first, so results for other request codes still reach it.
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != REQUEST_PHOTOS || resultCode != RESULT_OK || data == null || data.getData() == null) {
			return;
		}
		// The file name is the same each time, so every pick overwrites the previous file in the
		// cache directory.
		File file = new File(getCacheDir(), "head.jpg");
		Bitmap bitmap;
		try {
			InputStream in = getContentResolver().openInputStream(data.getData());
			bitmap = BitmapFactory.decodeStream(in);
			in.close();
			// 不是图片时 bitmap 为 null，compress 抛出异常
			FileOutputStream out = new FileOutputStream(file);
			// Quality is 90 of 100, and the picture is re-encoded as JPEG whatever format it came
			// in.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
		} catch (Exception e) {
			Loger.e("FyBasePicActivity", "读取图片失败" + e);
			CustomToast.showToast(this, "读取图片失败", 2000);
			// On any failure getPicFinish is not called; the user sees only the toast.
			return;
		}
		getPicFinish(bitmap, file.getAbsolutePath());
	}

	/** 图片已存为文件 url，子类在此使用 */
	protected void getPicFinish(Bitmap bitmap, String url) {
	}
}
