/*
 * Lists a fixed set of cities and shows the one saved under "city", or a not-located label when
 * none is saved. A tap saves the chosen name and its code to preferences and closes the screen.
 * CITYS and CITYIDS are parallel arrays indexed by list position.
 */
package com.cydevia.consumer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydevia.consumer.R;
import com.cydevia.consumer.http.PrefUtil;
import com.cydevia.consumer.ui.base.BaseActivity;

/**
 * 首页->切换城市：显示定位城市，选中的城市存为 "city" 和 "cityid" 后关闭
 */
public class ChangeCityActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	/** 可选城市及其编号（行政区划代码），下标一一对应 */
	private static final String[] CITYS = { "杭州", "北京", "上海", "广州", "深圳", "南京", "苏州", "宁波" };
	/**
	 * Must keep the same length and order as CITYS, because onItemClick reads both arrays at the
	 * same position.
	 */
	private static final String[] CITYIDS = { "330100", "110100", "310100", "440100", "440300", "320100",
			"320500", "330200" };
	private RelativeLayout relative_leftimage;
	private TextView current_city;
	private ListView list_view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_changecity);
		relative_leftimage = (RelativeLayout) findViewById(R.id.relative_leftimage);
		relative_leftimage.setOnClickListener(this);
		current_city = (TextView) findViewById(R.id.current_city);
		String city = (String) PrefUtil.get(this, "city", "");
		// An empty value, which is also the default when nothing is saved, shows the not-located
		// text.
		current_city.setText("".equals(city) ? "未定位" : city);
		list_view = (ListView) findViewById(R.id.list_view);
		// Adapter positions match array indexes because this list has no header views.
		list_view.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, CITYS));
		list_view.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 首页在 onResume 里读取 "city" 并刷新列表
		PrefUtil.put(this, "city", CITYS[position]);
		// Both keys are written before finish, so the next screen reads a matching name and code.
		PrefUtil.put(this, "cityid", CITYIDS[position]);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.relative_leftimage:
			finish();
			break;
		default:
			break;
		}
	}
}
