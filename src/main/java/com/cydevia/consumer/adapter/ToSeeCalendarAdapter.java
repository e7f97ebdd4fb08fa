/*
 * Lists upcoming viewing appointments from a GetViewHouseList, one row per entry with building
 * picture, name, area, price with unit and viewing time. Rows come from item_viewhouse_tosee and
 * are inflated only when none is recycled. Their views are cached in a ViewHolder tag, and the
 * picture is loaded by Universal Image Loader. Rows have no click handling here.
 */
package com.cydevia.consumer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydevia.consumer.R;
import com.cydevia.consumer.entity.result.GetViewHouseList;
import com.cydevia.consumer.entity.result.GetViewHouseListEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 待看日历：每行一条看房预约（楼盘图片、名称、区域、价格、看房时间）
 */
public class ToSeeCalendarAdapter extends BaseAdapter {
	/**
	 * The response object is kept whole and its list read on every call, so a null list simply
	 * counts as zero rows.
	 */
	private GetViewHouseList listEntity;
	private Context context;

	public ToSeeCalendarAdapter(GetViewHouseList listEntity, Context context) {
		this.listEntity = listEntity;
		this.context = context;
	}

	@Override
	public int getCount() {
		// 未登录时服务器不返回列表
		return listEntity.getList() != null ? listEntity.getList().size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Only reached for positions below getCount; with a null list that count is zero, so no
		// item is requested.
		return listEntity.getList().get(position);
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
			convertView = View.inflate(context, R.layout.item_viewhouse_tosee, null);
			holder.img_pic = (ImageView) convertView.findViewById(R.id.img_pic);
			holder.txv_name = (TextView) convertView.findViewById(R.id.txv_name);
			holder.txv_area = (TextView) convertView.findViewById(R.id.txv_area);
			holder.txv_price = (TextView) convertView.findViewById(R.id.txv_price);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The position comes from the list view and stays below getCount, so the index is within
		// the list.
		GetViewHouseListEntity entity = listEntity.getList().get(position);
		holder.txv_name.setText(entity.getBuildingName());
		holder.txv_area.setText(entity.getArea());
		// Price and unit are joined as text; for example "12000" and "元/㎡" give "12000元/㎡", and a
		// null part shows as the word null.
		holder.txv_price.setText(entity.getPrice() + entity.getPriceUnit());
		holder.tv_time.setText(entity.getViewHouseTime());
		// Binding to the ImageView lets a later request for a recycled row replace the earlier
		// one.
		ImageLoader.getInstance().displayImage(entity.getBuildingImg(), holder.img_pic);
		return convertView;
	}

	class ViewHolder {
		ImageView img_pic;
		TextView txv_name, txv_area, txv_price, tv_time;
	}
}
