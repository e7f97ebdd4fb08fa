/*
 * Walks the user through an app update. checkUpdateInfo asks for consent, and showDownloadDialog
 * opens a progress dialog and starts a worker thread. downApkRunnable streams the package into
 * update.apk in the app's external files folder. The worker never touches views: it sends
 * DOWN_UPDATE, DOWN_OVER or DOWN_ERROR to mHandler. The handler then moves the bar, closes the
 * dialog and either starts the installer or shows a failure toast.
 */
package com.cydevia.consumer.service;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.cydevia.consumer.R;
import com.cydevia.consumer.ui.widget.CustomToast;
import com.cydevia.consumer.utils.Loger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新：提示是否更新，下载安装包（显示进度），下载完打开安装
 */
public class UpdateManager {
	/**
	 * Message codes that the download thread sends to mHandler.
	 */
	private static final int DOWN_UPDATE = 1;
	private static final int DOWN_OVER = 2;
	private static final int DOWN_ERROR = 3;

	private Context mContext;
	/** 安装包地址 */
	private String apkUrl;
	/** 更新说明 */
	private String updateMsg;
	private String versionName;

	private AlertDialog downloadDialog;
	private ProgressBar mProgress;
	/** 用户取消下载 */
	private volatile boolean interceptFlag = false;
	private File apkFile;

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DOWN_UPDATE:
				// arg1 carries the whole percent, 0 to 100, computed by the worker.
				mProgress.setProgress(msg.arg1);
				break;
			case DOWN_OVER:
				// The dialog closes before the installer screen opens.
				downloadDialog.dismiss();
				installApk();
				break;
			case DOWN_ERROR:
				downloadDialog.dismiss();
				CustomToast.showToast(mContext, "下载失败", 2000);
				break;
			default:
				break;
			}
		}
	};

	public UpdateManager(Context context, String apkUrl, String updateMsg, String versionName) {
		this.mContext = context;
		this.apkUrl = apkUrl;
		this.updateMsg = updateMsg;
		this.versionName = versionName;
	}

	/** 询问是否更新 */
	public void checkUpdateInfo() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle("发现新版本 " + versionName);
		builder.setMessage(updateMsg);
		builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				showDownloadDialog();
			}
		});
		builder.setNegativeButton("以后再说", null);
		builder.show();
	}

	private void showDownloadDialog() {
		View v = LayoutInflater.from(mContext).inflate(R.layout.progress, null);
		mProgress = (ProgressBar) v.findViewById(R.id.progress);
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle("正在下载新版本");
		builder.setView(v);
		// The back key cannot close it; only the Cancel button or a finished or failed download
		// does.
		builder.setCancelable(false);
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// The button also closes the dialog. The worker sees the flag at its next loop
				// check and stops without sending DOWN_OVER.
				interceptFlag = true;
			}
		});
		downloadDialog = builder.show();
		// Started only after mProgress and downloadDialog are assigned, since messages from the
		// worker use both.
		new Thread(downApkRunnable).start();
	}

	/** 在后台线程下载，进度和结果经 mHandler 回到主线程 */
	private Runnable downApkRunnable = new Runnable() {
		public void run() {
			try {
				HttpURLConnection conn = (HttpURLConnection) new URL(apkUrl).openConnection();
				// getContentLength returns -1 when the server sends no length, and the length > 0
				// check then turns progress messages off.
				long length = conn.getContentLength();
				InputStream is = conn.getInputStream();
				// Replaces any earlier update.apk in the same folder.
				apkFile = new File(mContext.getExternalFilesDir(null), "update.apk");
				FileOutputStream fos = new FileOutputStream(apkFile);
				long count = 0;
				int progress = 0;
				byte[] buf = new byte[4096];
				int numread;
				// The flag is checked before each read; volatile makes the UI thread's write
				// visible to this thread.
				while (!interceptFlag && (numread = is.read(buf)) != -1) {
					fos.write(buf, 0, numread);
					count += numread;
					// Sends a message only when the whole percent changes, so at most about a
					// hundred per download. For example, length 1,000,000 and count 12,288 give 1.
					if (length > 0 && (int) (count * 100 / length) != progress) {
						progress = (int) (count * 100 / length);
						mHandler.obtainMessage(DOWN_UPDATE, progress, 0).sendToTarget();
					}
				}
				fos.close();
				is.close();
				// A cancelled download ends quietly, with no install and no toast.
				if (!interceptFlag) {
					mHandler.sendEmptyMessage(DOWN_OVER);
				}
			} catch (Exception e) {
				Loger.e("UpdateManager", "下载失败" + e);
				// Any failure, whether connecting, reading or writing, closes the dialog and shows
				// a toast.
				mHandler.sendEmptyMessage(DOWN_ERROR);
			}
		}
	};

	/** 打开安装 */
	private void installApk() {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
		// NEW_TASK lets the install screen start even when mContext is not an Activity.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(i);
	}
}
