/*
 * Shows building search results with the same row layout as the new-house list: picture, name,
 * area, price with unit and introduction. getView inflates item_newhouse_detail only when no
 * recycled row is offered and caches the views in a ViewHolder tag. Each bind attaches a click
 * listener that opens DetailHomePageActivity for the building in that row.
 */
package com.cydevia.consumer.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydevia.consumer.R;
import com.cydevia.consumer.entity.result.GetSearchBuildingEntity;
import com.cydevia.consumer.ui.activity.DetailHomePageActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 新房列表中的搜索结果，行与新房列表相同；点击进入楼盘详情
 */
public class SearchHomepageBuildingListAdapter extends BaseAdapter {
	/**
	 * May be null; getCount then reports zero rows, so the list shows empty instead of failing.
	 */
	private List<GetSearchBuildingEntity> list;
	private Context context;

	public SearchHomepageBuildingListAdapter(List<GetSearchBuildingEntity> list, Context context) {
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflated without a parent, so the layout's root layout parameters are not applied
			// until the list view adds the row.
			convertView = View.inflate(context, R.layout.item_newhouse_detail, null);
			holder.img_pic = (ImageView) convertView.findViewById(R.id.img_pic);
			holder.txv_name = (TextView) convertView.findViewById(R.id.txv_name);
			holder.txv_area = (TextView) convertView.findViewById(R.id.txv_area);
			holder.txv_price = (TextView) convertView.findViewById(R.id.txv_price);
			holder.txv_introduction = (TextView) convertView.findViewById(R.id.txv_introduction);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Final so the listener below can capture it; rebinding a recycled row replaces the
		// listener, keeping the click tied to the shown building.
		final GetSearchBuildingEntity entity = list.get(position);
		holder.txv_name.setText(entity.getBuildingName());
		holder.txv_area.setText(entity.getArea());
		// Price and unit are joined as text; for example "12000" and "元/㎡" give "12000元/㎡", and a
		// null part shows as the word null.
		holder.txv_price.setText(entity.getPrice() + entity.getPriceUnit());
		holder.txv_introduction.setText(entity.getBuildingIntroduction());
		ImageLoader.getInstance().displayImage(entity.getBuildingImg(), holder.img_pic);
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, DetailHomePageActivity.class);
				// Id and name are read at click time from the entity captured when the row was
				// last bound.
				intent.putExtra("BuildingID", entity.getBuildingID());
				intent.putExtra("BuildingName", entity.getBuildingName());
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	class ViewHolder {
		ImageView img_pic;
		TextView txv_name, txv_introduction, txv_area, txv_price;
	}
}
