/*
 * Builds a two-list filter. The left list shows three groups, and the right list shows the options
 * of the group last tapped. A tap on an option reports that option's text and the group's number
 * to the listener.
 */
package com.cydevia.consumer.utils;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cydevia.consumer.R;

/**
 * 新盘筛选“更多”：左边选楼盘类型、装修类型或排序方式，右边选其中一项
 */
public class MoreView extends LinearLayout {

	public interface OnSelectListener {
		/** moreChildType：1 楼盘类型，2 装修类型，3 排序方式 */
		void getValue(String showText, int moreChildType);
	}

	private static final String[] GROUPS = { "楼盘类型", "装修类型", "排序方式" };
	private static final String[][] CHILDREN = { { "不限", "住宅", "别墅", "商铺", "写字楼" },
			{ "不限", "毛坯", "简装", "精装" }, { "默认排序", "均价由低到高", "均价由高到低", "开盘时间顺序", "开盘时间倒序" } };
	private OnSelectListener mOnSelectListener;
	/**
	 * This is the index of the group last tapped. It starts at 0 to match the first group's
	 * options, which the constructor shows.
	 */
	private int mGroup;

	public MoreView(final Context context) {
		super(context);
		inflate(context, R.layout.view_region, this);
		ListView groupList = (ListView) findViewById(R.id.listView);
		final ListView childList = (ListView) findViewById(R.id.listView2);
		groupList.setAdapter(new ArrayAdapter<String>(context, R.layout.choose_item, R.id.textView_choose, GROUPS));
		childList.setAdapter(new ArrayAdapter<String>(context, R.layout.choose_item, R.id.textView_choose, CHILDREN[0]));
		groupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				mGroup = position;
				// A new adapter replaces the right list's contents whenever a group is tapped, so
				// the right list always shows the options of mGroup.
				childList.setAdapter(new ArrayAdapter<String>(context, R.layout.choose_item, R.id.textView_choose,
						CHILDREN[position]));
			}
		});
		childList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (mOnSelectListener != null) {
					// The group number is the index plus one. For example, tapping the second
					// option while the second group is shown sends CHILDREN[1][1] and 2.
					mOnSelectListener.getValue(CHILDREN[mGroup][position], mGroup + 1);
				}
			}
		});
	}

	public void setOnSelectListener(OnSelectListener onSelectListener) {
		mOnSelectListener = onSelectListener;
	}
}
