/*
 * Loads the same viewing list as the history page, from getViewHouseList.do with the saved userID
 * and the same fixed arguments, and shows it through a ToSeeCalendarAdapter. The fetch runs on
 * every resume. A successful response is stored in getViewHouseList before the handler builds the
 * adapter from that field. A null list switches to the no-login layout, and the find-house image
 * opens NewhouseActivity.
 */
package com.cydevia.consumer.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.cydevia.consumer.R;
import com.cydevia.consumer.adapter.ToSeeCalendarAdapter;
import com.cydevia.consumer.entity.request.RViewHouseListEntity;
import com.cydevia.consumer.entity.result.BaseEntity;
import com.cydevia.consumer.entity.result.GetViewHouseList;
import com.cydevia.consumer.http.FyRequsetParams;
import com.cydevia.consumer.http.HttpManager;
import com.cydevia.consumer.http.PrefUtil;
import com.cydevia.consumer.ui.activity.NewhouseActivity;
import com.cydevia.consumer.ui.base.BaseFragment;
import com.cydevia.consumer.utils.JsonUtils;

// 待看日历
public class ToSeeCalendarFragment extends BaseFragment implements
		View.OnClickListener {
	private ListView listView;
	private static final int WHAT_GETDATA = 0;
	/**
	 * Kept as a field and replaced with a new adapter on each response instead of being updated in
	 * place.
	 */
	private ToSeeCalendarAdapter adapter;
	private GetViewHouseList getViewHouseList = new GetViewHouseList();
	/**未登录时显示的布局**/
	private RelativeLayout lin_nologin;
	private LinearLayout lin_login;
	private ImageView iv_tofindhouse;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_tosee, null);
		listView = (ListView) view.findViewById(R.id.listView);
		lin_nologin = (RelativeLayout) view.findViewById(R.id.lin_nologin);
		lin_login = (LinearLayout) view.findViewById(R.id.lin_login);
		initView(view);
		return view;
	}

	public void onResume() {
		super.onResume();
		getToSeeData();
	}

	private void initView(View view) {
		iv_tofindhouse = (ImageView) view.findViewById(R.id.iv_tofindhouse);
		iv_tofindhouse.setOnClickListener(this);
	}

	private void getToSeeData() {
		// An empty string is sent as userID when none is stored.
		String userID = (String) PrefUtil.get(this.getActivity(), "userID", "");
		FyRequsetParams params = new FyRequsetParams(getActivity());
		params.addBodyParameter(
				"info",
				JsonUtils.toJson(new RViewHouseListEntity("1", "10", userID,
						"")));
		HttpManager.getInstance().sendPost(getActivity(),
				"https://api.homeapp.example/svc/app/user/getViewHouseList.do", params,
				GetViewHouseList.class, new HttpManager.HttpResultListener() {
					@Override
					public void onSucess(BaseEntity be) {
						// Stored before the message is posted, so the handler reads this response.
						getViewHouseList = (GetViewHouseList) be;
						handler.sendEmptyMessage(WHAT_GETDATA);
						// Only a null list selects the no-login layout; an empty list still shows
						// the logged-in layout.
						if (getViewHouseList.getList() == null) {
							lin_nologin.setVisibility(View.VISIBLE);
							lin_login.setVisibility(View.GONE);
						} else {
							lin_nologin.setVisibility(View.GONE);
							lin_login.setVisibility(View.VISIBLE);
						}
					}

					@Override
					public void onFailure(String msg) {
					}
				});

	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WHAT_GETDATA:
				adapter = new ToSeeCalendarAdapter(getViewHouseList, getActivity());
				listView.setAdapter(adapter);
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_tofindhouse:
			Intent intent = new Intent(getActivity(), NewhouseActivity.class);
			getActivity().startActivity(intent);
			break;
		default:
			break;
		}
	}
}
