/*
 * Shows coupons from a GetCouponList as rows with name, building, remark and a validity range, and
 * opens the coupon's detail screen on tap. Rows are recycled through a ViewHolder in the view tag.
 * The click handler is rebound on each getView call and captures that position's entity. Opening
 * the detail is gated by a login flag read from PrefUtil, not by the user held in FyApis.
 */
package com.cydevia.consumer.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydevia.consumer.R;
import com.cydevia.consumer.apis.FyApis;
import com.cydevia.consumer.entity.result.GetCouponEntity;
import com.cydevia.consumer.entity.result.GetCouponList;
import com.cydevia.consumer.entity.result.UserEntity;
import com.cydevia.consumer.http.PrefUtil;
import com.cydevia.consumer.ui.activity.CouponDetailActivity;
import com.cydevia.consumer.ui.widget.CustomToast;

public class CouponAdapter extends BaseAdapter {

	private GetCouponList listEntity;
	private Context context;
	private UserEntity userEntity;

	public CouponAdapter(GetCouponList listEntity, Context context) {
		this.listEntity = listEntity;
		this.context = context;
	}

	@Override
	public int getCount() {

		return listEntity.getList().size();
	}

	@Override
	public Object getItem(int position) {

		return listEntity != null ? listEntity : null;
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
			convertView = convertView.inflate(context,
					R.layout.item_homecoupon_show, null);
			holder.tv_CouponName = (TextView) convertView
					.findViewById(R.id.tv_CouponName);
			holder.tv_BuildingName = (TextView) convertView
					.findViewById(R.id.tv_BuildingName);
			holder.tv_Mark = (TextView) convertView.findViewById(R.id.tv_Mark);
			holder.tv_Time = (TextView) convertView.findViewById(R.id.tv_Time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final GetCouponEntity entity = listEntity.getList().get(position);
		holder.tv_CouponName.setText(entity.getCouponName());
		holder.tv_BuildingName.setText(entity.getBuildingName());
		holder.tv_Mark.setText(entity.getMark());
		// Start and end are joined by the character 至 with no spaces, so values A and B display as
		// A至B.
		holder.tv_Time.setText(entity.getStartTime() + "至"
				+ entity.getEndTime());

		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only the exact stored string "LOGIN" counts as logged in. A missing key yields
				// the default "NOLOG", and that or any other value goes to the toast branch.
				String isloginString = (String) PrefUtil.get(context,
						"ISLOGIN", "NOLOG");
				if ("LOGIN".equals(isloginString)) {
					Intent intent = new Intent(context,
							CouponDetailActivity.class);
					// The whole entity travels in the intent under "GetCouponEntity", so its type
					// must be Serializable or Parcelable for this putExtra overload to compile.
					intent.putExtra("GetCouponEntity", entity);
					context.startActivity(intent);
				}else{
					CustomToast.showToast(context, "亲，您还未登录哦", 3000);
					return;
				}							
			}
		});
		return convertView;
	}
	
	class ViewHolder {
		TextView tv_CouponName, tv_BuildingName, tv_Mark, tv_Time;
	}
	
	
	private boolean isLogin(){
		boolean loginFlag ;
		if(FyApis.getInstance().user != null){
			loginFlag = true;
		}else {
			loginFlag = false;
		}

		return loginFlag;
	}
}
