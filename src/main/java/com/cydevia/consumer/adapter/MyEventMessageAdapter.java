/*
 * Shows push-notification messages as rows with a title, alert text and a picture read from a
 * local file. Each row's JPUSHModleEntity comes from the JPUSHModleList given to the two-argument
 * constructor. While binding, getView passes any non-null HTML_RES value to PrefUtil under the key
 * MessagePIC, then treats that same value as a file path, decodes it with getLoacalBitmap and sets
 * the result as the image view's background. Decoding runs synchronously inside getView for each
 * bound row.
 */
package com.cydevia.consumer.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydevia.consumer.R;
import com.cydevia.consumer.entity.result.JPUSHModleEntity;
import com.cydevia.consumer.entity.result.JPUSHModleList;
import com.cydevia.consumer.http.PrefUtil;
import com.cydevia.consumer.utils.Loger;

import java.io.FileInputStream;
import java.io.IOException;

public class MyEventMessageAdapter extends BaseAdapter{

	private Context context;
	private JPUSHModleList listEntity;//消息列表数据实体类集合

	public  MyEventMessageAdapter(Context context) {
		this.context = context;
	}
	public MyEventMessageAdapter(JPUSHModleList listEntity, Context context) {
		this.listEntity = listEntity;
		this.context = context;
	}

	@Override
	public int getCount() {
		// Dereferences listEntity without a check, so the two-argument constructor must have been
		// used.
		return listEntity.getList().size();

	}

	@Override
	public JPUSHModleList getItem(int position) {

		return listEntity != null ? listEntity : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * setBackground exists only from API 16, so the lint check for newer APIs is suppressed on
	 * this method.
	 */
	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView == null){
			holder =new ViewHolder();
			convertView = View.inflate(parent.getContext(), R.layout.item_message_event,null);
			holder.img_pic=(ImageView) convertView.findViewById(R.id.img_pic);
			holder.txv_name=(TextView) convertView.findViewById(R.id.txv_name);
			holder.txv_area=(TextView) convertView.findViewById(R.id.txv_area);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}

		final JPUSHModleEntity entity = listEntity.getList().get(position);//数据集合实体类
		holder.txv_name.setText(entity.getNOTIFICATION_CONTENT_TITLE());
		holder.txv_area.setText(entity.getALERT());
		// Every bound row with a non-null value calls PrefUtil.put with the same key, so the calls
		// follow the order in which rows are bound.
		if (entity.getHTML_RES()!=null){
			PrefUtil.put(context,"MessagePIC",entity.getHTML_RES());
		}
		Loger.i("myevent","==--"+ entity.getHTML_RES());
		// A null or unreadable path yields a null bitmap, which still goes into the BitmapDrawable
		// below and becomes the background.
		Bitmap bitmap = getLoacalBitmap(entity.getHTML_RES());
		Drawable drawable = new BitmapDrawable(bitmap);
		holder.img_pic.setBackground(drawable);
		return convertView;
	}
	/**
	 * 加载本地图片
	 */
	private Bitmap getLoacalBitmap(String url) {
		// A null path returns null before any file is opened, so rows without HTML_RES get no
		// decoded picture.
		if (url == null) {
			return null;
		}
		// The stream is closed after decoding. decodeStream returns null if the file is not a
		// decodable image.
		try (FileInputStream fis = new FileInputStream(url)) {
			return BitmapFactory.decodeStream(fis);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	class ViewHolder{
		ImageView img_pic;
		TextView txv_name;
		TextView txv_area;
	}
}
