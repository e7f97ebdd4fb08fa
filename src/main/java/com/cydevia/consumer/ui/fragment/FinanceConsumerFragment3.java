/*
 * Presents the user's finance customers of type "3" as a list filled ten rows per page, refreshed
 * by pulling down and extended by pulling up. onCreateView inflates the layout, configures the
 * list in initView and fetches page 1, and the two pull callbacks set start and pass it to
 * getFinanceCustomData. On success the reply replaces or extends list, onLoad stops the matching
 * indicator, and a handler message makes showView build a new adapter over list. start, list and
 * adapter are shared between the request callbacks and the pull callbacks, so they must stay in
 * step page by page.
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
 <li>文件名称: FinanceConsumerFragment3</li>
 <li>功能说明: 我的金融顾客列表（类型3）</li>
 </ul>
 ********************************************************************/
public class FinanceConsumerFragment3 extends Fragment implements XListView.IXListViewListener {

    /**
     * Code of the message that triggers showView.
     */
    private static final int WHAT_GETDATA = 0;
    /**
     * Latest parsed reply, read only within the success callback.
     */
    private GetFinanceCustomList getFinanceCustomList;
    private FinanceCustomAdapter adapter;
    /**
     * Shown rows: null until a reply carries a list, replaced by page 1, appended to by pages
     * above 1.
     */
    private List<GetFinanceCustomEntity> list;
    private View view;
    private XListView listView;
    /**
     * Page counter. onRefresh sets it to 1 and onLoadMore increments it; a failed load-more rolls
     * it back.
     */
    private int start = 1;
    private TextView emptyTv;

    /**
     * Runs showView through its message queue once list holds the new rows.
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
        // A fresh adapter over the whole list after each successful page is what makes appended
        // rows visible.
        adapter = new FinanceCustomAdapter(list, getActivity());
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_financeconsumer, container, false);
        initView(view);
        // Page 1 first, matching start's initial value.
        getFinanceCustomData(1);
        return view;
    }

    /**
     * 初始化组件
     */
    private void initView(View view) {
        listView = (XListView) view.findViewById(R.id.listView);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        // Pull events from the widget come back to onRefresh and onLoadMore.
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
        params.addBodyParameter("info", JsonUtils.toJson(new RFinanceCustomEntity(userID, String.valueOf(page), "10", "3")));
        HttpManager.getInstance().sendPost(getActivity(), "https://api.homeservice.example/housing/app/finance/getMyFinanceConsumerList.do", params, GetFinanceCustomList.class, new HttpManager.HttpResultListener() {
            @Override
            public void onSucess(BaseEntity entity) {
                getFinanceCustomList = (GetFinanceCustomList) entity;
                Loger.e("zhou", "==--" + getFinanceCustomList.toString());
                // A reply without a list, for any page, stops the indicator and attaches the empty
                // view, leaving start unchanged.
                if (getFinanceCustomList.getList() != null) {
                    // Page 1 replaces list. Later pages append, or replace it while it is not set.
                    if (page == 1 || list == null) {
                        list = getFinanceCustomList.getList();
                        onLoad(page);
                    } else if (page > 1) {
                        list.addAll(getFinanceCustomList.getList());
                        onLoad(page);
                    }
                    // Posted after either branch has updated list, so showView reflects all loaded
                    // pages.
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
                    // For example, start 2, pull-up raises it to 3, the request fails, and start
                    // drops back to 2, so the next pull-up requests page 3 again.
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
        // adapter exists only after showView, which follows a non-null list, so list can be
        // cleared here. The notify blanks the screen while page 1 loads.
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
        // Raised before the request so a failure can lower it again.
        start += 1;
        getFinanceCustomData(start);
    }

    /**
     * 终止刷新
     */
    private void onLoad(int page) {
        // Page 1 stops the pull-down indicator, later pages the pull-up one.
        if (page == 1) {
            listView.stopRefresh();
        } else {
            listView.stopLoadMore();
        }

        // Refresh time is set after every request that finishes, successful or not.
        listView.setRefreshTime(Utils.getNowTime());
    }
}
