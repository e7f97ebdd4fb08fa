/*
 * Shows a paged list of finance products of one type, filtered by the user's saved city, with
 * pull-down refresh and pull-up load-more. The type is given to the constructor, kept in the
 * fragment arguments and read back in onCreateView. The view is inflated and page 1 requested only
 * on the first call, and later calls reuse the same view. getFinanceProductData posts city, page,
 * page size, type and user id, then replaces or extends list, stops the matching indicator through
 * onLoad and posts a message so the handler rebuilds the adapter. start holds the last requested
 * page and is rolled back when a load-more fails.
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
import com.cydevia.consumer.adapter.FinancelistAdapter;
import com.cydevia.consumer.entity.request.RFinanceProductEntity;
import com.cydevia.consumer.entity.result.BaseEntity;
import com.cydevia.consumer.entity.result.GetFinanceProductEntity;
import com.cydevia.consumer.entity.result.GetFinanceProductList;
import com.cydevia.consumer.http.FyRequsetParams;
import com.cydevia.consumer.http.HttpManager;
import com.cydevia.consumer.http.PrefUtil;
import com.cydevia.consumer.http.Utils;
import com.cydevia.consumer.ui.widget.XListView;
import com.cydevia.consumer.utils.JsonUtils;

import java.util.List;

/********************************************************************
 <ul>
 <li>文件名称: FinanceFragment</li>
 <li>功能说明: 金融产品列表（按类型）</li>
 </ul>
 ********************************************************************/
public class FinanceFragment extends Fragment implements XListView.IXListViewListener {

    /**
     * Code of the message that triggers showView.
     */
    private static final int WHAT_GETDATA = 0;
    private GetFinanceProductList getFinanceProductList;
    private FinancelistAdapter adapter;
    /**
     * Product rows: null until a reply carries a list, replaced on page 1, appended to on later
     * pages.
     */
    private List<GetFinanceProductEntity> list;
    private View view;
    private XListView listView;
    /**
     * Page last asked for: onRefresh sets it to 1, onLoadMore raises it, and a failed load-more
     * lowers it again.
     */
    private int start = 1;
    private TextView emptyTv;
    /**
     * Product type passed to the server. The constructor saves it in arguments, and onCreateView
     * reads it back, so it survives when the framework recreates the fragment.
     */
    private String typeValue;

    /**
     * Runs showView from its message queue after a reply has changed list.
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
     * 框架重建碎片时用的无参构造，类型从 arguments 读回
     */
    public FinanceFragment() {
    }

    /**
     * Stores the type in a Bundle rather than a field, so onCreateView reads it from arguments the
     * same way on every path.
     */
    public FinanceFragment(String typeValue){
        Bundle args = new Bundle();
        args.putString("typeValue", typeValue);
        setArguments(args);
    }

    /**
     * 初始化列表项
     */
    private void showView() {
        // The adapter is rebuilt over the whole list after each successful page, which is how
        // appended products appear.
        adapter = new FinancelistAdapter(list, getActivity());
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Read on every call, before the view check, so typeValue is set even when the existing
        // view is reused.
        typeValue = getArguments().getString("typeValue");
        // If onCreateView runs again on this instance, the kept view is taken off its old parent
        // first, because a view can have only one parent. No request is made, so list and start
        // keep their state.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_finance, container, false);
            initView(view);
            // Only the first creation fetches data, starting at page 1 to match start.
            getFinanceProductData(1);
        }
        return view;
    }

    /**
     * 初始化组件
     */
    private void initView(View view) {
        listView = (XListView) view.findViewById(R.id.listView);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        // Pull gestures are reported to onRefresh and onLoadMore.
        listView.setXListViewListener(this);
        emptyTv = (TextView) view.findViewById(R.id.emptyView);
    }

    /**
     * 网络请求，获取数据
     *
     * @param page
     */
    private void getFinanceProductData(final int page) {
        // 读取用户id
        final String userID = (String) PrefUtil.get(getActivity(), "userID", "");
        // 读取城市
        final String city = (String) PrefUtil.get(getActivity(), "city", "");
        FyRequsetParams params = new FyRequsetParams(getActivity());
        // 参数填充（市，页码，每页数量，类型，用户id）
        params.addBodyParameter("info", JsonUtils.toJson(new RFinanceProductEntity(city, String.valueOf(page), "10", typeValue, userID)));
        HttpManager.getInstance().sendPost(getActivity(), "https://api.homeservice.example/housing/app/finance/getFinanceProductList.do", params, GetFinanceProductList.class, new HttpManager.HttpResultListener() {
            @Override
            public void onSucess(BaseEntity entity) {
                getFinanceProductList = (GetFinanceProductList) entity;
                // A reply with no list, on any page, stops the indicator, shows the empty view and
                // leaves start unchanged.
                if (getFinanceProductList.getList() != null) {
                    // Page 1 replaces list. Pages above 1 append to it, or take its place while no
                    // page has set it yet.
                    if (page == 1 || list == null) {
                        list = getFinanceProductList.getList();
                        onLoad(page);
                    } else if (page > 1) {
                        list.addAll(getFinanceProductList.getList());
                        onLoad(page);
                    }
                    // Posted after either branch has updated list, so showView gets every loaded
                    // row.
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
                    // Example: with start at 2, pull-up makes it 3. If that fails, start returns
                    // to 2 and the next pull-up asks for page 3 again. A failed page 1 needs no
                    // rollback.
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
        // adapter is set only after list holds a non-null reply, so list can be cleared here.
        // Notifying empties the screen while page 1 is fetched again.
        if (adapter != null) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
        getFinanceProductData(start);
    }

    /**
     * 页面上拉加载
     */
    @Override
    public void onLoadMore() {
        // Raised before the request so onFailure can lower it.
        start += 1;
        getFinanceProductData(start);
    }

    /**
     * 终止刷新
     */
    private void onLoad(int page) {
        // Page 1 comes from first creation or refresh and stops the pull-down indicator, while any
        // other page stops the pull-up one.
        if (page == 1) {
            listView.stopRefresh();
        } else {
            listView.stopLoadMore();
        }

        // Header time is updated after each finished request, success or failure.
        listView.setRefreshTime(Utils.getNowTime());
    }
}
