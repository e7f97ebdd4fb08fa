/*
 * Reads the last saved latitude and longitude, runs one asynchronous cloud search of the
 * "buildings" table within RADIUS metres of that point, and lists up to 20 results with their
 * distances. The empty view tv_noresult carries each status message: no location, searching, or
 * nothing found. The search result replaces items, which both the adapter and the click handler
 * read by position, so a tap matches the row it lands on. A tap opens the building detail screen
 * with the item's BuildingID custom field and its title.
 */
package com.cydevia.consumer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.cloud.model.CloudItem;
import com.amap.api.cloud.model.LatLonPoint;
import com.amap.api.cloud.search.CloudResult;
import com.amap.api.cloud.search.CloudSearch;
import com.cydevia.consumer.R;
import com.cydevia.consumer.http.PrefUtil;
import com.cydevia.consumer.ui.base.BaseActivity;
import com.cydevia.consumer.utils.Loger;

import java.util.ArrayList;

/**
 * 地图找房：在云图中搜索定位点附近的楼盘，按距离列出，点一项进入楼盘详情
 */
public class HouseonmapActvity extends BaseActivity implements
		View.OnClickListener, CloudSearch.OnCloudSearchListener,
		AdapterView.OnItemClickListener {
	private static final String TABLE_ID = "buildings";
	private static final int RADIUS = 20000;// 搜索半径（米）

	private RelativeLayout relative_leftimage;
	private ListView listView;
	private TextView tv_noresult;
	/**
	 * Starts as an empty list, so getCount and clicks have a list to read before any results
	 * arrive.
	 */
	private ArrayList<CloudItem> items = new ArrayList<CloudItem>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_houseonmap);
		relative_leftimage = (RelativeLayout) findViewById(R.id.relative_leftimage);
		relative_leftimage.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.listView);
		tv_noresult = (TextView) findViewById(R.id.tv_noresult);
		listView.setEmptyView(tv_noresult);
		listView.setOnItemClickListener(this);

		// 首页定位时保存的经纬度
		double latitude = (Double) PrefUtil.get(this, "getLatitude", 0d);
		double longitude = (Double) PrefUtil.get(this, "getLongitude", 0d);
		if (latitude == 0 && longitude == 0) {
			tv_noresult.setText("还没有您的位置，请先在首页定位");
			return;
		}
		tv_noresult.setText("正在搜索附近的楼盘…");
		CloudSearch cloudSearch = new CloudSearch(this);
		cloudSearch.setOnCloudSearchListener(this);
		// An empty keyword means every row of the table inside the circle matches.
		CloudSearch.Query query = new CloudSearch.Query(TABLE_ID, "",
				new CloudSearch.SearchBound(new LatLonPoint(latitude, longitude), RADIUS));
		// Only one page of at most 20 is requested; later pages are not loaded.
		query.setPageSize(20);
		cloudSearch.searchCloudAsyn(query);
	}

	@Override
	public void onCloudSearched(CloudResult result, int rCode) {
		Loger.i("houseonmap", "rCode=" + rCode);
		// A non-zero code or an empty result keeps the list empty and changes the empty view to
		// the not-found text.
		if (rCode != 0 || result.getClouds().isEmpty()) {
			tv_noresult.setText("附近没有找到楼盘");
			return;
		}
		items = result.getClouds();
		// The adapter is set only here, so the list stays empty and tv_noresult stays visible
		// until results exist.
		listView.setAdapter(new CloudItemAdapter());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CloudItem item = items.get(position);
		Intent intent = new Intent(this, DetailHomePageActivity.class);
		// BuildingID is read from the table's custom fields, so the cloud table must have that
		// column.
		intent.putExtra("BuildingID", item.getCustomfield().get("BuildingID"));
		intent.putExtra("BuildingName", item.getTitle());
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.relative_leftimage) {
			finish();
		}
	}

	private class CloudItemAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows are reused; every text field is set below, so no old data stays on a
			// row.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.item_cloud_item_list, parent, false);
			}
			CloudItem item = items.get(position);
			((TextView) convertView.findViewById(R.id.poi_name)).setText(item.getTitle());
			((TextView) convertView.findViewById(R.id.poi_address)).setText(item.getSnippet());
			int distance = item.getDistance();
			((TextView) convertView.findViewById(R.id.tv_dis)).setText(distance >= 1000
					? String.format("%.1f公里", distance / 1000f) : distance + "米");
			return convertView;
		}
	}
}
