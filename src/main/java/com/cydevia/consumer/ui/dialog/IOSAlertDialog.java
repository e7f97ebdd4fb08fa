/*
 * Holds only the confirm-button callback interface; the class has no behaviour of its own.
 */
package com.cydevia.consumer.ui.dialog;

/**
 * 仿 iOS 提示框的确定回调（楼盘详情页实现；尚无代码弹出此框）
 */
public class IOSAlertDialog {

	public interface OnSureClickListener {
		void onSureBtnClick(String name, String sexid);
	}
}
