/*
 * Shows new-building listings in a pull-to-refresh, load-more XListView under four filter tabs
 * (area, price, layout, more) held by an ExpandTabView. onCreate sends two page-1 requests, the
 * plain list and an unfiltered search. Both callbacks write the shared list field and post
 * WHAT_GETDATAA so the handler rebuilds the adapter, and whichever answers last is shown. Picking
 * a tab option goes through the private onRefresh overload, which turns the label into a stored
 * filter field, resets the page counter and requests page 1 again. Pull-to-refresh and load-more
 * reuse those stored filters, and onLoad stops whichever indicator the page number belongs to.
 */
package com.cydevia.consumer.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cydevia.consumer.R;
import com.cydevia.consumer.adapter.NewhouseListAdapter;
import com.cydevia.consumer.adapter.SearchHomepageBuildingListAdapter;
import com.cydevia.consumer.entity.request.RAreaListEntity;
import com.cydevia.consumer.entity.request.RBuildingListEntity;
import com.cydevia.consumer.entity.request.RSearchBulidingEntity;
import com.cydevia.consumer.entity.result.BaseEntity;
import com.cydevia.consumer.entity.result.GetAreaEntity;
import com.cydevia.consumer.entity.result.GetAreaList;
import com.cydevia.consumer.entity.result.GetBuildingEntity;
import com.cydevia.consumer.entity.result.GetBuildingList;
import com.cydevia.consumer.entity.result.GetSearchBuildingEntity;
import com.cydevia.consumer.entity.result.GetSearchBuildingList;
import com.cydevia.consumer.http.FyRequsetParams;
import com.cydevia.consumer.http.HttpManager;
import com.cydevia.consumer.http.PrefUtil;
import com.cydevia.consumer.http.Utils;
import com.cydevia.consumer.ui.base.BaseActivity;
import com.cydevia.consumer.ui.widget.ExpandTabView;
import com.cydevia.consumer.ui.widget.XListView;
import com.cydevia.consumer.utils.AreaView;
import com.cydevia.consumer.utils.JsonUtils;
import com.cydevia.consumer.utils.Loger;
import com.cydevia.consumer.utils.MoreView;
import com.cydevia.consumer.utils.PriceView;
import com.cydevia.consumer.utils.TypeView;

import java.util.ArrayList;
import java.util.List;

/**
 * （新盘）
 */
public class NewhouseActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {
	/** 声明 */
	private ExpandTabView expandTabView;
	/**
	 * Order matters here. getPositon returns the index in this list, and that index is the tab
	 * position passed to setTitle, so it must match the title order built in initVaule.
	 */
	private ArrayList<View> mViewArray = new ArrayList<View>();
	private AreaView areaView;
	private PriceView priceView;
	private TypeView typeView;
	private MoreView moreView;
	private XListView listView;
	private NewhouseListAdapter adapter;
	private SearchHomepageBuildingListAdapter Sadapter;
	/**
	 * Rows for NewhouseListAdapter. A page-1 response from either loader replaces this list, and
	 * later pages append to it.
	 */
	private List<GetBuildingEntity> list;
	private List<GetSearchBuildingEntity> list2;
	// 搜索文本框
	private EditText input_edittext;
	private ImageView iv_search;
	private GetAreaList getAreaList;
	private GetBuildingList getBuildingList;
	private RelativeLayout relative_leftimage;
	private TextView textView_cancel;
	private GetSearchBuildingList getSearchBuildingList;
	private String intentString;
	private static final int WHAT_GETDATA = 0;
	private static final int WHAT_GETDATAA = 1;
	/**
	 * Filter values sent with every search. Each stays null until its tab is first used, and an
	 * empty value means no filter.
	 */
	private String buildingtypeStr;
	private String decoratetypeStr;
	private String areaStr;
	private String priceStr;
	private String housetypeStr;
	private String orderbyStr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newhouse);
		// initView runs first because the request callbacks and GetArea's callback use listView
		// and areaView, which are created there.
		initView();
		getNewhouseData(1);// 居家列表
		getSearchData(1, "", "", "", "", "", "", "", "");// 筛选
		initVaule();
		initListener();
		GetArea();// 区域筛选的选项
	}

	private void GetArea() {
		// Reads the saved cityid, empty when none is stored, and adds each returned area name as
		// an option of the area tab. On failure no options are added.
		String cityid = (String) PrefUtil.get(this, "cityid", "");
		Loger.e("devtag", "--==cityid" + cityid);
		FyRequsetParams params = new FyRequsetParams(this);
		params.addBodyParameter("info", JsonUtils.toJson(new RAreaListEntity(cityid)));
		HttpManager.getInstance().sendPost(this, "https://android.homes-app.example/estate/app/home/getArea.do", params,
				GetAreaList.class, new HttpManager.HttpResultListener() {

					@Override
					public void onSucess(BaseEntity result) {
						getAreaList = (GetAreaList) result;
						Loger.e(getClass().getName(), "--==arealist" + getAreaList.toString());
						for (GetAreaEntity area : getAreaList.getList()) {
							areaView.addArea(area.getAreaName());
						}

					}

					@Override
					public void onFailure(String error) {

					}
				});
	}

	/**
	 * Only onRefresh, a filter change and onLoadMore write this counter, and a failed later page
	 * in getSearchData steps it back.
	 */
	private int start = 1;// 已加载的页，onCreate 取了第 1 页

	/**
	 * 居家列表
	 */
	private void getNewhouseData(final int start) {
		// The start parameter shadows the field, so the callback sees the page it asked for: page
		// 1 replaces list, higher pages append, and onLoad then stops the matching indicator. Ten
		// rows are requested per page.
		FyRequsetParams params = new FyRequsetParams(this);
		params.addBodyParameter("info", JsonUtils.toJson(new RBuildingListEntity(String.valueOf(start), "10", "")));
		HttpManager.getInstance().sendPost(this,
				"https://android.homes-app.example/estate/app/home/getNewBuildingList.do", params,
				GetBuildingList.class, new HttpManager.HttpResultListener() {
					@Override
					public void onSucess(BaseEntity result) {
						getBuildingList = (GetBuildingList) result;
						if (getBuildingList.getList() != null) {
							if (start == 1) {
								list = getBuildingList.getList();
								onLoad(start);
							} else if (start > 1) {
								list.addAll(getBuildingList.getList());
								onLoad(start);
							}
							handler.sendEmptyMessage(WHAT_GETDATAA);
						}
					}

					@Override
					public void onFailure(String error) {
						onLoad(start);
					}
				});
	}

	private void getSearchData(final int start, String keyword, String area, final String price,
			final String houseType, String buildingType, String decorateType, String orderBy, String city) {
		// Same page handling as getNewhouseData, but with all filters. The arguments go into the
		// request entity in the order given, with a page size of 10.
		FyRequsetParams params = new FyRequsetParams(this);
		params.addBodyParameter("info", JsonUtils.toJson(new RSearchBulidingEntity(String.valueOf(start), "10", keyword,
				area, price, houseType, buildingType, decorateType, orderBy, city)));
		HttpManager.getInstance().sendPost(this,
				"https://android.homes-app.example/estate/app/home/searchBuilding.do", params,
				GetBuildingList.class, new HttpManager.HttpResultListener() {
					@Override
					public void onSucess(BaseEntity result) {
						getBuildingList = (GetBuildingList) result;
						if (getBuildingList.getList() != null) {
							// 第 1 页没取到时，后面的页也先建列表
							if (start == 1 || list == null) {
								list = getBuildingList.getList();
								onLoad(start);
							} else if (start > 1) {
								list.addAll(getBuildingList.getList());
								onLoad(start);
							}
							handler.sendEmptyMessage(WHAT_GETDATAA);
						}
					}

					@Override
					public void onFailure(String error) {
						onLoad(start);
						// 没取到的页不算已加载，下次加载更多再取这一页
						if (start > 1 && NewhouseActivity.this.start == start) {
							NewhouseActivity.this.start--;
						}
					}
				});
	}

	/**
	 * 初始化UI
	 */
	private void initView() {
		input_edittext = (EditText) findViewById(R.id.input_edittext);
		input_edittext.setOnClickListener(this);
		expandTabView = (ExpandTabView) findViewById(R.id.expandtab_view);
		areaView = new AreaView(this);
		priceView = new PriceView(this);
		typeView = new TypeView(this);
		moreView = new MoreView(this);
		/** 上拉刷新页面 */
		listView = (XListView) findViewById(R.id.listView_newhouse);
		// Both gestures report back through onRefresh and onLoadMore of this activity.
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		textView_cancel = (TextView) findViewById(R.id.textView_cancel);
		textView_cancel.setOnClickListener(this);
		relative_leftimage = (RelativeLayout) findViewById(R.id.relative_leftimage);
		relative_leftimage.setOnClickListener(this);
	}

	/** 在主线程设置列表适配器 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Each message builds a fresh adapter and sets it on the shared listView: WHAT_GETDATA
			// uses list2 and WHAT_GETDATAA uses list. The latest message therefore decides which
			// adapter is shown.
			switch (msg.what) {
			case WHAT_GETDATA:
				Sadapter = new SearchHomepageBuildingListAdapter(list2, NewhouseActivity.this);
				listView.setAdapter(Sadapter);
				// 刷新数据源
				Sadapter.notifyDataSetChanged();
				break;
			case WHAT_GETDATAA:
				adapter = new NewhouseListAdapter(NewhouseActivity.this, list);
				listView.setAdapter(adapter);
				// 刷新数据源
				adapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
		};

	};

	/** 初始化数据 */
	private void initVaule() {
		mViewArray.add(areaView);
		mViewArray.add(priceView);
		mViewArray.add(typeView);
		mViewArray.add(moreView);
		ArrayList<String> mTextArray = new ArrayList<String>();
		mTextArray.add("区域");
		mTextArray.add("价格");
		mTextArray.add("户型");
		mTextArray.add("更多");
		// Titles and views pair up by index, giving tabs 0 to 3 as area, price, layout and more.
		expandTabView.setValue(mTextArray, mViewArray);
		expandTabView.setTitle(areaView.getShowText(), 0);
		expandTabView.setTitle("价格");
		expandTabView.setTitle(typeView.getShowText(), 2);
		expandTabView.setTitle("更多");
	}

	/** 注册监听 */
	private void initListener() {
		Loger.d("", "==initListener");
		// Each view reports a selection with its own code from 100 to 103, which onRefresh uses to
		// pick the filter field. The more view also passes which of its sub-lists was used.
		areaView.setOnSelectListener(new AreaView.OnSelectListener() {
			@Override
			public void getValue(String distance, String showText) {
				Loger.d("ViewLeft", "==OnSelectListener, getValue");
				onRefresh(areaView, showText, 100, 0);
			}
		});
		priceView.setOnSelectListener(new PriceView.OnSelectListener() {
			@Override
			public void getValue(String showText) {
				Loger.d("ViewMiddle", "==OnSelectListener, getValue");
				onRefresh(priceView, showText, 101, 0);
			}
		});
		typeView.setOnSelectListener(new TypeView.OnSelectListener() {
			@Override
			public void getValue(String distance, String showText) {
				Loger.d("ViewRight", "==OnSelectListener, getValue");
				onRefresh(typeView, showText, 102, 0);
			}
		});
		moreView.setOnSelectListener(new MoreView.OnSelectListener() {
			@Override
			public void getValue(String showText, int moreChildType) {
				onRefresh(moreView, showText, 103, moreChildType);
			}
		});
	}

	private void onRefresh(View view, String showText, int type, int moreChildType) {
		// Closes the open menu first, then renames the tab only when the label changed. A view
		// outside mViewArray gives -1 and leaves every title as it is.
		expandTabView.onPressBack();
		int position = getPositon(view);
		if (position >= 0 && !expandTabView.getTitle(position).equals(showText)) {
			expandTabView.setTitle(showText, position);
		}
		switch (type) {
		case 100:// 区域
			areaStr = showText;
			// The label 不限 maps to an empty value, so that filter is not applied.
			if ("不限".equals(areaStr)) {
				areaStr = "";
			}
			break;
		case 101:// 价格
			// The unit suffix is cut off, so a label such as 5000元/平米 would be sent as 5000.
			priceStr = showText.replace("元/平米", "");
			if ("不限".equals(priceStr)) {
				priceStr = "";
			}
			break;
		case 102:// 户型
			// Known room labels become their count, from 一室 as 1 up to 五室以上 as 5. 不限 becomes
			// empty, and any other label passes through unchanged.
			housetypeStr = showText;
			if (showText.equals("一室")) {
				housetypeStr = "1";
			}
			if (showText.equals("两室")) {
				housetypeStr = "2";
			}
			if (showText.equals("三室")) {
				housetypeStr = "3";
			}
			if (showText.equals("四室")) {
				housetypeStr = "4";
			}
			if (showText.equals("五室以上")) {
				housetypeStr = "5";
			}
			if ("不限".equals(housetypeStr)) {
				housetypeStr = "";
			}
			break;
		case 103:
			// All three more-tab fields are cleared first, so only the sub-list just picked stays
			// active. Choosing a sort therefore drops an earlier building or decoration filter.
			buildingtypeStr = "";
			decoratetypeStr = "";
			orderbyStr = "";
			if (moreChildType == 1) {// 楼盘类型
				buildingtypeStr = showText;
				if (showText.equals("不限")) {
					buildingtypeStr = "";
				}
				Loger.e("", "==buildingtypeStr=" + buildingtypeStr);
				break;
			} else if (moreChildType == 2) {// 装修类型
				decoratetypeStr = showText;
				if (showText.equals("不限")) {
					decoratetypeStr = "";
				}
				Loger.e("", "==decoratetypeStr=" + decoratetypeStr);
				break;
			} else if (moreChildType == 3) {// 排序方式
				// Sort labels become a field name plus a direction; for example, 均价由高到低 gives
				// Price desc. A label not listed here leaves the order empty.
				if (showText.equals("均价由低到高")) {
					orderbyStr = "Price asc";
				}
				if (showText.equals("均价由高到低")) {
					orderbyStr = "Price desc";
				}
				if (showText.equals("开盘时间顺序")) {
					orderbyStr = "OpenTime asc";
				}
				if (showText.equals("开盘时间倒序")) {
					orderbyStr = "OpenTime desc";
				}
				if ("默认排序".equals(orderbyStr)) {
					orderbyStr = "";
				}
				Loger.e("", "==orderbyStr=" + orderbyStr);
			}

		default:
			break;
		}

		Loger.d("", "==,view:" + view + ",showText:" + showText + "/areaStr = " + areaStr);
		// Any filter change restarts paging at page 1 with every stored filter, an empty keyword
		// and an empty city.
		start = 1;
		getSearchData(1, "", areaStr, priceStr, housetypeStr, buildingtypeStr, decoratetypeStr, orderbyStr, "");
		Toast.makeText(this, "您选择了" + showText, Toast.LENGTH_SHORT).show();
	}

	private int getPositon(View tView) {
		Loger.d("getPosition", "==getPosition");
		for (int i = 0; i < mViewArray.size(); i++) {
			// Compares by reference, so only the exact view instances added in initVaule match.
			if (mViewArray.get(i) == tView) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public void onBackPressed() {
		// 退出activity前关闭菜单
		if (!expandTabView.onPressBack()) {
			finish();
		}

	}

	/**
	 * 搜索
	 **/
	private void getSearchBulidingData() {
		// Sends the typed text as the keyword for the first 10 results with no other filters. The
		// reply is kept in getSearchBuildingList, and the handler is asked for WHAT_GETDATA.
		intentString = input_edittext.getText().toString();
		Loger.i("search", "--intentstring" + intentString);
		FyRequsetParams params = new FyRequsetParams(this);
		params.addBodyParameter(
				"info",
				JsonUtils.toJson(new RSearchBulidingEntity("1", "10", intentString, "", "", "", "", "", "", "")));
		HttpManager.getInstance().sendPost(this,
				"https://android.homes-app.example/estate/app/home/searchBuilding.do", params,
				GetSearchBuildingList.class, new HttpManager.HttpResultListener() {
					@Override
					public void onSucess(BaseEntity result) {
						getSearchBuildingList = (GetSearchBuildingList) result;
						// 发消息通知主线程更新UI
						handler.sendEmptyMessage(WHAT_GETDATA);
					}

					@Override
					public void onFailure(String error) {
					}
				});
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.relative_leftimage:
			finish();
			break;
		// Tapping the search box opens SearchHomePageActivity rather than searching on this
		// screen.
		case R.id.input_edittext:
			intent = new Intent();
			intent.setClass(this, SearchHomePageActivity.class);
			startActivity(intent);
			break;
		case R.id.textView_cancel:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void onRefresh() {
		// Starts over from page 1 with the stored filters. The old rows are cleared in place
		// before the reply refills list.
		start = 1;
		if (list != null) {
			list.clear();
		}
		getSearchData(start, "", areaStr, priceStr, housetypeStr, buildingtypeStr, decoratetypeStr, orderbyStr, "");
	}

	@Override
	public void onLoadMore() {
		// Advances the shared page counter; the next page comes from the filtered search, with the
		// stored filters and order.
		start = ++start;
		getSearchData(start, "", areaStr, priceStr, housetypeStr, buildingtypeStr, decoratetypeStr, orderbyStr, "");
		initListener();

	}

	/**
	 * 加载完成
	 **/
	private void onLoad(int start) {

		// Page 1 came from a refresh or the first load, so the header stops. Any higher page came
		// from load-more, so the footer stops. Either way the refresh time is stamped.
		if (start == 1) {
			listView.stopRefresh();
		} else {
			listView.stopLoadMore();
		}
		listView.setRefreshTime(Utils.getNowTime());
	}
}
