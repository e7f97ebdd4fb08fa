/*
 * Binds a plain List of GetBuildingEntity to building rows that open the detail screen on tap. Its
 * getCount tolerates a missing list by returning 0, so the single-argument constructor gives an
 * empty list view rather than a failure. Rows are recycled through a ViewHolder tag, and each bind
 * rewrites all views and the click listener.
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
import com.cydevia.consumer.ui.activity.DetailHomePageActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class NewhouseListAdapter extends BaseAdapter {
    private Context context;
    private List<GetBuildingEntity> list;

    public NewhouseListAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is kept by reference, so changes the caller makes to it show up after
     * notifyDataSetChanged is called on this adapter.
     */
    public NewhouseListAdapter(Context context, List<GetBuildingEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // With a null list the count is 0, so no row is requested and list.get in getView is not
        // reached.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the whole list for any position, or null when none was set.
        return list != null ? list : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView leads to one inflate and five lookups; otherwise the cached holder is
        // taken from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(parent.getContext(), R.layout.item_newhouse_detail, null);
            holder.img_pic = (ImageView) convertView.findViewById(R.id.img_pic);
            holder.txv_name = (TextView) convertView.findViewById(R.id.txv_name);
            holder.txv_area = (TextView) convertView.findViewById(R.id.txv_area);
            holder.txv_price = (TextView) convertView.findViewById(R.id.txv_price);
            holder.txv_introduction = (TextView) convertView.findViewById(R.id.txv_introduction);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The list view asks only for positions below getCount, so the index is in range as long
        // as the list is not changed between counting and binding.
        final GetBuildingEntity entity = list.get(position);
        holder.txv_name.setText(entity.getBuildingName());
        holder.txv_area.setText(entity.getArea());
        holder.txv_price.setText(entity.getPrice() + entity.getPriceUnit());
        holder.txv_introduction.setText(entity.getBuildingIntroduction());
        ImageLoader.getInstance().displayImage(entity.getBuildingImg(), holder.img_pic);
        // Replaces the listener from the row's previous position, and the captured entity ties the
        // tap to the building now shown.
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
