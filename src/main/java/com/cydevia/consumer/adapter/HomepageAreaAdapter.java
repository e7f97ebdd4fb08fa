/*
 * Binds building listings to rows of a list view and opens a detail screen when a row is tapped.
 * Rows come from the GetBuildingList passed to the two-argument constructor, and getCount and
 * getView read its getList() directly. A null entry in that list is shown as a blank row with a
 * placeholder drawable and ignores taps. A non-null entry fills name, area, price with its unit,
 * introduction and picture, and its tap sends the building ID and name in the Intent.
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
import com.cydevia.consumer.entity.result.GetBuildingEntity;
import com.cydevia.consumer.entity.result.GetBuildingList;
import com.cydevia.consumer.ui.activity.DetailHomePageActivity;
import com.cydevia.consumer.utils.Loger;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 首页--房源信息：Adapter
 */
public class HomepageAreaAdapter extends BaseAdapter{

	private Context context;
	private GetBuildingList listEntity;//房源信息-实体类集合

	public  HomepageAreaAdapter(Context context) {
		this.context = context;
	}

	/**
	 * The only constructor that sets listEntity, which getCount needs.
	 */
	public HomepageAreaAdapter(GetBuildingList listEntity, Context context) {
		this.listEntity = listEntity;
		this.context = context;
	}

	@Override
	public int getCount() {
		return listEntity.getList().size();

	}

	@Override
	public GetBuildingList getItem(int position) {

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
		if(convertView == null){
			holder =new ViewHolder();
			convertView = View.inflate(parent.getContext(), R.layout.item_homepage_discount,null);
			holder.img_pic=(ImageView) convertView.findViewById(R.id.img_pic);
			holder.txv_name=(TextView) convertView.findViewById(R.id.txv_name);
			holder.txv_area=(TextView) convertView.findViewById(R.id.txv_area);
			holder.txv_price=(TextView) convertView.findViewById(R.id.txv_price);
			holder.txv_introduction=(TextView) convertView.findViewById(R.id.txv_introduction);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}

		final GetBuildingEntity entity = listEntity.getList().get(position);
		// Logs each bound entity, null entries included, under the tag devuser.
		Loger.e("devuser", "==--price"+ entity);
		// Both branches write every view, so a recycled row never keeps text or a picture from its
		// previous position.
		if(entity != null){
			holder.txv_name.setText(entity.getBuildingName());
			holder.txv_area.setText(entity.getArea());
			holder.txv_price.setText(entity.getPrice()+entity.getPriceUnit());
			holder.txv_introduction.setText(entity.getBuildingIntroduction());
			ImageLoader.getInstance().displayImage(entity.getBuildingImg(),holder.img_pic);
		}else{
			holder.txv_name.setText("");
			holder.txv_area.setText("");
			holder.txv_price.setText("");
			holder.txv_introduction.setText("");
			ImageLoader.getInstance().displayImage("drawable://" + R.drawable.position, holder.img_pic);
		}



		// A new listener is set on every bind and replaces the one from the row's earlier
		// position; it captures the final entity, so the tap matches what the row now shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 空数据项没有可打开的详情
				if (entity == null) {
					return;
				}
				Intent intent = new Intent(context, DetailHomePageActivity.class);
				// The receiving screen must look up these exact key strings.
				intent.putExtra("BuildingID",entity.getBuildingID());
				intent.putExtra("BuildingName",entity.getBuildingName());
				context.startActivity(intent);
			}
		});

		return convertView;
	}

	class ViewHolder{
		ImageView img_pic;
		TextView txv_name;
		TextView txv_introduction;
		TextView txv_area;
		TextView txv_price;
	}

}
