/*
 * Lists the buildings the current user follows. onCreate reads userID from preferences after
 * initView, then getAttentionData posts it with the fixed values "1" and "10". On success the
 * response is stored and WHAT_GETDATA is sent to the handler, which builds a MyattentionAdapter
 * from it on the main thread. A failed request leaves the list empty, and the back area closes the
 * screen.
 */
package com.cydevia.consumer.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.cydevia.consumer.R;
import com.cydevia.consumer.adapter.MyattentionAdapter;
import com.cydevia.consumer.entity.request.RMyFollowBuildingEntity;
import com.cydevia.consumer.entity.result.BaseEntity;
import com.cydevia.consumer.entity.result.GetMyfollowBuildingList;
import com.cydevia.consumer.http.FyRequsetParams;
import com.cydevia.consumer.http.HttpManager;
import com.cydevia.consumer.http.PrefUtil;
import com.cydevia.consumer.ui.base.BaseActivity;
import com.cydevia.consumer.utils.JsonUtils;

/**
 * Wo->我的关注的Activity
 */
public class MyAttentionActivity extends BaseActivity implements
		View.OnClickListener{
	private RelativeLayout relative_leftimage;
	private GetMyfollowBuildingList getMyfollowBuildingList;
	private ListView listView_myfollowbuilding;
	/**
	 * Empty string when no user is stored. It is read before the request because getAttentionData
	 * sends it.
	 */
	private String userID;
	/**
	 * 刷新显示listview请求
	 */

	private static final int   WHAT_GETDATA      = 0;
	/**
	 * 更新UI
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WHAT_GETDATA:
				// Sets a new adapter built over the latest response, replacing any earlier one.
				listView_myfollowbuilding.setAdapter(new MyattentionAdapter (MyAttentionActivity.this,getMyfollowBuildingList));
				break;
			}
		};
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myattention);
		initView();
		userID = (String) PrefUtil.get(MyAttentionActivity.this, "userID", "");
		getAttentionData();
	}
	
	private void initView() {
		listView_myfollowbuilding = (ListView) findViewById(R.id.listView_myfollowbuilding);
		relative_leftimage = (RelativeLayout) findViewById(R.id.relative_leftimage);
		relative_leftimage.setOnClickListener(this);
	}
	private void getAttentionData() {
		 FyRequsetParams params = new FyRequsetParams(this);
		 params.addBodyParameter("info", JsonUtils.toJson(new RMyFollowBuildingEntity
		 ("1","10",userID)));
		 HttpManager.getInstance().sendPost(this, "https://api.backend.example/app/user/getMyFollowBuildingList.do", params,
		 GetMyfollowBuildingList.class, new HttpManager.HttpResultListener() {
		
		 @Override
		 public void onSucess(BaseEntity entity) {
			 getMyfollowBuildingList = (GetMyfollowBuildingList) entity;
			// The adapter is set through the handler rather than here, so the ListView is only
			// touched on the thread that created the handler.
			handler.sendEmptyMessage(WHAT_GETDATA);
		 }
		
		 @Override
		 public void onFailure(String msg) {
		 }
		 });
	}	
	@Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.relative_leftimage:
			finish();
			break;
		default:
			break;
		}
	}
	
}
