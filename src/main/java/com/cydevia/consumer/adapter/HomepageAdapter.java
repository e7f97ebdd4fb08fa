/*
 * Renders buildings from a GetBuildingList as discount rows with image, name, area, price and
 * introduction, and opens the building's detail page on tap. Images load through the shared
 * Universal Image Loader instance. A null entry at a position is drawn as a blank row with a
 * placeholder drawable and ignores taps.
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

public class HomepageAdapter extends BaseAdapter{

    private GetBuildingList listEntity;
    private Context context;

    /**
     * Leaves listEntity null; only the two-argument constructor supplies data.
     */
    public HomepageAdapter(Context context){
        this.context=context;
    }

    public HomepageAdapter(GetBuildingList listEntity,Context context){
        this.listEntity=listEntity;
        this.context=context;
    }
    @Override
    public int getCount() {
        return listEntity.getList().size();
    }

    @Override
    public GetBuildingList getItem(int position) {
        return listEntity!=null?listEntity:null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call rather than reusing convertView, so the holder is
        // used only locally and the tag is never read back in this class.
        ViewHolder holder = new ViewHolder();
        // The parent's context is used for inflating; the stored context is used only to start the
        // detail activity.
        View view = View.inflate(parent.getContext(), R.layout.item_homepage_discount, null);
        holder.img_pic = (ImageView) view.findViewById(R.id.img_pic);
        holder.txv_name = (TextView) view.findViewById(R.id.txv_name);
        holder.txv_area = (TextView) view.findViewById(R.id.txv_area);
        holder.txv_price = (TextView) view.findViewById(R.id.txv_price);
        holder.txv_introduction = (TextView) view.findViewById(R.id.txv_introduction);
        view.setTag(holder);
        final GetBuildingEntity entity = listEntity.getList().get(position);
        Loger.e("tester","==--price"+entity);
        if (entity != null) {
            holder.txv_name.setText(entity.getBuildingName());
            holder.txv_area.setText(entity.getArea());
            // Price and unit are concatenated with no separator, so price "120" with unit "万"
            // shows "120万".
            holder.txv_price.setText(entity.getPrice()+entity.getPriceUnit());
            holder.txv_introduction.setText(entity.getBuildingIntroduction());
            ImageLoader.getInstance().displayImage(entity.getBuildingImg(), holder.img_pic);
        } else {
            holder.txv_name.setText("");
            holder.txv_area.setText("");
            holder.txv_price.setText("");
            holder.txv_introduction.setText("");
            ImageLoader.getInstance().displayImage("drawable://" + R.drawable.position, holder.img_pic);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 空数据项没有可打开的详情
                if (entity == null) {
                    return;
                }
                Intent intent = new Intent(context,
                        DetailHomePageActivity.class);
                intent.putExtra("BuildingID", entity.getBuildingID());
                intent.putExtra("BuildingName", entity.getBuildingName());

                context.startActivity(intent);
            }
        });
        return view;
    }

    class ViewHolder{

        ImageView img_pic;
        TextView txv_name,txv_area,txv_price,txv_introduction;
    }
}
