/*
 * Feeds a ListView with agent rows from a GetAgentList. getCount reads the size of the wrapped
 * list. getView inflates item_reportlook_show once per new row and caches its three TextViews in a
 * ViewHolder stored as the row's tag. It then fills the row with the real name, phone and status
 * description of the entity at that position.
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
import com.cydevia.consumer.utils.Loger;

public class ReportLookAdapter extends BaseAdapter {
    private GetAgentList listEntity;
    private Context context;

    public ReportLookAdapter(GetAgentList listEntity,Context context) {
        this.listEntity = listEntity;
        this.context=context;
    }

    @Override
    public int getCount() {
        return listEntity.getList().size();
    }

    @Override
    public Object getItem(int position) {
        return listEntity!=null?listEntity:null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row pays for inflation and findViewById; a recycled convertView already
        // carries its ViewHolder in the tag, so the lookups are skipped.
        if (convertView==null) {
            holder=new ViewHolder();
            convertView=View.inflate(context, R.layout.item_reportlook_show, null);

            holder.tv_realname= (TextView) convertView.findViewById(R.id.tv_realname);
            holder.tv_phone=(TextView)convertView.findViewById(R.id.tv_phone);
            holder.iv_statusdsc=(TextView)convertView.findViewById(R.id.iv_statusdsc);
          convertView.setTag(holder);
        }else {
            holder=(ViewHolder) convertView.getTag();
        }

            // Binding runs on both paths, so a recycled row never keeps the text of the position
            // it showed before.
            final GetAgentEntity entity=listEntity.getList().get(position);
            holder.tv_realname.setText(entity.getRealName());
            holder.tv_phone.setText(entity.getPhone());
            holder.iv_statusdsc.setText(entity.getStatusDsc());
        Loger.i("agentadapter","==--agentadapter" +entity.getPhone());
        return convertView;
    }
    class ViewHolder{
        TextView tv_realname;
        TextView tv_phone;
        TextView iv_statusdsc;
    }
}
