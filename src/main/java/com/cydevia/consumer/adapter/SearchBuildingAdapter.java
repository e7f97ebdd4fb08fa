/*
 * Lists building search results from a GetSearchBuildingList and hands the tapped building back to
 * whatever started the hosting activity. getView reuses rows through a tagged ViewHolder and fills
 * in name, introduction and price. It also attaches a click listener that writes the building ID
 * into the hosting activity's own intent, sets that intent as the result with code 1 and finishes
 * the activity. The context given to the constructor must be an Activity, because the click
 * handler casts it to one.
 */
package com.cydevia.consumer.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydevia.consumer.R;
import com.cydevia.consumer.entity.result.GetSearchBuildingEntity;
import com.cydevia.consumer.entity.result.GetSearchBuildingList;
import com.cydevia.consumer.ui.widget.CustomToast;
import com.cydevia.consumer.utils.Loger;

public class SearchBuildingAdapter extends BaseAdapter {
    private GetSearchBuildingList listEntity;
    private Context context;

    public SearchBuildingAdapter(GetSearchBuildingList listEntity, Context context) {
        this.listEntity = listEntity;
        this.context=context;
    }

    @Override
    public int getCount() {
        return listEntity.getList().size();
    }

    @Override
    public GetSearchBuildingList getItem(int position) {
        return listEntity!=null?listEntity:null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled convertView keeps its ViewHolder in its tag, so inflation and view lookups
        // happen only for new rows.
        if (convertView==null) {
            holder=new ViewHolder();
            convertView=View.inflate(context, R.layout.item_search_addreporthouse, null);
            holder.tv_buildingname= (TextView) convertView.findViewById(R.id.tv_buildingname);
            holder.tv_introduction=(TextView)convertView.findViewById(R.id.tv_introduction);
            holder.tv_price=(TextView)convertView.findViewById(R.id.tv_price);
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder) convertView.getTag();
        }
        final GetSearchBuildingEntity entity=listEntity.getList().get(position);
        holder.tv_buildingname.setText(entity.getBuildingName());
        holder.tv_introduction.setText(entity.getBuildingIntroduction());
        // The price text is whatever getPrice() and getPriceUnit() produce when joined with the +
        // operator.
        holder.tv_price.setText(entity.getPrice()+entity.getPriceUnit());
        Loger.i("searchadapter","==--searchadapter" +entity.toString());
        Loger.i("searchadapter","==--searchadapter" +entity.getBuildingName());
        Loger.i("searchadapter","==--searchadapter" +entity.getPrice()+entity.getPriceUnit());
        Loger.i("searchadapter","==--searchadapter" +entity.getBuildingIntroduction());

        // A new listener is set on every bind and replaces the one from the row's earlier
        // position, so the captured entity always matches what the row now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity's existing intent is reused as the result intent, so any extras it
                // already carried are returned along with FromAdapter and the building ID.
                Intent intent=((Activity)context).getIntent();
                intent.putExtra("FromAdapter",true);
                intent.putExtra("GetSearchBuildingEntity",entity.getBuildingID());
                ((Activity)context).setResult(1,intent);
                ((Activity)context).finish();
                CustomToast.showToast(context,"您已选择了楼盘",3000);

            }
        });
        return convertView;
    }
    class ViewHolder{
        TextView tv_buildingname;
        TextView tv_introduction;
        TextView tv_price;
    }
}
