/*
 * Paged list of finance customers for the stored userID, with pull-to-refresh and load-more.
 * getFinanceCustomData posts a page number and either replaces or extends list. A successful
 * result sends WHAT_GETDATA to handler, which rebuilds the adapter. start holds the last requested
 * page: refresh resets it to 1, load-more adds one, and a failed load-more steps it back so the
 * same page is asked for again. onLoad stops whichever XListView indicator matches the page.
 */
package com.cydevia.consumer.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydevia.consumer.R;
import com.cydevia.consumer.adapter.FinanceCustomAdapter;
import com.cydevia.consumer.entity.request.RFinanceCustomEntity;
import com.cydevia.consumer.entity.result.BaseEntity;
import com.cydevia.consumer.entity.result.GetFinanceCustomEntity;
import com.cydevia.consumer.entity.result.GetFinanceCustomList;
import com.cydevia.consumer.http.FyRequsetParams;
import com.cydevia.consumer.http.HttpManager;
import com.cydevia.consumer.http.PrefUtil;
import com.cydevia.consumer.http.Utils;
import com.cydevia.consumer.ui.widget.XListView;
import com.cydevia.consumer.utils.JsonUtils;
import com.cydevia.consumer.utils.Loger;

import java.util.List;

/**
 * 金融客户列表
 */
public class FinanceConsumerFragment extends Fragment implements XListView.IXListViewListener {
	private XListView listView;
	private GetFinanceCustomList getFinanceCustomList;
	private FinanceCustomAdapter adapter;
	private TextView emptyTv;
	private List<GetFinanceCustomEntity> list;
	private static final int WHAT_GETDATA = 0;
	/**
	 * 1-based number of the last page requested.
	 */
	private int start = 1;
	private View view;

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WHAT_GETDATA:
				showView();
				break;
			default:
				break;
			}
		};
	};

	private void showView() {
		// Each result gets a new adapter over the current list object, so rows added later with
		// addAll show up through that same list.
		adapter = new FinanceCustomAdapter(list,getActivity());
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_financeconsumer, container, false);
		initView(view);
		// Page 1 is loaded each time the view is created.
		getFinanceCustomData(1);
		return view;
	}

	private void initView(View view) {
		listView = (XListView) view.findViewById(R.id.listView);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		
		emptyTv = (TextView) view.findViewById(R.id.emptyView);
	}

	private void getFinanceCustomData(final int page) {
		String userID = (String) PrefUtil.get(getActivity(), "userID", "");
		FyRequsetParams params = new FyRequsetParams(getActivity());
		params.addBodyParameter("info", JsonUtils
				.toJson(new RFinanceCustomEntity(userID, String.valueOf(page), "10", "0")));

		HttpManager.getInstance().sendPost(getActivity(), "https://api.example/service/app/finance/getMyFinanceConsumerList.do", params,
				GetFinanceCustomList.class, new HttpManager.HttpResultListener() {
					@Override
					public void onSucess(BaseEntity entity) {
						getFinanceCustomList = (GetFinanceCustomList) entity;
						Loger.e("zhou","==--"+getFinanceCustomList.toString());
						if (getFinanceCustomList.getList() != null) {
							// Page 1, or the first result when there is no list yet, replaces the
							// list and later pages append to it. For example, after a 10-row page
							// 1, a 10-row page 2 leaves 20 rows.
							if (page == 1 || list == null) {
								list = getFinanceCustomList.getList();
								onLoad(page);
							} else if (page > 1) {
								list.addAll(getFinanceCustomList.getList());
								onLoad(page);
							}
							// The list is redrawn by posting to handler rather than directly from
							// this callback.
							handler.sendEmptyMessage(WHAT_GETDATA);
						} else {
							// With no list in the response, the current rows stay as they are and
							// the empty view is shown. Unlike onFailure, start is not stepped back
							// here.
							onLoad(page);
							emptyTv.setVisibility(View.VISIBLE);
							listView.setEmptyView(emptyTv);
						}
					}

					@Override
					public void onFailure(String msg) {
						// 失败：停止刷新或加载，加载更多的页码退回
						if (page > 1) {
							// Example: load-more moves start from 2 to 3; if page 3 fails, start
							// returns to 2, so the next load-more asks for page 3 again.
							start = page - 1;
						}
						onLoad(page);
					}
				});
	}


	@Override
	public void onRefresh() {
		start = 1;
		// adapter is set only in showView, after list has been assigned, so list is non-null here,
		// and clearing it empties the visible rows before page 1 arrives.
		if (adapter != null) {
			list.clear();
			adapter.notifyDataSetChanged();
		}
		getFinanceCustomData(start);
		
	}

	@Override
	public void onLoadMore() {
		// Same as adding one to start.
		start = ++start;
		getFinanceCustomData(start);
		
	}
	
	private void onLoad(int start) {
		// Page 1 comes from the first load or a pull-down refresh, later pages from load-more, and
		// each stops its own indicator. Every finished request, failures included, updates the
		// refresh time.
		if (start == 1) {
			listView.stopRefresh();
		} else {
			listView.stopLoadMore();
		}
		listView.setRefreshTime(Utils.getNowTime());
	}
}
