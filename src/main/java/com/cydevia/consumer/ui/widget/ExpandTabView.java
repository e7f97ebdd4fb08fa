/*
 * A row of equal-width tabs, each paired by index with a drop-down PopupWindow that holds a filter
 * view from the caller. At most one popup is open, tracked by mSelectPosition. A tab click first
 * closes whatever is open through onPressBack, then opens its own popup unless that popup was the
 * one just closed, so tapping an open tab closes it. The host can pass back presses to onPressBack
 * and use its result to decide whether to handle the key itself.
 */
package com.cydevia.consumer.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cydevia.consumer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选条：一排标签，点一个标签在下方弹出它的筛选面板，再点或返回键收起
 */
public class ExpandTabView extends LinearLayout {
	/**
	 * mTabs, mPopups and mTextArray share the same indexes.
	 */
	private final List<TextView> mTabs = new ArrayList<TextView>();
	private final List<PopupWindow> mPopups = new ArrayList<PopupWindow>();
	private List<String> mTextArray;
	private int mSelectPosition = -1; // 打开的面板，-1 为没有

	public ExpandTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 每个标签的文字和它的筛选面板 */
	public void setValue(ArrayList<String> textArray, ArrayList<View> viewArray) {
		mTextArray = textArray;
		for (int i = 0; i < viewArray.size(); i++) {
			TextView tab = (TextView) inflate(getContext(), R.layout.toggle_button, null);
			tab.setText(textArray.get(i));
			final int position = i;
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Read before onPressBack resets the selection to -1.
					boolean open = mSelectPosition == position;
					onPressBack();
					if (!open) {
						show(position);
					}
				}
			});
			// Zero width with weight 1 splits the row evenly among the tabs.
			addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
			mTabs.add(tab);
			mPopups.add(new PopupWindow(viewArray.get(i), ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
	}

	private void show(int position) {
		mSelectPosition = position;
		// Highlight colour; onPressBack puts the normal colour back.
		mTabs.get(position).setTextColor(0xFFEB6100);
		mPopups.get(position).showAsDropDown(this);
	}

	public void setTitle(String title, int position) {
		mTabs.get(position).setText(title);
	}

	/** 设为同名标签的文字 */
	public void setTitle(String title) {
		int position = mTextArray.indexOf(title);
		if (position >= 0) {
			setTitle(title, position);
		}
	}

	public String getTitle(int position) {
		return mTabs.get(position).getText().toString();
	}

	/** 收起打开的面板；没有打开的返回 false */
	public boolean onPressBack() {
		if (mSelectPosition < 0) {
			return false;
		}
		mTabs.get(mSelectPosition).setTextColor(0xFF333333);
		mPopups.get(mSelectPosition).dismiss();
		mSelectPosition = -1;
		return true;
	}
}
