/*
 * Shows reminder messages as two-line rows, a notification title and its alert text, from the
 * JPUSHModleList passed to the two-argument constructor. Rows are recycled through a ViewHolder
 * tag and have no click handling.
 */
package com.cydevia.consumer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydevia.consumer.R;
import com.cydevia.consumer.entity.result.JPUSHModleEntity;
import com.cydevia.consumer.entity.result.JPUSHModleList;

public class MyReminderMessageAdapter extends BaseAdapter{

	private Context context;
	private JPUSHModleList listEntity;//消息提醒实体类集合

	public  MyReminderMessageAdapter(Context context) {
		this.context = context;
	}
	public MyReminderMessageAdapter(JPUSHModleList listEntity, Context context) {
		this.listEntity = listEntity;
		this.context = context;
	}

	@Override
	public int getCount() {
		// Dereferences listEntity without a check, so the two-argument constructor must be used.
		return listEntity.getList().size();

	}

	@Override
	public JPUSHModleList getItem(int position) {

		// Returns the whole container for any position, or null when unset.
		return listEntity != null ? listEntity : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Only a fresh inflate looks up the two text views; recycled rows get them back from the
		// tag.
		if(convertView == null){
			holder =new ViewHolder();
			convertView = View.inflate(parent.getContext(), R.layout.item_message_reminder,null);
			holder.txv_name=(TextView) convertView.findViewById(R.id.txv_name);
			holder.txv_area=(TextView) convertView.findViewById(R.id.txv_area);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}

		final JPUSHModleEntity entity = listEntity.getList().get(position);//数据集合实体类
		holder.txv_name.setText(entity.getNOTIFICATION_CONTENT_TITLE());
		holder.txv_area.setText(entity.getALERT());
		return convertView;
	}

	class ViewHolder{
		TextView txv_name;
		TextView txv_area;
	}
}
