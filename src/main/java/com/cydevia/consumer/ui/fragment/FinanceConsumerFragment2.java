/*
 * Lists the user's finance customers of type "2" page by page, with pull-down to reload from page
 * 1 and pull-up to fetch the next page. onCreateView inflates the layout, sets up the list in
 * initView and requests page 1, while onRefresh and onLoadMore adjust start before calling
 * getFinanceCustomData. A successful reply replaces or extends list, stops the right indicator
 * through onLoad and posts a message, and the handler then builds a fresh adapter over list. The
 * request callbacks and the pull callbacks share list, adapter and start, so start must always
 * name the last page merged into list.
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
 <li>文件名称: FinanceConsumerFragment2</li>
 <li>功能说明: 我的金融顾客列表（类型2）</li>
 </ul>
 ********************************************************************/
public class FinanceConsumerFragment2 extends Fragment implements XListView.IXListViewListener {

    /**
     * Message code that tells the handler to run showView.
     */
    private static final int WHAT_GETDATA = 0;
    /**
     * Most recent parsed reply, used only inside the success callback.
     */
    private GetFinanceCustomList getFinanceCustomList;
    private FinanceCustomAdapter adapter;
    /**
     * Adapter rows: null before the first reply with a list, then replaced by page 1 and extended
     * by later pages.
     */
    private List<GetFinanceCustomEntity> list;
    private View view;
    private XListView listView;
    /**
     * Current page number. onLoadMore adds 1 and onRefresh resets it to 1. A failed load-more
     * rolls it back.
     */
    private int start = 1;
    private TextView emptyTv;

    /**
     * Defers showView to the handler's message queue after a reply has changed list.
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
        // The adapter is recreated over list after each successful reply, which is how appended
        // pages reach the screen.
        adapter = new FinanceCustomAdapter(list, getActivity());
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_financeconsumer, container, false);
        initView(view);
        // The opening request is page 1, in step with start's starting value.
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
        // Pull gestures on the widget are routed back to onRefresh and onLoadMore here.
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
        params.addBodyParameter("info", JsonUtils.toJson(new RFinanceCustomEntity(userID, String.valueOf(page), "10", "2")));
        HttpManager.getInstance().sendPost(getActivity(), "https://api.homeservice.example/housing/app/finance/getMyFinanceConsumerList.do", params, GetFinanceCustomList.class, new HttpManager.HttpResultListener() {
            @Override
            public void onSucess(BaseEntity entity) {
                getFinanceCustomList = (GetFinanceCustomList) entity;
                Loger.e("zhou", "==--" + getFinanceCustomList.toString());
                // When the reply has no list, whatever the page, the indicator stops, the empty
                // view is attached, and start is not rolled back.
                if (getFinanceCustomList.getList() != null) {
                    // Page 1 replaces list with the server's list. Pages above 1 append to it, or
                    // replace it while no page has set it yet.
                    if (page == 1 || list == null) {
                        list = getFinanceCustomList.getList();
                        onLoad(page);
                    } else if (page > 1) {
                        list.addAll(getFinanceCustomList.getList());
                        onLoad(page);
                    }
                    // Sent once list is updated in either branch, so the rebuilt adapter holds
                    // every loaded row.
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
                    // Worked case: start at 2, pull-up makes it 3, the request fails, start goes
                    // back to 2, and the next pull-up retries page 3. Page 1 needs no rollback.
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
        // showView creates adapter only after list is non-null, so the clear is reached only with
        // a list. Emptying it and notifying clears the screen before page 1 returns.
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
        // Stored before the request so onFailure can undo it.
        start += 1;
        getFinanceCustomData(start);
    }

    /**
     * 终止刷新
     */
    private void onLoad(int page) {
        // Page 1 ends the pull-down indicator, any other page the pull-up one.
        if (page == 1) {
            listView.stopRefresh();
        } else {
            listView.stopLoadMore();
        }

        // Header time is updated after each finished request, success or failure.
        listView.setRefreshTime(Utils.getNowTime());
    }
}
