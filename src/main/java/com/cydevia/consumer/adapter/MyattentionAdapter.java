/*
 * Lists the buildings the user follows and opens the building detail screen on tap. Each
 * GetMyFollowBuildingEntity from the container supplies name, area, price with unit, introduction
 * and an image address for ImageLoader, and its tap sends the building ID and name. It targets the
 * same detail screen with the same extra keys as the home-page building adapter.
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
import com.cydevia.consumer.entity.result.GetMyFollowBuildingEntity;
import com.cydevia.consumer.entity.result.GetMyfollowBuildingList;
import com.cydevia.consumer.ui.activity.DetailHomePageActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MyattentionAdapter extends BaseAdapter{

	private Context context;
	private GetMyfollowBuildingList listEntity;

	public MyattentionAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Only this constructor sets listEntity, which getCount and getView read without a null check.
	 */
	public MyattentionAdapter(Context context,GetMyfollowBuildingList listEntity) {
		this.context = context;
		this.listEntity = listEntity;
	}

	@Override
	public int getCount() {
		return listEntity.getList().size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the whole container regardless of position, or null when none was set.
		return listEntity != null ? listEntity : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A fresh inflate fills the holder once; recycled rows reuse the holder stored in the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(parent.getContext(), R.layout.item_myattention_list, null);
			holder.img_pic = (ImageView) convertView.findViewById(R.id.img_pic);
			holder.txv_name = (TextView) convertView.findViewById(R.id.txv_name);
			holder.txv_area = (TextView) convertView.findViewById(R.id.txv_area);
			holder.txv_price = (TextView) convertView.findViewById(R.id.txv_price);
			holder.txv_introduction = (TextView) convertView.findViewById(R.id.txv_introduction);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Every view is rewritten on each bind, so a recycled row drops the content of its
		// previous position.
		final GetMyFollowBuildingEntity entity = listEntity.getList().get(position);
		holder.txv_name.setText(entity.getBuildingName());
		holder.txv_area.setText(entity.getArea());
		holder.txv_price.setText(entity.getPrice()+entity.getPriceUnit());
		holder.txv_introduction.setText(entity.getBuildingIntroduction());
		ImageLoader.getInstance().displayImage(entity.getBuildingImg(), holder.img_pic);
		// Replaces any listener left from the row's previous position; the captured entity ties
		// the tap to the data now shown.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, DetailHomePageActivity.class);
				// The receiving screen must look up these exact key strings.
				intent.putExtra("BuildingID", entity.getBuildingID());
				intent.putExtra("BuildingName", entity.getBuildingName());
				context.startActivity(intent);
			}
		});

		return convertView;
	}

	class ViewHolder {
		ImageView img_pic;
		TextView txv_name;
		TextView txv_introduction;
		TextView txv_area;
		TextView txv_price;
	}
}
