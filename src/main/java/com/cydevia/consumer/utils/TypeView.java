/*
 * Builds a filter list of fixed room-count choices. A tap stores the tapped text for getShowText
 * and passes it to the listener.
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
 * 新盘筛选：户型
 */
public class TypeView extends LinearLayout {

	public interface OnSelectListener {
		void getValue(String distance, String showText);
	}

	private static final String[] TYPES = { "不限", "一室", "两室", "三室", "四室", "五室以上" };
	private OnSelectListener mOnSelectListener;
	/**
	 * This label is returned until the first tap replaces it with TYPES[position].
	 */
	private String showText = "户型";

	public TypeView(Context context) {
		super(context);
		inflate(context, R.layout.view_distance, this);
		ListView listView = (ListView) findViewById(R.id.listView);
		listView.setAdapter(new ArrayAdapter<String>(context, R.layout.choose_item, R.id.textView_choose, TYPES));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				showText = TYPES[position];
				if (mOnSelectListener != null) {
					// The same text goes in both arguments, and it is stored even when no listener
					// is set.
					mOnSelectListener.getValue(showText, showText);
				}
			}
		});
	}

	public String getShowText() {
		return showText;
	}

	public void setOnSelectListener(OnSelectListener onSelectListener) {
		mOnSelectListener = onSelectListener;
	}
}
