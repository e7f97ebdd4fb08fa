/*
 * Turns each received JPush notification into a JPUSHModleEntity and prepends it to a JSON list
 * saved in preferences. On each broadcast the stored text is parsed and the new entry is inserted
 * at index 0. The whole list is then written back, so readers always find the newest message
 * first.
 */
package com.cydevia.consumer.apis;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.cydevia.consumer.entity.result.JPUSHModleEntity;
import com.cydevia.consumer.entity.result.JPUSHModleList;
import com.cydevia.consumer.http.PrefUtil;
import com.cydevia.consumer.utils.JsonUtils;
import com.cydevia.consumer.utils.Loger;

import java.util.ArrayList;

/**
 * 接收推送：每条推送放到 "JPUSHJSON" 保存的消息列表最前面，消息页和提醒列表读取它
 */
public class JPushReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		// Other JPush actions, such as a notification being opened, and broadcasts without extras
		// are ignored.
		if (!JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction()) || bundle == null) {
			return;
		}
		JPUSHModleEntity entity = new JPUSHModleEntity();
		entity.setMSG_ID(bundle.getString(JPushInterface.EXTRA_MSG_ID));
		entity.setNOTIFICATION_CONTENT_TITLE(bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE));
		entity.setALERT(bundle.getString(JPushInterface.EXTRA_ALERT));
		entity.setHTML_RES(bundle.getString(JPushInterface.EXTRA_RICHPUSH_HTML_RES));
		entity.setHTML_PATH(bundle.getString(JPushInterface.EXTRA_RICHPUSH_HTML_PATH));
		Loger.d("JPush", "收到推送: " + entity);

		JPUSHModleList modleList = (JPUSHModleList) JsonUtils.parser(
				(String) PrefUtil.get(context, "JPUSHJSON", ""), JPUSHModleList.class);
		// A null parse result or a missing list starts an empty one, so the insert below always
		// has a target.
		if (modleList == null || modleList.getList() == null) {
			modleList = new JPUSHModleList();
			modleList.setList(new ArrayList<JPUSHModleEntity>());
		}
		// Nothing here removes entries, so the stored list grows by one per notification, and a
		// repeated MSG_ID is added again.
		modleList.getList().add(0, entity);
		PrefUtil.put(context, "JPUSHJSON", JsonUtils.toJson(modleList));
	}
}
