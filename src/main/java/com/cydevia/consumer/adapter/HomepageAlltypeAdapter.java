/*
 * Feeds a list view with house-type rows, each showing a name, area, price, introduction and
 * picture taken from one GetBuildingTypeEntity in the wrapped GetBuildingTypeList. getCount and
 * getView both read listEntity.getList() without a null check, so the container must be supplied
 * through the two-argument constructor before the adapter is attached. getView reuses recycled
 * rows through a ViewHolder kept in the view tag and hands image loading to the shared
 * ImageLoader.
 */
package com.cydevia.consumer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydevia.consumer.R;
import com.cydevia.consumer.entity.result.GetBuildingTypeEntity;
import com.cydevia.consumer.entity.result.GetBuildingTypeList;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 主页-全部户型adapter
 */
public class HomepageAlltypeAdapter extends BaseAdapter{

    private Context context;
    private GetBuildingTypeList listEntity;//全部户型实体类集合类

    public HomepageAlltypeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only this constructor sets listEntity; the single-argument one leaves it null, and getCount
     * dereferences it directly.
     */
    public HomepageAlltypeAdapter(GetBuildingTypeList listEntity, Context context) {
        this.listEntity = listEntity;
        this.context = context;
    }

    @Override
    public int getCount() {
        return listEntity.getList().size();
    }

    @Override
    public GetBuildingTypeList getItem(int position) {
        // Returns the whole container for any position, or null when none was set; a caller
        // wanting one row must index getList() itself.
        return listEntity != null ? listEntity : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // child views are looked up once and cached in the tag; otherwise the cached holder is
        // reused.
        if(convertView == null){
            holder =new ViewHolder();
            convertView = View.inflate(parent.getContext(), R.layout.item_homepage_housetype,null);
            holder.img_pic=(ImageView) convertView.findViewById(R.id.img_pic);
            holder.txv_name=(TextView) convertView.findViewById(R.id.txv_name);
            holder.txv_area=(TextView) convertView.findViewById(R.id.txv_area);
            holder.txv_price=(TextView) convertView.findViewById(R.id.txv_price);
            holder.txv_introduction=(TextView) convertView.findViewById(R.id.txv_introduction);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // All five views are written on every bind, which keeps a recycled row from showing data
        // of the position it held before.
        final GetBuildingTypeEntity entity = listEntity.getList().get(position);//数据集合实体类
        holder.txv_name.setText(entity.getHouseTypeName());//房屋名称
        holder.txv_area.setText(entity.getHouseArea());//房屋面积
        holder.txv_price.setText(entity.getHousePrice());//房屋价格
        holder.txv_introduction.setText(entity.getHouseTypeIntroduction());//户型简介
        ImageLoader.getInstance().displayImage(entity.getHouseTypeImg(),holder.img_pic);//户型配图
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
