/*
 * Lists building names from a GetSearchBuildingList and opens DetailHomePageActivity for the
 * tapped one. Unlike the other adapters, getView ignores convertView and inflates
 * item_search_homepageadapter on every call, so each bind builds a fresh row. The ViewHolder is
 * set as the tag but is never read back.
 */
package com.cydevia.consumer.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydevia.consumer.R;
import com.cydevia.consumer.entity.result.GetSearchBuildingEntity;
import com.cydevia.consumer.entity.result.GetSearchBuildingList;
import com.cydevia.consumer.ui.activity.DetailHomePageActivity;
import com.cydevia.consumer.utils.Loger;

public class SearchHomepageBuildingAdapter extends BaseAdapter {
    private GetSearchBuildingList listEntity;
    private Context context;

    public SearchHomepageBuildingAdapter(GetSearchBuildingList listEntity, Context context) {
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
        ViewHolder holder=new ViewHolder();
      View   view=View.inflate(context, R.layout.item_search_homepageadapter, null);
            holder.tv_buildingname= (TextView) view.findViewById(R.id.tv_buildingname);
            view.setTag(holder);
        // The entity is final so the click listener below can capture it for this row's position.
        final GetSearchBuildingEntity entity=listEntity.getList().get(position);
        holder.tv_buildingname.setText(entity.getBuildingName());

        // A tap starts the detail screen directly, passing the building's ID and name as extras,
        // rather than returning a result to a caller.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,DetailHomePageActivity.class);
                intent.putExtra("BuildingID",entity.getBuildingID());
                intent.putExtra("BuildingName",entity.getBuildingName());
                Loger.i("searchhomepage","==--search"+entity.getBuildingID());
                context.startActivity(intent);

            }
        });
        return view;
    }
    class ViewHolder{
        TextView tv_buildingname;
    }
}
