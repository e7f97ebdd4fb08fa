/*
 * Builds a filter list of fixed price ranges; a tap passes the tapped row's text to the listener.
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
 * 新盘筛选：均价区间
 */
public class PriceView extends LinearLayout {

	public interface OnSelectListener {
		void getValue(String showText);
	}

	/**
	 * The adapter shows this array in order, so a tapped position indexes the array directly.
	 */
	private static final String[] PRICES = { "不限", "0-5000元/平米", "5000-8000元/平米", "8000-10000元/平米",
			"10000-15000元/平米", "15000-20000元/平米", "20000-50000元/平米" };
	private OnSelectListener mOnSelectListener;

	public PriceView(Context context) {
		super(context);
		inflate(context, R.layout.view_distance, this);
		ListView listView = (ListView) findViewById(R.id.listView);
		listView.setAdapter(new ArrayAdapter<String>(context, R.layout.choose_item, R.id.textView_choose, PRICES));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (mOnSelectListener != null) {
					// Nothing is sent when no listener is set. Unlike AreaView and TypeView, this
					// view keeps no record of the selection.
					mOnSelectListener.getValue(PRICES[position]);
				}
			}
		});
	}

	public void setOnSelectListener(OnSelectListener onSelectListener) {
		mOnSelectListener = onSelectListener;
	}
}
