/*
 * Binds building listings to rows that open the building detail screen when tapped. It ignores
 * convertView and inflates a fresh row on every getView call, so no row view is reused; the
 * ViewHolder set as the tag is filled but not read back. Data comes from the GetBuildingList given
 * to the two-argument constructor.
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
import com.nostra13.universalimageloader.core.ImageLoader;

public class NewhouseAdapter extends BaseAdapter{

	private Context context;
	private GetBuildingList listEntity;

	public NewhouseAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Only this constructor sets listEntity, which getCount reads without a null check.
	 */
	public NewhouseAdapter(Context context,GetBuildingList listEntity) {
		this.context = context;
		this.listEntity = listEntity;
	}

	@Override
	public int getCount() {
		return listEntity.getList().size();
	}

	@Override
	public GetBuildingList getItem(int position) {

		// Returns the whole container for any position, or null when unset.
		return listEntity != null ? listEntity : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new holder and layout on each call means every shown row costs one inflate and five
		// view lookups, even when scrolling back.
		ViewHolder holder =new ViewHolder();
		View view= View.inflate(parent.getContext(), R.layout.item_newhouse_detail,null);
		holder.img_pic=(ImageView) view.findViewById(R.id.img_pic);
		holder.txv_name=(TextView) view.findViewById(R.id.txv_name);
		holder.txv_area=(TextView) view.findViewById(R.id.txv_area);
		holder.txv_price=(TextView) view.findViewById(R.id.txv_price);
		holder.txv_introduction=(TextView) view.findViewById(R.id.txv_introduction);
		view.setTag(holder);

		final GetBuildingEntity entity = listEntity.getList().get(position);
		holder.txv_name.setText(entity.getBuildingName());
		holder.txv_area.setText(entity.getArea());
		holder.txv_price.setText(entity.getPrice()+entity.getPriceUnit());
		holder.txv_introduction.setText(entity.getBuildingIntroduction());
		ImageLoader.getInstance().displayImage(entity.getBuildingImg(), holder.img_pic);
		// The listener goes on the freshly inflated view, so it is never carried over to another
		// position.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, DetailHomePageActivity.class);
				// The receiving screen must look up these exact key strings.
				intent.putExtra("BuildingID", entity.getBuildingID());
				intent.putExtra("BuildingName", entity.getBuildingName());
				context.startActivity(intent);
			}
		});
		return view;
	}

	class ViewHolder{
		ImageView img_pic;
		TextView txv_name;
		TextView txv_introduction;
		TextView txv_area;
		TextView txv_price;
	}
}
