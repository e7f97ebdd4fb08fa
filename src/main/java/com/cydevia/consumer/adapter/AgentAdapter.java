/*
 * Binds a GetAgentList to list rows, one per agent, showing real name, phone and status text.
 * getCount and getView both read listEntity.getList(), so position indexes straight into that
 * list. Rows are inflated once and then recycled through a ViewHolder kept in the view's tag.
 */
package com.cydevia.consumer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydevia.consumer.R;
import com.cydevia.consumer.entity.result.GetAgentEntity;
import com.cydevia.consumer.entity.result.GetAgentList;

public class AgentAdapter extends BaseAdapter {

	private GetAgentList listEntity;
	private Context context;



	public AgentAdapter(GetAgentList listEntity, Context context) {
		this.listEntity = listEntity;
		this.context = context;

	}

	@Override
	public int getCount() {

		return  listEntity.getList().size();
	}

	@Override
	public Object getItem(int position) {

		return listEntity != null ? listEntity :null;
	}

	@Override
	public long getItemId(int position) {

		return  position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		// A null convertView means no recycled row is offered. View.inflate is static, so calling
		// it through the null reference does not dereference it.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = convertView.inflate(context ,R.layout.item_agent_show,null);
			holder.tv_realname = (TextView) convertView.findViewById(R.id.tv_realname);
			holder.tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);
			holder.iv_statusdsc = (TextView) convertView.findViewById(R.id.iv_statusdsc);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// Text is set on every call, recycled or not, so a reused row never keeps the previous
		// agent's values.
		GetAgentEntity entity = listEntity.getList().get(position);
		holder.tv_realname.setText(entity.getRealName());
		holder.tv_phone.setText(entity.getPhone());
		holder.iv_statusdsc.setText(entity.getStatusDsc());

		return convertView;
	}
	class ViewHolder {
		TextView tv_realname,tv_phone,iv_statusdsc;
	}
}
