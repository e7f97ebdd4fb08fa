/*
 * Fills a list with one row per finance customer, showing name, phone, product and creation date
 * from each GetFinanceCustomEntity. getView inflates item_financecustom only when the list view
 * offers no recycled row. It then caches the four TextViews in a ViewHolder kept as the row's tag,
 * so reused rows skip the lookups. Tapping a row opens FinanceConsumerDetailActivity for that
 * row's entity.
 */
package com.cydevia.consumer.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydevia.consumer.R;
import com.cydevia.consumer.entity.result.GetFinanceCustomEntity;
import com.cydevia.consumer.ui.activity.FinanceConsumerDetailActivity;

import java.util.List;

/**
 * 金融客户列表：姓名、电话、产品、日期；点击进入客户详情
 */
public class FinanceCustomAdapter extends BaseAdapter {
	/**
	 * Read on every call and must not be null, since getCount calls size() on it without a check.
	 */
	private List<GetFinanceCustomEntity> list;
	private Context context;

	public FinanceCustomAdapter(List<GetFinanceCustomEntity> list, Context context) {
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the item id, so ids shift whenever entries are inserted or
		// removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A null convertView means no row is free for reuse, so a new one is inflated and its
		// views are looked up once.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_financecustom, null);
			holder.tv_consumerName = (TextView) convertView.findViewById(R.id.tv_consumerName);
			holder.tv_consumerPhone = (TextView) convertView.findViewById(R.id.tv_consumerPhone);
			holder.tv_financeProductName = (TextView) convertView.findViewById(R.id.tv_financeProductName);
			holder.tv_createDate = (TextView) convertView.findViewById(R.id.tv_createDate);
			// The else branch relies on every row built here carrying this holder as its tag.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Final so the click listener can capture it. Each bind sets a new listener, so a recycled
		// row opens the customer it shows now, not the one it showed before.
		final GetFinanceCustomEntity entity = list.get(position);
		holder.tv_consumerName.setText(entity.getConsumerName());
		holder.tv_consumerPhone.setText(entity.getConsumerPhone());
		holder.tv_financeProductName.setText(entity.getFinanceProductName());
		holder.tv_createDate.setText(entity.getCreateDate());
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// FinanceConsumerDetailActivity 读取 "GetFinanceCustomEntity"
				Intent intent = new Intent(context, FinanceConsumerDetailActivity.class);
				intent.putExtra("GetFinanceCustomEntity", entity);
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	class ViewHolder {
		TextView tv_consumerName, tv_consumerPhone, tv_financeProductName, tv_createDate;
	}
}
