/*
 * Searches buildings by the keyword in the input box and lists the results, loading the unfiltered
 * list once when the screen opens. Each search posts a JSON "info" body built from the fixed
 * strings "1" and "10", the current keyword and empty strings for the other arguments. The network
 * callback stores the parsed result in a field and sends a message. The handler, which runs on the
 * main thread, then builds a new adapter from that field.
 */
package com.cydevia.consumer.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.cydevia.consumer.R;
import com.cydevia.consumer.adapter.SearchBuildingAdapter;
import com.cydevia.consumer.entity.request.RSearchBulidingEntity;
import com.cydevia.consumer.entity.result.BaseEntity;
import com.cydevia.consumer.entity.result.GetSearchBuildingList;
import com.cydevia.consumer.http.FyRequsetParams;
import com.cydevia.consumer.http.HttpManager;
import com.cydevia.consumer.ui.base.BaseActivity;
import com.cydevia.consumer.utils.JsonUtils;

/**
 * 添加客户->选择楼盘：按关键字搜索楼盘，点击一行把楼盘ID返回给添加客户页
 */
public class AddReportHouseActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Message code that tells the handler getSearchBuildingList holds new results.
	 */
	private static final int WHAT_GETDATA = 0;
	private RelativeLayout relative_leftimage;
	private EditText input_edittext;
	private ImageView iv_search;
	private ListView listView_choosehouse;
	/**
	 * Written by the network callback and read by the handler; the message is sent only after the
	 * write.
	 */
	private GetSearchBuildingList getSearchBuildingList;

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WHAT_GETDATA:
				// A new adapter for each search replaces the whole list instead of appending to
				// it.
				listView_choosehouse.setAdapter(new SearchBuildingAdapter(getSearchBuildingList,
						AddReportHouseActivity.this));
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addreporthouse);
		relative_leftimage = (RelativeLayout) findViewById(R.id.relative_leftimage);
		input_edittext = (EditText) findViewById(R.id.input_edittext);
		iv_search = (ImageView) findViewById(R.id.iv_search);
		listView_choosehouse = (ListView) findViewById(R.id.listView_choosehouse);
		relative_leftimage.setOnClickListener(this);
		iv_search.setOnClickListener(this);
		// 关键字为空时列出全部楼盘
		getSearchBulidingData();
	}

	private void getSearchBulidingData() {
		FyRequsetParams params = new FyRequsetParams(this);
		params.addBodyParameter("info", JsonUtils.toJson(new RSearchBulidingEntity("1", "10",
				input_edittext.getText().toString(), "", "", "", "", "", "", "")));
		HttpManager.getInstance().sendPost(this, "https://api.service.example/portal/app/home/searchBuilding.do",
				params, GetSearchBuildingList.class, new HttpManager.HttpResultListener() {
					@Override
					public void onSucess(BaseEntity entity) {
						getSearchBuildingList = (GetSearchBuildingList) entity;
						handler.sendEmptyMessage(WHAT_GETDATA);
					}

					@Override
					public void onFailure(String msg) {
					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.relative_leftimage:
			finish();
			break;
		case R.id.iv_search:
			// Each tap runs the search again with whatever text is in the box at that moment.
			getSearchBulidingData();
			break;
		default:
			break;
		}
	}
}
