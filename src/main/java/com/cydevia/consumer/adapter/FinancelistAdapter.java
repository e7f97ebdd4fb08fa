/*
 * Lists finance products from a plain List, each row showing name, title, features and
 * requirements, with two image buttons. Tapping the row opens DetailFinanceActivity. The two
 * images open IntroduceCustomActivity with the same product id and a typeID string that tells them
 * apart. Rows are recycled through a ViewHolder, and all three listeners are set anew on each
 * getView so a reused row points at its current product.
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
import com.cydevia.consumer.entity.result.GetFinanceProductEntity;
import com.cydevia.consumer.ui.activity.DetailFinanceActivity;
import com.cydevia.consumer.ui.activity.IntroduceCustomActivity;

import java.util.List;

public class FinancelistAdapter extends BaseAdapter {
	private List<GetFinanceProductEntity> list;
	private Context context;

	public FinancelistAdapter(List<GetFinanceProductEntity> list,
			Context context) {

		super();
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {

		// A null list is treated as empty, so the list view shows no rows instead of failing.
		return  list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int i) {

		return list != null ? list :null;
	}

	@Override
	public long getItemId(int i) {

		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		ViewHolder holder = null;
		if(view == null){
			holder = new ViewHolder();
			view = view.inflate(context, R.layout.item_finance_product, null);
			holder.tv_finaceproductname = (TextView) view.findViewById(R.id.tv_finaceproductname);
			holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
			holder.tv_productfeatures = (TextView) view.findViewById(R.id.tv_productfeatures);
			holder.tv_requirement = (TextView) view.findViewById(R.id.tv_requirement);
			// Both images get their own click listeners below, which makes them clickable, so taps
			// on them are handled apart from the row click.
			holder.iv_introduction = (ImageView) view.findViewById(R.id.iv_introduction);
			holder.iv_loan = (ImageView) view.findViewById(R.id.iv_loan);
			view.setTag(holder);
		}else{
			holder = (ViewHolder) view.getTag();
		}
		// Declared final so the anonymous listeners below can capture this position's entity.
		final GetFinanceProductEntity entity = list.get(i);
		holder.tv_finaceproductname.setText(entity.getFinanceProductName());
		holder.tv_title.setText(entity.getTitle());
		holder.tv_productfeatures.setText(entity.getProductFeatures());
		holder.tv_requirement.setText(entity.getRequirement());

		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent1 = new Intent(context,
						DetailFinanceActivity.class);
				// The product id goes under "FinanceID", the same key both image handlers use.
				intent1.putExtra("FinanceID", entity.getId());
				context.startActivity(intent1);
			}
		});

		holder.iv_introduction.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent2 = new Intent(context,
						IntroduceCustomActivity.class);
				intent2.putExtra("FinanceID", entity.getId());
				// typeID "2" marks the introduction image; the loan image below sends "1" to the
				// same activity.
				intent2.putExtra("typeID", "2");
				context.startActivity(intent2);
			}
		});

		holder.iv_loan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent3 = new Intent(context,
						IntroduceCustomActivity.class);
				intent3.putExtra("FinanceID", entity.getId());
				intent3.putExtra("typeID", "1");
				context.startActivity(intent3);
			}
		});

		return view;
	}

	class ViewHolder {
		TextView tv_finaceproductname, tv_title, tv_productfeatures,
				tv_requirement;
		ImageView iv_introduction, iv_loan;
	}
}
