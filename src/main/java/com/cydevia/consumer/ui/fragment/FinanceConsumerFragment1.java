/*
 * Shows the signed-in user's finance customers of type "1" as a paged list with pull-down refresh
 * and pull-up load-more. onCreateView inflates the layout, wires the list through initView and
 * asks for page 1, and the pull callbacks move start and call getFinanceCustomData with it. Each
 * successful response either replaces or extends list, stops the matching pull indicator through
 * onLoad, and posts a message so the handler rebuilds the adapter over list. list, adapter and
 * start are shared by the request callbacks and the pull callbacks, so the page held in start must
 * match the rows held in list.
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

/********************************************************************
 <ul>
 <li>文件名称: FinanceConsumerFragment1</li>
 <li>功能说明: 我的金融顾客列表（类型1）</li>
 </ul>
 ********************************************************************/
public class FinanceConsumerFragment1 extends Fragment implements XListView.IXListViewListener {

    /**
     * Message code the success callback posts so the handler calls showView.
     */
    private static final int WHAT_GETDATA = 0;
    /**
     * Last parsed response, kept only so the success callback can read its list.
     */
    private GetFinanceCustomList getFinanceCustomList;
    private FinanceCustomAdapter adapter;
    /**
     * Rows shown by the adapter. It is null until the first response with a list arrives, then
     * replaced on page 1 and appended to on later pages.
     */
    private List<GetFinanceCustomEntity> list;
    private View view;
    private XListView listView;
    /**
     * Page number of the last request. Pull-up adds 1 and pull-down resets it to 1. A failed
     * load-more rolls it back, so that page is asked for again.
     */
    private int start = 1;
    private TextView emptyTv;

    /**
     * Runs showView from its message queue after a response has updated list, instead of touching
     * the list view inside the callback itself.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_GETDATA:
                    showView();
                    break;
            }
        }

        ;
    };

    /**
     * 初始化列表项
     */
    private void showView() {
        // A new adapter is built over list after every successful page, so rows appended by
        // load-more appear because the whole list is handed over again.
        adapter = new FinanceCustomAdapter(list, getActivity());
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_financeconsumer, container, false);
        initView(view);
        // The first request is always page 1, matching the initial value of start.
        getFinanceCustomData(1);
        return view;
    }

    /**
     * 初始化组件
     */
    private void initView(View view) {
        listView = (XListView) view.findViewById(R.id.listView);
        // Both pull gestures are enabled, and the widget reports them to this fragment's onRefresh
        // and onLoadMore.
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        emptyTv = (TextView) view.findViewById(R.id.emptyView);
    }

    /**
     * 网络请求，获取数据
     *
     * @param page
     */
    private void getFinanceCustomData(final int page) {
        // 读取用户id
        final String userID = (String) PrefUtil.get(getActivity(), "userID", "");
        FyRequsetParams params = new FyRequsetParams(getActivity());
        // 参数填充
        params.addBodyParameter("info", JsonUtils.toJson(new RFinanceCustomEntity(userID, String.valueOf(page), "10", "1")));
        HttpManager.getInstance().sendPost(getActivity(), "https://api.homeservice.example/housing/app/finance/getMyFinanceConsumerList.do", params, GetFinanceCustomList.class, new HttpManager.HttpResultListener() {
            @Override
            public void onSucess(BaseEntity entity) {
                getFinanceCustomList = (GetFinanceCustomList) entity;
                Loger.e("zhou", "==--" + getFinanceCustomList.toString());
                // A null list on any page, not only the first, counts as no data: the indicator
                // stops, the empty view is set, and start keeps its value.
                if (getFinanceCustomList.getList() != null) {
                    // Page 1 takes over the server's list object. Later pages append to it, or take
                    // it over while no page has set list yet.
                    if (page == 1 || list == null) {
                        list = getFinanceCustomList.getList();
                        onLoad(page);
                    } else if (page > 1) {
                        list.addAll(getFinanceCustomList.getList());
                        onLoad(page);
                    }
                    // Posted after list changes in either branch, so showView always sees the
                    // merged rows.
                    handler.sendEmptyMessage(WHAT_GETDATA);
                } else {
                    onLoad(page);
                    emptyTv.setVisibility(View.VISIBLE);
                    listView.setEmptyView(emptyTv);
                }
            }

            @Override
            public void onFailure(String msg) {
                // 失败：停止刷新或加载，加载更多的页码退回
                if (page > 1) {
                    // Example: pages 1 and 2 loaded leaves start at 2, and pull-up sets it to 3.
                    // If that request fails, start returns to 2, so the next pull-up asks for page
                    // 3 again. A failed page 1 needs no rollback because refresh already set start
                    // to 1.
                    start = page - 1;
                }
                onLoad(page);
            }
        });
    }

    /**
     * 页面下拉刷新
     */
    @Override
    public void onRefresh() {
        start = 1;
        // adapter is set only by showView, which runs after list was assigned, so list is non-null
        // here. Clearing it and notifying empties the screen while page 1 is fetched.
        if (adapter != null) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
        getFinanceCustomData(start);
    }

    /**
     * 页面上拉加载
     */
    @Override
    public void onLoadMore() {
        // The new page number is stored before the request, so onFailure can step it back.
        start += 1;
        getFinanceCustomData(start);
    }

    /**
     * 终止刷新
     */
    private void onLoad(int page) {
        // Page 1 comes from creation or refresh, so it ends the pull-down indicator. Any other
        // page ends the pull-up indicator.
        if (page == 1) {
            listView.stopRefresh();
        } else {
            listView.stopLoadMore();
        }

        // Stamps the current time after every finished request, whether it succeeded or failed.
        listView.setRefreshTime(Utils.getNowTime());
    }
}
