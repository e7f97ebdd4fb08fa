/*
 * Builds a filter list of areas that starts with one fixed row; addArea appends the areas the
 * backend supplies. A tap records the row's text and passes it to the listener.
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
 * 新盘筛选：区域（“不限”加后台给的区域）
 */
public class AreaView extends LinearLayout {

	public interface OnSelectListener {
		void getValue(String distance, String showText);
	}

	private OnSelectListener mOnSelectListener;
	private final ArrayAdapter<String> adapter;
	/**
	 * This label is shown before any tap. A tap replaces it with the tapped row's text, which
	 * getShowText reads back.
	 */
	private String showText = "区域";

	public AreaView(Context context) {
		super(context);
		inflate(context, R.layout.view_distance, this);
		adapter = new ArrayAdapter<String>(context, R.layout.choose_item, R.id.textView_choose);
		adapter.add("不限");
		ListView listView = (ListView) findViewById(R.id.listView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				showText = adapter.getItem(position);
				if (mOnSelectListener != null) {
					// Both arguments carry the same row text, including for the fixed first row,
					// which sends its own text rather than an empty value. Nothing is sent when no
					// listener is set, but the text is still stored.
					mOnSelectListener.getValue(showText, showText);
				}
			}
		});
	}

	/** 加一个后台给的区域 */
	public void addArea(String area) {
		adapter.add(area);
	}

	public String getShowText() {
		return showText;
	}

	public void setOnSelectListener(OnSelectListener onSelectListener) {
		mOnSelectListener = onSelectListener;
	}
}
