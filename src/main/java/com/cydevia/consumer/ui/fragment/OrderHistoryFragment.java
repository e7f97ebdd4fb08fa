/*
 * Shows the viewing-list entries for the userID saved in preferences in a ListView, or a no-login
 * layout when the server sends no list. Each onResume posts that userID with fixed arguments to
 * getViewHouseList.do. On success the result is stored in getViewHouseList and WHAT_GETDATA is
 * posted to the handler, which builds an OrderHistoryAdapter from that field. That field is the
 * only state the network callback and the handler share. The find-house image opens
 * NewhouseActivity.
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
import com.cydevia.consumer.adapter.OrderHistoryAdapter;
import com.cydevia.consumer.entity.request.RViewHouseListEntity;
import com.cydevia.consumer.entity.result.BaseEntity;
import com.cydevia.consumer.entity.result.GetViewHouseList;
import com.cydevia.consumer.http.FyRequsetParams;
import com.cydevia.consumer.http.HttpManager;
import com.cydevia.consumer.http.PrefUtil;
import com.cydevia.consumer.ui.activity.NewhouseActivity;
import com.cydevia.consumer.ui.base.BaseFragment;
import com.cydevia.consumer.utils.JsonUtils;

//历史订单
public class OrderHistoryFragment extends BaseFragment implements
		View.OnClickListener {

	private ListView listView;
	private static final int WHAT_GETDATA = 0;
	/**未登录时显示的布局**/
	private RelativeLayout lin_nologin;
	private LinearLayout lin_login;
	private ImageView iv_tofindhouse;

	/**
	 * Starts as an empty GetViewHouseList until the first successful response replaces it; the
	 * handler always reads whichever instance is current.
	 */
	private GetViewHouseList getViewHouseList = new GetViewHouseList();



	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_orderhistory, null);
		listView = (ListView) view.findViewById(R.id.listView);
		lin_nologin = (RelativeLayout) view.findViewById(R.id.lin_nologin);
		lin_login = (LinearLayout) view.findViewById(R.id.lin_login);
		initView(view);
		return view;
	}

	public void onResume() {
		super.onResume();
		// Refetches on every resume, so the list reloads whenever the page comes back into view;
		// the views bound in onCreateView already exist here.
		getOrderHistoryData();

	}

	private void initView(View view) {
		iv_tofindhouse = (ImageView) view.findViewById(R.id.iv_tofindhouse);
		iv_tofindhouse.setOnClickListener(this);


	}

	//获取订单数据
	private void getOrderHistoryData() {
		// Falls back to an empty string when no userID has been saved, and the request is still
		// sent.
		String userID = (String) PrefUtil.get(this.getActivity(), "userID", "");
		FyRequsetParams params = new FyRequsetParams(getActivity());
		params.addBodyParameter("info", JsonUtils.toJson(new RViewHouseListEntity(
				"1", "10", userID, "")));
		HttpManager.getInstance()
				.sendPost(
						getActivity(),
						"https://api.homeapp.example/svc/app/user/getViewHouseList.do",
						params, GetViewHouseList.class,
						new HttpManager.HttpResultListener() {
                            @Override
                            public void onSucess(BaseEntity be) {
                                // Assigned before the message is sent, so the handler builds the
                                // adapter from this response.
                                getViewHouseList = (GetViewHouseList) be;
                                handler.sendEmptyMessage(WHAT_GETDATA);
                                // A null list, not an empty one, selects the no-login layout; the
                                // queued message still sets an adapter either way.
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

	/**
	 * A no-argument Handler binds to the Looper of the thread that constructs the fragment; each
	 * WHAT_GETDATA replaces the previous adapter with a new one.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WHAT_GETDATA:
				listView.setAdapter(new OrderHistoryAdapter(getViewHouseList,
                        OrderHistoryFragment.this.getActivity()));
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
