/*
 * Lists the user's coupons and opens a coupon detail screen on tap. The coupon container given to
 * the two-argument constructor supplies each row, whose name, building name, mark, validity span
 * and number are written into a recycled ViewHolder row. The tapped row's whole GetMyCouponEntity
 * is put into the Intent as an extra, rather than just an identifier.
 */
package com.cydevia.consumer.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydevia.consumer.R;
import com.cydevia.consumer.entity.result.GetMyCouponEntity;
import com.cydevia.consumer.entity.result.GetMyCouponList;
import com.cydevia.consumer.ui.activity.MineCouponDetailActivity;
import com.cydevia.consumer.utils.Loger;

/**
 * 我的优惠券页面 -- Adapter
 */
public class MyPreferentialAdapter extends BaseAdapter{

	private Context context;
	private GetMyCouponList listEntity;

	public MyPreferentialAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Sets the container that getCount and getView read without a null check; note the context
	 * comes first here.
	 */
	public MyPreferentialAdapter(Context context,GetMyCouponList listEntity) {
		this.context = context;
		this.listEntity = listEntity;
	}

	@Override
	public int getCount() {
		return listEntity.getList().size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the whole container for any position, or null when none was set.
		return listEntity != null ? listEntity : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_coupon_show, null);
			holder.tv_CouponName = (TextView) convertView.findViewById(R.id.tv_CouponName);
			holder.tv_BuildingName = (TextView) convertView.findViewById(R.id.tv_BuildingName);
			holder.tv_Mark = (TextView) convertView.findViewById(R.id.tv_Mark);
			holder.tv_Time = (TextView) convertView.findViewById(R.id.tv_Time);
			holder.tv_couponnum = (TextView) convertView.findViewById(R.id.tv_couponnum);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final GetMyCouponEntity entity = listEntity.getList().get(position);

		holder.tv_CouponName.setText(entity.getCouponName());
		holder.tv_BuildingName.setText(entity.getBuildingName());
		holder.tv_Mark.setText(entity.getMark());
		// Both lines log under the tag devuser, the second through the entity's toString.
		Loger.e("devuser","--==Minemark"+ entity.getMark());
		Loger.e("devuser", "--==Minemark" + entity.toString());

		// Start and end are joined by the character 至, so a start of A and an end of B shows A至B.
		holder.tv_Time.setText(entity.getStartTime()+"至"+entity.getEndTime());
		holder.tv_couponnum.setText(entity.getCouponNumber());


		// Replaces any listener left from the row's previous position, and the captured entity
		// ties the tap to the coupon now shown.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, MineCouponDetailActivity.class);
				// putExtra with an object compiles only for Serializable or Parcelable types, so
				// GetMyCouponEntity must remain one of them; the receiver reads it back under this
				// key.
				intent.putExtra("GetMyCouponEntity", entity);
				context.startActivity(intent);
			}
		});

		return convertView;
	}

	class ViewHolder {
		TextView tv_CouponName;
		TextView tv_couponnum;
		TextView tv_BuildingName;
		TextView tv_Mark;
		TextView tv_Time;
	}
}
